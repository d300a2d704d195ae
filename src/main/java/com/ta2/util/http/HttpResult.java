/*
 * Immutable outcome of an HTTP request: a numeric code, a message and a body. The body is empty in
 * every case except the one-string constructor, which marks the result as status 200 with that
 * text.
 */
package com.ta2.util.http;

public class HttpResult implements IResult {

	private int code;
	private String msg;
	private String result;
	
	/**
	 * An unset result reports code -1 with the Unknown message.
	 */
	public HttpResult() {
		code = HttpStatusCode.Unknown.getErrorCode();
		msg = HttpStatusCode.Unknown.getErrorMessage();
		result = "";
	}
	/**
	 * This constructor alone marks success; HttpUtil uses it only for status-200 bodies.
	 */
	public HttpResult(String httpResult) {
		code = HttpStatusCode.OK.getErrorCode();
		msg = HttpStatusCode.OK.getErrorMessage();
		result = httpResult;
	}

	public HttpResult(int errCode, String errMsg) {
		code = errCode;
		msg = errMsg;
		result = "";
	}
	public HttpResult(HttpStatusCode statusCode) {
		code = statusCode.getErrorCode();
		msg = statusCode.getErrorMessage();
		result = "";
	}

	@Override
	public int getErrCode() {
		return code;
	}

	@Override
	public String getErrMsg() {
		return msg;
	}

	@Override
	public String getResult() {
		return result;
	}
}
