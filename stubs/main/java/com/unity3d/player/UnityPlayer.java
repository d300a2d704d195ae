/*
 * Stand-in for Unity's UnityPlayer (the engine is not rebuilt here): UnitySendMessage logs, under
 * tag "Unity", the game object, method and message that the game's C# would receive.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + " " + message);
	}
}
