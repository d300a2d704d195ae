/*
 * Callbacks for login success, login failure with code and message, and logout.
 */
package com.ta2.sdk.inf;

public interface AccountListener {
	/** 登录成功 */
	public void onLoginSuccess();
	/** 登录失败 */
	public void onLoginFailed(int errCode, String errMsg);
	/** 注销 */
	public void onLogout();
}
