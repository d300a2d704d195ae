/*
 * Enumeration of report events, each pairing a numeric id with a description string. The ids run
 * from 0 to 19 in declaration order, so getId equals ordinal() for every constant. Inserting a
 * constant out of sequence would break that match.
 */
package com.ta2.sdk;

enum ReportType {
	Splash(0,"Splash"),
	Login(1,"Login"),
	SubmitEnterServer(2,"SubmitEnterServer"),
	SubmitCreateCharacter(3,"SubmitCreateCharacter"),
	SubmitLevelUp(4, "SubmieLevelUp"),
	Logout(5,"Logout"),
	OnPrepare(6,"OnPrepare"),
	OnCreate(7,"OnCreate"),
	OnStart(8,"OnStart"),
	OnRestart(9,"OnRestart"),
	OnResume(10,"OnResume"),
	OnNewIntent(11,"OnNewIntent"),
	OnPause(12,"OnPause"),
	OnStop(13,"OnStop"),
	OnDestroy(14, "OnDestroy"),
	OnActivityResult(15, "OnActivityResult"),
	Pay(16,"Pay"),
	Exit(17,"Exit"),
	SubmitRenameCharacter(18,"SubmitRenameCharacter"),
	SubmitExitGame(19,"");
	
	int id;
	String desc;
	// 构造函数，枚举类型只能为私有
	private ReportType(int id, String desc) {
		this.id = id;
		this.desc = desc;
	}
	public int getId() {
		return id;
	}
	public String getDesc() {
		return desc;
	}
}
