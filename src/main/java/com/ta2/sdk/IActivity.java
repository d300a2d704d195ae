/*
 * Lets an implementer receive the host Activity's lifecycle events; onCreate supplies the
 * Activity, and the rest carry only each event's own arguments.
 */
package com.ta2.sdk;

import android.app.Activity;
import android.content.Intent;

interface IActivity {
	/**
	 * 相应Activity的生命周期
	 * 
	 */
	public void onCreate(Activity activity);
	public void onResume();
	public void onPause();
	public void onStart();
	public void onStop();
	public void onDestroy();
	public void onNewIntent(Intent intent);
	public void onActivityResult(int requestCode, int resultCode, Intent data);
	public void onRestart();
}
