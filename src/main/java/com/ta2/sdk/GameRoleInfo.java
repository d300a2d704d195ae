/*
 * Holds one game role's fields for DTBridge.submitData, filled through setters; in PayTest and
 * RoleDataTest the name and level set here reach the order request and the channel's level-up
 * step.
 */
package com.ta2.sdk;

/**
 * The game's role, as DTBridge.submitData reports it.
 */
public class GameRoleInfo {
	/**
	 * Every string starts empty and every number at zero, so a role where only some setters were
	 * called, as in the tests, has no null field.
	 */
	private String roleId = "";
	private String roleName = "";
	private int roleLevel = 0;
	private String freeToken = "";
	private String guildName = "";
	private int vipLevel = 0;
	private long roleCreateTime = 0;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getFreeToken() {
		return freeToken;
	}

	public void setFreeToken(String freeToken) {
		this.freeToken = freeToken;
	}

	public String getGuildName() {
		return guildName;
	}

	public void setGuildName(String guildName) {
		this.guildName = guildName;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public long getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleCreateTime(long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}
}
