/*
 * Read access to a result's error code, message and body text.
 */
package com.ta2.util.http;

interface IResult {
	int getErrCode();
	String getErrMsg();
	String getResult();
}
