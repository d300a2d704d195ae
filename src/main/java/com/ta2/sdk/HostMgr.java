/*
 * Keeps the login, pay and manage server addresses and builds request URLs from them. init loads a
 * verify-server list and the three addresses from local storage, falling back to built-in
 * defaults. It then starts a background thread that asks the verify servers for fresh addresses.
 * On a non-empty answer that thread saves the server list, parses the first entry of each of the
 * sdk-login, sdk-pay and sdk-manage arrays, and swaps all three addresses in under the instance
 * lock before saving them. The getters read under that same lock.
 */
package com.ta2.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HostMgr {
	/**
	 * Created lazily on the first getInstance call.
	 */
	private static HostMgr inst_ 	= null;
	
	/**
	 * ARCHIVE_NAME stores the verify-server list as AddressService.toString writes it;
	 * ARCHIVE_ADDRESS stores a JSON array of three {addr, host} objects in login, pay, manage
	 * order.
	 */
	private static final String ARCHIVE_NAME = "t2_sdk";
	private static final String ARCHIVE_ADDRESS = "t2_sdk_addr";
	//JSON配置解析
	private static final String JSON_SDK_LOGIN				= "sdk-login";
	private static final String JSON_SDK_PAY				= "sdk-pay";
	private static final String JSON_SDK_MANAGE				= "sdk-manage";
	private static final String JSON_ADDR					= "addr";
	private static final String JSON_HOST					= "host";
	private AddressService addrService_ = new AddressService();
	private HttpAddressExt loginAddr_ = new HttpAddressExt();
	private HttpAddressExt payAddr_ = new HttpAddressExt();
	private HttpAddressExt manageAddr_ = new HttpAddressExt();
	
	private HostMgr() {
	}
	
	/**
	 * The fallback addresses have empty host values; they are used when no stored address array
	 * can be parsed.
	 */
	private void buildDefaultAccessAddress() {
		loginAddr_ = 	new HttpAddressExt("sdk.gamesvc.example:9601", "");
		payAddr_ = 		new HttpAddressExt("sdk.gamesvc.example:9602", "");
		manageAddr_  = 	new HttpAddressExt("sdk.gamesvc.example:9603", "");
	}
	
	/**
	 * Verify-server list used when nothing is stored.
	 */
	private void buildDefault() {
		addrService_.addVerifyAddress("203.0.113.10:8999", "");
		addrService_.addVerifyAddress("203.0.113.11:8999", "");
		addrService_.addVerifyAddress("capi.gamesvc.example:8999", "");
		addrService_.addVerifyAddress("sdk.gamesvc.example:8999", "");
	}
	
	private void loadArchiveList() {
		String strService = LocalStorageHelper.getInstance().getValue(ARCHIVE_NAME);
		if (strService != "") {
			addrService_.buildFromString(strService);
		}
		else {
			buildDefault();
		}
		//AccessAddress
		boolean ok = false;
		// The stored array must hold objects at indices 0, 1 and 2, the order storeAddress writes.
		// A parse failure, including a missing index or key, leaves ok false, and all three
		// addresses are reset to the defaults.
		String strJs = LocalStorageHelper.getInstance().getValue(ARCHIVE_ADDRESS);
		if (strJs != "") {
			try {
				JSONArray jsRoot = new JSONArray(strJs);
				loginAddr_.buildFrom(jsRoot.getJSONObject(0));
				payAddr_.buildFrom(jsRoot.getJSONObject(1));
				manageAddr_.buildFrom(jsRoot.getJSONObject(2));
				ok = true;
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		if (ok == false) {
			buildDefaultAccessAddress();
		}
	}
	
	private void storeServerList() {
		LocalStorageHelper.getInstance().setValue(ARCHIVE_NAME, addrService_.toString());
	}
	
	/**
	 * Writes the three addresses back in the order loadArchiveList reads them.
	 */
	private void storeAddress() {
		JSONArray jsList = new JSONArray();
		JSONObject jsLogin = new JSONObject();
		JSONObject jsPay = new JSONObject();
		JSONObject jsManage = new JSONObject();
		try {
			jsLogin.put(JSON_ADDR, loginAddr_.getAddress());
			jsLogin.put(JSON_HOST, loginAddr_.getHost());
			jsList.put(jsLogin);
			
			jsPay.put(JSON_ADDR, payAddr_.getAddress());
			jsPay.put(JSON_HOST, payAddr_.getHost());
			jsList.put(jsPay);
			
			jsManage.put(JSON_ADDR, manageAddr_.getAddress());
			jsManage.put(JSON_HOST, manageAddr_.getHost());
			jsList.put(jsManage);
			LocalStorageHelper.getInstance().setValue(ARCHIVE_ADDRESS, jsList.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Verification runs on its own thread, and init returns before it ends, so early getters see
	 * the loaded or default addresses.
	 */
	private void verifyServerList() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = addrService_.verify();
				if (result != "") {
					storeServerList();
					
					try {
						// The new objects are fully parsed before the lock is taken, so a
						// malformed answer leaves the current addresses in place; only element 0
						// of each array is used.
						JSONObject jsRoot = new JSONObject(result);
						JSONArray jsLogins = jsRoot.getJSONArray(JSON_SDK_LOGIN);
						HttpAddressExt newLoginAddr = new HttpAddressExt();
						newLoginAddr.buildFrom(jsLogins.getJSONObject(0));
						
						JSONArray jsPays = jsRoot.getJSONArray(JSON_SDK_PAY);
						HttpAddressExt newPayAddr = new HttpAddressExt();
						newPayAddr.buildFrom(jsPays.getJSONObject(0));
						
						JSONArray jsManage = jsRoot.getJSONArray(JSON_SDK_MANAGE);
						HttpAddressExt newManageAddr = new HttpAddressExt();
						newManageAddr.buildFrom(jsManage.getJSONObject(0));
						
						synchronized (HostMgr.this) {
							loginAddr_ = newLoginAddr;
							payAddr_ = newPayAddr;
							manageAddr_ = newManageAddr;
							
							storeAddress();
						}
					}
					catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
	
	public static HostMgr getInstance() {
		if (inst_ == null) inst_ = new HostMgr();
		return inst_;
	}
	
	/**
	 * loadArchiveList runs first so the verify list is filled before verifyServerList uses it.
	 */
	public void init() {
		loadArchiveList();
		verifyServerList();
	}
	
	public synchronized String getLoginAddress() {
		return loginAddr_.getHttpAddress();
	}
	
	public synchronized String getPayAddress() {
		return payAddr_.getHttpAddress();
	}
	
	public synchronized String getManageAddress() {
		return manageAddr_.getHttpAddress();
	}
	
	public String getLoginHttpHost() {
		synchronized(this) {
			return loginAddr_.getHost();	
		}
	}
	
	public String getPayHttpHost() {
		synchronized(this) {
			return payAddr_.getHost();	
		}
	}
	
	public String getManageHttpHost() {
		synchronized(this) {
			return manageAddr_.getHost();	
		}
	}
	
	public String getLoginUrl() {
		synchronized(this) {
			return new StringBuilder(getLoginAddress()).append("/login").toString();	
		}
	}
	
	public String getCreateOrderUrl() {
		synchronized(this) {
			return new StringBuilder(getPayAddress()).append("/NewOrder/Create").toString();	
		}
	}
	
	public String getReportUrl() {
		synchronized(this) {
			return new StringBuilder(getManageAddress()).append("/game/report/report").toString();	
		}
	}
}
