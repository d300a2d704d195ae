/*
 * Empty package-private class with no fields or methods.
 */
package com.ta2.sdk;

class PluginCommon {
}
