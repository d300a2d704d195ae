/*
 * Single-method listener called when a splash finishes.
 */
package com.ta2.sdk;

interface TSplashListener {
	void onFinish();
}
