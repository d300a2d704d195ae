/*
 * Callbacks for game exit and for cancelling or confirming an exit prompt.
 */
package com.ta2.sdk.inf;

public interface ExitListener {
	/** 结束游戏*/
	public void onGameExit();
	/** 取消渠道退出确认框 */
	public void onChannelCancelExit();
	/** 确认渠道退出确认框 */
	public void onChannelConfirmExit();
}
