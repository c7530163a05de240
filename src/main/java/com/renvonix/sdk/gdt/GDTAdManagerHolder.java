/*
 * Wraps one ad SDK behind static entry points for native express, popup, interstitial, reward
 * video and banner ads, plus a double-press back-to-exit helper. Every loader first calls init,
 * which sets the SDK privacy settings and then either starts the SDK or, once GDTAdSDKIsInit is
 * true, calls the listener's onStartSuccess straight away. Inside onStartSuccess each loader marks
 * the SDK as started, builds one ad object, requests an ad, and places or shows it from the ad
 * listener's callbacks. The static fields iad, rewardVideoAD, bv and adTipDialog hold only the
 * newest object of each kind, because each new load replaces the old one.
 */
package com.renvonix.sdk.gdt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvonix.sdk.R;
import com.renvonix.sdk.hws.HwAdsUtils;
import com.renvonix.sdk.lc.AdConfig;
import com.renvonix.sdk.view.dialog.AlertDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * 广点通广告管理类 : 管理App的广点通广告初始化、广告位加载
 * @class GDTAdManagerHolder
 */
public class GDTAdManagerHolder {

    /**
     * Set to true only inside the loaders' onStartSuccess callbacks, and read by doInit to skip a
     * second SDK start; until a start succeeds, every load call runs initWithoutStart and start
     * again.
     */
    public static boolean GDTAdSDKIsInit = false;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private static long mExitTime;
    /**
     * Newest interstitial ad; loadUnifiedInterstitialAD closes and destroys the previous one
     * before it assigns a new one here.
     */
    private static UnifiedInterstitialAD iad;
    /**
     * Newest reward video ad; onADLoad reads this field rather than a local, so it acts on
     * whichever ad was assigned last.
     */
    private static RewardVideoAD rewardVideoAD;
    private static FrameLayout express_container;
    private static TextView mTvBackMsg;
    /**
     * Current banner view; loadUnifiedBannerView removes it from the given container and destroys
     * it before it creates the next one.
     */
    public static UnifiedBannerView bv;

    /**广点通APP_ID*/
    private static final String APP_ID = "YOUR_GDT_APP_ID";
    /**友盟APP_KEY*/
    public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";
    /**广点通开屏广告广告位ID*/
    public static final String SPLASH_mCodeId = "YOUR_SPLASH_POS_ID"; //开屏全屏
    /**广点通激励视频广告位ID*/
    private static final String RewardVideo_mCodeId = "YOUR_REWARD_VIDEO_POS_ID";
    /**广点通弹屏广告广告位ID*/
    public static final String NativeExpressAd_mCodeId = "YOUR_NATIVE_EXPRESS_POS_ID";
    private static final String UnifiedInterstitialAD_mCodeId = "YOUR_INTERSTITIAL_POS_ID";
    public static final int AD_TIME_OUT = 5000;
    /**
     * Dialog that hosts the popup native ad; each loadInterstitialNativeExpressAD call dismisses
     * and drops the previous one first, and the ad callbacks dismiss the current one.
     */
    private static AlertDialog adTipDialog;

    /**
     * Applies the global privacy flags and extra user data on every call, even when the SDK is
     * already started, and only then hands the listener to doInit.
     */
    public static void init(Context appContext, GDTAdSdk.OnStartListener onStartListener) {
        //注意：每次启用广告初始化之前都要进行隐私状态配置
        Map<String, Boolean> privacyInfo = new HashMap<>();
        privacyInfo.put("mac_address", true); // 允许SDK读取Mac地址信息
        privacyInfo.put("android_id", true);
        privacyInfo.put("device_id", true); // 允许采集IMEI和MEID参与请求
        // When AdConfig.isVIVO is true, both IP reporting keys become false and sensor_ts below
        // becomes "0"; otherwise they are true and "1".
        privacyInfo.put("mipaddr", !AdConfig.isVIVO); // 允许以有线网络请求方式上报ipv4
        privacyInfo.put("wipaddr", !AdConfig.isVIVO); // 允许以WIFI网络请求方式上报ipv4
        GlobalSetting.setAgreeReadPrivacyInfo(privacyInfo);
        Map<String, String> extraUserData = new HashMap<>(); // 允许上报sensor_ts
        extraUserData.put("sensor_ts", AdConfig.isVIVO ? "0" : "1"); //VIVO渠道不上报sensor_ts
        GlobalSetting.setExtraUserData(extraUserData);
        doInit(appContext, onStartListener);
    }

    /**
     * Starts the SDK only while GDTAdSDKIsInit is false; the flag is not set here but in each
     * caller's onStartSuccess, and every caller's onStartFailed is empty, so a failed start loads
     * no ad and leaves the flag false.
     */
    private static void doInit(Context appContext, GDTAdSdk.OnStartListener onStartListener) {
        if (!GDTAdSDKIsInit) {
            GDTAdSdk.initWithoutStart(appContext, APP_ID);
            GDTAdSdk.start(onStartListener);
        } else {
            // Already started: the callback runs synchronously on the caller's thread, so the ad
            // object is built before the load method returns.
            onStartListener.onStartSuccess();
        }
    }

    /**
     *给予设置物理返回键事件
     */
    public static void onBackPressedAd(AppCompatActivity appCompatActivity) {
        // Example: a press at t=10000 shows the toast and stores 10000; a press at 11500 gives
        // 1500, which is not above 2000, so the activity finishes; a press at 12500 instead gives
        // 2500 and shows the hint again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            //对用户进行提示
            Toast.makeText(appCompatActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
            //两秒内连续点击两次则执行退出程序
        } else {
            appCompatActivity.finish();
        }
    }

    /**
     * 广点通模板信息流广告入口接口
     */
    public static void loadNativeExpressAD(final AppCompatActivity appCompatActivity, final FrameLayout express_container, final TextView mTvBackMsg) {
        // Loads one native express ad into express_container; when mTvBackMsg is given, the text
        // is hidden while the ad shows and restored when the ad is closed.
        GDTAdManagerHolder.init(appCompatActivity.getApplicationContext(), new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                GDTAdManagerHolder.GDTAdSDKIsInit = true;
                //1、按屏幕宽度(dp)计算广告容器宽
                float density = appCompatActivity.getResources().getDisplayMetrics().density;
                // Guards the division below against a zero or negative density.
                if (density <= 0) {
                    density = 1;
                }
                // Screen width in dp, rounded, minus 56; e.g. 1080 px at density 3 gives 360 + 0.5
                // - 56 = 304.5, cast to 304. This width is only used when mTvBackMsg is null;
                // otherwise the ad is MATCH_PARENT wide.
                int width = (int) (appCompatActivity.getResources().getDisplayMetrics().widthPixels / density + 0.5f - 56);

                //2、创建NativeExpressAD对象
                NativeExpressAD mAdManager = new NativeExpressAD(appCompatActivity, new ADSize(mTvBackMsg != null ? ViewGroup.LayoutParams.MATCH_PARENT : width, ViewGroup.LayoutParams.WRAP_CONTENT), NativeExpressAd_mCodeId, new NativeExpressAD.NativeExpressADListener() {
                    //广告加载成功
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        //3、渲染广告
                        if (express_container.getVisibility() != View.VISIBLE) {
                            express_container.setVisibility(View.VISIBLE);
                        }
                        if (express_container.getChildCount() > 0) {
                            express_container.removeAllViews();
                        }
                        // Takes the first ad only, matching loadAD(1), which asks for one.
                        NativeExpressADView nativeExpressADView = list.get(0);
                        if (mTvBackMsg != null) {
                            mTvBackMsg.setVisibility(View.GONE);
                        }
                        // The view is added before render(); onRenderSuccess and onRenderFail are
                        // empty here, so the view stays in the container whatever the render
                        // outcome.
                        express_container.addView(nativeExpressADView);
                        nativeExpressADView.render();
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        // Restores the text and hides the container; the closed ad view stays a
                        // child until the next onADLoaded clears it with removeAllViews.
                        if (mTvBackMsg != null) {
                            mTvBackMsg.setVisibility(View.VISIBLE);
                        }
                        express_container.setVisibility(View.GONE);
                    }

                    //广告加载失败
                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e("xxxxxxxAD", "xxxxxxxonNoAD, code = " + adError.getErrorCode() + "+" + "msg = " + adError.getErrorMsg());
                        // No ad: clears and hides the container, while mTvBackMsg keeps whatever
                        // visibility it already had.
                        express_container.removeAllViews();
                        express_container.setVisibility(View.GONE);
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                    }
                });
                //4、请求广告
                mAdManager.loadAD(1);
            }

            @Override
            public void onStartFailed(Exception e) {

            }
        });
    }

    /**
     * 广点通模板弹窗广告
     */
    public static void loadInterstitialNativeExpressAD(final AppCompatActivity appCompatActivity) {
        // With the is_huawei resource true, a roll of 0 to 99 below AdConfig.isHUAWEIAds sends the
        // call to the Huawei interstitial instead; e.g. a value of 30 lets rolls 0 to 29 through,
        // about 30 percent of calls.
        if (appCompatActivity.getResources().getBoolean(R.bool.is_huawei)) {
            Random random = new Random();
            int i = random.nextInt(100);
            if (i < AdConfig.isHUAWEIAds) {
                //华为插屏广告入口
                HwAdsUtils.HwsInterstitialAd(appCompatActivity);
                return;
            }
        }

        // Drops the previous dialog so only one exists; the close-button lambda reads the static
        // field at click time, so it dismisses whichever dialog is current then.
        if (adTipDialog != null) {
            if (adTipDialog.isShowing()) {
                adTipDialog.dismiss();
            }
            adTipDialog = null;
        }
        adTipDialog = new AlertDialog.Builder(appCompatActivity)
                .addDefaultAnimation()//默认弹出动画
                .setCancelable(false)
                .setContentView(R.layout.dialog_adnative_tip)
                .setOnClickListener(R.id.iv_close, view -> {
                    adTipDialog.dismiss();
                })
                .create();
        if (adTipDialog == null) {
            return;
        }
        // Without the ad container in the layout the method returns before the SDK is touched.
        FrameLayout native_container = (FrameLayout) adTipDialog.getView(R.id.native_container);
        if (native_container == null) {
            return;
        }
        LinearLayout ll_native_close = (LinearLayout) adTipDialog.getView(R.id.ll_native_close);
        if (ll_native_close != null) {
            // True when the channel_name string is a substring of "HUAWEI". The close row then
            // ends visible only if is_oppo, AdConfig.isVIVO and is_huawei are all false; under
            // is_huawei both branches below hide it.
            if ("HUAWEI".contains(appCompatActivity.getString(R.string.channel_name))) {
                ll_native_close.setVisibility(View.VISIBLE);
                if (appCompatActivity.getResources().getBoolean(R.bool.is_oppo)
                        || AdConfig.isVIVO) {
                    ll_native_close.setVisibility(View.GONE);
                }
                if (appCompatActivity.getResources().getBoolean(R.bool.is_huawei)) {
                    // Both timestamps are formatted as yyyy-MM-dd in the default time zone, so the
                    // check is whether the stored day differs from today's.
                    SimpleDateFormat simpDate = new SimpleDateFormat("yyyy-MM-dd");
                    SharedPreferences spUtils = appCompatActivity.getSharedPreferences(appCompatActivity.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = spUtils.edit();
                    long l = System.currentTimeMillis();
                    long closeViewAdTime = spUtils.getLong("closeViewAdTime", 0);
                    if (closeViewAdTime != 0 && !simpDate.format(l).equals(simpDate.format(closeViewAdTime))) {
                        ll_native_close.setVisibility(View.GONE);
                    } else {
                        // Writes closeViewAdTime only while it is still 0, so the first recorded
                        // time is kept on later calls; commit() writes synchronously.
                        if (closeViewAdTime == 0) {
                            // 首次记录时间
                            edit.putLong("closeViewAdTime", l);
                            edit.commit();
                        }
                        ll_native_close.setVisibility(View.GONE);
                    }
                }
            } else {
                ll_native_close.setVisibility(View.GONE);
            }
        }
        // Unlike loadNativeExpressAD, the container lives in the dialog, and the dialog is shown
        // only from onRenderSuccess, so nothing appears until the ad renders; render failure, no
        // ad and ad close all dismiss it.
        GDTAdManagerHolder.init(appCompatActivity.getApplicationContext(), new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                GDTAdManagerHolder.GDTAdSDKIsInit = true;
                NativeExpressAD mAdManager = new NativeExpressAD(appCompatActivity, new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), NativeExpressAd_mCodeId, new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        if (native_container.getVisibility() != View.VISIBLE) {
                            native_container.setVisibility(View.VISIBLE);
                        }
                        if (native_container.getChildCount() > 0) {
                            native_container.removeAllViews();
                        }
                        NativeExpressADView nativeExpressADView = list.get(0);
                        native_container.addView(nativeExpressADView);
                        nativeExpressADView.render();
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        if (adTipDialog.isShowing()) {
                            adTipDialog.dismiss();
                        }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        // A dialog window needs a live activity, so showing is skipped once the
                        // activity is finishing or destroyed.
                        if (appCompatActivity.isFinishing() || appCompatActivity.isDestroyed()) {
                            return;
                        }
                        // The isShowing guard means the close overlay is added at most once per
                        // shown dialog, even if render success fires again.
                        if (!adTipDialog.isShowing()) {
                            adTipDialog.show();
                            // Inflated with native_container for layout params but not attached;
                            // adding it after the ad view puts it on top, since FrameLayout draws
                            // later children above earlier ones.
                            FrameLayout container = (FrameLayout) LayoutInflater.from(appCompatActivity).inflate(R.layout.iv_close_right, native_container, false);
                            if (container != null) {
                                // The overlay takes over from the close row: a visible row is
                                // hidden and the overlay becomes the dismiss button; otherwise the
                                // overlay is added but GONE.
                                if (ll_native_close.getVisibility() == View.VISIBLE) {
                                    ll_native_close.setVisibility(View.GONE);
                                    container.setVisibility(View.VISIBLE);
                                    container.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (adTipDialog.isShowing()) {
                                                adTipDialog.dismiss();
                                            }
                                        }
                                    });
                                } else {
                                    container.setVisibility(View.GONE);
                                }
                                native_container.addView(container);
                            }
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        if (adTipDialog.isShowing()) {
                            adTipDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        if (adTipDialog.isShowing()) {
                            adTipDialog.dismiss();
                        }
                        Log.e("xxxxxxxAD", "xxxxxxxonNoAD, code = " + adError.getErrorCode() + "+" + "msg = " + adError.getErrorMsg());
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                    }
                });
                //请求广告
                mAdManager.loadAD(1);
            }

            @Override
            public void onStartFailed(Exception e) {

            }
        });
    }

    /**
     * 广点通插屏广告入口接口
     */
    public static void loadUnifiedInterstitialAD(final AppCompatActivity appCompatActivity) {
        GDTAdManagerHolder.init(appCompatActivity.getApplicationContext(), new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                GDTAdManagerHolder.GDTAdSDKIsInit = true;
                // Closes and destroys the previous interstitial before replacing it, so only the
                // newest one remains.
                if (iad != null) {
                    iad.close();
                    iad.destroy();
                    iad = null;
                }
                //创建UnifiedInterstitialAD对象
                iad = new UnifiedInterstitialAD(appCompatActivity, UnifiedInterstitialAD_mCodeId, new UnifiedInterstitialADListener() {
                    //广告预加载回调（可选）
                    @Override
                    public void onADReceive() {
                    }

                    @Override
                    public void onRenderSuccess() {
                        // Shows as soon as rendering succeeds, and only while the static field is
                        // non-null and the SDK reports the ad valid.
                        if (iad != null && iad.isValid()) {
                            //渲染成功后展示插屏广告
                            iad.show();
                        }
                    }

                    @Override
                    public void onVideoCached() {
                    }

                    @Override
                    public void onADExposure() {
                    }

                    @Override
                    public void onADClicked() {
                    }

                    @Override
                    public void onADLeftApplication() {
                    }

                    @Override
                    public void onADClosed() {
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        // Failures are only logged; the other callbacks are empty.
                        Log.e("xxxxxxxAD", "xxxxxxxonNoAD, code = " + adError.getErrorCode() + "+" + "msg = " + adError.getErrorMsg());
                    }

                    @Override
                    public void onRenderFail() {
                    }

                    @Override
                    public void onADOpened() {
                    }
                });
                //请求广告
                iad.loadAD();
            }

            @Override
            public void onStartFailed(Exception e) {

            }
        });
    }


    /**
     * 广点通激励视频广告入口接口
     */
    public static void loadRewardVideoAD(final AppCompatActivity appCompatActivity) {
        GDTAdManagerHolder.init(appCompatActivity.getApplicationContext(), new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                // The wait dialog shown next is followed by TipDialog.show in either onADLoad or
                // onError.
                GDTAdManagerHolder.GDTAdSDKIsInit = true;
                //1、请稍候等待提示
                WaitDialog.show(appCompatActivity, "请稍候...");
                //2、创建RewardVideoAD对象
                rewardVideoAD = new RewardVideoAD(appCompatActivity, RewardVideo_mCodeId, new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        //3、广告加载成功
                        TipDialog.show(appCompatActivity, "加载成功，即将显示", TipDialog.TYPE.SUCCESS);
                        // Shows the ad right after it loads if it is still valid; an expired ad
                        // gets a long toast asking the user to request again.
                        if (rewardVideoAD != null) {
                            if (rewardVideoAD.isValid()) {
                                //展示广告
                                rewardVideoAD.showAD(appCompatActivity);
                            } else {
                                Toast.makeText(appCompatActivity, "激励视频广告已失效，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onVideoCached() {
                    }

                    @Override
                    public void onADShow() {
                    }

                    @Override
                    public void onADExpose() {
                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
                        //4、观看广告收到的奖励
                        SharedPreferences spUtils = appCompatActivity.getSharedPreferences(appCompatActivity.getPackageName(), Context.MODE_PRIVATE);
                        // Stores the current time in milliseconds under RewardTime in the
                        // package-named private preferences; commit() finishes the write before
                        // the toast appears.
                        SharedPreferences.Editor edit = spUtils.edit();
                        long l = System.currentTimeMillis();
                        // 把时间戳存到本地，预备下次免广告使用
                        edit.putLong("RewardTime", l);
                        edit.commit();
                        Toast.makeText(appCompatActivity, "即可享受无广告福利！", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onADClick() {
                    }

                    @Override
                    public void onADClose() {
                    }

                    @Override
                    public void onError(AdError adError) {
                        //5、广告加载失败
                        TipDialog.show(appCompatActivity, "请稍后再试...", TipDialog.TYPE.ERROR);
                        // Example: error code 100 with message "abc" becomes "奖励拉取失败, error code:
                        // 100, error msg: abc" in a short toast.
                        String str = String.format(Locale.getDefault(), "奖励拉取失败, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
                        Toast.makeText(appCompatActivity, str, Toast.LENGTH_SHORT).show();
                    }
                });
                rewardVideoAD.loadAD();
            }

            @Override
            public void onStartFailed(Exception e) {

            }
        });
    }

    /**
     * 广点通常规广告(banner)广告入口接口
     */
    public static void loadUnifiedBannerView(final AppCompatActivity appCompatActivity, final FrameLayout bannerContainer, String Banner_CodeID) {
        // Loads a banner for the given placement id into bannerContainer and sizes it to the
        // screen width whenever an ad is received.
        GDTAdManagerHolder.init(appCompatActivity.getApplicationContext(), new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                GDTAdManagerHolder.GDTAdSDKIsInit = true;
                // Removes the old banner from this container and destroys it before creating the
                // next one, so bv holds one live banner.
                if (bv != null) {
                    bannerContainer.removeView(bv);
                    bv.destroy();
                    bv = null;
                }
                // 创建广告view
                bv = new UnifiedBannerView(appCompatActivity, Banner_CodeID, new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                    }

                    @Override
                    public void onADClosed() {
                        // 广告关闭后从容器中移除
                        if (bannerContainer != null) {
                            // Reads the static bv at callback time, so it removes whichever banner
                            // the field holds when the close fires.
                            bannerContainer.removeView(bv);
                        }
                    }

                    @Override
                    public void onADReceive() {
                        // Clears the container, then adds the banner at full screen width and
                        // width/6.4 height; e.g. 1080 px wide gives round(168.75) = 169 px tall.
                        bannerContainer.removeAllViews();
                        Point p = new Point();
                        appCompatActivity.getWindowManager().getDefaultDisplay().getSize(p);
                        // 将广告条按屏幕宽度、6.4:1 比例加入到容器中
                        bannerContainer.addView(bv, new FrameLayout.LayoutParams(p.x, Math.round(p.x / 6.4f)));
                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADClicked() {

                    }

                    @Override
                    public void onADLeftApplication() {

                    }
                });
                //请求广告
                bv.loadAD();
            }

            @Override
            public void onStartFailed(Exception e) {

            }
        });
    }
}
