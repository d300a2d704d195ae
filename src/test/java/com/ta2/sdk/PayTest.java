/*
 * Checks payment: the SDK first creates an order on the server's pay host with the user, product,
 * the game's order and the reported role, then hands the server's order id to the channel. It also
 * covers a channel that pays, a request missing the game's order id, which fails before any order,
 * a server refusal, which never reaches the channel, and an order answer without the order.
 */
package com.ta2.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belsano.main.BELSANO;
import com.ta2.sdk.unity.MainActivity;

import gameserver.GameServer;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class PayTest extends SdkTest {
	@Test
	public void orderIsCreatedOnTheServerThenTheChannelAnswersUnpaid() throws Exception {
		Game game = javaGameLoggedIn();
		GameRoleInfo role = new GameRoleInfo();
		role.setRoleId("r1");
		role.setRoleName("勇者 Lee");
		role.setRoleLevel(3);
		// Reported before pay; the role_name and server_name the order request carries below match
		// this report.
		DTBridge.getInstance().submitData(SubmitDataType.EnterServer, role, 7, "S7 east");
		// The ext text holds a space, an ampersand and non-ASCII characters, and the assertion
		// below shows the server gets it unchanged.
		DTBridge.getInstance().pay("gem60", "cp-1", "ext & 扩展", game);
		game.await(3);
		// SdkTest sets the channel to answer unpaid before each test, so the third call is
		// payFailed 1.
		assertEquals("payFailed 1 pay failed", game.calls.get(2));

		Map<String, String> order = server.last("/NewOrder/Create").params;
		assertEquals(GameServer.PAY_HOST, server.last("/NewOrder/Create").host);
		assertEquals(DTBridge.getInstance().getUserId(), order.get("user_id"));
		assertEquals("gem60", order.get("product_id"));
		assertEquals("cp-1", order.get("cp_order"));
		assertEquals("ext & 扩展", order.get("cp_ext"));
		assertEquals("勇者 Lee", order.get("role_name"));
		assertEquals("S7 east", order.get("server_name"));
		String orderId = lastAnswer("/NewOrder/Create").getString("order");
		// The channel gets the server's order id both as cpOrderId and as cpExtra, with an amount
		// of 600 for gem60.
		assertEquals("pay cpOrderId=" + orderId + " goodsId=gem60 goodsName=60 gems goodsDesc=60 gems orderAmount=600 cpExtra="
				+ orderId, awaitLogged("BELSANO", "pay "));
	}

	@Test
	public void channelThatPaysFinishesThePayment() throws Exception {
		start(DTCocos2dxActivity.class);
		DTNativeStub.init();
		DTNativeStub.login();
		awaitLogged("Cocos2dx", "onLoginSuccess");
		// With the channel set to pay, the native game gets onPayFinish; gem300 gives an amount of
		// 3000.
		BELSANO.getInstance().setPaidForTest(true);
		DTNativeStub.pay(new JSONObject().put("product_id", "gem300").put("cp_order_id", "cp-2").put("cp_ext_info", "")
				.put("dt_userid", lastAnswer("/login").getString("user_id")).toString());
		awaitLogged("Cocos2dx", "onPayFinish");
		assertTrue(awaitLogged("BELSANO", "pay ").contains("orderAmount=3000"));
	}

	@Test
	public void payRequestMissingCpOrderFailsAtOnceWithoutAnOrder() throws Exception {
		start(MainActivity.class);
		DTUnity3DStub.getInstance().init("SDK", "OnInit");
		// Counted before, so an equal count after shows no order was created.
		int orders = server.requests("/NewOrder/Create").size();
		DTUnity3DStub.getInstance().pay("SDK", "OnPay",
				new JSONObject().put("product_id", "gem60").put("cp_ext_info", "").put("dt_userid", "100001").toString());
		JSONObject pay = unityAwait("pay");
		assertEquals(1, pay.getInt("code"));
		assertEquals(orders, server.requests("/NewOrder/Create").size());
	}

	@Test
	public void serversRefusalOfAnOrderReachesTheGame() throws Exception {
		Game game = javaGameLoggedIn();
		DTBridge.getInstance().pay("no-such-product", "cp-3", "", game);
		game.await(3);
		assertEquals("payFailed 3002 unknown product no-such-product", game.calls.get(2));
		// A refused order never reaches the channel: no pay line is logged.
		assertTrue(logged("BELSANO").stream().noneMatch(m -> m.startsWith("pay ")));
	}

	@Test
	public void orderAnswerWithoutTheOrderFailsWithTheBody() {
		final String[] failed = new String[1];
		new OrderHttpCallback(null, new OrderCallBack() {
			public void onSuccess(String orderId, String data) {
			}

			public void onFailed(int code, String msg) {
				failed[0] = code + " " + msg;
			}
		}).onComplete("{\"code\":0,\"data\":{}}");
		assertEquals("1 {\"code\":0,\"data\":{}}", failed[0]);
	}
}
