/*
 * Checks the address archive kept in SharedPreferences "localdata" under "t2_sdk_addr": when the
 * seeded probe address answers, the login, pay and manage hosts replace the stored entries and
 * HostMgr builds its URLs from them; when nothing listens at the probe address, the seeded archive
 * stays as it was.
 */
package com.ta2.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import gameserver.GameServer;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AddressTest extends SdkTest {
	/**
	 * Returns an empty string when no archive was written.
	 */
	private static String stored() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("localdata", Context.MODE_PRIVATE)
				.getString("t2_sdk_addr", "");
	}

	@Test
	public void probesAnswerReplacesAndStoresTheAddresses() throws Exception {
		// start seeds the archive with empty hosts and waits until the probe's answer sets the
		// login host.
		start(DTActivity.class);
		JSONArray addresses = new JSONArray(stored());
		assertEquals(GameServer.LOGIN_HOST, addresses.getJSONObject(0).getString("host"));
		assertEquals(GameServer.PAY_HOST, addresses.getJSONObject(1).getString("host"));
		assertEquals(GameServer.MANAGE_HOST, addresses.getJSONObject(2).getString("host"));
		assertEquals(server.address(), addresses.getJSONObject(2).getString("addr"));
		assertEquals("http://" + server.address() + "/NewOrder/Create", HostMgr.getInstance().getCreateOrderUrl());
		assertEquals(GameServer.MANAGE_HOST, HostMgr.getInstance().getManageHttpHost());
	}

	@Test
	public void withNoServerAnsweringTheSeededAddressesStay() throws Exception {
		// Port 0 lets the system pick a free port; closing the socket at once leaves an address
		// where nothing listens, for the probe to fail on.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		String nobody = "127.0.0.1:" + closed.getLocalPort();
		closed.close();
		seed(nobody, server.address());
		String seeded = stored();
		Robolectric.buildActivity(DTActivity.class).setup();
		// About a second of idling, 50 rounds of 20 ms, gives the failed probe time to end before
		// the archive is compared, as there is no change to wait for.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(seeded, stored());
		// The login host stays empty as seeded, yet the login URL is still built from the seeded
		// address.
		assertEquals("", HostMgr.getInstance().getLoginHttpHost());
		assertEquals("http://" + server.address() + "/login", HostMgr.getInstance().getLoginUrl());
	}
}
