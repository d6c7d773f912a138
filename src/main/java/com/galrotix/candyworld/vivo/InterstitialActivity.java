/*
 * Keeps one interstitial ad loaded and ready to show. m_iStatus is 0 once the ad reports ready and
 * -1 otherwise. mLoading is 1 while a request is in flight, and mCanRequestInterstitial is -1
 * during a 6 second cooldown that follows each request and each show. init starts a request only
 * when no ad is ready and no cooldown runs. Cooldown timers, failures, clicks, closes and status
 * polls all call back into init, so a skipped request is retried when the cooldown ends.
 */
package com.galrotix.candyworld.vivo;

import android.util.Log;

import com.rqsdk.rqgame.RqGame;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import java.util.Timer;
import java.util.TimerTask;

public class InterstitialActivity implements  UnifiedVivoInterstitialAdListener, MediaListener
{
	private static final String TAG = "InterstitialActivity";
	private static UnifiedVivoInterstitialAd mInterstitialAd;
	/**
	 * Static, so the cooldown is shared by every instance.
	 */
	private static int mCanRequestInterstitial;
	private AppActivity sListener = null;
	private static int mLoading = 0;
	
	private int m_iStatus = -1;
	
    public void setActivity(AppActivity listener) 
    {
		sListener = listener;
		init();
    }
    
    /**
     * Polling also starts a load when nothing is ready or loading; the result is 0 only when an ad
     * can be shown.
     */
    public int GetCanShowStatus()
    {
    	if( m_iStatus != 0 && mLoading == 0 )
    	{
    		init();
    	}
    	
    	return m_iStatus;
    }

    private void init()
    {
		if( m_iStatus == 0 )
		{
			return ;
		}

		if( mCanRequestInterstitial != 0 )
		{
			return ;
		}

    	mLoading = 1;

		sListener.runOnUiThread(new Runnable()
	    {
	        @Override
	        public void run() 
	        {
	            //adParams 为 AdParams 类型参数
	            //创建AdParams.Builder对象，builder中设置的参数将传递到AdParams
	            AdParams.Builder builder = new AdParams.Builder("YOUR_INTERSTITIAL_POS_ID");
	            
	            //创建插屏广告对象
	            mInterstitialAd = new UnifiedVivoInterstitialAd(sListener, builder.build(), InterstitialActivity.this);
	            mInterstitialAd.setMediaListener(InterstitialActivity.this);
	            //发起广告请求加载广告
				mInterstitialAd.loadAd();

				System.out.println("=============init==============");
	      }
	    });

		// 6秒内不再重复请求
		mCanRequestInterstitial = -1;
		// When the cooldown ends the request is repeated only if nothing is loading and no ad is
		// ready. For example, a failure at 2 s is blocked by the cooldown in init and is retried
		// here at 6 s.
		final Timer timer = new Timer();
	    TimerTask task = new TimerTask()
	    {
	      @Override
	      public void run()
	      {
	        timer.cancel();
	        mCanRequestInterstitial = 0;
	
	        if( mLoading == 0 && m_iStatus != 0 )
	        {
	        	init();
	        }
	      }
	    };
	    timer.schedule(task, 6000L);
    }

    public void showInterstitial()
    {
		if( m_iStatus == 0 )
		{
			sListener.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					mInterstitialAd.showAd();
				}
			});
			
			// Marked not ready at once, so later calls take the load branch instead of showing
			// again.
			m_iStatus = -1;

			RqGame.instance.sendEvent(RqGame.SendEventName.inter, "1");

			mCanRequestInterstitial = -1;
			final Timer timer = new Timer();
			TimerTask task = new TimerTask()
			{
				@Override
				public void run()
				{
					timer.cancel();
					mCanRequestInterstitial = 0;
					init();
				}
			};
			timer.schedule(task, 6000L);
		}
		else
		{
			init();
		}
    }

	@Override
	public void onAdShow() {

	}

	@Override
	public void onAdFailed(VivoAdError vivoAdError) {
		// Clears the in-flight flag first, so init or the cooldown timer may start a new request.
		mLoading = 0;
		init();
	}

	@Override
	public void onAdReady() {
		m_iStatus = 0;
		mLoading = 0;
	}

	@Override
	public void onAdClick() {
		init();
	}

	@Override
	public void onAdClose() {
		init();
	}

	@Override
	public void onVideoStart() {
		Log.d(TAG, "onVideoStart");

	}

	@Override
	public void onVideoPause() {
		Log.d(TAG, "onVideoPause");
	}

	@Override
	public void onVideoPlay() {
		Log.d(TAG, "onVideoPlay");
	}

	@Override
	public void onVideoError(VivoAdError vivoAdError) {
		Log.d(TAG, "onVideoError: "+ vivoAdError.toString());
	}

	@Override
	public void onVideoCompletion() {
		Log.d(TAG, "onVideoCompletion");
	}
	@Override
	public void onVideoCached() {
		Log.d(TAG, "onVideoCached");
	}

	public void DestoryAd()
	{
	}

}
