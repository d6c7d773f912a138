// Stand-in for the vivo ad SDK, which no registry serves: the callbacks of a floating icon ad.
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloatIconAdListener {
    void onAdShow();
    void onAdFailed(VivoAdError vivoAdError);
    void onAdReady();
    void onAdClick();
    void onAdClose();
}
