// Stand-in for the vivo ad SDK, which no registry serves: an interstitial that shows a purple
// placeholder over the whole screen.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.Placeholder;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final Activity mActivity;
    private final UnifiedVivoInterstitialAdListener mListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    /** The placeholder plays no video, so the media listener is never called. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        Placeholder.post(mListener::onAdReady);
    }

    public void showAd() {
        Placeholder.post(() -> {
            mActivity.addContentView(Placeholder.create(mActivity, 0xFF6A1B9A, mListener::onAdClick, mListener::onAdClose),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mListener.onAdShow();
        });
    }
}
