/*
 * Stand-in for the Huawei ad SDK, which no registry that the build reaches serves: see the README.
 */
package com.huawei.hms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }
}
