/*
 * Receives a request's HttpResult: onSuccess with the body for status 200, onFailed otherwise.
 */
package com.ta2.util.http;

public interface HttpCallBack {
	void onSuccess(HttpResult httpResult);
	void onFailed(HttpResult httpResult);
}
