package com.ta2.sdk;

import com.ta2.util.http.HttpCallBack;
import com.ta2.util.http.HttpResult;
import com.ta2.util.http.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The SDK's log. Both switches start closed: while the local log is open, lines go to
 * android.util.Log; while the remote log is open, each line is also sent to the manage server's
 * report URL. The remote request goes through com.ta2.util.http.HttpUtil, which does not log
 * through this class, so sending a line logs nothing that would be sent again.
 */
public class Log {
	private static boolean localLog = false;
	private static boolean remoteLog = false;

	public static void openLocalLog() {
		localLog = true;
	}

	public static void closeLocalLog() {
		localLog = false;
	}

	public static void openRemoteLog() {
		remoteLog = true;
	}

	public static void closeRemoteLog() {
		remoteLog = false;
	}

	public static void d(String tag, String msg) {
		if (localLog) {
			android.util.Log.d(tag, msg);
		}
		report(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (localLog) {
			android.util.Log.e(tag, msg, tr);
		}
		report(tag, msg + ": " + tr);
	}

	private static void report(String tag, String msg) {
		if (!remoteLog) {
			return;
		}
		try {
			String params = "tag=" + URLEncoder.encode(tag, "utf-8") + "&msg=" + URLEncoder.encode(msg, "utf-8");
			HttpUtil.getInstance().sendAsyncGetWithHeader(HostMgr.getInstance().getReportUrl(), params,
					"Host", HostMgr.getInstance().getManageHttpHost(), new HttpCallBack() {
				@Override
				public void onSuccess(HttpResult httpResult) {
				}

				@Override
				public void onFailed(HttpResult httpResult) {
				}
			});
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
