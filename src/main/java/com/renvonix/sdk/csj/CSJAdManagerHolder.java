/*
 * Loads and shows ads through the bytedance openadsdk SDK from static helpers that each first go
 * through init, so the SDK is initialised and started on first use and later calls skip straight
 * to the success callback. The native and banner loaders request one template ad, render it, and
 * put the rendered view into the caller's FrameLayout, clearing it on failure or dislike. The
 * full-screen and reward video loaders show their ad only once its video is cached. A granted
 * reward stores the current time under RewardTime in the app's package-named SharedPreferences.
 */
package com.renvonix.sdk.csj;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvonix.sdk.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.List;

/**
 * Has only static members and keeps no instance state; each load call builds its own TTAdNative
 * and AdSlot from the activity it is given.
 */
public class CSJAdManagerHolder {
    /**
     * Passed as the app id in both branches of buildConfig.
     */
    private static final String APP_ID = "YOUR_CSJ_APP_ID";    //穿山甲 APPID


    //开屏广告 id
    public static final String SPLASH_mCodeId = "889615759";
    public static final int AD_TIME_OUT = 5000;


    //全屏视频广告 id
    private static final String FullScreenVideoAd_CodeId1 = "959334156";

    /**
     * Every loader in this class calls this first and does its real work inside the callback's
     * success, so callers need no separate start-up step.
     */
    public static void init(Context context, TTAdSdk.Callback callback) {
        doInit(context, callback);
    }

    private static void doInit(Context context, TTAdSdk.Callback callback) {
        //初始化穿山甲SDK否则无法调用
        if (!TTAdSdk.isSdkReady()) {

            TTAdSdk.init(context, buildConfig(context));
            TTAdSdk.start(callback);
        } else {

            callback.success();
        }
    }

    private static TTAdConfig buildConfig(Context context) {
        //华为渠道包
        if ("HUAWEI".contains(context.getString(R.string.channel_name))) {
            // Same settings as the default branch except that directDownloadNetworkType is called
            // with no network types.
            return new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .titleBarTheme(1)
                    .appName(context.getResources().getString(R.string.app_name))
                    .allowShowNotify(true)
                    .titleBarTheme(1)
                    .debug(false)
                    .directDownloadNetworkType()
                    .supportMultiProcess(false)
                    .build();
        }

        // Default branch: passes six network type codes to directDownloadNetworkType;
        // titleBarTheme(1) is set twice with the same value in both branches.
        return new TTAdConfig.Builder()
                .appId(APP_ID)
                .titleBarTheme(1)
                .appName(context.getResources().getString(R.string.app_name))
                .allowShowNotify(true)
                .titleBarTheme(1)
                .debug(false)
                .directDownloadNetworkType(4, 2, 3, 5, 6, 1)
                .supportMultiProcess(false)
                .build();
    }

    /**
     * Loads one template ad into frameLayout; mTvBackMsg may be null, and whether it is null
     * decides the requested width and whether a fallback message is toggled around the ad.
     */
    public static void loadNativeExpressAd(AppCompatActivity appCompatActivity, FrameLayout frameLayout,TextView mTvBackMsg, String NativeExpressAd_mCodeId) {
        init(appCompatActivity.getApplicationContext(), new TTAdSdk.Callback() {
            @Override
            public void success() {
                //step2:创建TTAdNative对象,用于调用广告请求接口
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(appCompatActivity);
                //step4:创建feed广告请求参数AdSlot
                //宽dp

                float density = appCompatActivity.getResources().getDisplayMetrics().density;
                // Guards the division below, so a zero or negative density is treated as 1 and the
                // width stays equal to the pixel width.
                if (density <= 0) {
                    density = 1;
                }
                // Converts the screen width to dp and rounds it with +0.5f; for example 1080 px at
                // density 3 gives 360 + 0.5 = 360.5.
                float desiredWidth = appCompatActivity.getResources().getDisplayMetrics().widthPixels / density + 0.5f;

                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(NativeExpressAd_mCodeId)//广告位id
                        .setSupportDeepLink(true)
                        .setAdCount(1) //请求广告数量为1
                        .setAdLoadType(TTAdLoadType.LOAD)//广告加载类型
                        .setExpressViewAcceptedSize(mTvBackMsg==null?desiredWidth - 56:280, 0) //期望模板广告view的size,单位dp 宽 高
                        .build();
                //step5:请求广告，结果回调在NativeExpressAdListener中
                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A failed request clears and hides the container so no empty space is
                        // left in the layout.
                        frameLayout.removeAllViews();
                        frameLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // An empty or null result leaves the container exactly as it was, neither
                        // shown nor hidden.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        TTNativeExpressAd mTTAd;
                        // Exactly one ad uses index 0; two or more use index 1, the second ad in
                        // the list.
                        if (ads.size() == 1) {
                            mTTAd = ads.get(0);
                        } else {
                            mTTAd = ads.get(1);
                        }
                        // The container becomes visible before rendering, so if onRenderFail fires
                        // it stays visible with whatever it held before.
                        frameLayout.setVisibility(View.VISIBLE);
                        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) { //广告被点击
                            }

                            @Override
                            public void onAdShow(View view, int type) { //广告展示
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) { //渲染失败

                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) { //渲染成功
                                // On a successful render the fallback message, when given, is
                                // hidden so only the ad shows.
                                if (mTvBackMsg!=null){
                                    mTvBackMsg.setVisibility(View.GONE);
                                }

                                // Clearing first keeps a single ad view in the container even when
                                // this method is called again for the same FrameLayout.
                                frameLayout.removeAllViews();
                                frameLayout.addView(view);
                            }
                        });

                        // When the user dislikes the ad, the fallback message comes back and the
                        // container is cleared and hidden, undoing what onRenderSuccess did.
                        mTTAd.setDislikeCallback(appCompatActivity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                if (mTvBackMsg!=null){
                                    mTvBackMsg.setVisibility(View.VISIBLE);
                                }
                                frameLayout.removeAllViews();
                                frameLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        // The view is only added in onRenderSuccess, so nothing appears until
                        // render finishes and reports back.
                        mTTAd.render(); //调用render开始渲染广告
                    }
                });
            }

            @Override
            public void fail(int code, String message) {
                // If the SDK itself cannot start, the container is cleared and hidden just as for
                // a failed ad request.
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests a vertical full-screen video for the fixed class slot and shows it as soon as its
     * video is cached; the caller gets no result back.
     */
    public static void loadFullScreenVideoAd(AppCompatActivity appCompatActivity) {
        init(appCompatActivity.getApplicationContext(), new TTAdSdk.Callback() {
            @Override
            public void success() {
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(appCompatActivity);//创建TTAdNative对象
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(FullScreenVideoAd_CodeId1)  //广告位id
                        .setSupportDeepLink(true)
                        .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                        .setAdLoadType(TTAdLoadType.LOAD)//广告加载类型
                        .build();
                mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override //请求广告失败
                    public void onError(int code, String message) {
                        // A failed request is only logged; nothing is shown to the user.
                        Log.e("xxxxxxxx", "xxxxx" + code + message);
                    }

                    @Override //广告加载成功回调
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                    }

                    // The ad is shown from this cached callback rather than from
                    // onFullScreenVideoAdLoad, so playback starts only after the video data is
                    // stored; the no-argument overload above does nothing.
                    @Override  //video数据加载成功，已加载到缓存中的回调
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        //展示广告并传入广告展示的场景
                        ad.showFullScreenVideoAd(appCompatActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    }
                });


            }

            @Override
            public void fail(int code, String message) {

            }
        });


    }

    /**
     * Loads one banner template ad into frameLayout; unlike loadNativeExpressAd it never changes
     * the container's visibility.
     */
    public static void loadBannerExpressAd(AppCompatActivity appCompatActivity, FrameLayout frameLayout, String BannerExpressAd_CodeId) {
        init(appCompatActivity.getApplicationContext(), new TTAdSdk.Callback() {
            @Override
            public void success() {
                // The screen width is converted to dp, as in the native loader.
                TTAdSdk.getAdManager().createAdNative(appCompatActivity).loadBannerExpressAd(new AdSlot.Builder()
                        .setCodeId(BannerExpressAd_CodeId)  //广告位id
                        .setSupportDeepLink(true)
                        .setAdCount(1) //请求广告数量为1
                        //设置期望模板广告view的size
                        .setExpressViewAcceptedSize(appCompatActivity.getResources().getDisplayMetrics().widthPixels / appCompatActivity.getResources().getDisplayMetrics().density, 60)
                        //广告加载类型
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build(), new TTAdNative.NativeExpressAdListener() {

                    //请求广告失败
                    @Override
                    public void onError(int code, String message) {
                        Log.e("xxxxxxx", "xxxxxxxxbanner加载失败" + code + message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // An empty or null result is ignored and the container keeps its current
                        // content.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        Log.e("xxxxxxx", "xxxxxxxxbanner加载成功");

                        TTNativeExpressAd mTTAd = ads.get(0);
                        //设置广告轮播时间为30秒
                        mTTAd.setSlideIntervalTime(30 * 1000);

                        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                Log.e("xxxxxxx", "xxxxxxxxbanner广告展示");
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                Log.e("xxxxxxx", "xxxxxxxxbanner渲染失败" + msg + " code:" + code);
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                Log.e("xxxxxxx", "xxxxxxxxbanner渲染成功");
                                // Clearing before adding keeps just one banner view in the
                                // container.
                                frameLayout.removeAllViews();
                                frameLayout.addView(view);
                            }
                        });

                        mTTAd.setDislikeCallback(appCompatActivity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                // A dislike removes the banner but leaves the container visible,
                                // so its space stays in the layout.
                                frameLayout.removeAllViews();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        mTTAd.render();
                    }
                });
            }

            // An SDK start failure is ignored here, leaving the container unchanged.
            @Override
            public void fail(int code, String message) {

            }
        });
    }

    /**
     * Shows a vertical reward video for the given slot behind a waiting dialog, and on a granted
     * reward records the time of the reward in SharedPreferences.
     */
    public static void loadRewardVideoAD(AppCompatActivity appCompatActivity, String RewardVideo_mCodeId) {

        init(appCompatActivity.getApplicationContext(), new TTAdSdk.Callback() {
            @Override
            public void success() {


                final TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(appCompatActivity);
                // The waiting dialog appears only after the SDK is ready, so an SDK start failure
                // never shows it.
                WaitDialog.show(appCompatActivity, "请稍候...");

                //step1:创建 AdSlot 对象
                AdSlot adslot = new AdSlot.Builder()
                        .setCodeId(RewardVideo_mCodeId)// 广告位ID
                        .setAdCount(1) //请求广告数量为1
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .setOrientation(TTAdConstant.VERTICAL)  //设置广告视频播放方式 竖屏播放
                        .build();

                //step2:进行广告加载
                mTTAdNative.loadRewardVideoAd(adslot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // The error code is appended to the message so the user sees which load
                        // error occurred.
                        TipDialog.show(appCompatActivity, "加载错误,稍后再试" + code, TipDialog.TYPE.ERROR);
                    }

                    @Override
                    public void onRewardVideoCached() {
                    }

                    @Override  //广告数据加载成功回调
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {


                    }

                    @Override  //广告的视频缓存回调
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        // Both messages appear before showAdRewardVideo is called, so they come up
                        // just as the video starts.
                        TipDialog.show(appCompatActivity, "加载成功，即将显示", TipDialog.TYPE.SUCCESS);

                        Toast.makeText(appCompatActivity, "谢谢您的激励，是我们进步的动力！", Toast.LENGTH_LONG).show();
                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() { //广告交互监听
                            @Override
                            public void onAdShow() {  //广告展现的回调
                            }

                            @Override
                            public void onAdVideoBarClick() { //广告video上的标题栏被点击
                            }

                            @Override
                            public void onAdClose() { //广告关闭的回调
                            }

                            @Override //广告视频播放完成的回调
                            public void onVideoComplete() {
                            }

                            @Override   //视频播放错误的回调
                            public void onVideoError() {
                            }

                            //激励校验的回调
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                // A reward that fails verification writes nothing and shows no
                                // message.
                                if (!rewardVerify) {
                                    return;
                                }

                                //修改得到激励时间
                                SharedPreferences.Editor edit = appCompatActivity.getSharedPreferences(appCompatActivity.getPackageName(), Context.MODE_PRIVATE).edit();
                                edit.putLong("RewardTime", System.currentTimeMillis());
                                edit.commit();

                                Toast.makeText(appCompatActivity, "即可享受无广告福利！", Toast.LENGTH_LONG).show();
                            }

                            @Override  //激励发放的回调
                            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                                // Writes the same RewardTime key as onRewardVerify, so if both
                                // callbacks report a valid reward the later write wins and the
                                // message is shown twice.
                                if (!isRewardValid) {
                                    return;
                                }

                                //修改得到激励时间
                                SharedPreferences.Editor edit = appCompatActivity.getSharedPreferences(appCompatActivity.getPackageName(), Context.MODE_PRIVATE).edit();
                                edit.putLong("RewardTime", System.currentTimeMillis());
                                edit.commit();

                                Toast.makeText(appCompatActivity, "即可享受无广告福利！", Toast.LENGTH_LONG).show();
                            }

                            @Override  //跳过视频的回调
                            public void onSkippedVideo() {
                            }
                        });
                        //展示广告
                        ad.showRewardVideoAd(appCompatActivity);
                    }
                });
            }

            // An SDK start failure is ignored; no waiting dialog has been opened at that point, so
            // there is nothing to dismiss.
            @Override
            public void fail(int code, String message) {

            }
        });


    }

}
