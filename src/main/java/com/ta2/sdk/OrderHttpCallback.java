/*
 * Turns the order server's HTTP reply into OrderCallBack calls. On code 0 it passes the order id
 * and the whole data object. Any other code, a JSON error or a transport error is passed on
 * through onFailed.
 */
package com.ta2.sdk;

import org.json.JSONException;
import org.json.JSONObject;

class OrderHttpCallback implements HttpUtil.HttpCallBack {
    private final UnifiedSdk sdk;

    private final OrderCallBack cb;

    OrderHttpCallback(UnifiedSdk sdk, OrderCallBack callback) {
        this.sdk = sdk;
        this.cb = callback;
    }

    @Override
    public void onComplete(String result) {
        try {

            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("code") == 0) {
                JSONObject dataJson = jsonObject.getJSONObject("data");
                String orderId = dataJson.getString("order");
                // The same data object is handed over again as JSON text. UnifiedSdk.pay reads
                // money and desc from it.
                String data = jsonObject.getString("data");
                cb.onSuccess(orderId, data);
            } else {
                int code = jsonObject.getInt("code");
                String desc = jsonObject.getString("data");
                cb.onFailed(code, desc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that cannot be parsed, or one missing order, fails with TStatus.Failed and
            // the raw reply.
            cb.onFailed(TStatus.Failed, result);
        }
    }

    @Override
    public void onError(int code, String errMsg) {
        cb.onFailed(code, errMsg);
    }
}
