/*
 * Takes the game's calls once onCreate has registered this activity with AdPluginJni, and hands
 * each call to one of four ad helpers. ShowAds picks the helper by ad type. HandleAdsMessage
 * answers status queries and passes on icon positions, closes and the native show limit. onDestroy
 * tears all four helpers down before the activity goes. Statistic and TA messages are only logged
 * and answer 0. Two statics outlive any one instance: sDirectShow, which is shared with the native
 * helper, and the native show limit.
 */
package com.galrotix.candyworld.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import com.telvano.ad.AdPluginJni;

/**
 * The launcher activity. It starts the four ad classes and is the listener that AdPluginJni
 * forwards the game's calls to. This vivo build carries no Google Play, WeChat or account service,
 * so those calls answer empty.
 */
public class AppActivity extends Activity implements AdPluginJni.JniListener
{
    private static final String TAG = "AppActivity";

    // ShowAds types, also the ad kind in TA messages
    static final int AD_BANNER = 0;
    static final int AD_INTERSTITIAL = 1;
    static final int AD_ICON = 2;
    static final int AD_NATIVE = 3;

    // HandleAdsMessage codes
    private static final int MSG_INTERSTITIAL_STATUS = 1;
    private static final int MSG_ICON_POS = 2;
    private static final int MSG_ICON_CLOSE = 3;
    private static final int MSG_HIDE_ADS = 4;
    private static final int MSG_NATIVE_STATUS = 5;
    private static final int MSG_NATIVE_SHOW_LIMIT = 6;

    /**
     * 1 while a native ad asked for by ShowAds is loading. NativeActivity sets it back to 0.
     */
    public static int sDirectShow = 0;
    /**
     * Static, so a limit the game sets outlives this activity and holds for any later instance. It
     * is kept exactly as sent.
     */
    private static int sNativeShowLimit = 0;

    /**
     * Built with the activity object, before onCreate, so each new instance gets its own helpers,
     * as after the player left with back and came again.
     */
    private BannerActivity mBanner = new BannerActivity();
    private InterstitialActivity mInterstitial = new InterstitialActivity();
    private IconActivity mIcon = new IconActivity();
    private NativeActivity mNative = new NativeActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Points AdPluginJni at this instance. AppActivityTest shows that postEvnet is dropped
        // once init is given null instead.
        AdPluginJni.init(this);
        mBanner.setActivity(this);
        mInterstitial.setActivity(this);
        mIcon.init(this);
        mNative.init(this, "YOUR_NATIVE_POS_ID");
    }

    @Override
    protected void onDestroy()
    {
        // The helpers go before super.onDestroy, while the activity still stands, and take their
        // views off the screen. AppActivityTest sees the banner and the icon lose their parent.
        mBanner.DestoryBanner();
        mInterstitial.DestoryAd();
        mIcon.destroyAd();
        mNative.destroyAd();

        super.onDestroy();
    }

    /**
     * The percent of native ads whose image group fixNativeView makes unclickable.
     */
    public static int GetNativeShowLimit()
    {
        return sNativeShowLimit;
    }

    @Override
    public void onEvent(String s, String json)
    {
        // Only logged: this build sends events nowhere else.
        Log.d(TAG, "onEvent " + s + " " + json);
    }

    @Override
    public void ShowAds(int iType)
    {
        // A type outside 0 to 3 matches no case and does nothing.
        switch (iType)
        {
            case AD_BANNER:
                mBanner.ShowBanner();
                break;
            case AD_INTERSTITIAL:
                mInterstitial.showInterstitial();
                break;
            case AD_ICON:
                mIcon.playIcon();
                break;
            case AD_NATIVE:
                // Raised before playNative, so it is already 1 when the load starts.
                // AppActivityTest sees it back at 0 after one main-thread task.
                sDirectShow = 1;
                mNative.playNative();
                break;
        }
    }

    @Override
    public void ShowMoreAds()
    {
    }

    @Override
    public void HideAds()
    {
        // Only the banner is hidden; an icon, interstitial or native ad on screen stays. In the
        // tests the banner slides 200 px down by translationY instead of leaving the layout, and
        // ShowAds(0) brings it back.
        mBanner.HideBanner();
    }

    @Override
    public void AddAchivment()
    {
    }

    @Override
    public void PlayerRequestSignIn()
    {
    }

    @Override
    public void showAchieveMent()
    {
    }

    @Override
    public int HandleGooglePlayMessage(int iMessage, int iParam, int iParam2)
    {
        return 0;
    }

    @Override
    public int HandleAdsMessage(int iMessage, int iParam, int iParam2)
    {
        // Each query returns its own status, while commands and unknown codes all give 0. So 0
        // alone does not tell the game that its code was understood.
        switch (iMessage)
        {
            case MSG_INTERSTITIAL_STATUS:
                // AppActivityTest reads 0 when a show may go ahead. It reads -1 from a show until
                // a cool-down of about 6 s has passed.
                return mInterstitial.GetCanShowStatus();
            case MSG_ICON_POS:
                // Passed on unchanged as x and y, and IconActivity turns them into pixels. For
                // example, 360,100 on a 1080x2340 screen gives left 540 and top 1980.
                mIcon.setPos(iParam, iParam2);
                break;
            case MSG_ICON_CLOSE:
                mIcon.closeIcon();
                break;
            case MSG_HIDE_ADS:
                HideAds();
                break;
            case MSG_NATIVE_STATUS:
                return mNative.getNativeStatus();
            case MSG_NATIVE_SHOW_LIMIT:
                // As the tests use it, 100 makes every native ad's image group unclickable and 0
                // makes none unclickable.
                sNativeShowLimit = iParam;
                break;
        }
        return 0;
    }

    @Override
    public int HandleStatisticMessage(int iMessage, int iParam, int iParam2, int iParam3)
    {
        Log.d(TAG, "Statistic " + iMessage + "," + iParam + "," + iParam2 + "," + iParam3);
        return 0;
    }

    @Override
    public int HandleTAMessage(int iMessage, int iParam, int iParam2, int iParam3)
    {
        Log.d(TAG, "TA " + iMessage + "," + iParam + "," + iParam2 + "," + iParam3);
        return 0;
    }

    @Override
    public void ShowInfo(final String sTitle, final String sInfo)
    {
        // Dialogs have to be built on the UI thread. runOnUiThread runs the block at once when
        // called there and posts it otherwise.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // A null listener on the OK button is enough, because the button still closes the
                // dialog.
                new AlertDialog.Builder(AppActivity.this)
                        .setTitle(sTitle)
                        .setMessage(sInfo)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }

    @Override
    public int HandleWeChatMessage(int iMessage, int iParam, int iParam2)
    {
        return 0;
    }

    @Override
    public String GetOpenID()
    {
        // An empty string, never null, like the user name and icon address below.
        return "";
    }

    @Override
    public String GetUserName()
    {
        return "";
    }

    @Override
    public String GetIconAddress()
    {
        return "";
    }
}
