/*
 * Holds mutable static settings for the WeChat Pay code: app and merchant identifiers, API key and
 * secret, a fixed integer table, and a login info string.
 */
package com.renvonix.sdk.advip.wxpay;

public class WXConstant {
    public static String APP_ID = "YOUR_WX_APP_ID";
    public static String MERCHANT_ID = "YOUR_MERCHANT_ID";//商户号
    public static String API_KEY = "YOUR_API_KEY";
    public static String APP_SECRET = "YOUR_APP_SECRET";

    public static int[] WXPAY_TOTAL_FREE = {588, 688, 1888, 3888, 6666, 8888};

    public static String LoginUserInfo;
}
