/*
 * Package-private contract that HttpUtil fulfils for GET requests, offered as asynchronous
 * callbacks or blocking HttpResult calls, each with an optional single header.
 */
package com.ta2.util.http;

interface IGet {
	void sendAsyncGet(String requestUrl, String requestParams, HttpCallBack httpCallBack);
	void sendAsyncGetWithHeader(String requestUrl, String requestParams, String requestHeadKey, String requestHeadValue, HttpCallBack httpCallBack);
	HttpResult sendSyncGet(String requestUrl, String requestParams);
	HttpResult sendSyncGetWithHeader(String requestUrl, String requestParams, String requestHeadKey, String requestHeadValue);
}
