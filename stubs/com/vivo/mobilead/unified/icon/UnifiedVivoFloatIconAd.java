// Stand-in for the vivo ad SDK, which no registry serves: a floating icon shown as a small orange
// placeholder.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.Placeholder;

public class UnifiedVivoFloatIconAd {
    private final UnifiedVivoFloatIconAdListener mListener;
    private View mView;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        Placeholder.post(mListener::onAdReady);
    }

    /** x and y are the icon's top-left, in pixels from the top-left of the activity. */
    public void showAd(Activity activity, int x, int y) {
        Placeholder.post(() -> {
            int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START);
            params.leftMargin = x;
            params.topMargin = y;
            mView = Placeholder.create(activity, 0xFFE65100, mListener::onAdClick, mListener::onAdClose);
            activity.addContentView(mView, params);
            mListener.onAdShow();
        });
    }

    public void destroy() {
        if (mView != null) {
            Placeholder.remove(mView);
        }
    }
}
