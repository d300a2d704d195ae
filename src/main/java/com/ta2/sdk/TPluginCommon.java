/*
 * Holds the plugin's shared state: the current activity, one slot for each of six callback kinds,
 * a TConf configuration and a TUser. Every field starts as null except conf and user, which are
 * created with the instance. Each setter simply replaces its slot, so a later registration
 * overwrites an earlier one. Each object keeps its own state, so the static getInstance singleton
 * does not share it with a subclass instance such as TPluginChannelBase's.
 */
package com.ta2.sdk;

import android.app.Activity;

class TPluginCommon {
	private static TPluginCommon mCommon = new TPluginCommon();
	public static TPluginCommon getInstance(){
		return mCommon;
	}
	private Activity mActivity = null;
	public Activity getActivity(){
		return mActivity;
	}
	public void setActivity(Activity activity){
		mActivity = activity;
	}
	
	private TInf.ISDKLoginCallback  cbLogin  = null;
	public TInf.ISDKLoginCallback getLoginCallback(){
		return cbLogin;
	}
	public void setLoginCallback(TInf.ISDKLoginCallback callback){
		cbLogin = callback;
	}
	private TInf.ISDKLogoutCallback cbLogout = null;
	public TInf.ISDKLogoutCallback getLogoutCallback(){
		return cbLogout;
	}
	public void setLogoutCallback(TInf.ISDKLogoutCallback logoutCallback){
		cbLogout = logoutCallback;
	}
	/**
	 * Registered by TPluginChannelBase.init, separately from the login and logout slots.
	 */
	private TInf.ISDKUserCallback cbUser = null;
	public TInf.ISDKUserCallback getUserCallback(){
		return cbUser;
	}
	public void setUserCallback(TInf.ISDKUserCallback userCallback){
		cbUser = userCallback;
	}
	private TInf.ISDKInitCallback   cbInit   = null;
	public TInf.ISDKInitCallback getInitCallback(){
		return cbInit;
	}
	public void setInitCallback(TInf.ISDKInitCallback initCallback){
		cbInit = initCallback;
	}
	private TInf.ISDKExitCallback   cbExit   = null;
	public TInf.ISDKExitCallback getExitCallback(){
		return cbExit;
	}
	public void setExitCallback(TInf.ISDKExitCallback exitCallback){
		cbExit = exitCallback;
	}
	private TInf.ISDKPayCallback    cbPay    = null;
	public TInf.ISDKPayCallback getPayCallback(){
		return cbPay;
	}
	public void setPayCallback(TInf.ISDKPayCallback payCallback){
		cbPay = payCallback;
	}

	private TConf  conf = new TConf();
	public TConf getConf(){
		return conf;
	}
	private TUser user = new TUser();
	public TUser getUser(){
		return user;
	}
}
