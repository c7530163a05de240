/*
 * Loads one Huawei interstitial ad for an activity under a fixed slot id and shows it on that
 * activity as soon as it has loaded. A failed load is only logged with its error code, so the
 * caller gets no result either way. The listener is attached before loadAd starts the request, so
 * the outcome of the load reaches it.
 */
package com.renvonix.sdk.hws;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

/**
 * 华为广告管理类 : 华为渠道包的插屏广告
 */
public class HwAdsUtils {
    /**华为插屏广告位ID*/
    private static final String InterstitialAd_mCodeId = "YOUR_HW_INTERSTITIAL_AD_ID";

    /**
     * 华为插屏广告入口接口: the ad is shown once it has loaded.
     */
    public static void HwsInterstitialAd(AppCompatActivity appCompatActivity) {
        InterstitialAd interstitialAd = new InterstitialAd(appCompatActivity);
        interstitialAd.setAdId(InterstitialAd_mCodeId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                //加载成功后展示插屏广告
                interstitialAd.show(appCompatActivity);
            }

            @Override
            public void onAdFailed(int errorCode) {
                Log.e("xxxxxxxAD", "xxxxxxxHwsInterstitialAd onAdFailed, code = " + errorCode);
            }
        });
        interstitialAd.loadAd(new AdParam.Builder().build());
    }
}
