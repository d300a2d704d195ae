/*
 * Stand-in for the BELSANO channel SDK: the steps of a server and role report.
 */
package com.belsano.helper;

public enum NBServerRoleSubmitTypes {
	SELECT_SERVER,
	CREATE_ROLE,
	SELECT_ROLE,
	ENTER_GAME,
	ROLE_LEVELUP
}
