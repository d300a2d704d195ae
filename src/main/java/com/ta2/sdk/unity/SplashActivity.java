/*
 * Splash screen that, once the inherited splash flow calls onSplashFinish, opens MainActivity and
 * closes itself.
 */
package com.ta2.sdk.unity;

import android.content.Intent;

import com.ta2.sdk.DTSplashActivity;

public class SplashActivity extends DTSplashActivity {

	@Override
	public void onSplashFinish( ) {
		Intent intent = new Intent(SplashActivity.this, MainActivity.class);
		startActivity(intent);
		// Finishing removes the splash from the back stack, so pressing back in MainActivity does
		// not return here.
		finish();
	}
}
