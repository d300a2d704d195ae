/*
 * Callbacks reporting initialization success, or failure with an error code and message.
 */
package com.ta2.sdk.inf;

public interface InitListener {
	/** 初始化成功 */
	public void onInitSuccess();
	/** 初始化失败 */
	public void onInitFailed(int errCode, String errMsg);
}
