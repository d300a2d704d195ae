/*
 * Tests HttpUtil against the local GameServer: a synchronous GET with a Host header, asynchronous
 * form POSTs with and without one, and the error codes for an unknown path and a refused
 * connection.
 */
package com.ta2.util.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import gameserver.GameServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;

public class HttpUtilTest {
	private final HttpUtil http = HttpUtil.getInstance();

	@Test
	public void syncGetWithHeaderGetsTheBody() throws Exception {
		GameServer server = GameServer.get();
		HttpResult result = http.sendSyncGetWithHeader("http://" + server.address() + "/login",
				"channel_id=1&channel_user=u1&channel_token=t1", "Host", "login.local");
		assertEquals(200, result.getErrCode());
		assertEquals("t1", new JSONObject(result.getResult()).getJSONObject("data").getString("channel_token"));
		// The server records the Host header it received, so this proves that the header was sent
		// as given rather than derived from the address.
		assertEquals("login.local", server.last("/login").host);
	}

	@Test
	public void asyncPostsFormFieldsArrive() throws Exception {
		GameServer server = GameServer.get();
		// Null takes the plain sendAsyncPost path, whose Host is then the server's own address.
		for (String host : new String[] {null, "manage.local"}) {
			final HttpResult[] answer = new HttpResult[1];
			final CountDownLatch done = new CountDownLatch(1);
			HttpCallBack callBack = new HttpCallBack() {
				public void onSuccess(HttpResult httpResult) {
					answer[0] = httpResult;
					done.countDown();
				}

				public void onFailed(HttpResult httpResult) {
					answer[0] = httpResult;
					done.countDown();
				}
			};
			String url = "http://" + server.address() + "/game/report/report";
			// The value for msg holds a raw '=' and a space, empty has an empty value, flag has no
			// '=', and name is non-ASCII; the server splits on '&' and the first '=', so each must
			// arrive encoded to decode back as asserted.
			String params = "tag=post&msg=a=b c&empty=&flag&name=渠道";
			if (host == null) {
				http.sendAsyncPost(url, params, callBack);
			} else {
				http.sendAsyncPostWithHeader(url, params, "Host", host, callBack);
			}
			// Await gives up after 10 s even without a callback, and the assertNotNull then
			// reports the timeout.
			done.await(10, TimeUnit.SECONDS);
			assertNotNull(answer[0]);
			assertEquals(200, answer[0].getErrCode());
			GameServer.Request report = server.last("/game/report/report");
			assertEquals(host == null ? server.address() : host, report.host);
			assertEquals("post", report.params.get("tag"));
			assertEquals("a=b c", report.params.get("msg"));
			assertEquals("", report.params.get("empty"));
			assertEquals("", report.params.get("flag"));
			assertEquals("渠道", report.params.get("name"));
		}
	}

	@Test
	public void failuresGiveTheirStatusOrCode() throws Exception {
		HttpResult missing = http.sendSyncGet("http://" + GameServer.get().address() + "/no/such/page", "");
		assertEquals(404, missing.getErrCode());
		// GameServer answers 404 for unknown paths, and getErrMsg gives the status reason "Not
		// Found", not the body text "not found".
		assertEquals("Not Found", missing.getErrMsg());

		// Binding port 0 picks a free port; closing the socket leaves nothing listening there, so
		// the connection is refused, which HttpUtil reports as 1004.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		closed.close();
		HttpResult nobody = http.sendSyncGet("http://127.0.0.1:" + closed.getLocalPort() + "/", "");
		assertEquals(1004, nobody.getErrCode());
	}
}
