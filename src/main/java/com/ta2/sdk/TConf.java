/*
 * Plain holder for the game, channel and cps ids and the channel and package names. Each getter
 * returns the last value set; ints start at 0 and strings at null. TPluginChannelBase.onCreate
 * fills it from the decrypted configuration.
 */
package com.ta2.sdk;

class TConf {
	private int     tsdkGameId;
	private int     tsdkChannelId;
	private int     tsdkCpsId;
	private String  tsdkChannelName;
	private String  tsdkPackageName;

	public String getPackageName(){
		return tsdkPackageName;
	}
	public void setPackageName(String packageName){
		tsdkPackageName = packageName;
	}
	public String getChannelName() {
		return tsdkChannelName;
	}
	public void setChannelName(String channelName) {
		this.tsdkChannelName = channelName;
	}
	public int getGameId() {
		return tsdkGameId;
	}
	public void setGameId(int gameId) {
		this.tsdkGameId = gameId;
	}
	public int getChannelId() {
		return tsdkChannelId;
	}
	public void setChannelId(int channelId) {
		this.tsdkChannelId = channelId;
	}
	public int getCpsId() {
		return tsdkCpsId;
	}
	public void setCpsId(int cpsId) {
		this.tsdkCpsId = cpsId;
	}
}
