/*
 * Stand-in for the GDT ad SDK, which no registry that the build reaches serves: see the README.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A plain view that names the position, with a close control that reports the close. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize adSize, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new LayoutParams(adSize.width > 0 ? Math.round(adSize.width * density) : adSize.width,
                adSize.height > 0 ? Math.round(adSize.height * density) : adSize.height));
        TextView name = new TextView(context);
        name.setText(posId);
        addView(name);
        TextView close = new TextView(context);
        close.setText("Close");
        close.setOnClickListener(v -> listener.onADClosed(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    public void render() {
        listener.onRenderSuccess(this);
    }
}
