/*
 * Static switches that turn local and remote logging on or off by delegating to Log.
 */
package com.ta2.sdk;

public class DTLog {

    public static void openLocalLog() {
        Log.openLocalLog();
    }

    public static void closeLocalLog() {
        Log.closeLocalLog();
    }

    public static void openRemoteLog() {
        Log.openRemoteLog();
    }

    public static void closeRemoteLog() {
        Log.closeRemoteLog();
    }

}
