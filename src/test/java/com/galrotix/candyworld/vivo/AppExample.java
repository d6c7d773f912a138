/*
 * Walks the app through one session as the game would, calling AdPluginJni for each ad type in
 * turn and printing the size and place of what appears. Setting ShadowLog.stream sends Android log
 * lines to standard output, so the log lines of AppActivity and the ad code fall between the
 * printed steps. step idles the main looper first, so the views a call posted exist before the
 * line about them prints. The example asserts nothing and fails only on an exception, such as a
 * missing view or a wrong cast.
 */
package com.galrotix.candyworld.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvano.ad.AdPluginJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: Robolectric starts it from the manifest as Android would, and this example
 * plays the game engine's part through AdPluginJni, printing what the screen holds after each
 * step. Not a test: run it with mvn -B -q test -Dtest=AppExample.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample
{
    private ViewGroup content;

    @Test
    public void play()
    {
        ShadowLog.stream = System.out;
        // Prints which Application class Robolectric built from the manifest.
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        step("started");
        View layout = content.getChildAt(0);
        View banner = ((ViewGroup) layout).getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        // Gravity 0x51 is CENTER_HORIZONTAL (0x01) together with BOTTOM (0x50).
        System.out.println("banner: height " + params.height + " px, gravity 0x" + Integer.toHexString(params.gravity)
                + ", bottom at " + layout.getBottom() + " of " + content.getHeight());

        AdPluginJni.HandleAdsMessage(4, 0, 0);
        step("HandleAdsMessage(4), banner hidden: translationY " + banner.getTranslationY());
        AdPluginJni.ShowAds(0);
        step("ShowAds(0), banner shown: translationY " + banner.getTranslationY());

        // The status call inside the argument runs before step idles, so the printed status comes
        // from before any pending task runs.
        step("HandleAdsMessage(1), interstitial status " + AdPluginJni.HandleAdsMessage(1, 0, 0));
        AdPluginJni.ShowAds(1);
        step("ShowAds(1)");
        System.out.println("on top: " + describe(top()) + "; status now " + AdPluginJni.HandleAdsMessage(1, 0, 0));
        ((ViewGroup) top()).getChildAt(1).performClick();
        // Child 1 of the placeholder is its x, so the click removes the interstitial, and the line
        // names whatever is on top after that.
        step("interstitial closed by its x: " + describe(top()) + " on top");

        AdPluginJni.HandleAdsMessage(2, 360, 100);
        AdPluginJni.ShowAds(2);
        step("HandleAdsMessage(2, 360, 100) and ShowAds(2)");
        View icon = top();
        System.out.println("icon: " + describe(icon));
        AdPluginJni.HandleAdsMessage(3, 0, 0);
        // Prints whether the icon kept its parent after message 3; AppActivityTest expects it to
        // be gone.
        step("HandleAdsMessage(3), icon still on screen: " + (icon.getParent() != null));

        AdPluginJni.ShowAds(3);
        step("ShowAds(3)");
        // Child 0 of the overlay is the native ad itself.
        System.out.println("native overlay: " + describe(top()) + ", ad inside: " + describe(((ViewGroup) top()).getChildAt(0)));

        AdPluginJni.ShowInfo("Candy World", "Level 3 unlocked");
        step("ShowInfo");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Reads the text straight from the dialog's own message TextView.
        System.out.println("dialog says: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        // Closes the dialog before the event, whose log line comes from AppActivity.onEvent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AdPluginJni.postEvnet("level_end", "{\"level\":3}");
        step("postEvnet sent");
    }

    private void step(String what)
    {
        // Idles first, so the line describes the screen after the posted work.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + what);
    }

    private View top()
    {
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static String describe(View view)
    {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Margins print only for params that have them. Width and height print as -1 for
        // MATCH_PARENT and -2 for WRAP_CONTENT.
        String margins = lp instanceof ViewGroup.MarginLayoutParams
                ? " at " + ((ViewGroup.MarginLayoutParams) lp).leftMargin + "," + ((ViewGroup.MarginLayoutParams) lp).topMargin : "";
        return view.getClass().getSimpleName() + " " + lp.width + "x" + lp.height + margins;
    }
}
