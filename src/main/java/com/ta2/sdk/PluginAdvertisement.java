/*
 * Ad plugin singleton with no ad support. isAdTypeSupported answers false for every type, the
 * other ad calls fall through to the base class's logging, and both version getters return fixed
 * strings.
 */
package com.ta2.sdk;

class PluginAdvertisement extends PluginAdvertisementBase {
    /**
     * Created eagerly; the private constructor makes getInstance the only way to reach it.
     */
    private static PluginAdvertisement mPlugin = new PluginAdvertisement();
    private PluginAdvertisement(){}
    public static PluginAdvertisement getInstance(){
        return mPlugin;
    }
    public void initSdk(){
        super.initSdk();
    }
    public void preloadAds(){
        super.preloadAds();
    }
    public boolean isAdTypeSupported(int advertisementType){
        return false;
    }
    public void showAds(int advertisementType){
        super.showAds(advertisementType);
    }
    public void hideAds(int advertisementType){
        super.hideAds(advertisementType);
    }
    public String getPluginVersion() {
        return "1.0";
    }
    public String getSDKVersion() {
        return "1.0";
    }
}
