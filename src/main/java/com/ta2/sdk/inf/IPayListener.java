/*
 * Callbacks reporting a finished payment, or a failure with code and message.
 */
package com.ta2.sdk.inf;

public interface IPayListener {
	/** 支付完成 */
	public void onPayFinish();
	/** 支付失败 */
	public void onPayFailed(int errCode, String errMsg);
}
