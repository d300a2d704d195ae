package com.ta2.sdk;

/**
 * Both outcomes carry a code and a message, success included.
 */
public interface InitCallback {
  void onInitFailed(int code, String msg);
  void onInitSuccess(int code, String msg);
}
