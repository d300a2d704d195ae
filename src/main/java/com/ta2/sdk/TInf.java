/*
 * Groups the internal SDK contracts as nested interfaces: result callbacks for init, pay, login,
 * logout, orders and exit, Activity and Application lifecycle hooks, a version getter, and the
 * channel and advertisement plugin contracts. TPluginChannelBase implements the nested
 * IPluginChannel, IActivity and IApplication, and TPluginCommon stores callbacks of these nested
 * types. Unlike the top-level IPluginChannel, the nested one takes these ISDK callbacks, adds
 * toolbar and switch-account-support calls, and has no version getters. The nested init callback's
 * success also carries no channel data.
 */
package com.ta2.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

class TInf {
    public interface ISDKInitCallback{
        void onInitSuccess();			            // 初始化完成
        void onInitFailed(int code, String msg);	// 初始化失败
    }
    public interface ISDKPayCallback{
        void onPayFinish();							// 支付完成    
        void onPayFailed(int code, String msg);		// 支付失败  
    }
    public interface ISDKLoginCallback{
        void onLoginSuccess(String token, String userId, String channelToken, String channelUserId);
        void onLoginFailed(int code, String msg);
    }
    public interface ISDKLogoutCallback{
        void onLogout();
    }
    /**
     * Combines login and logout so that one object serves both; TPluginChannelBase.init receives
     * this type.
     */
    public interface ISDKUserCallback extends ISDKLoginCallback, ISDKLogoutCallback {

    }
    /**
     * Outcome of an order request; on success the order id and the order's data are passed on.
     */
    public interface ISDKOrderCallback {
        void onSuccess(String orderId, String data);               // 向渠道服务器请求支付订单成功
        void onFailed(int code, String msg);                       // 向渠道服务器请求支付订单失败
    }
    /**
     * Three separate exit outcomes, each reported through its own method.
     */
    public interface ISDKExitCallback {
        void onGameExit();
        void onChannelConfirmExit();
        void onChannelCancelExit();
    }
    interface IActivity{
        void onCreate(Activity activity);
        void onStart();
        void onResume();
        void onNewIntent(Intent intent);
        void onPause();
        void onStop();
        void onDestroy();
        void onRestart();
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
    interface IApplication{
        void onApplicationCreate(Application application);
        void onApplicationAttachBaseContext(Context base);
    }
    interface ISDKVersion{
        String getVersion();
    }
    interface IPluginChannel {
        void init(ISDKInitCallback initCallback, ISDKUserCallback userCallback);
        void exit(ISDKExitCallback exitCallback);
        void login(ISDKLoginCallback loginCallback);
        void logout(ISDKLogoutCallback logoutCallback);
        void pay(String payInfo, ISDKPayCallback payCallback);
        void submitData(int type, String dataInfo);
        void switchAccount();
        void showToolbar();
        void hideToolbar();

        /**
         * Tells callers whether switchAccount is implemented; TPluginChannelBase answers false.
         */
        boolean supportSwitchAccountInf();
    }
    interface IPluginAdvertisement{
        void initSdk();

        boolean isAdTypeSupported(int advertisementType);
        void preloadAds();
        void showAds(int advertisementType);
        void hideAds(int advertisementType);

        String getPluginVersion();
        String getSDKVersion();
    }
}
