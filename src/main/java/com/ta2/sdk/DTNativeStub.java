/*
 * Bridges native game code to the unified SDK and the ad plugin through static methods. init
 * registers one listener set whose login and logout events go first to a one-shot callback held by
 * the SDK, which is cleared after use, and otherwise to JniHelper plus a toolbar show or hide.
 * Each SDK event callback reaches JniHelper by posting to the SDK activity's UI thread, while
 * toolbar and SDK calls run on the thread that delivered the event. switchAccount chains logout
 * then login through such one-shot callbacks when the channel cannot switch users itself.
 */
package com.ta2.sdk;

public final class DTNativeStub {
	/**
	 * Captured once when the class loads, so UnifiedSdk.getInstance() must be usable by then; init
	 * and every later method share this same instance.
	 */
	static UnifiedSdk mSdk = UnifiedSdk.getInstance();
	private static PluginAdvertisement mPluginAD = PluginAdvertisement.getInstance();

	public static void init() {
		mSdk.init(new InitCallback() {
			@Override
			public void onInitSuccess(final int channelId, final String channelLabel) {
				mSdk.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						JniHelper.onInitSuccess(channelId, channelLabel);
					}
				});
			}

			@Override
			public void onInitFailed(final int code, final String errMsg) {
				mSdk.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						JniHelper.onInitFailed(code, errMsg);
					}
				});
			}
		}, new UserListener() {
			@Override
			public void onLogout() {
				// A pending one-shot callback, such as the one switchAccount passes to logout,
				// takes the event instead of the native side and is then cleared, so a later
				// logout reaches JniHelper again.
				if (mSdk.getLogoutCallback() != null) {
					mSdk.getLogoutCallback().onLogout();
					mSdk.setLogoutCallback(null);
				} else {
					mSdk.getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							JniHelper.onLogout();
						}
					});
					mSdk.hideToolbar();
				}
			}

			@Override
			public void onLoginSuccess(final String sToken, final String sUid, final String cToken, final String cUid) {
				if (mSdk.getLoginCallback() != null) {
					mSdk.getLoginCallback().onLoginSuccess(sToken, sUid, cToken, cUid);
					mSdk.setLoginCallback(null);
				} else {
					mSdk.getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// JniHelper receives the values in the order sUid, sToken, cUid,
							// cToken, which differs from the listener's own parameter order.
							JniHelper.onLoginSuccess(sUid, sToken, cUid, cToken);
						}
					});
					mSdk.showToolbar();
				}
			}

			@Override
			public void onLoginFailed(final int code, final String errMsg) {
				if (mSdk.getLoginCallback() != null) {
					mSdk.getLoginCallback().onLoginFailed(code, errMsg);
					mSdk.setLoginCallback(null);
				} else {
					mSdk.getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							JniHelper.onLoginFailed(code, errMsg);
						}
					});
				}
			}
		});
	}

	public static void exit() {
		mSdk.exit(new ExitCallback() {
			@Override
			public void onGameExit() {
				mSdk.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						JniHelper.onGameExit();
					}
				});
			}

			@Override
			public void onChannelConfirmExit() {
				mSdk.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						JniHelper.onChannelConfirmExit();
					}
				});
			}

			@Override
			public void onChannelCancelExit() {
				mSdk.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						JniHelper.onChannelCancelExit();
					}
				});
			}
		});
	}

	public static void login() {
		// No callback is given, so the outcome reaches JniHelper through the listener from init
		// whenever getLoginCallback() is null.
		mSdk.login(null);
	}

	public static void logout() {
		mSdk.logout(null);
	}

	public static void pay(String data) {
		mSdk.pay(data, new IPayCallback() {
			@Override
			public void onPayFinish() {
				mSdk.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						JniHelper.onPayFinish();
					}
				});
			}
			@Override
			public void onPayFailed(final int code, final String errMsg) {
				mSdk.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						JniHelper.onPayFailed(code, errMsg);
					}
				});
			}
		});
	}

	public static void switchAccount() {
		// When the channel cannot switch users itself, the switch is emulated: log out, tell the
		// native side, then log in again and report that result the same way the init listener
		// does.
		if (mSdk.supportChangeUserInf()) {
			mSdk.switchAccount();
		} else {
			mSdk.logout(new LogoutCallback() {
				@Override
				public void onLogout() {
					// 通知3D层进行注销
					mSdk.getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							JniHelper.onLogout();
						}
					});
					mSdk.hideToolbar();
					// Login starts only from inside the logout callback, so in this branch it
					// cannot overlap the old session's logout.
					mSdk.login(new LoginCallback() {
						@Override
						public void onLoginSuccess(final String sToken, final String sUid, final String cToken, final String cUid) {
							mSdk.getActivity().runOnUiThread(new Runnable() {

								@Override
								public void run() {
									JniHelper.onLoginSuccess(sUid, sToken, cUid, cToken);
								}
							});
							mSdk.showToolbar();
						}

						@Override
						public void onLoginFailed(final int code, final String errMsg) {
							mSdk.getActivity().runOnUiThread(new Runnable() {

								@Override
								public void run() {
									JniHelper.onLoginFailed(code, errMsg);
								}
							});
						}
					});
				}
			});
		}
	}

	public static void submitData(int type, String data) {
		mSdk.submitData(type, data);
	}
	
	public static void initPluginAD() {
		mPluginAD.initSdk();
	}
	
	public static void preloadAds() {
		mPluginAD.preloadAds();
	}
	
	public static boolean isAdTypeSupported(int type) {
		return mPluginAD.isAdTypeSupported(type);
	}
	
	public static void showAds(int type) {
		mPluginAD.showAds(type);
	}
	
	public static void hideAds(int type) {
		mPluginAD.hideAds(type);
	}
	
	public static void onPrepare() {
		// Only forwards to JniHelper directly; nothing is posted to the UI thread here, unlike the
		// SDK event callbacks.
		JniHelper.prepare();
	}
	
	public static void openLocalLog() {
    	Log.openLocalLog();
    }
	
	public static void closeLocalLog() {
		Log.closeLocalLog();
	}
}
