/*
 * Receives the three possible outcomes of an exit request; DTUnity3DStub reports each with its own
 * code.
 */
package com.ta2.sdk;

public interface ExitCallback {
	/**
	 * 主动调用SDK退出游戏
	 */
	public void onGameExit();
	
	/**
	 * 渠道退出SDK确认的时候调用
	 */
	public void onChannelConfirmExit();
	
	/**
	 * 渠道退出SDK取消的时候调用
	 */
	public void onChannelCancelExit();
}
