/*
 * Application class that installs MultiDex, then on creation gives non-main processes their own
 * WebView data directory, initialises SpUtil, starts the union SDK with the stored privacy consent
 * and writes "FirstEnterSpalash" as "true" into the "atw" preferences.
 */
package com.galrotix.candyworld.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.galrotix.candyworld.vivo.utils.SpUtil;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class GameApplication extends MultiDexApplication {
    private static GameApplication mApp;

    @Override
    public void onCreate() {
        super.onCreate();

        // On API 28 and later, WebView does not let several processes of one app share a data
        // directory, so each process other than the main one uses its own name as suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)){
                WebView.setDataDirectorySuffix(processName);
            }
        }
        mApp = this;
        // Has to come before initSdk, which reads "privacyPass" through SpUtil; a value never
        // stored reads as false.
        SpUtil.getInstance().init(this);
        initSdk();
        SharedPreferences sp = this.getSharedPreferences("atw", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("FirstEnterSpalash", "true");
        // commit writes synchronously, so the flag is on disk before onCreate returns.
        edit.commit();
    }

    public static GameApplication getInstance(){
        return mApp;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    private void initSdk() {
        boolean privacyPass = SpUtil.getInstance().getBoolean("privacyPass", false);
        VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
        vivoConfigInfo.setPassPrivacy(privacyPass);
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false, vivoConfigInfo);
    }
}
