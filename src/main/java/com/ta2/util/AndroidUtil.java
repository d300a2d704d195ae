/*
 * Eagerly created singleton that reports this utility component's version through IVersion.
 */
package com.ta2.util;

public class AndroidUtil implements IVersion {
	private static AndroidUtil mIns = new AndroidUtil();
	private AndroidUtil(){}
	public static AndroidUtil getInstance(){
		return mIns;
	}
	
	/**
	 * 版本
	 */
	@Override
	public String getVersion() {
		return "1.0.0";
	}
}
