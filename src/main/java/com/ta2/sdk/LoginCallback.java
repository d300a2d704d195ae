package com.ta2.sdk;

/**
 * On login success the user id, access token, nickname and gender arrive as strings.
 */
public interface LoginCallback {
  void onLoginSuccess(String userId, String accessToken, String nickName, String gender);
  void onLoginFailed(int code, String msg);
}
