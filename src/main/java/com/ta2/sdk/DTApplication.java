/*
 * Relays application startup to UnifiedSdk and PluginAdvertisement, first the base context from
 * attachBaseContext and then the application itself from onCreate.
 */
package com.ta2.sdk;

import android.app.Application;
import android.content.Context;

public class DTApplication extends Application {

    private static UnifiedSdk mSdk = UnifiedSdk.getInstance();

    private static PluginAdvertisement mPluginAD = PluginAdvertisement.getInstance();

    @Override
    public void onCreate() {
        super.onCreate();
        mSdk.onApplicationCreate(this);
        mPluginAD.onApplicationCreate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mSdk.onApplicationAttachBaseContext(base);
        mPluginAD.onApplicationAttachBaseContext(base);
    }

}
