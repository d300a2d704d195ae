/*
 * Bridges a Unity game to the underlying SDK. The game calls public methods on the one shared
 * instance, and these forward to UnifiedSdk or PluginAdvertisement. Each SDK callback becomes a
 * JSON string with "behaviour", "code" and "desc" keys, and sendMsg2Unity delivers it to a named
 * GameObject method on the activity's UI thread. Login and logout events reach Unity through the
 * listener that init registers, and go to the target stored by setUserCallback; init, pay and exit
 * reply to the target passed with each call. Tokens and user ids from the last successful login
 * are kept in fields and cleared on logout or failed login.
 */
package com.ta2.sdk;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public final class DTUnity3DStub {
	
	private static UnifiedSdk mSdk=UnifiedSdk.getInstance();
	private static PluginAdvertisement mPluginAD=PluginAdvertisement.getInstance();
	/**
	 * Created when the class loads; with the private constructor, getInstance returns this one
	 * object, which the callbacks update through mStub.
	 */
	private static DTUnity3DStub mStub = new DTUnity3DStub();

	/**
	 * Target for login and logout messages, set by setUserCallback; it stays empty until then.
	 */
	private String userGameObject = "";
	private String userCallbackMethod = "";

	/**
	 * Filled by onInitSuccess and copied into every init message; before a successful init they
	 * are "" and 0.
	 */
	private String channelLabel = "";
	private int channelId = 0;

	/**
	 * The dt pair and channel pair hold the SDK-side and channel-side session from the last login
	 * success; clearUT resets all four to empty strings.
	 */
	private String dtUserId = "";
	private String dtToken = "";

	private String channelUserId = "";
	private String channelToken = "";

	private DTUnity3DStub() {

	}

	public static DTUnity3DStub getInstance() {
		return mStub;
	}

	public void init(final String gameObject,final String callbackMethod) {
		
		// Each listener method checks for a one-shot callback set on mSdk; if there is none, it
		// takes the fallback branch, which updates this stub's fields and messages Unity.
		mSdk.init(new InitCallback() {
			@Override
			public void onInitSuccess(int channelId, String channelLabel) {

				mStub.channelId = channelId;
				mStub.channelLabel = channelLabel;

				onInit(gameObject,callbackMethod,u3d.value_Success,"success");
			}

			@Override
			public void onInitFailed(int code, String desc) {
				// On failure channelId and channelLabel keep their earlier values, initially 0 and
				// "", and still appear in the message.
				onInit(gameObject,callbackMethod,u3d.value_Failed,desc);
			}
		}, new UserListener() {
			/*
			 * onLogout: 游戏退出登录确认界面点击确认以后返回值
			 */
			@Override
			public void onLogout() {
				
				// 在Init中保存的是外部LisnterAdapter, 由于LisnterAdapter
				// 是一次性对象, 因此保存的时候要清除掉
				if (mSdk.getLogoutCallback() != null) {
					mSdk.getLogoutCallback().onLogout();
					// 此处置空外部设置的logout回调。
					mSdk.setLogoutCallback(null);
				} else {
					// Credentials are cleared so the getters return empty strings after logout;
					// the toolbar shown on login success is then hidden.
					clearUT();

					mStub.onLogout(userGameObject, userCallbackMethod);

					mSdk.hideToolbar();
				}

			}

			/*
			 * onLoginSuccess: 登录成功以后返回值
			 */
			@Override
			public void onLoginSuccess(String sToken, String sUid, String cToken, String cUid) {
				// 在Init中保存的是外部LisnterAdapter, 由于LisnterAdapter
				// 是一次性对象, 因此保存的时候要清除掉
				if (mSdk.getLoginCallback() != null) {
					mSdk.getLoginCallback().onLoginSuccess(sToken, sUid, cToken, cUid);
					mSdk.setLoginCallback(null);
				} else {
					// Fields must be written before onLogin, because onLogin reads them through
					// the getters to fill dt_token, dt_userId, channel_token and channel_userId.
					mStub.dtToken = sToken;
					mStub.dtUserId = sUid;

					mStub.channelToken = cToken;
					mStub.channelUserId = cUid;

					mStub.onLogin(userGameObject, userCallbackMethod, u3d.value_Success, "success");

					mSdk.showToolbar();
				}

			}

			/*
			 * onLoginFailed: 登录失败以后返回值
			 */
			@Override
			public void onLoginFailed(int code, String desc) {
				// 在Init中保存的是外部LisnterAdapter, 由于LisnterAdapter
				// 是一次性对象, 因此保存的时候要清除掉
				if (mSdk.getLoginCallback() != null) {
					mSdk.getLoginCallback().onLoginFailed(code, desc);
					mSdk.setLoginCallback(null);
				} else {
					// Clearing first makes the failure message carry empty token and id values.
					clearUT();
					mStub.onLogin(userGameObject, userCallbackMethod, u3d.value_Failed, desc);
				}

			}
		});
	}

	public void exit(final String gameObject,final String callbackMethod) {
		
		// Each of the three exit outcomes maps to its own code, with an empty desc.
		mSdk.exit(new ExitCallback() {
			@Override
			public void onGameExit() {

				onExit(gameObject, callbackMethod,u3d.value_GameExit,"");
			}

			@Override
			public void onChannelConfirmExit() {

				onExit(gameObject, callbackMethod,u3d.value_ChannelConfirmExit,"");
			}

			@Override
			public void onChannelCancelExit() {

				onExit(gameObject, callbackMethod,u3d.value_ChannelCancelExit,"");
			}
		});
	}

	/**
	 * Set this before login or logout results are expected; until then those messages target an
	 * empty GameObject name.
	 */
	public void setUserCallback(String gameObject, String callbackMethod) {
		userGameObject = gameObject;
		userCallbackMethod = callbackMethod;
	}

	public void login() {
		// null is passed as the one-shot callback; the fallback branch of the init listener is the
		// path that reports to Unity.
		mSdk.login(null);
	}

	public void logout() {
		mSdk.logout(null);
	}

	public void pay(final String gameObject,final String callbackMethod,String payInf) {
		mSdk.pay(payInf, new IPayCallback() {
			@Override
			public void onPayFinish() {
				onPay(gameObject, callbackMethod,u3d.value_Success, "success");
			}

			@Override
			public void onPayFailed(int code, String desc) {
				onPay(gameObject, callbackMethod, u3d.value_Failed, desc);
			}
		});

	}

	/**
	 * When the SDK cannot change user in place, a switch is emulated: log out, report the logout
	 * to Unity, then start a fresh login whose result the nested callback handles the same way as
	 * the init listener's fallback branch.
	 */
	public void switchAccount() {

		if (mSdk.supportChangeUserInf()) {
			mSdk.switchAccount();
		} else {
			mSdk.logout(new LogoutCallback() {
				@Override
				public void onLogout() {

					clearUT();

					mStub.onLogout(userGameObject, userCallbackMethod);

					mSdk.hideToolbar();

					// The new login starts only inside the logout callback, so it begins after the
					// old credentials have been cleared.
					mSdk.login(new LoginCallback() {
						@Override
						public void onLoginSuccess(String sToken, String sUid, String cToken, String cUid) {
							mStub.dtToken = sToken;
							mStub.dtUserId = sUid;

							mStub.channelToken = cToken;
							mStub.channelUserId = cUid;

							mStub.onLogin(userGameObject, userCallbackMethod, u3d.value_Success, "success");

							mSdk.showToolbar();

						}

						@Override
						public void onLoginFailed(int code, String desc) {
							clearUT();
							onLogin(userGameObject, userCallbackMethod, u3d.value_Failed, desc);
						}
					});
				}
			});
		}
	}

	public void submitData(int dataType, String dataInf) {
		mSdk.submitData(dataType, dataInf);
	}

	/**
	 * Ad calls go straight to PluginAdvertisement; advertisementType values are passed as given
	 * and interpreted there.
	 */
	public void initPluginAD()
	{
		mPluginAD.initSdk();
	}
	
	public void preloadAds()
	{
		mPluginAD.preloadAds();
	}
	
	public boolean isAdTypeSupported(int advertisementType)
	{
		return mPluginAD.isAdTypeSupported(advertisementType);
	}
	
	public void showAds(int advertisementType)
	{
		mPluginAD.showAds(advertisementType);
	}
	public void hideAds(int advertisementType)
	{
		mPluginAD.hideAds(advertisementType);
	}

	/**
	 * A JSONException from put is only printed; the keys added before it are still sent.
	 */
	private void onInit(String gameObject, String callbackMethod, int code, String reason) {

		JSONObject responseInf = new JSONObject();

		try {
			responseInf.put("behaviour", "init");
			responseInf.put("code", code);
			responseInf.put("desc", reason);

			responseInf.put("channel_id", getChannelId());

			responseInf.put("channelLabel",getChannelLabel());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		sendMsg2Unity(gameObject, callbackMethod, responseInf.toString());
	}

	/**
	 * The payload also carries the four stored credential fields, so callers set or clear them
	 * first; the message is addressed to userGameObject and userCallbackMethod.
	 */
	private void onLogin(String gameObject, String callbackMethod, int code, String reason) {

		JSONObject responseInf = new JSONObject();

		try {
			responseInf.put("behaviour", "login");
			responseInf.put("code", code);
			responseInf.put("desc", reason);

			responseInf.put("dt_token", getToken());
			responseInf.put("dt_userId", getUserId());

			responseInf.put("channel_token", getChannelToken());
			responseInf.put("channel_userId", getChannelUserId());

		} catch (JSONException e) {
			e.printStackTrace();
		}

		sendMsg2Unity(userGameObject, userCallbackMethod, responseInf.toString());
	}

	/**
	 * Logout always reports value_Success with desc "success".
	 */
	private void onLogout(String gameObject, String callbackMethod) {

		JSONObject responseInf = new JSONObject();

		try {
			responseInf.put("behaviour", "logout");
			responseInf.put("code", u3d.value_Success);
			responseInf.put("desc", "success");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		sendMsg2Unity(gameObject, callbackMethod, responseInf.toString());
	}

	private void onPay(String gameObject, String callbackMethod, int code, String reason) {

		JSONObject responseInf = new JSONObject();

		try {
			responseInf.put("behaviour", "pay");
			responseInf.put("code", code);
			responseInf.put("desc", reason);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		sendMsg2Unity(gameObject, callbackMethod, responseInf.toString());

	}

	private void onExit(String gameObject, String callbackMethod, int code, String reason) {
		JSONObject responseInf = new JSONObject();

		try {
			responseInf.put("behaviour", "exit");
			responseInf.put("code", code);
			responseInf.put("desc", reason);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		sendMsg2Unity(gameObject, callbackMethod, responseInf.toString());
	}

	public String getUserId() {
		return dtUserId;
	}

	public String getToken() {
		return dtToken;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getChannelToken() {
		return channelToken;
	}

	public int getChannelId() {
		return channelId;
	}

	public String getChannelLabel() {
		return channelLabel;
	}

	/**
	 * Empty strings are used instead of null, so the JSON messages always carry string values.
	 */
	protected final void clearUT() {
		
		mStub.channelToken = "";
		mStub.channelUserId = "";

		mStub.dtToken = "";
		mStub.dtUserId = "";

	}

	/**
	 * The send is posted to the SDK activity's UI thread, so SDK callbacks arriving on any thread
	 * deliver there; extData is the JSON string built by the on* methods.
	 */
	protected final void sendMsg2Unity(final String gameObject, final String callbackMethod, final String extData) {
		// 在SDK的Activity的UI线程中向Unity发送消息
		mSdk.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UnityPlayer.UnitySendMessage(gameObject, callbackMethod, extData);
			}
		});
	}
	
	/**
	 * Local logging is switched on and off through Log.
	 */
	public void openLocalLog() {
		Log.openLocalLog();
	}
	
	public void closeLocalLog() {
		Log.closeLocalLog();
	}
}
