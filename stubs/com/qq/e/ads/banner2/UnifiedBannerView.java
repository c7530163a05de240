/*
 * Stand-in for the GDT ad SDK, which no registry that the build reaches serves: see the README.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/** A plain view that names the position, with a close control that reports the close. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = AdError.ofLoad(getContext(), posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        TextView name = new TextView(getContext());
        name.setText(posId);
        addView(name);
        TextView close = new TextView(getContext());
        close.setText("Close");
        close.setOnClickListener(v -> listener.onADClosed());
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        listener.onADReceive();
    }

    public void destroy() {
        removeAllViews();
    }
}
