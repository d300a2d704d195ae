/*
 * Package-private contract for asynchronous POST requests, with or without one header.
 */
package com.ta2.util.http;

interface IPost {
	void sendAsyncPost(String requestUrl, String requestParams, HttpCallBack httpCallBack);
	void sendAsyncPostWithHeader(String requestUrl, String requestParams, String requestHeadKey, String requestHeadValue, HttpCallBack httpCallBack);
}
