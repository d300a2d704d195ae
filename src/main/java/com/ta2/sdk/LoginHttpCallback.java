/*
 * Turns the login server's HTTP reply into LoginCallback calls. A JSON body with code 0 gives the
 * server token, the user id and the channel's token and user id, read from its data object. Any
 * other code, an unparsable body and a transport error all reach onLoginFailed.
 */
package com.ta2.sdk;

import org.json.JSONException;
import org.json.JSONObject;

class LoginHttpCallback implements HttpUtil.HttpCallBack {
    private final UnifiedSdk sdk;
    private final LoginCallback cb;

    LoginHttpCallback(UnifiedSdk sdk, LoginCallback callback){
        this.sdk = sdk;
        this.cb = callback;
    }


    @Override
    public void onComplete(String result) {
        try {

            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("code") == 0) {
                JSONObject dataJson = jsonObject.getJSONObject("data");
                String token = dataJson.getString("token");
                String uid = dataJson.getString("user_id");
                String channelToken = dataJson.getString("channel_token");
                String channelUid = dataJson.getString("channel_userid");
                cb.onLoginSuccess(token, uid, channelToken, channelUid);
            } else {
                int code = jsonObject.getInt("code");
                // For a non-zero code, the value under data is passed on as the failure
                // description.
                String desc = jsonObject.getString("data");
                cb.onLoginFailed(code, desc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not JSON, or that lacks a key, is reported with TStatus.Failed, and
            // the raw reply text serves as the description.
            cb.onLoginFailed(TStatus.Failed, result);
        }
    }

    @Override
    public void onError(int code, String errMsg) {
        cb.onLoginFailed(code, errMsg);
    }
}
