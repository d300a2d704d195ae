/*
 * Does the same lifecycle forwarding as the plain activity wrapper, but on top of a Cocos2d-x
 * activity. Each callback runs super first, then UnifiedSdk, then PluginAdvertisement, using
 * singletons shared through static fields. onCreate also calls DTNativeStub.onPrepare.
 */
package com.ta2.sdk;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class DTCocos2dxActivity extends Cocos2dxActivity {

    private static UnifiedSdk mSdk = UnifiedSdk.getInstance();

    private static PluginAdvertisement mPluginAD = PluginAdvertisement.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSdk.onCreate(this);
        mPluginAD.onCreate(this);
        // This runs last in onCreate, after the Cocos2d-x base setup and after both singletons
        // have received this activity.
        DTNativeStub.onPrepare();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mSdk.onStart();
        mPluginAD.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSdk.onResume();
        mPluginAD.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSdk.onPause();
        mPluginAD.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSdk.onStop();
        mPluginAD.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSdk.onDestroy();
        mPluginAD.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mSdk.onNewIntent(intent);
        mPluginAD.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSdk.onActivityResult(requestCode, resultCode, data);
        mPluginAD.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mSdk.onRestart();
        mPluginAD.onRestart();
    }

}
