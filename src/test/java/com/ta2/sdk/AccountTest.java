/*
 * Checks the account flow of a Java game that is already initialised and logged in: logout reaches
 * the game and empties the ids DTBridge kept, and switchAccount logs out and logs in again with a
 * new server token.
 */
package com.ta2.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import org.junit.Test;

public class AccountTest extends SdkTest {
	@Test
	public void logoutReachesTheGameAndEmptiesTheKeptIds() throws Exception {
		Game game = javaGameLoggedIn();
		assertEquals(lastAnswer("/login").getString("user_id"), DTBridge.getInstance().getUserId());
		DTBridge.getInstance().logout();
		// The count of 3 is initSuccess, loginSuccess and then logout.
		game.await(3);
		assertEquals("logout", game.calls.get(2));
		assertEquals("", DTBridge.getInstance().getUserId());
		assertEquals("", DTBridge.getInstance().getAccessToken());
		assertEquals("", DTBridge.getInstance().getChannelUserId());
	}

	@Test
	public void switchAccountLogsOutThenLogsInAfresh() throws Exception {
		Game game = javaGameLoggedIn();
		String firstToken = DTBridge.getInstance().getAccessToken();
		DTBridge.getInstance().switchAccount();
		game.await(4);
		assertEquals(Arrays.asList("initSuccess", "loginSuccess", "logout", "loginSuccess"), game.calls);
		// Two channel login lines show the switch signed in to the channel a second time rather
		// than keeping the first sign-in.
		assertEquals(2, logged("BELSANO").stream().filter(m -> m.startsWith("login ")).count());
		assertEquals(lastAnswer("/login").getString("token"), DTBridge.getInstance().getAccessToken());
		assertNotEquals(firstToken, DTBridge.getInstance().getAccessToken());
	}
}
