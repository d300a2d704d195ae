/*
 * Checks login for each kind of game: the server's token and user id reach the Unity game together
 * with the channel's token and uid, a server refusal reaches the Java game with its code and
 * message, the native game gets its four values in a fixed order, and a login answer that is not
 * JSON fails with code 1 and the raw body.
 */
package com.ta2.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belsano.main.BELSANO;
import com.ta2.sdk.unity.MainActivity;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Test;

public class LoginTest extends SdkTest {
	@Test
	public void unityGameGetsTheServersTokenForTheChannels() throws Exception {
		start(MainActivity.class);
		DTUnity3DStub.getInstance().setUserCallback("SDK", "OnUser");
		DTUnity3DStub.getInstance().init("SDK", "OnInit");
		DTUnity3DStub.getInstance().login();
		JSONObject login = unityAwait("login");
		// The data object of the server's last /login answer, which the Unity message must echo.
		JSONObject server = lastAnswer("/login");
		assertEquals(0, login.getInt("code"));
		assertEquals(server.getString("token"), login.getString("dt_token"));
		assertEquals(server.getString("user_id"), login.getString("dt_userId"));
		String channelLogin = awaitLogged("BELSANO", "login");
		// The channel logs its sign-in with pfToken and pfUid, so matching them ties the channel
		// ids in the Unity message to that sign-in.
		assertTrue(channelLogin.contains("pfToken=" + login.getString("channel_token")));
		assertTrue(channelLogin.contains("pfUid=" + login.getString("channel_userId")));
		GameServer.Request request = this.server.last("/login");
		assertEquals(GameServer.LOGIN_HOST, request.host);
		// Channel 27, game 1001 and cps 10 are the values as the server received them.
		assertEquals("27", request.params.get("channel_id"));
		assertEquals("1001", request.params.get("game_id"));
		assertEquals("10", request.params.get("cps_id"));
	}

	@Test
	public void serversRefusalReachesTheJavaGameWithItsCodeAndMessage() throws Exception {
		start(DTActivity.class);
		Game game = new Game();
		DTBridge.getInstance().setUserListener(game);
		DTBridge.getInstance().init(game);
		// Signing the channel in with an empty token makes the server refuse the login with code
		// 2001.
		BELSANO.getInstance().signInForTest("bs-empty", "");
		DTBridge.getInstance().login();
		game.await(2);
		assertEquals("loginFailed 2001 channel token is empty", game.calls.get(1));
		// A refused login leaves no access token kept.
		assertEquals("", DTBridge.getInstance().getAccessToken());
	}

	@Test
	public void nativeGameGetsEachUidBeforeItsToken() throws Exception {
		start(DTCocos2dxActivity.class);
		DTNativeStub.init();
		DTNativeStub.login();
		String call = awaitLogged("Cocos2dx", "onLoginSuccess");
		JSONObject server = lastAnswer("/login");
		// The order is user id, token, channel user id, channel token: each uid comes before its
		// token.
		assertEquals("onLoginSuccess " + server.getString("user_id") + " " + server.getString("token") + " "
				+ server.getString("channel_userid") + " " + server.getString("channel_token"), call);
	}

	@Test
	public void loginAnswerThatIsNotJsonFailsWithTheBody() {
		final String[] failed = new String[1];
		// The body is fed straight to onComplete with no request made, and the first argument is
		// left null.
		new LoginHttpCallback(null, new LoginCallback() {
			public void onLoginSuccess(String token, String userId, String channelToken, String channelUserId) {
			}

			public void onLoginFailed(int code, String msg) {
				failed[0] = code + " " + msg;
			}
		}).onComplete("<html>busy</html>");
		// A body that is not JSON gives code 1 with the body unchanged as the message.
		assertEquals("1 <html>busy</html>", failed[0]);
	}
}
