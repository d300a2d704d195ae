/*
 * Contract for a splash that plays on an activity and notifies a listener.
 */
package com.ta2.sdk;

import android.app.Activity;

interface TSplash {
	void play(Activity context, TSplashListener listener);
}
