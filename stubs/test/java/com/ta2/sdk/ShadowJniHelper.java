/*
 * Stand-in for the Cocos2d-x game's C++ side of JniHelper: a Robolectric shadow of its natives
 * that logs each call with its arguments under tag "Cocos2dx", as the game's C++ would receive it.
 */
package com.ta2.sdk;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = JniHelper.class, isInAndroidSdk = false)
public class ShadowJniHelper {
	private static void received(String call) {
		Log.i("Cocos2dx", call);
	}

	@Implementation
	protected static void onInitSuccess(int channelId, String channelLabel) {
		received("onInitSuccess " + channelId + " " + channelLabel);
	}

	@Implementation
	protected static void onInitFailed(int code, String message) {
		received("onInitFailed " + code + " " + message);
	}

	@Implementation
	protected static void onLoginSuccess(String userId, String token, String channelUserId, String channelToken) {
		received("onLoginSuccess " + userId + " " + token + " " + channelUserId + " " + channelToken);
	}

	@Implementation
	protected static void onLoginFailed(int code, String message) {
		received("onLoginFailed " + code + " " + message);
	}

	@Implementation
	protected static void onLogout() {
		received("onLogout");
	}

	@Implementation
	protected static void onPayFinish() {
		received("onPayFinish");
	}

	@Implementation
	protected static void onPayFailed(int code, String message) {
		received("onPayFailed " + code + " " + message);
	}

	@Implementation
	protected static void onGameExit() {
		received("onGameExit");
	}

	@Implementation
	protected static void onChannelConfirmExit() {
		received("onChannelConfirmExit");
	}

	@Implementation
	protected static void onChannelCancelExit() {
		received("onChannelCancelExit");
	}

	@Implementation
	protected static void prepare() {
		received("prepare");
	}
}
