/*
 * Drives a floating icon ad placed in 720x1280 design coordinates. init stores the host and loads.
 * playIcon is the entry point: it does nothing while the icon is showing, shows it when ready and
 * the show count is low, and otherwise closes it. Closing destroys the ad and starts a new load.
 * SDK click and close events also go through closeIcon, while onAdShow marks the icon as showing
 * and restarts the count.
 */
package com.galrotix.candyworld.vivo;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class IconActivity implements UnifiedVivoFloatIconAdListener
{
    private static final String TAG = "IconActivity";
    /**
     * Set to 1 by onAdShow until closeIcon resets it; playIcon returns at once while it is 1.
     */
    public int mShowNow = 0;

    private UnifiedVivoFloatIconAd mIcon;
    private RelativeLayout mLayout;
    private IconActivity IconContext;
    private AppActivity target_icon;

    private int adReady  =  0;

    private int xx = 0;
    private int yy = 0;

    /**
     * Counts showIcon calls since the last load or onAdShow; playIcon shows while it is 0 to 3 and
     * closes and reloads once it exceeds 3.
     */
    private int ShowCount = 0;

    /**
     * 初始化
     */
    public void init(AppActivity activity)
    {
        target_icon = activity;

        loadIcon();
    }

    public void loadIcon()
    {
        if(mIcon != null)
        {
            mIcon = null;
        }

        ShowCount = 0;

        //初始化AdParams参数实例，设置广告位ID
        AdParams.Builder builder = new AdParams.Builder("YOUR_ICON_POS_ID");

        //创建广告位实例
        mIcon = new UnifiedVivoFloatIconAd(target_icon, builder.build(), this);
        mIcon.loadAd();
    }

    public void showIcon()
    {
        if( adReady == 1 )
        {
            ShowCount++;

            int ww = target_icon.getResources().getDisplayMetrics().widthPixels;
            int hh = target_icon.getResources().getDisplayMetrics().heightPixels;

            // 按720x1280设计坐标换算到屏幕坐标
            int ShowX = ww * xx / 720;
            // Design y is scaled by the width ratio and offset by half the vertical space left
            // when the 720x1280 area is scaled to full width, then flipped to count from the
            // bottom. For a 1080x2340 screen and position (100, 200): x = 150, y = 300 + (2340 -
            // 1920) / 2 = 510, flipped to 1830.
            int ShowY = ww * yy / 720 + (hh-ww * 1280 / 720)/2;
            ShowY = hh - ShowY;

            mIcon.showAd(target_icon, ShowX, ShowY);
        }
        else
        {
            // Not ready, so the existing ad is asked to load again.
            adReady = 0;
            mIcon.loadAd();
        }
    }

    public void playIcon()
    {
        if( mShowNow == 1 )
        {
            return;
        }

        if( mIcon != null )
        {
            if( adReady == 1 )
            {
                if( ShowCount <= 3 )
                {
                    showIcon();
                }
                else
                {
                    closeIcon();
                }
            }
            else
            {
                closeIcon();
            }
        }
        else
        {
            adReady = 0;
            loadIcon();
        }
    }

    public void closeIcon()
    {
        if( mIcon != null )
        {
            mIcon.destroy();

            adReady = 0;
            mShowNow = 0;
            mIcon = null;

            // Every close ends with a fresh load, so a new ad is requested right away.
            loadIcon();
        }
    }

    public void destroyAd()
    {
        if( mIcon !=  null )
        {
            mIcon.destroy();
        }
    }

    /**
     * Coordinates in the 720-wide design space, read by the next showIcon.
     */
    public void setPos( int x, int y  )
    {
        xx = x;
        yy = y;
    }

    @Override
    public void onAdShow()
    {
        mShowNow = 1;
        ShowCount  = 0;
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {

    }

    @Override
    public void onAdReady()
    {
        adReady = 1;
    }

    @Override
    public void onAdClick()
    {
        closeIcon();
    }

    @Override
    public void onAdClose()
    {
        closeIcon();
    }

    private void showImage( String Uri, ImageView img )
    {

    }
}
