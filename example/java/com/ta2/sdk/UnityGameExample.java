package com.ta2.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ta2.sdk.unity.MainActivity;
import com.ta2.sdk.unity.SplashActivity;

import gameserver.GameServer;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays a Unity game on the SDK: Robolectric is Android, the stand-ins are Unity, BELSANO and the
 * game's server. Android starts SplashActivity, which starts MainActivity; then the game's C# calls
 * DTUnity3DStub. Every log line (what the game, the channel and the SDK got) is printed as it
 * comes, and what the server was sent at the end. Run it with: mvn -B -q -Pexample test
 */
public class UnityGameExample extends SdkTest {
	private static final String GAME = "GameRoot";
	private static final String METHOD = "OnSdkMessage";

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		seed(server.address(), server.address());
		System.out.println("== Android starts SplashActivity");
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitFor(() -> splash.layout.getVisibility() == View.VISIBLE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.getDurationMills()));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("== the splash started " + next.getComponent().getClassName());
		Robolectric.buildActivity(MainActivity.class, next).setup();
		waitFor(() -> GameServer.LOGIN_HOST.equals(HostMgr.getInstance().getLoginHttpHost()));

		System.out.println("== the game's C# calls DTUnity3DStub");
		DTUnity3DStub sdk = DTUnity3DStub.getInstance();
		sdk.openLocalLog();
		sdk.setUserCallback(GAME, METHOD);
		sdk.init(GAME, METHOD);
		unityAwait("init");
		sdk.login();
		String userId = unityAwait("login").getString("dt_userId");
		sdk.submitData(TStatus.SubmitDataType_EnterServer, new JSONObject().put("server_id", 1).put("server_name", "S1")
				.put("role_id", "r1").put("role_name", "Hero").put("role_level", 1).put("role_create_time", 1700000000)
				.put("dt_userid", userId).toString());
		sdk.pay(GAME, METHOD, new JSONObject().put("product_id", "gem60").put("cp_order_id", "cp-1")
				.put("cp_ext_info", "example").put("dt_userid", userId).toString());
		unityAwait("pay");
		sdk.logout();
		unityAwait("logout");
		sdk.exit(GAME, METHOD);
		unityAwait("exit");

		System.out.println("== the game's server was sent");
		for (String path : new String[] {"/", "/login", "/NewOrder/Create"}) {
			for (GameServer.Request request : server.requests(path)) {
				System.out.println(request);
			}
		}
		System.out.println("== the game received");
		for (String message : logged("Unity")) {
			System.out.println(message);
		}
	}
}
