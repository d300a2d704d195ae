/*
 * Checks which channel steps each role report type triggers: a report is sent, and the channel's
 * log lines that follow it give the step names. Types 0 to 2 give fixed sequences, types 3 and 4
 * give none, and a Java game's level-up carries the role level and the SDK's user id.
 */
package com.ta2.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ta2.sdk.unity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class RoleDataTest extends SdkTest {
	/** The channel steps that one report of this type gives. */
	private static List<String> stepsFor(int type) throws Exception {
		// Marks where this report's lines start, so steps from earlier reports are skipped.
		int before = logged("BELSANO").size();
		DTUnity3DStub.getInstance().submitData(type, new JSONObject().put("server_id", 7).put("server_name", "S7")
				.put("role_id", "r1").put("role_name", "Hero").put("role_level", 5).put("role_create_time", 1700000000)
				.put("dt_userid", "100001").toString());
		List<String> steps = new ArrayList<String>();
		for (String message : logged("BELSANO").subList(before, logged("BELSANO").size())) {
			// The second space-separated word of each channel line is the step name, such as
			// ROLE_LEVELUP.
			steps.add(message.split(" ")[1]);
		}
		return steps;
	}

	@Test
	public void eachReportTypeGivesTheChannelsSequenceOfSteps() throws Exception {
		start(MainActivity.class);
		DTUnity3DStub.getInstance().init("SDK", "OnInit");
		assertEquals(Arrays.asList("SELECT_SERVER", "SELECT_ROLE", "ENTER_GAME"), stepsFor(0));
		// Type 1 adds CREATE_ROLE to type 0's sequence, between selecting the server and selecting
		// the role.
		assertEquals(Arrays.asList("SELECT_SERVER", "CREATE_ROLE", "SELECT_ROLE", "ENTER_GAME"), stepsFor(1));
		assertEquals(Arrays.asList("ROLE_LEVELUP"), stepsFor(2));
		assertEquals(Arrays.asList(), stepsFor(3));
		assertEquals(Arrays.asList(), stepsFor(4));
	}

	@Test
	public void javaGameSendsTheRoleLevel() throws Exception {
		javaGameLoggedIn();
		GameRoleInfo role = new GameRoleInfo();
		role.setRoleName("Hero");
		role.setRoleLevel(12);
		DTBridge.getInstance().submitData(SubmitDataType.CharacterLevelUp, role, 7, "S7");
		String step = awaitLogged("BELSANO", "ROLE_LEVELUP");
		// The step line is the assertion's message, so a failure shows the whole line.
		assertTrue(step, step.contains("roleLevel=12"));
		assertTrue(step, step.contains("cpUid=" + DTBridge.getInstance().getUserId()));
	}
}
