/*
 * Checks GameApplication's start through its log and preferences. The SDK init line logged under
 * VivoUnionSDK carries privacyPass from the config file, false until the flag is stored. The first
 * start writes FirstEnterSpalash as the string true into the atw file. Calling onCreate again
 * after storing the flag shows that the value is read at each start.
 */
package com.galrotix.candyworld.vivo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest
{
    @Test
    public void startPassesTheStoredPrivacyFlagAndMarksTheFirstEnter()
    {
        GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
        assertEquals("initSdk appId=YOUR_VIVO_APP_ID passPrivacy=false", lastInitSdk());
        assertEquals("true", app.getSharedPreferences("atw", Context.MODE_PRIVATE).getString("FirstEnterSpalash", null));

        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("privacyPass", true).commit();
        app.onCreate();
        assertEquals("initSdk appId=YOUR_VIVO_APP_ID passPrivacy=true", lastInitSdk());
    }

    private static String lastInitSdk()
    {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("VivoUnionSDK");
        return logs.get(logs.size() - 1).msg;
    }
}
