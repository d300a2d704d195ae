/*
 * Builds and shows a test payment dialog on the SDK's activity each time it runs. It creates
 * views, so it belongs on the UI thread. The dialog holds one horizontal row: the price text, then
 * a button. A PayConfirmClickListener on that button reports the payment as finished and closes
 * the dialog.
 */
package com.ta2.sdk;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class ShowPayDialogTask implements Runnable {
    private final UnifiedSdk sdk;
    private final float price;
    private final IPayCallback cb;

    ShowPayDialogTask(UnifiedSdk sdk, float price, IPayCallback callback){
        this.sdk = sdk;
        this.price = price;
        this.cb = callback;
    }


    @Override
    public void run() {
        Dialog dialog = new Dialog(sdk.getActivity());

        LinearLayout layout = new LinearLayout(sdk.getActivity());
        TextView tv = new TextView(sdk.getActivity());
        Button btn = new Button(sdk.getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // The price passes through String.valueOf, so 6f is shown as "6.0" followed by the
        // currency suffix.
        tv.setText(new StringBuilder(String.valueOf(price)).append(" 元").toString());
        btn.setText("测试支付：");
        btn.setOnClickListener(new PayConfirmClickListener(this, cb, dialog));
        layout.addView(tv);
        layout.addView(btn);

        // The window feature is requested before any content is set, because Android rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        window.setContentView(layout, lp);
        // The back key closes the dialog without calling the callback. Touches outside the dialog
        // are ignored.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
