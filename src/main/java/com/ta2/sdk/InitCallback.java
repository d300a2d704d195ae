package com.ta2.sdk;

/**
 * Success carries the channel id and label; failure a code and a message.
 */
public interface InitCallback {
  void onInitFailed(int code, String msg);
  void onInitSuccess(int channelId, String channelLabel);
}
