package com.ta2.sdk;

import org.json.JSONException;
import org.json.JSONObject;

class HttpAddressExt {
	private static final String HTTP_PREFIX = "http://";
	private String addr_ = "";
	private String host_ = "";
	private static final String JSON_ADDR					= "addr";
	private static final String JSON_HOST					= "host";
	
	public HttpAddressExt() {
		
	}
	
	public HttpAddressExt(String addr, String host) {
		addr_ = addr;
		host_ = host;
	}
	
	/**
	 * A malformed string is printed and leaves both fields unchanged.
	 */
	public void buildFrom(String desc) {
		try {
			JSONObject jsNode= new JSONObject(desc);
			buildFrom(jsNode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Both keys are read before either field is assigned, so a missing key throws without changing
	 * this object.
	 */
	public void buildFrom(JSONObject jsObj) throws JSONException {
		String addr = jsObj.getString(JSON_ADDR);
		String host = jsObj.getString(JSON_HOST);
		addr_ = addr;
		host_ = host;
	}
	
	public String getHttpAddress() {
		return new StringBuilder(HTTP_PREFIX).append(addr_).toString();
	}
	
	public String getAddress() {
		return addr_;
	}
	
	public String getHost() {
		return host_;
	}
	
	public boolean isEqual(HttpAddressExt rhv) {
		return addr_.equals(rhv.addr_) && host_.equals(rhv.host_);
	}
}
