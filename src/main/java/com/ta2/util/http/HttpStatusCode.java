/*
 * Fixed codes and messages for request outcomes: HTTP 200, 403 and 404, local codes 1001 to 1004
 * for client-side failures, and -1 for an unset result.
 */
package com.ta2.util.http;

enum HttpStatusCode{
	OK (200, "OK"),
	Forbidden (403, ""),
	PageNotFound (404, ""),
	UnsupportedEncodingException (1001, "不支持的编码格式"),
	NoneResponse (1002, "服务器无应答"),
	ClientProtocolException (1003, "不支持的协议格式"),
	IOException (1004, "数据传输异常"),
	Unknown(-1, "Unknown"),
	;

	private int code;
	private String msg;
	HttpStatusCode(int errCode, String errMsg){
		code = errCode;
		msg = errMsg;
	}
	
	public int getErrorCode(){
		return code;
	}
	public String getErrorMessage(){
		return msg;
	}
}
