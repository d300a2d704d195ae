/*
 * Process-wide string key/value store backed by a private SharedPreferences file named by
 * defaultModule. init must run before getValue or setValue, because both use the preferences that
 * init opens.
 */
package com.ta2.sdk;

import android.content.Context;
import android.content.SharedPreferences;

class LocalStorageHelper {
	private static LocalStorageHelper mIns = new LocalStorageHelper();
	private Context mContext = null;
	private SharedPreferences mSharedPreferences = null;
	private String defaultModule = "localdata";
	
	private LocalStorageHelper(){
		
	}
	
	public static LocalStorageHelper getInstance(){
		return mIns;
	}
	
	public void init(Context context){
		mContext = context;
		mSharedPreferences = mContext.getSharedPreferences(defaultModule, Context.MODE_PRIVATE);
	}
	
	public String getValue(String key){
		// A missing key yields the empty string, so an absent key and a stored empty value look
		// the same to callers.
		return mSharedPreferences.getString(key, "");
	}
	
	public void setValue(String key, String value){
		// commit writes synchronously on the calling thread, and its boolean result is ignored.
		mSharedPreferences.edit().putString(key, value).commit(); 
	}
	
}
