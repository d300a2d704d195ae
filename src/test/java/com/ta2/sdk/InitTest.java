/*
 * Checks that each kind of game learns the channel from init: the Unity game in its init message,
 * the Java game through DTBridge's getters and the native game in a logged onInitSuccess call,
 * each with channel 27 and label belsano.
 */
package com.ta2.sdk;

import static org.junit.Assert.assertEquals;

import com.ta2.sdk.unity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;

public class InitTest extends SdkTest {
	@Test
	public void unityGameGetsTheChannelOfTheShippedConfig() throws Exception {
		start(MainActivity.class);
		DTUnity3DStub.getInstance().init("SDK", "OnInit");
		JSONObject init = unityAwait("init");
		assertEquals(0, init.getInt("code"));
		assertEquals(27, init.getInt("channel_id"));
		assertEquals("belsano", init.getString("channelLabel"));
		// Each Unity line starts with the game object and method joined by a dot, then a space
		// before the JSON.
		assertEquals("SDK.OnInit", logged("Unity").get(0).split(" ")[0]);
	}

	@Test
	public void javaGameKeepsTheChannel() throws Exception {
		start(DTActivity.class);
		Game game = new Game();
		DTBridge.getInstance().init(game);
		game.await(1);
		assertEquals("initSuccess", game.calls.get(0));
		assertEquals(27, DTBridge.getInstance().getChannelId());
		assertEquals("belsano", DTBridge.getInstance().getChannelLabel());
	}

	@Test
	public void nativeGameGetsTheChannel() throws Exception {
		start(DTCocos2dxActivity.class);
		DTNativeStub.init();
		awaitLogged("Cocos2dx", "onInitSuccess 27 belsano");
	}
}
