/*
 * Concrete activity that takes all of its behavior from DTUnity3DActivity.
 */
package com.ta2.sdk.unity;

import com.ta2.sdk.DTUnity3DActivity;

public class MainActivity extends DTUnity3DActivity {

}
