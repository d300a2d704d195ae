/*
 * Stand-in for the BELSANO channel SDK: the listener that receives every channel result.
 */
package com.belsano.helper;

import java.util.Map;

public interface NBResult {
	void onResult(int resultCode, Map<String, String> result);
}
