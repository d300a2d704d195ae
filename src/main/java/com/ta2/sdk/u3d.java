/*
 * String key names and fixed values for result messages. They cover status codes equal to
 * TStatus's 0, 1 and -1, three exit outcome codes, and the names of the init, login, pay, logout
 * and exit actions.
 */
package com.ta2.sdk;

class u3d {
    public static final String key_Behaviour = "behaviour";
    public static final String key_Code = "code";
    /**
     * dt_userId here differs in case from TStatus's dt_userid, so the two key sets cannot be
     * swapped for each other.
     */
    public static final String key_DTUserId = "dt_userId";
    public static final String key_DTToken = "dt_token";
    public static final String key_ChannelToken = "channel_token";
    public static final String key_ChannelUserId = "channel_userId";
    public static final String key_ChannelId = "channel_id";
    public static final String key_ChannelLabel = "channelLabel";
    public static final String key_Desc = "desc";

    /**
     * These are the same numbers as TStatus Error, Failed and Success.
     */
    public static final int value_Error = -1;
    public static final int value_Failed = 1;
    public static final int value_Success = 0;
    public static final String value_SuccessDesc = "success";

    /**
     * There is one code per exit outcome, matching the ExitCallback methods onGameExit,
     * onChannelConfirmExit and onChannelCancelExit.
     */
    public static final int value_GameExit = 0;
    public static final int value_ChannelConfirmExit = 1;
    public static final int value_ChannelCancelExit = 2;

    public static final String value_Init = "init";
    public static final String value_Login = "login";
    public static final String value_Pay = "pay";
    public static final String value_Logout = "logout";
    public static final String value_Exit = "exit";


}
