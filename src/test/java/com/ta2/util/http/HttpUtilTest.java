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
		assertEquals("login.local", server.last("/login").host);
	}

	@Test
	public void asyncPostsFormFieldsArrive() throws Exception {
		GameServer server = GameServer.get();
		final HttpResult[] answer = new HttpResult[1];
		final CountDownLatch done = new CountDownLatch(1);
		http.sendAsyncPost("http://" + server.address() + "/game/report/report", "tag=post&msg=a=b c&empty=",
				new HttpCallBack() {
					public void onSuccess(HttpResult httpResult) {
						answer[0] = httpResult;
						done.countDown();
					}

					public void onFailed(HttpResult httpResult) {
						answer[0] = httpResult;
						done.countDown();
					}
				});
		done.await(10, TimeUnit.SECONDS);
		assertNotNull(answer[0]);
		assertEquals(200, answer[0].getErrCode());
		GameServer.Request report = server.last("/game/report/report");
		assertEquals("post", report.params.get("tag"));
		assertEquals("a=b c", report.params.get("msg"));
		assertEquals("", report.params.get("empty"));
	}

	@Test
	public void failuresGiveTheirStatusOrCode() throws Exception {
		HttpResult missing = http.sendSyncGet("http://" + GameServer.get().address() + "/no/such/page", "");
		assertEquals(404, missing.getErrCode());
		assertEquals("Not Found", missing.getErrMsg());

		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		closed.close();
		HttpResult nobody = http.sendSyncGet("http://127.0.0.1:" + closed.getLocalPort() + "/", "");
		assertEquals(1004, nobody.getErrCode());
	}
}
