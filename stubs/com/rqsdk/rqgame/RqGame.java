// Stand-in for RqGame, which no registry serves: sendEvent logs the event and its value.
package com.rqsdk.rqgame;

import android.util.Log;

public class RqGame {
    public static final RqGame instance = new RqGame();

    public enum SendEventName {
        inter
    }

    public void sendEvent(SendEventName name, String value) {
        Log.i("RqGame", "sendEvent " + name + "=" + value);
    }
}
