package com.ta2.sdk;

/**
 * On login success the SDK's token and user id arrive, then the channel's.
 */
public interface LoginCallback {
  void onLoginSuccess(String token, String userId, String channelToken, String channelUserId);
  void onLoginFailed(int code, String msg);
}
