// Stand-in for the vivo ad SDK, which no registry serves: the plain views that the stand-in ads
// show in place of a real ad, and the main-thread work they share.
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Placeholder {
    private Placeholder() {
    }

    /** Runs r on the main thread later, as an answer from the network would come. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A view of one colour with the word "Ad": a click runs onClick, its "x" takes it away and runs onClose. */
    public static FrameLayout create(Context context, int color, Runnable onClick, Runnable onClose) {
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(color);
        ad.setOnClickListener(v -> onClick.run());
        ad.addView(word(context, "Ad"), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        ad.addView(closeMark(ad, onClose), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return ad;
    }

    public static TextView closeMark(View ad, Runnable onClose) {
        TextView close = word(ad.getContext(), "x");
        close.setOnClickListener(v -> {
            remove(ad);
            onClose.run();
        });
        return close;
    }

    public static TextView word(Context context, String text) {
        TextView word = new TextView(context);
        word.setText(text);
        word.setTextColor(Color.WHITE);
        return word;
    }

    /** Reports onShow on the main thread after each time the view is attached to a window. */
    public static void onAttach(View view, Runnable onShow) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                post(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Takes the view off the screen: at once on the main thread, posted there from any other. */
    public static void remove(View view) {
        Runnable r = () -> {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }
}
