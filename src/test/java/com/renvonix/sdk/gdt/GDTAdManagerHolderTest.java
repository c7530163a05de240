/*
 * Robolectric tests of GDTAdManagerHolder against the GDT SDK stubs. They cover the privacy
 * settings that init applies per channel, the double back press that exits, and each ad loader on
 * success and with the network cut off. Results are read from the container, the dialogs and
 * toasts that Robolectric recorded, GlobalSetting, the holder's static banner field bv and the
 * activity's shared preferences. The @After method resets AdConfig.isVIVO, which is static and
 * would otherwise carry over into later tests.
 */
package com.renvonix.sdk.gdt;

import static com.renvonix.sdk.Hosts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.renvonix.sdk.Hosts;
import com.renvonix.sdk.lc.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GDTAdManagerHolderTest {
    private final AppCompatActivity activity = Hosts.activity();

    @After
    public void ordinaryChannel() {
        AdConfig.isVIVO = false;
    }

    @Test
    public void initHandsInThePrivacySettingsOnEveryCallAndStarts() {
        // A one-element array, so the anonymous listener can set a flag that the test then reads.
        boolean[] started = new boolean[1];
        GDTAdSdk.OnStartListener listener = new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                started[0] = true;
            }

            @Override
            public void onStartFailed(Exception e) {
            }
        };
        GDTAdManagerHolder.init(activity.getApplicationContext(), listener);
        assertTrue(started[0]);
        // On an ordinary channel the holder allows reading both IP addresses and sets sensor_ts to
        // "1".
        assertTrue(GlobalSetting.getAgreeReadPrivacyInfo().get("mipaddr"));
        assertTrue(GlobalSetting.getAgreeReadPrivacyInfo().get("wipaddr"));
        assertEquals("1", GlobalSetting.getExtraUserData().get("sensor_ts"));

        // On a VIVO build the same call turns both IP settings off, allows the device id and sets
        // sensor_ts to "0". This shows that the settings are applied anew on every call, not only
        // the first.
        AdConfig.isVIVO = true;
        GDTAdManagerHolder.init(activity.getApplicationContext(), listener);
        assertFalse(GlobalSetting.getAgreeReadPrivacyInfo().get("mipaddr"));
        assertFalse(GlobalSetting.getAgreeReadPrivacyInfo().get("wipaddr"));
        assertTrue(GlobalSetting.getAgreeReadPrivacyInfo().get("device_id"));
        assertEquals("0", GlobalSetting.getExtraUserData().get("sensor_ts"));
    }

    @Test
    public void backPressedTwiceWithin2sFinishesTheActivity() throws Exception {
        GDTAdManagerHolder.onBackPressedAd(activity);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A second press within 2 s finishes the activity.
        GDTAdManagerHolder.onBackPressedAd(activity);
        assertTrue(activity.isFinishing());

        // The press that finished the activity showed no toast. After more than 2 s, a single
        // press on another activity shows only the second toast in total and finishes nothing.
        AppCompatActivity later = Hosts.activity();
        Thread.sleep(2100);
        GDTAdManagerHolder.onBackPressedAd(later);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(later.isFinishing());
    }

    @Test
    public void nativeExpressAdHidesTheBackMessageUntilTheAdIsClosed() {
        FrameLayout container = new FrameLayout(activity);
        container.setVisibility(View.GONE);
        TextView backMsg = new TextView(activity);
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, backMsg);

        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertTrue(text(container).contains(GDTAdManagerHolder.NativeExpressAd_mCodeId));
        assertEquals(View.GONE, backMsg.getVisibility());

        Hosts.clickClose(container.getChildAt(0));
        assertEquals(View.VISIBLE, backMsg.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void nativeExpressAdWithoutBackMessageIsTheScreenWidthLess56dp() {
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity));
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, null);

        assertEquals(1, container.getChildCount());
        float density = activity.getResources().getDisplayMetrics().density;
        // Here the dp width is truncated to an int before converting back. For example, 1080 px at
        // density 2.625 gives 411.43 + 0.5 − 56 = 355.93, truncated to 355 dp, which is 932 px
        // after rounding.
        int widthDp = (int) (activity.getResources().getDisplayMetrics().widthPixels / density + 0.5f - 56);
        assertEquals(Math.round(widthDp * density), container.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void nativeExpressNoAdEmptiesAndHidesTheContainer() {
        // With no network the native load brings no ad.
        Hosts.disconnect();
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity));
        TextView backMsg = new TextView(activity);
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, backMsg);

        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.VISIBLE, backMsg.getVisibility());
    }

    @Test
    public void interstitialIsShownAndAnEarlierOneClosedFirst() {
        GDTAdManagerHolder.loadUnifiedInterstitialAD(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertTrue(text(first.getWindow().getDecorView()).contains("YOUR_INTERSTITIAL_POS_ID"));

        // A second load dismisses the earlier interstitial before showing the new one, so only one
        // is on screen while both count as shown.
        GDTAdManagerHolder.loadUnifiedInterstitialAD(activity);
        assertFalse(first.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rewardVideoWaitsThenShowsTheAdAndStoresTheRewardTime() {
        long before = System.currentTimeMillis();
        GDTAdManagerHolder.loadRewardVideoAD(activity);

        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The same sequence as the CSJ reward flow: the wait dialog, dismissed by now, then the
        // loaded notice, then the ad.
        assertEquals(3, dialogs.size());
        assertTrue(text(dialogs.get(0).getWindow().getDecorView()).contains("请稍候..."));
        assertFalse(dialogs.get(0).isShowing());
        assertTrue(text(dialogs.get(1).getWindow().getDecorView()).contains("加载成功，即将显示"));
        assertTrue(text(dialogs.get(2).getWindow().getDecorView()).contains("YOUR_REWARD_VIDEO_POS_ID"));
        assertEquals("即可享受无广告福利！", ShadowToast.getTextOfLatestToast());
        long rewardTime = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getLong("RewardTime", 0);
        assertTrue(rewardTime >= before && rewardTime <= System.currentTimeMillis());
    }

    @Test
    public void rewardVideoErrorShowsAnErrorTipAndTheCode() {
        Hosts.disconnect();
        GDTAdManagerHolder.loadRewardVideoAD(activity);

        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请稍后再试..."));
        // The toast carries the error code, 2 here with the network cut off, and the message after
        // it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("奖励拉取失败, error code: 2, error msg: "));
        assertFalse(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).contains("RewardTime"));
    }

    @Test
    public void bannerIsAddedAtScreenWidthAndReplacedByTheNextOneUntilClosed() {
        FrameLayout container = new FrameLayout(activity);
        GDTAdManagerHolder.loadUnifiedBannerView(activity, container, "banner-pos");
        UnifiedBannerView first = GDTAdManagerHolder.bv;
        assertSame(first, container.getChildAt(0));
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        assertEquals(size.x, first.getLayoutParams().width);
        // The height is the width / 6.4. For example, a banner 1080 px wide is 168.75 px high,
        // rounded to 169 px.
        assertEquals(Math.round(size.x / 6.4f), first.getLayoutParams().height);

        GDTAdManagerHolder.loadUnifiedBannerView(activity, container, "banner-pos");
        // The next load detaches the old banner and leaves it without children before adding the
        // new one. The container keeps one child, and bv points to the newest banner.
        assertNull(first.getParent());
        assertEquals(0, first.getChildCount());
        assertSame(GDTAdManagerHolder.bv, container.getChildAt(0));
        assertEquals(1, container.getChildCount());

        Hosts.clickClose(GDTAdManagerHolder.bv);
        // Closing the current banner removes it from the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerWithAnEmptyCodeIdAddsNothing() {
        FrameLayout container = new FrameLayout(activity);
        GDTAdManagerHolder.loadUnifiedBannerView(activity, container, "");
        assertEquals(0, container.getChildCount());
    }
}
