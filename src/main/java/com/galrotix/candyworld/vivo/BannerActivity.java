/*
 * Shows one bottom banner ad for the game activity. setActivity stores the host, sizes the banner
 * to 50 density-independent pixels and starts a load. onAdReady puts each delivered view into a
 * bottom container, and HideBanner and ShowBanner slide that view by translation. The ad and the
 * container are static, so every instance of the class shares them, while the host and the current
 * view belong to each instance. A failed load is retried after 15 seconds and a closed banner is
 * replaced at once; both go back through loadBanner, which builds a new ad only when none exists.
 */
package com.galrotix.candyworld.vivo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Timer;
import java.util.TimerTask;

public class BannerActivity implements UnifiedVivoBannerAdListener
{
    private static final String TAG = "BannerActivity";

    public static int sBannerAdStatus;

    /**
     * Static and shared by every instance: loadBanner only builds a new ad while this is null, and
     * DestoryBanner, the failure retry and onAdClose are where it becomes null.
     */
    private static UnifiedVivoBannerAd mBannerAd;

    /**
     * Created by the first onAdReady while it is null and kept as a content view; later ready
     * views are appended to this same layout.
     */
    private static LinearLayout mBannerLayout;

    /**
     * The last view delivered by onAdReady. HideBanner and ShowBanner do nothing while it is null,
     * which is the case before the first ready view and after a retry or close clears it.
     */
    private View bannerView;

    private AppActivity sListener = null;

    private FrameLayout mAdContainer;
    private boolean bLoadOk = false;

    public int iBannerHeight = 90;

    /**
     * Must run before the other methods that use the host, since they reach it through sListener.
     */
    public void setActivity(AppActivity listener)
    {
        sListener = listener;

        WindowManager manager = (WindowManager) sListener.getSystemService (Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics ();
        manager.getDefaultDisplay ().getMetrics (dm);
        // 50 dp converted to pixels and truncated; for example, density 2.75 gives 137.5, stored
        // as 137.
        iBannerHeight = (int)(dm.density * 50);

        loadBanner();
    }

    public void init()
    {
    }

    public void HideBanner()
    {
        sListener.runOnUiThread (new Runnable ()
        {
            @Override
            public void run ()
            {
                if(bannerView != null)
                {
                    // Shifts the view 200 pixels down without removing it, so the layout and ad
                    // stay in place and ShowBanner only has to reset the translation to 0.
                    bannerView.setTranslationY (200);
                }
            }
        });
    }

    public void ShowBanner()
    {
        sListener.runOnUiThread (new Runnable ()
        {
            @Override
            public void run ()
            {
                if(bannerView != null)
                {
                    bannerView.setTranslationY (0);
                }
            }
        });
    }

    public void GoogleShowBanner(int iPos)
    {
    }

    /**
     * Does nothing when no ad exists. Clearing the layout and destroying the ad both happen on the
     * UI thread. The destroyed ad and the layout are dropped, so the next activity's loadBanner
     * builds a fresh ad and onAdReady a fresh layout.
     */
    public void DestoryBanner()
    {
        if( mBannerAd != null )
        {
            sListener.runOnUiThread (new Runnable ()
            {
                @Override
                public void run ()
                {
                    if( mBannerLayout != null )
                    {
                        mBannerLayout.removeAllViews ();
                    }
                    mBannerAd.destroy();
                    mBannerAd = null;
                    mBannerLayout = null;
                }
            });
        }
    }



    /**
     * Both branches run on the UI thread. The first call builds the ad with a 30 second refresh
     * interval and this object as listener; later calls with an existing ad only request a new
     * one.
     */
    public void loadBanner() {
        if (mBannerAd == null) {
            sListener.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //adParams 为 AdParams 类型参数
                    //创建AdParams.Builder对象，builder中设置的参数将传递到AdParams
                    AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POS_ID");
                    // 横幅广告的刷新间隔，单位：秒
                    builder.setRefreshIntervalSeconds(30);
                    //创建广告位实例
                    mBannerAd = new UnifiedVivoBannerAd(sListener, builder.build(), BannerActivity.this);
                    //发起广告请求加载广告
                    mBannerAd.loadAd();
                }
            });
        } else {
            sListener.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerAd.loadAd();
                }
            });
        }
    }

    /**
     * Each ready view goes into mBannerLayout, added once as a content view with the fixed height
     * iBannerHeight, centred at the bottom.
     */
    @Override
    public void onAdReady(View adView) {
        sListener.HandleTAMessage(6, AppActivity.AD_BANNER, 0, 0);
        bannerView = adView;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams.height = iBannerHeight;
        if (mBannerLayout == null) {
            mBannerLayout = new LinearLayout(sListener);
            sListener.addContentView(mBannerLayout, layoutParams);
        }
        mBannerLayout.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, iBannerHeight);
    }

    @Override
    public void onAdShow() {

    }

    /**
     * The retry waits 1000 * 15 = 15000 ms. The TimerTask ends its Timer's thread and does the
     * work on the UI thread, where it does nothing if DestoryBanner has dropped the ad meanwhile.
     */
    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        //加载失败后，15秒后销毁横幅并重新加载
        Timer mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                mTimer.cancel();
                sListener.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mBannerAd == null) {
                            return;
                        }
                        if (mBannerLayout != null) {
                            mBannerLayout.removeAllViews();
                        }
                        mBannerAd.destroy();
                        mBannerAd = null;
                        // Clearing the view makes HideBanner and ShowBanner no-ops until a new
                        // view arrives; with the ad null, loadBanner builds a fresh instance.
                        bannerView = null;
                        loadBanner();
                    }
                });
            }
        };
        mTimer.schedule(timerTask, 1000 * 15);
    }

    /**
     * Same teardown and reload as the failure retry, but immediate and on the calling thread.
     */
    @Override
    public void onAdClose() {
        if (mBannerLayout != null) {
            mBannerLayout.removeAllViews();
        }
        mBannerAd.destroy();
        mBannerAd = null;
        bannerView = null;
        loadBanner();
    }

    @Override
    public void onAdClick() {

    }
}
