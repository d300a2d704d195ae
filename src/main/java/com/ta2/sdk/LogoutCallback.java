/*
 * Public callback notified once a logout has happened, with no arguments.
 */
package com.ta2.sdk;

public interface LogoutCallback {
	void onLogout();
}
