/*
 * Public enumeration of data submission kinds; their ids 0 to 5 match the declaration order.
 */
package com.ta2.sdk;

public enum SubmitDataType {
	EnterServer       (0),   // 进入游戏
	CreateCharacter   (1),   // 创建角色
	CharacterLevelUp  (2),   // 角色升级
	RenameCharacter   (3),   // 角色改名
	ExitGame          (4),   // 退出(离开)游戏
	OtherStyle        (5);   // 其它类型的接入

	private int mId;

	SubmitDataType(int Id) {
		this.mId = Id;
	}

	public int getId() {
		return this.mId;
	}
}
