/*
 * Checks the exit answer a Unity game gets: code 0 while the game must exit itself, and code 1
 * once the channel is set to have its own exit, which is then called.
 */
package com.ta2.sdk;

import static org.junit.Assert.assertEquals;

import com.belsano.main.BELSANO;
import com.ta2.sdk.unity.MainActivity;

import org.junit.Test;

public class ExitTest extends SdkTest {
	@Test
	public void gameExitsItselfUnlessTheChannelHasItsOwnExit() throws Exception {
		start(MainActivity.class);
		DTUnity3DStub.getInstance().init("SDK", "OnInit");
		DTUnity3DStub.getInstance().exit("SDK", "OnExit");
		assertEquals(0, unityAwait("exit").getInt("code"));

		BELSANO.getInstance().setExitGameForTest(true);
		DTUnity3DStub.getInstance().exit("SDK", "OnExit");
		// Read as the last Unity message rather than awaited, since unityAwait would find the
		// first exit answer at once.
		assertEquals(1, unity().get(unity().size() - 1).getInt("code"));
		// size() - 2: the channel's exit line is the one before its last line.
		assertEquals("exit", logged("BELSANO").get(logged("BELSANO").size() - 2));
	}
}
