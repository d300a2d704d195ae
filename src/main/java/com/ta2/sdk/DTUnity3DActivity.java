/*
 * Unity player activity that forwards each lifecycle callback it overrides, along with onNewIntent
 * and onActivityResult, to the unified SDK and then the ad plugin. Each forward runs after the
 * super call.
 */
package com.ta2.sdk;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class DTUnity3DActivity extends UnityPlayerActivity {
	private UnifiedSdk mSdk;
	private PluginAdvertisement mPluginAD;
	
	public DTUnity3DActivity() {
		super();
		// Both singletons are fetched at construction, before onCreate, so every overridden
		// callback can use them.
		mSdk = UnifiedSdk.getInstance();
		mPluginAD = PluginAdvertisement.getInstance();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only onCreate passes the activity itself; the later callbacks pass no reference to it.
		mSdk.onCreate(this);
		mPluginAD.onCreate(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mSdk.onDestroy();
		mPluginAD.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mSdk.onPause();
		mPluginAD.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mSdk.onResume();
		mPluginAD.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mSdk.onStart();
		mPluginAD.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mSdk.onRestart();
		mPluginAD.onRestart();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mSdk.onNewIntent(intent);
		mPluginAD.onNewIntent(intent);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		mSdk.onStop();
		mPluginAD.onStop();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mSdk.onActivityResult(requestCode, resultCode, data);
		mPluginAD.onActivityResult(requestCode, resultCode, data);
	}
	
}
