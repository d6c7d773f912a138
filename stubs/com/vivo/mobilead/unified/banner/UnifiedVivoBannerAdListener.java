// Stand-in for the vivo ad SDK, which no registry serves: the callbacks of a banner ad.
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdReady(View adView);
    void onAdShow();
    void onAdFailed(VivoAdError vivoAdError);
    void onAdClose();
    void onAdClick();
}
