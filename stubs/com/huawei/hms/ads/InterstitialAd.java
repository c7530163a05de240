/*
 * Stand-in for the Huawei ad SDK, which no registry that the build reaches serves: see the README.
 */
package com.huawei.hms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

/**
 * A load fails for an empty ad id or with no connected network; otherwise it reports loaded at
 * once. Showing it shows a plain full-screen dialog that names the ad id.
 */
public class InterstitialAd {
    private final Context context;
    private String adId;
    private AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam adParam) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (adId == null || adId.isEmpty()) {
            listener.onAdFailed(1);
        } else if (network == null || !network.isConnected()) {
            listener.onAdFailed(2);
        } else {
            listener.onAdLoaded();
        }
    }

    public void show(Activity activity) {
        TextView view = new TextView(activity);
        view.setText(adId);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.show();
    }
}
