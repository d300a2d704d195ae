package com.ta2.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.belsano.main.BELSANO;
import com.ta2.sdk.inf.AccountListener;
import com.ta2.sdk.inf.ExitListener;
import com.ta2.sdk.inf.IPayListener;
import com.ta2.sdk.inf.InitListener;

import gameserver.GameServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * What every test does as the game's host: the address archive points at the local server
 * stand-in before any onCreate, and answers from background threads are awaited on the main
 * looper within a bound.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {
	protected GameServer server;

	@Before
	public void startServer() throws Exception {
		server = GameServer.get();
		BELSANO.getInstance().setPaidForTest(false);
		BELSANO.getInstance().setExitGameForTest(false);
		Log.closeLocalLog();
		Log.closeRemoteLog();
	}

	/** A Java game's listeners: each call is kept as a line. */
	protected static class Game implements InitListener, AccountListener, IPayListener, ExitListener {
		final List<String> calls = new ArrayList<String>();

		public void onInitSuccess() {
			calls.add("initSuccess");
		}

		public void onInitFailed(int errCode, String errMsg) {
			calls.add("initFailed " + errCode + " " + errMsg);
		}

		public void onLoginSuccess() {
			calls.add("loginSuccess");
		}

		public void onLoginFailed(int errCode, String errMsg) {
			calls.add("loginFailed " + errCode + " " + errMsg);
		}

		public void onLogout() {
			calls.add("logout");
		}

		public void onPayFinish() {
			calls.add("payFinish");
		}

		public void onPayFailed(int errCode, String errMsg) {
			calls.add("payFailed " + errCode + " " + errMsg);
		}

		public void onGameExit() {
			calls.add("gameExit");
		}

		public void onChannelCancelExit() {
			calls.add("channelCancelExit");
		}

		public void onChannelConfirmExit() {
			calls.add("channelConfirmExit");
		}

		/** Waits until this many calls have arrived. */
		void await(final int count) throws Exception {
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return calls.size() >= count;
				}
			});
		}
	}

	/** A Java game that has started DTActivity, initialised the SDK and logged in. */
	protected Game javaGameLoggedIn() throws Exception {
		start(DTActivity.class);
		Game game = new Game();
		DTBridge.getInstance().setUserListener(game);
		DTBridge.getInstance().init(game);
		DTBridge.getInstance().login();
		game.await(2);
		return game;
	}

	/** The data of the server's last answer on a path. */
	protected JSONObject lastAnswer(String path) throws Exception {
		return new JSONObject(server.last(path).answer).getJSONObject("data");
	}

	/** Waits until a message logged under the tag contains the text, and returns it. */
	protected static String awaitLogged(final String tag, final String text) throws Exception {
		final String[] found = new String[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (String message : logged(tag)) {
					if (message.contains(text)) {
						found[0] = message;
					}
				}
				return found[0] != null;
			}
		});
		return found[0];
	}

	/** Seeds SharedPreferences "localdata" with the probe list and the three addresses. */
	protected static void seed(String probe, String address) throws Exception {
		JSONArray addresses = new JSONArray();
		for (int i = 0; i < 3; i++) {
			addresses.put(new JSONObject().put("addr", address).put("host", ""));
		}
		RuntimeEnvironment.getApplication().getSharedPreferences("localdata", Context.MODE_PRIVATE).edit()
				.putString("t2_sdk", new JSONArray().put(new JSONObject().put("addr", probe).put("host", "")).toString())
				.putString("t2_sdk_addr", addresses.toString()).commit();
	}

	/** Starts the activity after seeding the server's address, and waits for the probe's answer. */
	protected <T extends Activity> T start(Class<T> activity) throws Exception {
		seed(server.address(), server.address());
		T started = Robolectric.buildActivity(activity).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.LOGIN_HOST.equals(HostMgr.getInstance().getLoginHttpHost());
			}
		});
		return started;
	}

	protected static void waitFor(Callable<Boolean> done) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
		}
		fail("timed out");
	}

	/** The messages logged under a tag, oldest first. */
	protected static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The JSON messages the Unity game received, oldest first. */
	protected static List<JSONObject> unity() throws Exception {
		List<JSONObject> messages = new ArrayList<JSONObject>();
		for (String message : logged("Unity")) {
			messages.add(new JSONObject(message.substring(message.indexOf(' ') + 1)));
		}
		return messages;
	}

	/** Waits until the Unity game has received a message with this behaviour, and returns it. */
	protected static JSONObject unityAwait(final String behaviour) throws Exception {
		final JSONObject[] found = new JSONObject[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				for (JSONObject message : unity()) {
					if (message.getString("behaviour").equals(behaviour)) {
						found[0] = message;
					}
				}
				return found[0] != null;
			}
		});
		return found[0];
	}
}
