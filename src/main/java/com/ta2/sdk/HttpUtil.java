/*
 * HTTP helpers built on the Apache HttpClient. httpGetResult runs a GET on the calling thread and
 * returns the body. sendGet and sendPost each start a new thread, run the request, read the body
 * line by line, and report through HttpCallBack on the main looper. They call onComplete for
 * status 200, and otherwise onError with errCode and a message holding the status or exception
 * text.
 */
package com.ta2.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

class HttpUtil {
	/**
	 * Every failure report uses these two values, with the detail added after a colon; e.g. status
	 * 404 gives "HTTP Request Error:404".
	 */
	public static int errCode = 21709;
	public static String errMsg = "HTTP Request Error";

	/**
	 * 将一个网址的服务器返回内容转换成String
	 * 
	 * @param url 
	 * @param key 键值对
	 * @param value
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static final String httpGetResult(String url, String key, String value) throws ClientProtocolException, IOException {
		// There is no status check, so any response body is returned, and network errors propagate
		// to the caller; on Android this must not run on the main thread.
		HttpGet httpGet = new HttpGet(url);
		if (key != null && value != null)
		    httpGet.setHeader(key, value);
		HttpClient client = new DefaultHttpClient();
		HttpResponse httpResponse = client.execute(httpGet);
		BufferedReader reader = new BufferedReader(
		        new InputStreamReader(httpResponse.getEntity().getContent()));
		// Lines are joined with "\n" between them but none after the last, so a body "a\nb\n"
		// comes back as "a\nb".
		String line = reader.readLine();
        StringBuilder sb = new StringBuilder();
        while (line != null) {
            sb.append(line);
            line = reader.readLine();
            if (line != null) sb.append("\n");
        }
		return sb.toString();
	}
	
	/**
	 * 发送一个Get请求到Url
	 * 
	 * @param baseUrl : url路径
	 * @param paramString : 请求参数字符串
	 * @param key : 请求参数键
	 * @param value : 请求参数值
	 * @param cb : 网络请求回调
	 */
	public static void sendGet(final String baseUrl, final String paramString, final String key, final String value, final HttpCallBack cb) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpClient client;
				HttpGet httpGet;
				HttpResponse httpResponse;
				try {
					Log.d("http-get-test", new StringBuilder(baseUrl).append("?").append(paramString).toString());
					// The '?' is added only for a non-empty paramString, e.g. "/x" and "a=1" give
					// "/x?a=1". A header is sent only when key and value are both non-empty, while
					// httpGetResult skips it only for null.
					httpGet = new HttpGet(new StringBuilder(baseUrl).append(paramString.isEmpty() ? "" : "?" + paramString).toString());
					if (key != null && !key.isEmpty() && value != null && !value.isEmpty())
						httpGet.setHeader(key, value);
					
					client = new DefaultHttpClient();
					httpResponse = client.execute(httpGet);
					// Any status other than 200, including other 2xx codes, is reported as an
					// error carrying that status.
					if (httpResponse.getStatusLine().getStatusCode() == 200) {
						String strResult = "";
						BufferedReader reader = new BufferedReader(
						        new InputStreamReader(httpResponse.getEntity().getContent()));
						String result = reader.readLine();
						while (result != null) {
							strResult += result;
							result = reader.readLine();
							if (result != null)
								strResult += "\n";
						}
						onComplete(cb, strResult);
						Log.d("http-get-test", strResult);
					}
					else
						onError(cb, errCode, errMsg + ":" + httpResponse.getStatusLine().getStatusCode());
						
				} catch (ClientProtocolException e) {
					// For both caught exception types, the error callback is still posted to the
					// main thread.
					e.printStackTrace();
					onError(cb, errCode, errMsg + ":" + e.getLocalizedMessage());
				} catch (IOException e) {
					e.printStackTrace();
					onError(cb, errCode, errMsg + ":" + e.getLocalizedMessage());
				}
			}
		}).start();
	}

	/**
	 * 发送一个Post请求到Url
	 * 
	 * @param baseUrl : url路径
	 * @param paramString : 请求参数字符串
	 * @param key : 请求参数键
	 * @param value : 请求参数值
	 * @param cb : 网络请求回调
	 */
	public static void sendPost(final String baseUrl, final String paramString, final String key, final String value, final HttpCallBack cb) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpClient client;
				HttpPost httpPost;
				HttpResponse httpResponse;
				try {
					Log.d("http-post-test", new StringBuilder(baseUrl).append("?").append(paramString).toString());
					List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
					// paramString is split on '&' into form fields, and each piece at its first
					// '=' only, so "k=a=b" gives key "k" with value "a=b". Pieces are form-encoded
					// as UTF-8 here, so already-encoded text would be encoded again.
					if (!paramString.isEmpty()) {
						String[] params = paramString.split("&");
						for (int i=0; i<params.length; i++) {
							// 只按第一个'='拆分, 值为空时传空字符串
							String[] param = params[i].split("=", 2);
							valuePairs.add(new BasicNameValuePair(param[0], param.length > 1 ? param[1] : ""));
						}
					}
					HttpEntity httpEntity = new UrlEncodedFormEntity(valuePairs, "UTF-8");
					// Parameters travel in the body, and baseUrl is used without a query string.
					httpPost = new HttpPost(baseUrl);
					httpPost.setEntity(httpEntity);
					client = new DefaultHttpClient();
					httpResponse = client.execute(httpPost);
					if (httpResponse.getStatusLine().getStatusCode() == 200) {
						String strResult = "";
						BufferedReader reader = new BufferedReader(
						        new InputStreamReader(httpResponse.getEntity().getContent()));
						String result = reader.readLine();
						while (result != null) {
							strResult += result;
							result = reader.readLine();
							if (result != null)
								strResult += "\n";
						}
						onComplete(cb, strResult);
						Log.d("http-post-test", strResult);
					}
					else
						onError(cb, errCode, errMsg + ":" + httpResponse.getStatusLine().getStatusCode());
						
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					onError(cb, errCode, errMsg + ":" + e.getLocalizedMessage());
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					onError(cb, errCode, errMsg + ":" + e.getLocalizedMessage());
				} catch (IOException e) {
					e.printStackTrace();
					onError(cb, errCode, errMsg + ":" + e.getLocalizedMessage());
				}
			}
		}).start();
	}

	/**
	 * Posting to the main looper lets the callback touch UI; callBack must not be null.
	 */
	static void onComplete(final HttpCallBack callBack, final String result) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callBack.onComplete(result);
			}
		});
	}

	static void onError(final HttpCallBack callBack, final int errCode, final String errMsg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callBack.onError(errCode, errMsg);
			}
		});
	}

	/**
	 * Both methods are called on the main thread by onComplete and onError above.
	 */
	public interface HttpCallBack {
		public void onComplete(String result);
		public void onError(int code, String errMsg);
	}
}
