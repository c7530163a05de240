/*
 * Stand-in for the CSJ ad SDK, which no registry that the build reaches serves: see the README.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Renders a plain view that names the slot, with a close control that reports a dislike. */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private int slideIntervalTime;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislikeCallback) {
        this.dislikeCallback = dislikeCallback;
    }

    public void setSlideIntervalTime(int slideIntervalTime) {
        this.slideIntervalTime = slideIntervalTime;
    }

    /**
     * render calls onRenderSuccess before it returns and never onRenderFail, unlike the CSJ SDK,
     * which renders the ad asynchronously and reports the outcome later.
     */
    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout view = new LinearLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                slot.expressViewWidth > 0 ? Math.round(slot.expressViewWidth * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                slot.expressViewHeight > 0 ? Math.round(slot.expressViewHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setText(slot.codeId);
        view.addView(name);
        TextView close = new TextView(context);
        close.setText("Close");
        close.setOnClickListener(v -> dislikeCallback.onSelected(0, "close", false));
        view.addView(close);
        listener.onRenderSuccess(view, slot.expressViewWidth, slot.expressViewHeight);
    }
}
