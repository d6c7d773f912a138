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
    private View mView;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadAd() {
        Placeholder.post(() -> {
            mView = Placeholder.create(mActivity, 0xFF1565C0, mListener::onAdClick, mListener::onAdClose);
            Placeholder.onAttach(mView, mListener::onAdShow);
            mListener.onAdReady(mView);
        });
    }

    public void destroy() {
        if (mView != null) {
            Placeholder.remove(mView);
        }
    }
}
