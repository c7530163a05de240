/*
 * Stand-in for the CSJ ad SDK, which no registry that the build reaches serves: see the README.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** Loads fail for an empty code id or with no connected network; otherwise they deliver at once. */
public class TTAdNative {
    private static final int ERROR_NO_CODE_ID = 1;
    private static final int ERROR_NO_NETWORK = 2;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /**
     * Unlike the CSJ SDK, which requests ads from its servers and answers later, this stub calls
     * the listener before the load method returns. Its error codes are its own.
     */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        int error = error(slot);
        if (error != 0) {
            listener.onError(error, message(error));
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(slot.adCount, 1); i++) {
            ads.add(new TTNativeExpressAd(context, slot));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        int error = error(slot);
        if (error != 0) {
            listener.onError(error, message(error));
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.codeId);
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        int error = error(slot);
        if (error != 0) {
            listener.onError(error, message(error));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot.codeId);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    /** The error code that a load of this slot gets now, or 0. */
    private int error(AdSlot slot) {
        if (slot.codeId == null || slot.codeId.isEmpty()) {
            return ERROR_NO_CODE_ID;
        }
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected() ? 0 : ERROR_NO_NETWORK;
    }

    private static String message(int error) {
        return error == ERROR_NO_CODE_ID ? "empty code id" : "no connected network";
    }
}
