/*
 * Combines the login and logout callbacks into the one listener type that init stores.
 */
package com.ta2.sdk;

public interface UserListener extends LoginCallback, LogoutCallback {

}
