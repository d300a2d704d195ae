/*
 * Package-private marker interface that declares no methods at all.
 */
package com.ta2.sdk;

interface IPlugin {
	
}
