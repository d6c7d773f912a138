/*
 * Shows a native express ad as a full-screen overlay on the game activity. init stores the host
 * and the position id. playNative is the entry point: it loads when no ad is ready and shows
 * otherwise. When a view arrives, onAdReady stores it, may make part of it non-clickable and shows
 * it straight away. showNative adds a full-screen layer holding the view at half the screen
 * height. adReady is 1 between onAdReady and a click, close, failure or destroyAd, and isShow is 1
 * from showNative until a click, close or destroyAd. Show, click and close reach the host through
 * HandleAdsMessage 100001, with 1 on show and 0 otherwise.
 */
package com.galrotix.candyworld.vivo;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeActivity implements UnifiedVivoNativeExpressAdListener
{
    private static final String TAG = "NativeActivity";

    private UnifiedVivoNativeExpressAd mNativeAd;
    private FrameLayout mLayout;
    private AppActivity target_native;

    private int adReady  =  0;
    private int isShow = 0;

    private String sNativeid = null;
    private static int sFrom = 0;
    private boolean bIsLoading = false;

	private VivoNativeExpressView nativeExpressView;
	/**
	 * Video callbacks from the ad view are received and ignored.
	 */
	private MediaListener mediaListener = new MediaListener(){
		@Override
		public void onVideoStart() {

		}

		@Override
		public void onVideoPause() {

		}

		@Override
		public void onVideoPlay() {

		}

		@Override
		public void onVideoError(VivoAdError vivoAdError) {

		}

		@Override
		public void onVideoCompletion() {

		}

		@Override
		public void onVideoCached() {

		}
	};

    /**
     * 初始化
     */
    public void init(AppActivity activity, String sId)
    {
        target_native = activity;

        sNativeid = sId;
    }

    /**
     * Every call creates a new ad instance and reports TA message 5 with AD_NATIVE.
     */
    public void loadNative()
    {
        if(mNativeAd != null)
        {
            mNativeAd = null;
        }

        Log.d( TAG, "loadNative................" );

        //初始化AdParams参数实例，设置广告位ID
        AdParams.Builder builder = new AdParams.Builder(sNativeid);
		//视频播放策略
		builder.setVideoPolicy(1);

		//创建广告位实例
        mNativeAd = new UnifiedVivoNativeExpressAd(target_native,builder.build(), this);

		mNativeAd.loadAd();

        bIsLoading = true;

        target_native.HandleTAMessage(5, AppActivity.AD_NATIVE, 0, 0);
    }

    public int getNativeStatus()
    {
        return 1;
    }

    /**
     * No-op while showing, which starts here, before the ad reports onAdShow. The overlay is sized
     * to the display and made clickable, so touches do not reach the views beneath it.
     */
    public void showNative()
    {
        if( isShow == 1 )
        {
            return;
        }

        // Needs both a delivered view and the ready flag; otherwise nothing is added.
        if( nativeExpressView != null && adReady == 1 )
        {
        	
            int ww = target_native.getResources().getDisplayMetrics().widthPixels;
            int hh = target_native.getResources().getDisplayMetrics().heightPixels;

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            params.width = ww;
            params.height = hh;

            mLayout = new FrameLayout(target_native);

            mLayout.setOnClickListener(null);
            target_native.addContentView(mLayout, params);
            mLayout.setClickable(true);

            mLayout.removeAllViews();

            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.gravity = Gravity.CENTER;
            // The view is centred in the overlay at half the screen height and its own width.
            params1.height = hh/2;
            mLayout.addView(
					nativeExpressView,params1
            );
            isShow = 1;

        }
    }

    public void playNative()
    {
        // Whether or not an ad object exists, a view that is not ready leads to loadNative, which
        // replaces the ad object.
        if( mNativeAd != null )
        {
            if( adReady == 1 )
            {
                showNative();
            }
            else
            {
                adReady = 0;
                loadNative();
            }
        }
        else
        {
            adReady = 0;
            loadNative();
        }
    }

    private void fixNativeView()
    {
        if( nativeExpressView == null )
        {
            return ;
        }

        // GetNativeShowLimit is used as a percentage. nRand is 0 to 99 and the step goes on when
        // nRand is at most the limit, so a limit of 30 passes on 31 of 100 values, 0 on one value,
        // and 99 or more on all.
        int nPercent = AppActivity.GetNativeShowLimit();

        int nRand = (int)(Math.random() * 100.0);

        if( nRand > nPercent )
        {
            return ;
        }

        try
        {
			// Walks a fixed child path (0, 0, 1, 1) inside the ad view. A view tree of another
			// shape throws on a cast or a missing child, and the exception is printed and skipped,
			// leaving the view unchanged.
			ViewGroup group = (ViewGroup)nativeExpressView.getChildAt( 0 );
			group = (ViewGroup)group.getChildAt(0);
			group = (ViewGroup)group.getChildAt( 1 );
			group = (ViewGroup)group.getChildAt( 1 );
            ImageView view = (ImageView)group.getChildAt( 0 );
            // The ImageView cast above must succeed before this line runs, so a group whose first
            // child is not an ImageView stays clickable.
            group.setClickable(false);  //使该子视图不可点击
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The view is destroyed and cleared, and the ready and showing flags reset, so playNative
     * loads a new view. mNativeAd is left as it is.
     */
    public void destroyAd()
    {
        	  if( nativeExpressView != null )
        	  {
				  nativeExpressView.destroy();
				  nativeExpressView = null;
        	  }
        	  adReady = 0;
        	  isShow = 0;
    }

	@Override
	public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
		Log.d( TAG, "onAdReady................" );
		bIsLoading = false;

		if(vivoNativeExpressView != null)
		{
			// TA message 6 is reported only when a view is actually delivered.
			target_native.HandleTAMessage( 6,AppActivity.AD_NATIVE, 0,0 );

			adReady = 1;
			nativeExpressView = vivoNativeExpressView;
			vivoNativeExpressView.setMediaListener(mediaListener);
			fixNativeView();

			// AppActivity.sDirectShow is cleared on both ready and failure.
			AppActivity.sDirectShow = 0;
			// Shows at once on delivery, without waiting for another playNative call.
			showNative();
		}
	}

	@Override
	public void onAdFailed(VivoAdError vivoAdError) {
		Log.d( TAG, "onAdFailed................"+vivoAdError.toString() );
		AppActivity.sDirectShow = 0;
		bIsLoading = false;
		// Only the ready flag drops; the overlay and isShow stay as they are, and the next
		// playNative starts a new load.
		adReady = 0;
	}

	@Override
	public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
		Log.d( TAG, "onAdClick................" );

		target_native.HandleTAMessage( 9,AppActivity.AD_NATIVE,  0,0 );

		target_native.HandleAdsMessage( 100001,0,0 );
		// The overlay is emptied, hidden and detached so touches reach the game again; the next
		// showNative builds a new one.
		mLayout.removeAllViews();
		mLayout.setVisibility(View.GONE);
		((ViewGroup) mLayout.getParent()).removeView(mLayout);
		mLayout = null;

		adReady = 0;
		isShow = 0;
	}

	/**
	 * Both TA messages carry AD_NATIVE, like the load and ready reports above.
	 */
	@Override
	public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
		target_native.HandleTAMessage( 7, AppActivity.AD_NATIVE,0,0 );
		target_native.HandleTAMessage( 8,AppActivity.AD_NATIVE,  0,0 );

		target_native.HandleAdsMessage( 100001,1,0 );
		isShow = 1;
	}

	@Override
	public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
		// Same teardown as a click, without the TA click report.
		target_native.HandleAdsMessage( 100001,0,0 );

		mLayout.removeAllViews();
		mLayout.setVisibility(View.GONE);
		((ViewGroup) mLayout.getParent()).removeView(mLayout);

		mLayout = null;
		adReady = 0;
		isShow = 0;
	}


	private void showImage( String Uri, ImageView img )
    {
    }
}
