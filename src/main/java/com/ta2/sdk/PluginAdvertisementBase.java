/*
 * Base for advertisement plugins that implements the ad contract, the Activity lifecycle hooks and
 * the Application hooks. Its ad calls only log. Its lifecycle calls do nothing except onCreate,
 * which keeps the activity. Subclasses override the ad calls and read their settings through
 * getConfigProperties, which loads the asset adconfig through getChannelConfig, decrypts it and
 * parses the result as a Properties table. The no-argument getConfigProperties depends on onCreate
 * having stored an activity first.
 */
package com.ta2.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ta2.security.crypto.DESUtil;
import com.ta2.security.crypto.FileUtil;
import com.ta2.security.crypto.InvalidDataException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

class PluginAdvertisementBase implements IPluginAdvertisement, IActivity, IApplication {
    /**
     * Null until onCreate runs; getActivity and the no-argument getConfigProperties both read it.
     */
    private Activity mActivity;
    protected final Activity getActivity(){
        return mActivity;
    }
    public void initSdk() {
        Log.d(PluginAdvertisementStatus.TAG, PluginAdvertisementStatus.Calling_InitSdk);
    }
    public void preloadAds() {
        Log.d(PluginAdvertisementStatus.TAG, PluginAdvertisementStatus.Calling_PreloadAds);
    }
    public boolean isAdTypeSupported(int advertisementType) {
        // Reports every ad type as unsupported unless a subclass overrides it.
        return false;
    }
    public void showAds(int advertisementType) {
        Log.d(PluginAdvertisementStatus.TAG, PluginAdvertisementStatus.Calling_ShowAds);
    }
    public void hideAds(int advertisementType) {
        Log.d(PluginAdvertisementStatus.TAG, PluginAdvertisementStatus.Calling_HideAds);
    }

    public String getPluginVersion() {
        return "";
    }
    public String getSDKVersion() {
        return "";
    }

	public void onCreate(Activity activity) {
		this.mActivity = activity;
	}

    public void onStart() {

    }
    public void onResume() {

    }
    public void onPause() {

    }
    public void onStop() {

    }
    public void onDestroy() {

    }
    public void onRestart() {

    }
    public void onNewIntent(Intent intent) {

    }
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
	public void onApplicationCreate(Application application) {
		// 初始化Application数据
	}
	public void onApplicationAttachBaseContext(Context base) {

	}

    //ChannelConfig
    protected final String getChannelConfig(Context context){
        // If a step throws, the last assigned value is returned: the empty string if the asset
        // couldn't be opened or read, or the text that was read but not decrypted if only
        // decryption failed.
        String content = "";
        try {
            content = FileUtil.readFile(context.getAssets().open("adconfig"));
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
        // Needs a non-null activity from onCreate; before that, the context passed down is null.
        return getConfigProperties(getActivity());
    }
    protected final Properties getConfigProperties(Context context){
        Properties properties = new Properties();
        String content = getChannelConfig(context);
        try {
            // Encoding to UTF-8 and reading back through a UTF-8 reader keeps non-ASCII values
            // intact. For example, content a=1 yields property a with value 1, and empty content
            // yields an empty table.
            InputStream inputStream = new ByteArrayInputStream(content.getBytes("utf-8"));
            Reader reader = new InputStreamReader(inputStream, "utf-8");
            properties.load(reader);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }
}
