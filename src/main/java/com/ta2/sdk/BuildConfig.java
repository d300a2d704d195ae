package com.ta2.sdk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
