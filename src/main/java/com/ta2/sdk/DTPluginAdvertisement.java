/*
 * Exposes the ad plugin through an eagerly created singleton whose instance methods pass each call
 * unchanged to PluginAdvertisement, the same target DTNativeStub's static ad methods use.
 */
package com.ta2.sdk;

public class DTPluginAdvertisement {
	private static PluginAdvertisement mPluginAD = PluginAdvertisement.getInstance();
	private static DTPluginAdvertisement mStub = new DTPluginAdvertisement();
	
	private DTPluginAdvertisement() {
	}
	
	public static DTPluginAdvertisement getInstance() {
		return mStub;
	}
	
	
	public void initSdk() {
		mPluginAD.initSdk();
	}
	
	public void preloadAds() {
		mPluginAD.preloadAds();
	}
	
	public boolean isAdTypeSupported(int type) {
		return mPluginAD.isAdTypeSupported(type);
	}
	
	public void showAds(int type) {
		mPluginAD.showAds(type);
	}
	
	public void hideAds(int type) {
		mPluginAD.hideAds(type);
	}

}
