/*
 * Stand-in for the CSJ ad SDK, which no registry that the build reaches serves: see the README.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
