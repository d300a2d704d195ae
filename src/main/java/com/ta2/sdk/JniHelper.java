/*
 * Static native declarations that pass SDK init, login, logout, payment and exit results, plus a
 * prepare signal, to native code through JNI.
 */
package com.ta2.sdk;

class JniHelper {
	static native void onInitSuccess(int channelId, String channelLabel);
	static native void onInitFailed(int code, String message);
	/**
	 * Argument order is user id then token, first for the SDK and then for the channel.
	 */
	static native void onLoginSuccess(final String userId, final String token, final String channelUserId, final String channelToken);
	static native void onLoginFailed(int code, String message);
	static native void onLogout();
	static native void onPayFinish();
	static native void onPayFailed(int code, String message);
	static native void onGameExit();
	static native void onChannelConfirmExit();
	static native void onChannelCancelExit();
	static native void prepare();
}
