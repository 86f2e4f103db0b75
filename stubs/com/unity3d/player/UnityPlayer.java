// Stand-in for the Unity engine: each message meant for a game object is written to the
// Android log under the tag "Unity", where the example shows and the tests read it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
