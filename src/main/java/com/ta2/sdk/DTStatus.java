/*
 * Holds package-private constants: status codes, a log tag, JSON key names, submitData type codes
 * and message text for successful native interface calls. All are compile-time constants, so
 * classes using them copy the values when compiled and must be rebuilt after a change.
 */
package com.ta2.sdk;

final class DTStatus {
	static final int Success = 0;
	static final int Failed = 1;
	static final int Error = -1;
	
	static final String TAG = "tsdk_client_debug_log";
	
	/* JSON字段名 */
	static final String tagJson_RoleName = "role_name";
	static final String tagJson_RoleId = "role_id";
	static final String tagJson_RoleLevel = "role_level";
	static final String tagJson_ServerName = "server_name";
	static final String tagJson_ServerId = "server_id";
	static final String tagJson_VipLevel = "vip_level";
	static final String tagJson_PartyName = "party_name";
	static final String tagJson_RoleCreateTime = "role_create_time";
	static final String tagJson_ChannelUserId = "op_userid";
	static final String tagJson_FreeToken = "free_token";
	static final String tagJson_DTUserId = "dt_userid";
	static final String tagJson_ProductDesc = "product_desc";
	static final String tagJson_ProductPrice = "product_price";
	static final String tagJson_ProductNum = "product_num";
	static final String tagJson_CPExtInfo = "cp_ext_info";
	static final String tagJson_ProductId = "product_id";
	static final String tagJson_CPOrderId = "cp_order_id";
	
	/* submit data 方法中的type*/
	static final int SubmitDataType_EnterServer = 0;				/* 进入服务器*/
	static final int SubmitDataType_CreateCharacter = 1;			/* 创建角色*/
	static final int SubmitDataType_CharacterLevelUp = 2;			/* 角色升级*/
	static final int SubmitDataType_RenameCharacter = 3;			/* 修改角色名*/
	static final int SubmitDataType_ExitGame = 4;					/* 退出游戏*/
	static final int SubmitDataType_OtherStyle = 5;					/* 其他类型*/
	
	/* native接口调用成功对应的提示 */
	static final String Calling_Init 					= "成功调用了初始化接口";
	static final String Calling_Login 					= "成功调用了登录接口";
	static final String Calling_Logout 					= "成功调用了注销接口";
	static final String Calling_Exit 					= "成功调用了退出接口";
	static final String Calling_Destroy					= "成功调用了销毁接口";
	static final String Calling_Pay						= "成功调用了支付接口";
	static final String Calling_SubmitData				= "成功调用了数据上报接口";
	/**
	 * Besides the general Calling_SubmitData text, one message exists for each of submit types 0
	 * to 4; OtherStyle has none of its own.
	 */
	static final String Calling_SubmitDataES 			= "成功调用了进入服务器数据上报接口";
	static final String Calling_SubmitDataCC 			= "成功调用了创建角色数据上报接口";
	static final String Calling_SubmitDataLU 			= "成功调用了角色升级数据上报接口";
	static final String Calling_SubmitDataRC 			= "成功调用了角色更名数据上报接口";
	static final String Calling_SubmitDataEG 			= "成功调用了退出游戏数据上报接口";
	static final String Calling_ShowFloatView 			= "成功调用了显示悬浮窗接口";
	static final String Calling_HideFloatView 			= "成功调用了隐藏悬浮窗接口";
	static final String Calling_SwitchUser 				= "成功调用了切换用户接口";

}
