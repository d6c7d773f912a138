// Stand-in for the vivo ad SDK, which no registry serves: a banner whose loadAd answers with a
// blue placeholder view.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.Placeholder;

public class UnifiedVivoBannerAd {
    private final Activity mActivity;
    private final UnifiedVivoBannerAdListener mListener;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadAd() {
        Placeholder.post(() -> {
            View view = Placeholder.create(mActivity, 0xFF1565C0, mListener::onAdClick, mListener::onAdClose);
            Placeholder.onAttach(view, mListener::onAdShow);
            mListener.onAdReady(view);
        });
    }

    /** Releases the ad. Its view stays where the app put it: taking it away is the app's work. */
    public void destroy() {
    }
}
