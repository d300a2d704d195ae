/*
 * Drives the advertisement calls through each of the three game-facing entry points, the Unity
 * stub, the native stub and the Java DTPluginAdvertisement, and checks that each reaches the
 * plugin with the same four calls in the same order. The plugin's calls are read back as lines
 * logged under PluginAdvertisementStatus.TAG, so each test opens the local log first, and no entry
 * point reports an ad type as supported.
 */
package com.ta2.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AdTest extends SdkTest {
	/**
	 * The four lines each entry point must give, in call order.
	 */
	private static final List<String> CALLS = Arrays.asList(PluginAdvertisementStatus.Calling_InitSdk,
			PluginAdvertisementStatus.Calling_PreloadAds, PluginAdvertisementStatus.Calling_ShowAds,
			PluginAdvertisementStatus.Calling_HideAds);

	@Test
	public void unityGamesAdCallsReachThePlugin() {
		DTUnity3DStub unity = DTUnity3DStub.getInstance();
		// SdkTest closes the local log before every test, and the plugin's calls are read from the
		// log, so it is opened first.
		unity.openLocalLog();
		unity.initPluginAD();
		unity.preloadAds();
		unity.showAds(PluginAdvertisementStatus.AdvertisementType_Banner);
		unity.hideAds(PluginAdvertisementStatus.AdvertisementType_Banner);
		assertEquals(CALLS, logged(PluginAdvertisementStatus.TAG));
		assertFalse(unity.isAdTypeSupported(PluginAdvertisementStatus.AdvertisementType_Banner));
	}

	@Test
	public void nativeGamesAdCallsReachThePlugin() {
		DTNativeStub.openLocalLog();
		DTNativeStub.initPluginAD();
		DTNativeStub.preloadAds();
		DTNativeStub.showAds(PluginAdvertisementStatus.AdvertisementType_RewardVideo);
		DTNativeStub.hideAds(PluginAdvertisementStatus.AdvertisementType_RewardVideo);
		assertEquals(CALLS, logged(PluginAdvertisementStatus.TAG));
		assertFalse(DTNativeStub.isAdTypeSupported(PluginAdvertisementStatus.AdvertisementType_RewardVideo));
	}

	@Test
	public void javaGamesAdCallsReachThePlugin() {
		DTBridge.getInstance().openLocalLog();
		DTPluginAdvertisement ads = DTPluginAdvertisement.getInstance();
		ads.initSdk();
		ads.preloadAds();
		ads.showAds(PluginAdvertisementStatus.AdvertisementType_FullScreen);
		ads.hideAds(PluginAdvertisementStatus.AdvertisementType_FullScreen);
		assertEquals(CALLS, logged(PluginAdvertisementStatus.TAG));
		assertFalse(ads.isAdTypeSupported(PluginAdvertisementStatus.AdvertisementType_FullScreen));
	}
}
