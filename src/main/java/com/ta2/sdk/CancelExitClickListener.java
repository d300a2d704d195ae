/*
 * Click handler for the cancel button of the channel exit dialog. It tells the stored ExitCallback
 * that the exit was cancelled and then dismisses the dialog, so the activity keeps running.
 */
package com.ta2.sdk;

import android.app.Dialog;
import android.view.View;

class CancelExitClickListener implements View.OnClickListener {
    private final UnifiedSdk sdk;
    private final ExitCallback cb;
    private final Dialog channelDialog;

    CancelExitClickListener(UnifiedSdk sdk, ExitCallback callback, Dialog dialog){
        this.sdk = sdk;
        this.cb = callback;
        this.channelDialog = dialog;

    }

    @Override
    public void onClick(View v) {
        cb.onChannelCancelExit();
        channelDialog.dismiss();
    }
}
