/*
 * Click handler for the test pay dialog's button. It reports the payment as finished to the
 * IPayCallback and closes the dialog.
 */
package com.ta2.sdk;

import android.app.Dialog;
import android.view.View;

class PayConfirmClickListener implements View.OnClickListener {
    private final ShowPayDialogTask task;
    private final IPayCallback cb;
    private final Dialog dialog;

    PayConfirmClickListener(ShowPayDialogTask task, IPayCallback callback, Dialog dialog){
        this.task = task;
        this.cb = callback;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        cb.onPayFinish();
        dialog.dismiss();
    }
}
