/*
 * Eagerly created singleton that sends HTTP GET and POST requests with Apache HttpClient and
 * reports each outcome as an HttpResult. Each send method builds an HttpGet or HttpPost from a
 * URL, a raw parameter string and an optional single header, then passes it to
 * executeAsyncRequest, which runs it on a new thread and calls back, or executeSyncRequest, which
 * blocks and returns. Both executors map outcomes the same way: status 200 gives the body text,
 * other statuses keep the server's code and reason, and transport errors become HttpStatusCode
 * values. The debug flag is the only shared state.
 */
package com.ta2.util.http;

import android.util.Log;

import com.ta2.util.IVersion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class HttpUtil implements IGet, IPost, IVersion {

	/** 实例 */
	private static HttpUtil mInstance = new HttpUtil();
	/**
	 * Shared by every caller of the singleton; it only decides whether URLs and parameters are
	 * logged.
	 */
	private boolean debugMode = false;

	/** 获取实例 */
	public static HttpUtil getInstance() {
		return mInstance;
	}

	/** 构造函数 */
	private HttpUtil() {
	}

	/** 版本 */
	@Override
	public String getVersion() {
		return "1.0.0";
	}
	
	/** 
	 * 打开调试模式
	 */
	public void openDebugMode(){
		debugMode = true;
	}
	/**
	 * 关闭调试模式
	 */
	public void closeDebugMode(){
		debugMode = false;
	}
	
	//----------------------- 异步Get请求 -----------------------------

	/** 异步Get请求
	 * @param requestUrl 请求链接
	 * @param requestParams 请求参数
	 * @param httpCallBack 请求回调 */
	@Override
	public void sendAsyncGet(String requestUrl, String requestParams, HttpCallBack httpCallBack) {
		if ( debugMode ) {
			// Always logs a "?" separator, even when no parameters are appended to the real URL.
			Log.d("http-get-test", requestUrl + "?" + requestParams);
		}
		String serverUrl = requestUrl;
		// Parameters are appended as given, without encoding; e.g. URL "U" with "a=1" becomes
		// "U?a=1", and with "" stays "U". A null params string throws NullPointerException.
		if(!requestParams.isEmpty()){
			serverUrl = serverUrl + "?" + requestParams;
		}
		HttpGet request = new HttpGet(serverUrl); // 创建请求
		executeAsyncRequest(request, httpCallBack);
	}

	/** 异步Get请求，带有标头
	 * @param requestUrl 请求链接
	 * @param requestParams 请求参数
	 * @param requestHeadKey 标头Key
	 * @param requestHeadValue 标头Value
	 * @param httpCallBack 请求回调 */
	@Override
	public void sendAsyncGetWithHeader(String requestUrl, String requestParams, String requestHeadKey, String requestHeadValue, HttpCallBack httpCallBack) {
		if ( debugMode ) {
			Log.d("http-get-test", requestUrl + "?" + requestParams);
		}
		String serverUrl = requestUrl;
		if(!requestParams.isEmpty()){
			serverUrl = serverUrl + "?" + requestParams;
		}
		HttpGet request = new HttpGet(serverUrl); // 创建请求
		// The header is set only if both key and value are non-null and non-empty; otherwise the
		// request is sent without it and without any error.
		if (requestHeadKey != null && !requestHeadKey.isEmpty() && requestHeadValue != null && !requestHeadValue.isEmpty()) {
			request.setHeader(requestHeadKey, requestHeadValue); // 设置标头
		}
		executeAsyncRequest(request, httpCallBack);
	}

	//----------------------- 同步Get请求 -----------------------------

	/** 同步Get请求
	 * @param requestUrl 请求链接
	 * @param requestParams 请求参数
	 * @return HttpResult 请求结果 */
	@Override
	public HttpResult sendSyncGet(String requestUrl, String requestParams) {
		if ( debugMode ) {
			Log.d("http-get-test", requestUrl + "?" + requestParams);
		}
		String serverUrl = requestUrl;
		if(!requestParams.isEmpty()){
			serverUrl = serverUrl + "?" + requestParams;
		}
		HttpGet request = new HttpGet(serverUrl); // 创建请求
		return executeSyncRequest(request);
	}

	/** 同步Get请求，带有标头
	 * @param requestUrl 请求链接
	 * @param requestParams 请求参数
	 * @param requestHeadKey 标头Key
	 * @param requestHeadValue 标头Value
	 * @return HttpResult 请求结果 */
	@Override
	public HttpResult sendSyncGetWithHeader(String requestUrl, String requestParams, String requestHeadKey, String requestHeadValue) {
		if ( debugMode ) {
			Log.d("http-get-test", requestUrl + "?" + requestParams);
		}
		String serverUrl = requestUrl;
		if(!requestParams.isEmpty()){
			serverUrl = serverUrl + "?" + requestParams;
		}
		HttpGet request = new HttpGet(serverUrl); // 创建请求
		if (requestHeadKey != null && !requestHeadKey.isEmpty() && requestHeadValue != null && !requestHeadValue.isEmpty()) {
			request.setHeader(requestHeadKey, requestHeadValue); // 设置标头
		}
		return executeSyncRequest(request);
	}

	//----------------------- 异步Post请求 -----------------------------
	
	/** 异步Post请求
	 * @param requestUrl 请求链接
	 * @param requestParams 请求参数
	 * @param httpCallBack 请求回调 */
	@Override
	public void sendAsyncPost(String requestUrl, String requestParams, HttpCallBack httpCallBack) {
		// Passing null header parts makes the header check skip the header.
		sendAsyncPostWithHeader(requestUrl, requestParams, null, null, httpCallBack);
	}

	/** 异步Post请求，带有标头
	 * @param requestUrl 请求链接
	 * @param requestParams 请求参数
	 * @param requestHeadKey 标头Key
	 * @param requestHeadValue 标头Value
	 * @param httpCallBack 请求回调 */
	@Override
	public void sendAsyncPostWithHeader(String requestUrl, String requestParams, String requestHeadKey, String requestHeadValue, HttpCallBack httpCallBack) {
		if ( debugMode ) {
			Log.d("http-post-test", requestUrl + "?" + requestParams);
		}
		List<NameValuePair> body = new ArrayList<NameValuePair>();
		// Without this guard, "".split("&") yields one empty string, which would add an empty
		// name-value pair.
		if(!requestParams.isEmpty()){
			String[] params = requestParams.split("&");
			for(int i=0; i<params.length; i++)
			{
				// 只按第一个'='拆分，保留值中的'='和空值, 没有'='时值为空字符串
				String[] values = params[i].split("=", 2);
				// E.g. "a=1&b=x=y&c" becomes pairs (a,1), (b,x=y) and (c,"").
				body.add(new BasicNameValuePair(values[0], values.length > 1 ? values[1] : ""));
			}
		}
		try {
			HttpPost request = new HttpPost(requestUrl); // 创建请求
			// The entity percent-encodes names and values in UTF-8, so POST parameters must be
			// passed unencoded, unlike GET, where the query string is used as given.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(body, "UTF-8");
			request.setEntity(entity); // 设置请求参数
			if (requestHeadKey != null && !requestHeadKey.isEmpty() && requestHeadValue != null && !requestHeadValue.isEmpty()) {
				request.setHeader(requestHeadKey, requestHeadValue); // 设置标头
			}
			executeAsyncRequest(request, httpCallBack);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// This failure is reported on the caller's thread, while every other outcome arrives
			// on the worker thread.
			httpCallBack.onFailed(new HttpResult(HttpStatusCode.UnsupportedEncodingException));
		}
	}

	//----------------------- 执行请求 ------------------------------

	/** 异步执行请求 */
	public void executeAsyncRequest(final HttpRequestBase request, final HttpCallBack httpCallBack) {
		// Each request gets its own thread and client, so callbacks run off the Android main
		// thread and must post back to it before touching views.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpResponse response = new DefaultHttpClient().execute(request); // 执行请求
					if (response != null) // 有应答
					{
						// Only exactly 200 counts as success; e.g. 201 or 204 go to onFailed with
						// that code.
						if (response.getStatusLine().getStatusCode() == HttpStatusCode.OK.getErrorCode()) // 状态码成功
						{
							StringBuilder stringBuilder = new StringBuilder(); // 应答体
							InputStream inputStream = response.getEntity().getContent(); // 返回体
							InputStreamReader inputStreamReader = new InputStreamReader(inputStream); // 读取为流
							BufferedReader bufferedReader = new BufferedReader(inputStreamReader); // 缓冲区
							// Lines are joined with "\n" between them and no trailing newline, so
							// a body "a\nb\n" becomes "a\nb"; bytes are decoded with the platform
							// default charset.
							String text = bufferedReader.readLine();
							while (text != null) {
								stringBuilder.append(text);
								text = bufferedReader.readLine();
								if (text != null) {
									stringBuilder.append("\n");
								}
							}
							httpCallBack.onSuccess(new HttpResult(stringBuilder.toString())); // 提交回调
						} else // 状态码失败
						{
							// The server's own status and reason phrase are passed on, so codes
							// outside HttpStatusCode can reach the callback.
							httpCallBack.onFailed(new HttpResult(response.getStatusLine().getStatusCode(), response.getStatusLine().getReasonPhrase()));
						}
					} else // 无应答
					{
						httpCallBack.onFailed(new HttpResult(HttpStatusCode.NoneResponse));
					}
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					httpCallBack.onFailed(new HttpResult(HttpStatusCode.ClientProtocolException));
				} catch (IOException e) {
					e.printStackTrace();
					// Only these two exception types are mapped; any other exception ends the
					// thread without calling back.
					httpCallBack.onFailed(new HttpResult(HttpStatusCode.IOException));
				}
			}
		}).start();
	}

	/** 同步执行请求  */
	public HttpResult executeSyncRequest(HttpRequestBase request) {
		// Blocks the calling thread; Android refuses network calls on the main thread, so call
		// this from a worker thread.
		HttpResult httpResult;
		try {
			HttpResponse response = new DefaultHttpClient().execute(request); // 执行请求
			if (response != null) // 有应答
			{
				if (response.getStatusLine().getStatusCode() == HttpStatusCode.OK.getErrorCode()) // 状态码成功
				{
					StringBuilder stringBuilder = new StringBuilder(); // 应答体
					InputStream inputStream = response.getEntity().getContent(); // 返回体
					InputStreamReader inputStreamReader = new InputStreamReader(inputStream); // 读取为流
					BufferedReader bufferedReader = new BufferedReader(inputStreamReader); // 缓冲区
					String text = bufferedReader.readLine();
					while (text != null) {
						stringBuilder.append(text);
						text = bufferedReader.readLine();
						if (text != null) {
							stringBuilder.append("\n");
						}
					}
					// Same body assembly and status mapping as the asynchronous path, returned
					// instead of passed to a callback.
					httpResult = new HttpResult(stringBuilder.toString());
				} else // 状态码失败
				{
					httpResult = new HttpResult(response.getStatusLine().getStatusCode(), response.getStatusLine().getReasonPhrase());
				}
			} else // 无应答
			{
				httpResult = new HttpResult(HttpStatusCode.NoneResponse);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			httpResult = new HttpResult(HttpStatusCode.ClientProtocolException);
		} catch (IOException e) {
			e.printStackTrace();
			// Any exception other than these two propagates to the caller.
			httpResult = new HttpResult(HttpStatusCode.IOException);
		}
		return httpResult;
	}

}
