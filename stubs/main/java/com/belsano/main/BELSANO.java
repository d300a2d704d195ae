/*
 * Stand-in for the BELSANO channel SDK. Its sign-in and billing are not rebuilt: every call logs
 * what it got (tag "BELSANO") and answers through the NBResult given to init - init 100, login
 * 200 with pfToken and pfUid, logout 400, exit 500. pay answers 301 (unpaid) unless a test's own
 * call to setPaidForTest has set it to pay, then 300. isExitGame is false unless a test sets it.
 */
package com.belsano.main;

import android.app.Activity;
import android.util.Log;

import com.belsano.helper.NBPayInfo;
import com.belsano.helper.NBResult;
import com.belsano.helper.NBServerRoleSubmitTypes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BELSANO {
	private static final String TAG = "BELSANO";
	private static final BELSANO instance = new BELSANO();

	private NBResult listener;
	private int signIns = 0;
	private String nextUid;
	private String nextToken;
	private boolean paid = false;
	private boolean exitGame = false;

	public static BELSANO getInstance() {
		return instance;
	}

	public void init(Activity activity, NBResult result) {
		Log.i(TAG, "init " + activity.getClass().getName());
		listener = result;
		answer(100, new HashMap<String, String>());
	}

	/** Signs a player in: a fresh uid and token each time, unless a test has chosen them. */
	public void login() {
		signIns++;
		Map<String, String> result = new HashMap<String, String>();
		result.put("pfUid", nextUid != null ? nextUid : "bs" + signIns);
		result.put("pfToken", nextToken != null ? nextToken : UUID.randomUUID().toString());
		nextUid = null;
		nextToken = null;
		Log.i(TAG, "login " + result);
		answer(200, result);
	}

	public void logout() {
		Log.i(TAG, "logout");
		answer(400, new HashMap<String, String>());
	}

	public boolean isExitGame() {
		return exitGame;
	}

	public void exit() {
		Log.i(TAG, "exit");
		answer(500, new HashMap<String, String>());
	}

	public void pay(NBPayInfo payInfo) {
		Log.i(TAG, "pay " + payInfo);
		answer(paid ? 300 : 301, new HashMap<String, String>());
	}

	public void submitServerAndRole(NBServerRoleSubmitTypes type, Map<String, String> info) {
		Log.i(TAG, "submitServerAndRole " + type + " " + info);
	}

	/** For tests only: the next login signs in with this uid and token. */
	public void signInForTest(String uid, String token) {
		nextUid = uid;
		nextToken = token;
	}

	/** For tests only: whether pay answers paid (300) instead of unpaid (301). */
	public void setPaidForTest(boolean paid) {
		this.paid = paid;
	}

	/** For tests only: whether the channel has its own exit. */
	public void setExitGameForTest(boolean exitGame) {
		this.exitGame = exitGame;
	}

	private void answer(int code, Map<String, String> result) {
		Log.i(TAG, "answer " + code);
		listener.onResult(code, result);
	}
}
