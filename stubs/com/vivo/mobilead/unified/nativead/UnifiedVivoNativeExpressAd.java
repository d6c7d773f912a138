// Stand-in for the vivo ad SDK, which no registry serves: a native express ad whose loadAd answers
// with a new placeholder view.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.Placeholder;

public class UnifiedVivoNativeExpressAd {
    private final Activity mActivity;
    private final UnifiedVivoNativeExpressAdListener mListener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadAd() {
        Placeholder.post(() -> mListener.onAdReady(new VivoNativeExpressView(mActivity, mListener)));
    }
}
