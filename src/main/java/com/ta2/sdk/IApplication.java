/*
 * Two hooks that relay an Android Application's onCreate and attachBaseContext events.
 */
package com.ta2.sdk;

import android.app.Application;
import android.content.Context;

interface IApplication {
	void onApplicationCreate(Application application);
	void onApplicationAttachBaseContext(Context context);
}
