package com.ta2.sdk;

/**
 * The user held by TPluginCommon.
 */
class TUser {
}
