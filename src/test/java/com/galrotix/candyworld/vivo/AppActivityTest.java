/*
 * Drives AppActivity under Robolectric through the static AdPluginJni calls the game makes. It
 * then reads the content layout's children, their layout params and the log to see what each ad
 * helper did. Ad views come from tasks posted to the main thread, so each call is followed by
 * idle() before anything is checked. Each test gets a fresh activity from start() and loses it in
 * stop(), unless the test destroyed it already. Statics such as the interstitial cool-down and the
 * native show limit carry over from one test to the next.
 */
package com.galrotix.candyworld.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvano.ad.AdPluginJni;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's calls through AdPluginJni, on a 1080x2340 screen at density 3
 * (robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
    private ActivityController<AppActivity> controller;
    private AppActivity activity;
    private ViewGroup content;

    @Before
    public void start()
    {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // banner is attached and can report its show.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        content = activity.findViewById(android.R.id.content);
        // Runs the tasks the ad loads posted, so the banner is in place before any test reads
        // child 0.
        idle();
    }

    @After
    public void stop()
    {
        if (!activity.isDestroyed())
        {
            controller.destroy();
        }
    }

    @Test
    public void startRegistersWithTheBridgeAndDestroyTakesTheAdsAway()
    {
        View banner = banner();
        AdPluginJni.ShowAds(2);
        idle();
        // The icon is the newest view, the last child of content.
        View icon = top();
        assertEquals(2, content.getChildCount());
        AdPluginJni.ShowAds(3);
        idle();

        controller.destroy();
        idle();
        // Both views lost their parent because onDestroy destroyed each helper.
        assertNull(banner.getParent());
        assertNull(icon.getParent());

        // The native ad destroyed while on screen does not keep a later play from loading anew.
        ShadowLog.clear();
        // The log was cleared just before this call, so the TA line for kind 3 can only come from
        // this play, which still reaches the destroyed activity through AdPluginJni.
        AdPluginJni.ShowAds(3);
        idle();
        assertTrue(logged("AppActivity", "TA 5,3,0,0"));

        // A new start, as after the player left with back, builds its own banner.
        start();
        assertEquals(1, content.getChildCount());
        assertNotSame(banner, banner());
    }

    @Test
    public void bannerDocksBottomCentreFiftyDpTallAndHidesOnCommand()
    {
        View banner = banner();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        // 50 dp at density 3 is 150 px.
        assertEquals(150, params.height);
        assertTrue(logged("AppActivity", "TA 6,0,0,0"));

        AdPluginJni.HandleAdsMessage(4, 0, 0);
        idle();
        // Hiding moves the banner down by translation and leaves it attached.
        assertEquals(200f, banner.getTranslationY(), 0f);
        AdPluginJni.ShowAds(0);
        idle();
        assertEquals(0f, banner.getTranslationY(), 0f);
    }

    @Test
    public void bannerClosedByTheAdIsRebuilt()
    {
        View banner = banner();
        ((ViewGroup) banner).getChildAt(1).performClick();
        idle();
        assertNull(banner.getParent());
        // The helper has put a new banner in, still as the only child.
        assertEquals(1, content.getChildCount());
        assertNotSame(banner, banner());
    }

    @Test
    public void interstitialIsPolledShownAndPreloadedAfterTheCoolDown() throws InterruptedException
    {
        // An earlier test's start may still hold the 6 s cool-down; polling loads once it ends.
        for (int i = 0; i < 80 && AdPluginJni.HandleAdsMessage(1, 0, 0) != 0; i++)
        {
            // Up to 80 tries of 100 ms, 8 s in all, which covers the 6 s cool-down plus the load.
            Thread.sleep(100);
            idle();
        }
        assertEquals(0, AdPluginJni.HandleAdsMessage(1, 0, 0));

        AdPluginJni.ShowAds(1);
        idle();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, top().getLayoutParams().height);
        assertTrue(logged("RqGame", "sendEvent inter=1"));
        // The status is -1 right after a show and is still -1 once the posted tasks have run, so
        // idling alone does not bring back 0.
        assertEquals(-1, AdPluginJni.HandleAdsMessage(1, 0, 0));
        idle();
        assertEquals(-1, AdPluginJni.HandleAdsMessage(1, 0, 0));

        // 6.5 s outlasts the cool-down. The idle then lets the preload finish, and the status is 0
        // again.
        Thread.sleep(6500);
        idle();
        assertEquals(0, AdPluginJni.HandleAdsMessage(1, 0, 0));
    }

    @Test
    public void iconShowsAtTheConvertedPointAndIsReplacedOnCloseAndClick()
    {
        // The example of IconActivity.showIcon: yy=100 on 1080x2340 gives 1980, xx=360 gives 540.
        AdPluginJni.HandleAdsMessage(2, 360, 100);
        AdPluginJni.ShowAds(2);
        idle();
        View icon = top();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
        assertEquals(540, params.leftMargin);
        assertEquals(1980, params.topMargin);

        // Message 3 removes the icon, and a later ShowAds(2) shows one again.
        AdPluginJni.HandleAdsMessage(3, 0, 0);
        idle();
        assertNull(icon.getParent());
        AdPluginJni.ShowAds(2);
        idle();
        icon = top();
        assertNotNull(icon.getParent());

        // A click also takes the icon away. The next ShowAds(2) builds a new view rather than
        // reusing the old one.
        icon.performClick();
        idle();
        assertNull(icon.getParent());
        AdPluginJni.ShowAds(2);
        idle();
        assertNotSame(icon, top());
    }

    @Test
    public void nativeShowsAHalfScreenAdInAnOverlayUntilClicked()
    {
        AdPluginJni.ShowAds(3);
        // Played again once the ad is up but before it reports its show: one overlay still.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(0, AppActivity.sDirectShow);
        AdPluginJni.ShowAds(3);
        idle();
        // The banner's container and a single overlay, even though the native ad was asked for
        // twice.
        assertEquals(2, content.getChildCount());
        View overlay = top();
        // The overlay fills the 1080x2340 screen. The ad inside is half of that height: 2340 / 2 =
        // 1170.
        assertEquals(1080, overlay.getLayoutParams().width);
        assertEquals(2340, overlay.getLayoutParams().height);
        ViewGroup ad = (ViewGroup) ((ViewGroup) overlay).getChildAt(0);
        assertEquals(1170, ad.getLayoutParams().height);
        for (String ta : new String[] {"TA 5,3,0,0", "TA 6,3,0,0", "TA 7,3,0,0", "TA 8,3,0,0"})
        {
            assertTrue(ta, logged("AppActivity", ta));
        }

        // The click logs TA 9 for kind 3, and the overlay is hidden and emptied at once, with no
        // idle needed.
        clickableGroup(ad).performClick();
        assertTrue(logged("AppActivity", "TA 9,3,0,0"));
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(0, ((ViewGroup) overlay).getChildCount());
    }

    @Test
    public void nativeCloseTakesTheOverlayAwayAndTheLimitMakesTheImageGroupUnclickable()
    {
        // With 100 percent, every native ad gets its image group made unclickable.
        AdPluginJni.HandleAdsMessage(6, 100, 0);
        AdPluginJni.ShowAds(3);
        idle();
        ViewGroup overlay = (ViewGroup) top();
        ViewGroup ad = (ViewGroup) overlay.getChildAt(0);
        assertFalse(clickableGroup(ad).isClickable());

        // The ad's close mark stands before the group that fixNativeView walks into.
        ((ViewGroup) ((ViewGroup) ad.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(0, overlay.getChildCount());
        // The limit is static in AppActivity and outlives this activity, so it is set back to 0
        // for later tests.
        AdPluginJni.HandleAdsMessage(6, 0, 0);
    }

    @Test
    public void bridgeForwardsTheGamesCallsToTheActivity()
    {
        AdPluginJni.postEvnet("level_end", "{}");
        assertTrue(logged("AppActivity", "onEvent level_end {}"));

        AdPluginJni.ShowInfo("Candy World", "Level 3 unlocked");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Candy World", shadowOf(dialog).getTitle().toString());
        assertEquals("Level 3 unlocked", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());

        assertEquals("", AdPluginJni.GetOpenID());
        assertEquals(0, AdPluginJni.HandleWeChatMessage(1, 0, 0));

        AdPluginJni.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void postEvnetBeforeInitIsDropped()
    {
        AdPluginJni.init(null);
        AdPluginJni.postEvnet("level_end", "{}");
        assertFalse(logged("AppActivity", "onEvent level_end {}"));
    }

    /**
     * Follows a fixed path of child indexes into the native ad's view, so any change to that
     * nesting breaks the tests that use it.
     */
    private static View clickableGroup(ViewGroup ad)
    {
        ViewGroup group = (ViewGroup) ad.getChildAt(0);
        group = (ViewGroup) group.getChildAt(0);
        group = (ViewGroup) group.getChildAt(1);
        return group.getChildAt(1);
    }

    private View banner()
    {
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private View top()
    {
        // Views added later sit after earlier ones, so the newest ad is the last child.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void idle()
    {
        // Runs every main-looper task due now, including the tasks those tasks post. Delayed tasks
        // wait for the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String msg)
    {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
        {
            if (item.msg.equals(msg))
            {
                return true;
            }
        }
        return false;
    }
}
