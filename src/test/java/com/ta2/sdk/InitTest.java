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
		assertEquals("SDK.OnInit", logged("Unity").get(0).split(" ")[0]);
	}
}
