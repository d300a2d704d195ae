/*
 * Stand-in for Cocos2d-x's Cocos2dxActivity: a plain Activity, without the engine's view.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
