// Stand-in for the vivo union SDK, which no registry serves: initSdk logs what it was given.
package com.vivo.unionsdk.open;

import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        Log.i(TAG, "initSdk appId=" + appId + " passPrivacy=" + configInfo.mPassPrivacy);
    }
}
