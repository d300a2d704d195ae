/*
 * Click handler for the confirm button of the channel exit dialog. It reports the confirmed exit
 * to the ExitCallback, dismisses the dialog, and then finishes the activity that the SDK holds.
 */
package com.ta2.sdk;

import android.app.Dialog;
import android.view.View;

class ConfirmExitClickListener implements View.OnClickListener {
    private final UnifiedSdk sdk;
    private final ExitCallback cb;
    private final Dialog channelDialog;

    ConfirmExitClickListener(UnifiedSdk sdk, ExitCallback callback, Dialog dialog){
        this.sdk = sdk;
        this.cb = callback;
        this.channelDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        cb.onChannelConfirmExit();
        channelDialog.dismiss();
        // The dialog is dismissed before the activity is finished, so the dialog is not left
        // attached to an activity that is closing.
        sdk.getActivity().finish();
    }
}
