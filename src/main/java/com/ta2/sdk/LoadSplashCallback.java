package com.ta2.sdk;

/**
 * Tells a splash whether its image could be loaded.
 */
interface LoadSplashCallback {
	void onLoadSuccess();
	void onLoadFailed();
}
