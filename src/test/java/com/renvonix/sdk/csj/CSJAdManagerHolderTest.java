/*
 * Robolectric tests of CSJAdManagerHolder, run against the CSJ SDK stubs, which deliver a load at
 * once unless the code id is empty or the network is cut off. Each test calls one loader on a host
 * activity. It then checks the container, the dialogs and toasts that Robolectric recorded, or the
 * activity's shared preferences. sdkNotStarted clears TTAdSdk's started flag, because a repeated
 * init keeps the first configuration.
 */
package com.renvonix.sdk.csj;

import static com.renvonix.sdk.Hosts.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.renvonix.sdk.Hosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CSJAdManagerHolderTest {
    /**
     * A fresh activity for each test, since JUnit makes a new instance of the class for every test
     * method.
     */
    private final AppCompatActivity activity = Hosts.activity();

    /** Counts the callback's reports. */
    private static class Started implements TTAdSdk.Callback {
        final List<String> reports = new ArrayList<>();

        @Override
        public void success() {
            reports.add("success");
        }

        @Override
        public void fail(int code, String message) {
            reports.add("fail " + code);
        }
    }

    /**
     * Sets TTAdSdk's private static field ready to false by reflection, so the next init
     * configures the SDK anew. The null receiver works because the field is static.
     */
    private static void sdkNotStarted() throws Exception {
        Field ready = TTAdSdk.class.getDeclaredField("ready");
        ready.setAccessible(true);
        ready.setBoolean(null, false);
    }

    @Test
    public void initStartsTheSdkOnceWithTheChannelsConfig() throws Exception {
        sdkNotStarted();
        Started started = new Started();
        CSJAdManagerHolder.init(activity, started);
        TTAdConfig config = TTAdSdk.getConfig();
        // The direct-download network types that an ordinary channel build passes, in the same
        // order.
        assertArrayEquals(new int[]{4, 2, 3, 5, 6, 1}, config.getDirectDownloadNetworkType());

        // While the SDK stays started, a second init keeps the first config even for a Huawei
        // build, and it still reports success.
        CSJAdManagerHolder.init(Hosts.channelActivity("HUAWEI", true, false), started);
        assertSame(config, TTAdSdk.getConfig());
        assertEquals(List.of("success", "success"), started.reports);

        sdkNotStarted();
        // After a reset, a Huawei build passes no network types at all.
        CSJAdManagerHolder.init(Hosts.channelActivity("HUAWEI", true, false), started);
        assertEquals(0, TTAdSdk.getConfig().getDirectDownloadNetworkType().length);
    }

    @Test
    public void nativeExpressAdFillsTheContainerAtTheScreenWidthLess56dp() {
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity));
        container.setVisibility(View.GONE);
        CSJAdManagerHolder.loadNativeExpressAd(activity, container, null, "native-slot");

        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertTrue(text(ad).contains("native-slot"));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The width is widthPixels / density + 0.5 − 56 dp, converted back to px without
        // truncation. For example, 320 px at density 1 gives 264.5 dp, which rounds to 265 px.
        assertEquals(Math.round((metrics.widthPixels / metrics.density + 0.5f - 56) * metrics.density),
                ad.getLayoutParams().width);
    }

    @Test
    public void nativeExpressAdWithBackMessageHidesItUntilTheAdIsDisliked() {
        FrameLayout container = new FrameLayout(activity);
        TextView backMsg = new TextView(activity);
        CSJAdManagerHolder.loadNativeExpressAd(activity, container, backMsg, "native-slot");

        View ad = container.getChildAt(0);
        // With a back message the ad is a fixed 280 dp wide instead of a width based on the
        // screen. At density 2 that is 560 px.
        assertEquals(Math.round(280 * activity.getResources().getDisplayMetrics().density), ad.getLayoutParams().width);
        assertEquals(View.GONE, backMsg.getVisibility());

        // Closing goes through the dislike path: the back message reappears, and the container is
        // emptied and hidden.
        Hosts.clickClose(ad);
        assertEquals(View.VISIBLE, backMsg.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nativeExpressAdLoadErrorEmptiesAndHidesTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity));
        // An empty code id makes the stub fail with code 1, so the view added beforehand must be
        // removed.
        CSJAdManagerHolder.loadNativeExpressAd(activity, container, null, "");

        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void fullScreenVideoAdIsShownOnceCached() {
        CSJAdManagerHolder.loadFullScreenVideoAd(activity);

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(text(ad.getWindow().getDecorView()).contains("959334156"));
    }

    @Test
    public void bannerExpressAdDislikeEmptiesTheContainerAndLeavesItVisible() {
        FrameLayout container = new FrameLayout(activity);
        CSJAdManagerHolder.loadBannerExpressAd(activity, container, "banner-slot");
        assertTrue(text(container).contains("banner-slot"));

        Hosts.clickClose(container.getChildAt(0));
        assertEquals(0, container.getChildCount());
        // Unlike the native ad, a disliked banner leaves its container visible, only empty.
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void bannerExpressAdOnADenseScreenIsAsWideAsTheScreen() {
        FrameLayout container = new FrameLayout(activity);
        CSJAdManagerHolder.loadBannerExpressAd(activity, container, "banner-slot");
        // On an xxhdpi screen the banner's width has to equal the full screen width in px.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, container.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void rewardVideoWaitsThenShowsTheAdAndStoresTheRewardTime() {
        long before = System.currentTimeMillis();
        CSJAdManagerHolder.loadRewardVideoAD(activity, "reward-slot");

        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Three dialogs, in order: the wait dialog, dismissed by now, then the loaded notice, then
        // the ad itself.
        assertEquals(3, dialogs.size());
        assertTrue(text(dialogs.get(0).getWindow().getDecorView()).contains("请稍候..."));
        assertFalse(dialogs.get(0).isShowing());
        assertTrue(text(dialogs.get(1).getWindow().getDecorView()).contains("加载成功，即将显示"));
        assertTrue(text(dialogs.get(2).getWindow().getDecorView()).contains("reward-slot"));
        assertTrue(ShadowToast.showedToast("谢谢您的激励，是我们进步的动力！"));
        // The thanks toast comes before the no-ads toast, which is the last one shown.
        assertEquals("即可享受无广告福利！", ShadowToast.getTextOfLatestToast());
        // RewardTime is kept in the preferences file named after the package, in epoch
        // milliseconds between the start and the end of the call.
        long rewardTime = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getLong("RewardTime", 0);
        assertTrue(rewardTime >= before && rewardTime <= System.currentTimeMillis());
    }

    @Test
    public void rewardVideoLoadErrorShowsAnErrorTipWithItsCodeAndStoresNothing() {
        Hosts.disconnect();
        CSJAdManagerHolder.loadRewardVideoAD(activity, "reward-slot");

        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // Code 2 is the stub's no-network error, appended to the tip text.
        assertTrue(text(tip.getWindow().getDecorView()).contains("加载错误,稍后再试2"));
        assertFalse(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).contains("RewardTime"));
        // Advancing the main looper by 2 s lets the tip's delayed dismissal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(tip.isShowing());
    }
}
