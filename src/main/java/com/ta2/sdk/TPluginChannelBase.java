/*
 * Default channel plugin, reached through one eager singleton. Its channel methods only store the
 * given callback in the slot inherited from TPluginCommon and log a message, so nothing here ever
 * invokes a callback. onCreate drives setup: it stores the activity, decrypts and parses the asset
 * mta2data into Properties, copies values into the inherited TConf, and then initializes
 * LocalStorageHelper and HostMgr. getAppName, the no-argument getConfigProperties and getMetaData
 * read the stored activity, so they need onCreate to run first.
 */
package com.ta2.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ta2.security.crypto.DESUtil;
import com.ta2.security.crypto.FileUtil;
import com.ta2.security.crypto.InvalidDataException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

class TPluginChannelBase extends TPluginCommon implements TInf.IPluginChannel, TInf.IActivity, TInf.IApplication {
	/**
	 * This is a separate instance from TPluginCommon.getInstance(), so callbacks and config set
	 * through this object are not visible through that one.
	 */
	private static TPluginChannelBase mBase = new TPluginChannelBase();
	public static TPluginChannelBase getInstance(){
		return mBase;
	}
	//IPluginChannel
	public void init(TInf.ISDKInitCallback initCallback, TInf.ISDKUserCallback userCallback) {
		setInitCallback(initCallback);
		setUserCallback(userCallback);
		log("成功调用了初始化接口");
	}
	public void exit(TInf.ISDKExitCallback exitCallback) {
		setExitCallback(exitCallback);
		log("成功调用了退出接口");
	}
	public void login(TInf.ISDKLoginCallback loginCallback) {
		setLoginCallback(loginCallback);
		log("成功调用了登录接口");
	}
	public void logout(TInf.ISDKLogoutCallback logoutCallback) {
		setLogoutCallback(logoutCallback);
		log("成功调用了注销接口");
	}
	public void pay(String payInfo, TInf.ISDKPayCallback payCallback) {
		setPayCallback(payCallback);
		log("成功调用了支付接口");
	}
	public void submitData(int type, String dataInfo) {
		try {
			// Parses only to check the JSON and then discards the object. A parse error is
			// printed, but the success message is still logged.
			new JSONObject(dataInfo);
		} catch (JSONException exp){
			exp.printStackTrace();
		}
		log("成功调用了数据上报接口");
	}
	public void showToolbar() {
		log("成功调用了显示悬浮窗接口");
	}
	public void hideToolbar() {
		log("成功调用了隐藏悬浮窗接口");
	}
	public void switchAccount() {
		log("成功调用了切换用户接口");
	}
	public boolean supportSwitchAccountInf(){
		return false;
	}
	//IActivity
	public void onRestart() {
		
	}
	public void onStart() {
		
	}
	public void onResume() {
		
	}
	public void onNewIntent(Intent intent) {
		
	}
	public void onPause() {
		
	}
	public void onStop() {
		
	}
	public void onDestroy() {
		
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
    @Override
    public void onCreate(Activity activity) {
        // Must come first, because getActivity below returns what this stores.
        setActivity(activity);
        Properties properties = getConfigProperties(getActivity());
        // A value that isn't an integer makes Integer.valueOf throw NumberFormatException, which
        // escapes onCreate; a missing value defaults to 0.
        getConf().setGameId(Integer.valueOf(properties.getProperty("", "0")));
        getConf().setChannelId(Integer.valueOf(properties.getProperty("", "0")));
        getConf().setCpsId(Integer.valueOf(properties.getProperty("", "0")));
        getConf().setChannelName(properties.getProperty("", ""));
        getConf().setPackageName(properties.getProperty("", ""));
        // Opens the preferences that LocalStorageHelper.getValue and setValue need.
        LocalStorageHelper.getInstance().init(getActivity());
        HostMgr.getInstance().init();
    }
    //IApplication
	public void onApplicationCreate(Application application) {

	}
	public void onApplicationAttachBaseContext(Context base) {

	}
	//Log
	protected final void log(String message){
		// Every message goes out at debug level under one fixed tag.
		Log.d("tsdk_client_debug_log",message);
	}
	//AppName
	protected final String getAppName() {
		// Returns the empty string before onCreate has run. Otherwise it returns the app's display
		// label from PackageManager, converted with String.valueOf.
		if(getActivity() == null) return "";
		ApplicationInfo applicationInfo = getActivity().getApplicationInfo();
		PackageManager packageManager = getActivity().getPackageManager();
		CharSequence charSequence = packageManager.getApplicationLabel(applicationInfo);
		return String.valueOf(charSequence);
	}

    //ChannelConfig
    protected final String getChannelConfig(Context context){
        // On IOException or InvalidDataException, the last assigned text is returned: the empty
        // string if the asset couldn't be read, or the raw text if only decryption failed.
        String content = "";
        try {
            content = FileUtil.readFile(context.getAssets().open("mta2data"));
            content = DESUtil.decrypt("evsanex", content);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InvalidDataException e) {
            e.printStackTrace();
        }
        return content;
    }
    //ConfigProperties
    protected final Properties getConfigProperties(){
        return getConfigProperties(getActivity());
    }
    protected final Properties getConfigProperties(Context context){
        Properties properties = new Properties();
        String content = getChannelConfig(context);
        try {
            // Round-trips through UTF-8 so that Properties.load reads non-ASCII text correctly.
            // For example, content x=1 gives property x with value 1, and empty content gives an
            // empty table.
            InputStream inputStream = new ByteArrayInputStream(content.getBytes("utf-8"));
            Reader reader = new InputStreamReader(inputStream, "utf-8");
            properties.load(reader);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }
    //GetMetaData
    protected final String getMetaData(String key) {
        PackageManager packageManager = getActivity().getPackageManager();
        ApplicationInfo info = null;
        try {
            info = packageManager.getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // String.valueOf turns an absent key into the text "null"; any other stored value, such as
        // the integer 5, comes back as "5".
        Object value = info.metaData == null ? null : info.metaData.get(key);
        return String.valueOf(value);
    }
}
