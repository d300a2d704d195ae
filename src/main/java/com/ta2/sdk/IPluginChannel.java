/*
 * Channel plugin contract built on the public callback types, covering init, exit, login, logout,
 * pay, data submission, account switching and versions.
 */
package com.ta2.sdk;

interface IPluginChannel {
	void init(InitCallback initCallback, UserListener userListener);

	void exit(ExitCallback exitCallback);

	void login(LoginCallback loginCallback);

	void logout(LogoutCallback logoutCallback);

	void pay(String payInfo, IPayCallback payCallback);

	void submitData(int type, String dataInfo);

	void switchAccount();

	String getSDKVersion();

	String getPluginVersion();
}
