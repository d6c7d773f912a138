/*
 * Holds one SharedPreferences, the file named config that GameApplicationTest writes privacyPass
 * into, behind a single shared instance. A read before init throws NullPointerException on the
 * still-null mSp.
 */
package com.galrotix.candyworld.vivo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One instance over the app's SharedPreferences. init must run before any read.
 */
public class SpUtil {
    private static final String SP_NAME = "config";
    private static final SpUtil sInstance = new SpUtil();
    private SharedPreferences mSp;

    public static SpUtil getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }
}
