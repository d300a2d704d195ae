/*
 * Contract for an advertisement plugin: setup, per-type support checks, preloading, showing and
 * hiding ads, and version reporting.
 */
package com.ta2.sdk;

interface IPluginAdvertisement {
    void initSdk();
    
    boolean isAdTypeSupported(int advertisementType);
    void preloadAds();
    void showAds(int advertisementType);
    void hideAds(int advertisementType);

    String getPluginVersion();
    String getSDKVersion();
}
