/*
 * Checks where the native ad and its close controls end up in the helper's AlertDialog, built from
 * a layout, and how the channel build changes that. On a Huawei build this means a stored
 * first-call time and a share of calls sent to the Huawei interstitial. Each test is cleaned up
 * afterwards because the helper's dialog and AdConfig.isHUAWEIAds are both static.
 */
package com.renvonix.sdk.gdt;

import static com.renvonix.sdk.Hosts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.renvonix.sdk.Hosts;
import com.renvonix.sdk.R;
import com.renvonix.sdk.lc.AdConfig;
import com.renvonix.sdk.view.dialog.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** GDTAdManagerHolder.loadInterstitialNativeExpressAD: the native ad in a tip dialog. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialNativeExpressADTest {

    @After
    public void ordinaryChannel() {
        AdConfig.isHUAWEIAds = 0;
        // The helper keeps its dialog in a static field and dismisses it on the next call, which a
        // later test's window would not outlive.
        AlertDialog dialog = tipDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The tip dialog last shown, or null. */
    private static AlertDialog tipDialog() {
        // Keeps the last AlertDialog in show order and skips ad dialogs of other types. It gives
        // null when none was shown.
        AlertDialog tip = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                tip = (AlertDialog) dialog;
            }
        }
        return tip;
    }

    @Test
    public void adIsShownInTheTipDialogThatItsCloseControlDismisses() {
        GDTAdManagerHolder.loadInterstitialNativeExpressAD(Hosts.activity());

        AlertDialog dialog = tipDialog();
        assertTrue(dialog.isShowing());
        ViewGroup container = (ViewGroup) dialog.getView(R.id.native_container);
        assertTrue(text(container.getChildAt(0)).contains(GDTAdManagerHolder.NativeExpressAd_mCodeId));
        // On an ordinary channel both the ll_native_close bar and the overlay over the ad stay
        // hidden, the overlay being the container's second child. iv_close is the control that
        // closes.
        assertEquals(View.GONE, dialog.getView(R.id.ll_native_close).getVisibility());
        assertEquals(View.GONE, container.getChildAt(1).getVisibility());

        dialog.getView(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noAdShowsNoDialog() {
        Hosts.disconnect();
        GDTAdManagerHolder.loadInterstitialNativeExpressAD(Hosts.activity());
        assertNull(tipDialog());
    }

    @Test
    public void huaweiChannelClosesTheDialogWithTheOverlaidCloseControl() {
        // Channel name HUAWEI with is_huawei false: the overlay over the ad becomes visible, and
        // clicking it dismisses the dialog.
        GDTAdManagerHolder.loadInterstitialNativeExpressAD(Hosts.channelActivity("HUAWEI", false, false));

        AlertDialog dialog = tipDialog();
        assertEquals(View.GONE, dialog.getView(R.id.ll_native_close).getVisibility());
        View overlay = ((ViewGroup) dialog.getView(R.id.native_container)).getChildAt(1);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void huaweiBuildKeepsTheTimeOfItsFirstCall() throws Exception {
        // With is_huawei true, closeViewAdTime is stored on the first call and kept afterwards.
        // The 5 ms sleep makes any overwrite show as a different value.
        AppCompatActivity activity = Hosts.channelActivity("HUAWEI", true, false);
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), 0);
        long before = System.currentTimeMillis();
        GDTAdManagerHolder.loadInterstitialNativeExpressAD(activity);
        long first = preferences.getLong("closeViewAdTime", 0);
        assertTrue(first >= before && first <= System.currentTimeMillis());

        Thread.sleep(5);
        GDTAdManagerHolder.loadInterstitialNativeExpressAD(activity);
        assertEquals(first, preferences.getLong("closeViewAdTime", 0));
        assertNotNull(tipDialog());
    }

    @Test
    public void huaweiBuildSendsItsShareToTheHuaweiInterstitial() {
        // 100 sends every call to the Huawei interstitial, so no tip dialog is made, and the
        // latest dialog is the Huawei ad with its slot id.
        AdConfig.isHUAWEIAds = 100;
        GDTAdManagerHolder.loadInterstitialNativeExpressAD(Hosts.channelActivity("HUAWEI", true, false));

        assertNull(tipDialog());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(text(ad.getWindow().getDecorView()).contains("YOUR_HW_INTERSTITIAL_AD_ID"));
    }
}
