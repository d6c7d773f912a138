// Stand-in for the vivo ad SDK, which no registry serves: the view of a native express ad, a green
// placeholder.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.Placeholder;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        setBackgroundColor(0xFF2E7D32);
        // The nesting of a real ad: child 0, its child 0, then child 1, then child 1, the
        // clickable group that holds the ad's image at 0.
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.addView(Placeholder.closeMark(this, () -> listener.onAdClose(this)));
        LinearLayout content = new LinearLayout(context);
        content.addView(Placeholder.word(context, "Ad"));
        LinearLayout clickable = new LinearLayout(context);
        clickable.setOnClickListener(v -> listener.onAdClick(this));
        ImageView image = new ImageView(context);
        image.setImageDrawable(new ColorDrawable(0xFF81C784));
        clickable.addView(image, new LinearLayout.LayoutParams(-1, -1));
        content.addView(clickable, new LinearLayout.LayoutParams(-1, -1));
        body.addView(content, new LinearLayout.LayoutParams(-1, -1));
        FrameLayout frame = new FrameLayout(context);
        frame.addView(body);
        addView(frame);
        Placeholder.onAttach(this, () -> listener.onAdShow(this));
    }

    /** The placeholder plays no video, so the media listener is never called. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        Placeholder.remove(this);
    }
}
