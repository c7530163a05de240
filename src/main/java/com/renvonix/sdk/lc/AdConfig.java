package com.renvonix.sdk.lc;

/**
 * Channel switches that the ad helpers read. The app sets them for its channel build; the values
 * here are an ordinary channel's.
 */
public class AdConfig {
    /** VIVO渠道 */
    public static boolean isVIVO = false;
    /** 华为包中弹窗广告改走华为插屏广告的百分比(0~100) */
    public static int isHUAWEIAds = 0;
}
