/*
 * Public callback that receives a payment's outcome: either finished, or failed with a code and a
 * message.
 */
package com.ta2.sdk;

public interface IPayCallback {
	void onPayFinish();								// 支付完成
	void onPayFailed(int code, String msg);			// 支付失败
}
