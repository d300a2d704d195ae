/*
 * Checks both log switches using init, which logs one line under the debug tag: the local log
 * shows lines only while open, and the remote log sends each line to the manage server's report
 * path while open without showing it locally.
 */
package com.ta2.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gameserver.GameServer;

import org.junit.Test;

public class LogTest extends SdkTest {
	private static final String TAG = "tsdk_client_debug_log";

	@Test
	public void localLogShowsTheSdksLinesOnlyWhileOpen() throws Exception {
		start(DTActivity.class);
		// No listener is passed; init is called only for the line it logs.
		DTBridge.getInstance().init(null);
		assertTrue(logged(TAG).isEmpty());
		DTLog.openLocalLog();
		DTBridge.getInstance().init(null);
		assertEquals(1, logged(TAG).size());
		assertEquals("成功调用了初始化接口", logged(TAG).get(0));
		DTLog.closeLocalLog();
		DTBridge.getInstance().init(null);
		assertEquals(1, logged(TAG).size());
	}

	@Test
	public void remoteLogSendsEachLineToTheManageServerWhileOpen() throws Exception {
		start(DTActivity.class);
		final int before = server.requests("/game/report/report").size();
		DTLog.openRemoteLog();
		DTBridge.getInstance().init(null);
		// The report goes out on a background request, so the test waits until the server's count
		// passes the one taken before.
		waitFor(() -> server.requests("/game/report/report").size() > before);
		GameServer.Request report = server.last("/game/report/report");
		assertEquals(GameServer.MANAGE_HOST, report.host);
		assertEquals(TAG, report.params.get("tag"));
		assertEquals("成功调用了初始化接口", report.params.get("msg"));
		// The local log stays closed from SdkTest, so the remote log alone shows nothing locally.
		assertTrue(logged(TAG).isEmpty());

		int sent = server.requests("/game/report/report").size();
		DTLog.closeRemoteLog();
		DTBridge.getInstance().init(null);
		// A request that must not come cannot be awaited, so the test pauses a fixed 300 ms before
		// comparing counts.
		Thread.sleep(300);
		assertEquals(sent, server.requests("/game/report/report").size());
	}
}
