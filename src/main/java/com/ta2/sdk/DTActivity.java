/*
 * Forwards each Activity lifecycle callback, plus new intents and activity results, to two
 * process-wide singletons, UnifiedSdk and PluginAdvertisement. Each call goes out only after the
 * framework's own handling in super has run. Both singletons are captured in static fields when
 * the class loads, so every instance of this activity drives the same two objects.
 */
package com.ta2.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DTActivity extends Activity {

    private static UnifiedSdk mSdk = UnifiedSdk.getInstance();

    private static PluginAdvertisement mPluginAD = PluginAdvertisement.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In every callback UnifiedSdk is notified before PluginAdvertisement, so the
        // advertisement plugin always sees an event after the SDK has handled it.
        mSdk.onCreate(this);
        mPluginAD.onCreate(this);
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
