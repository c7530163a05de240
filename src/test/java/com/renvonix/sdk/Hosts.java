/*
 * Test helpers shared by the ad tests. They build Robolectric activities that are created, started
 * and resumed with an AppCompat theme, one kind of which answers the channel resources with values
 * held in static fields. They also cut off the network that the SDK stubs check, collect the text
 * of a view tree and click an ad's Close control. channelActivity writes the static fields before
 * building, so every channel host reads the values of the latest call.
 */
package com.renvonix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** Host activities built by Robolectric, as an app hands them to the helpers. */
public final class Hosts {
    /** The channel build's values that a ChannelActivity gives in place of the main resources'. */
    static String channelName;
    static boolean huawei;
    static boolean oppo;

    public static AppCompatActivity activity() {
        return build(AppCompatActivity.class);
    }

    /** A host whose resources give another channel build's values. */
    public static AppCompatActivity channelActivity(String channelName, boolean huawei, boolean oppo) {
        Hosts.channelName = channelName;
        Hosts.huawei = huawei;
        Hosts.oppo = oppo;
        return build(ChannelActivity.class);
    }

    private static AppCompatActivity build(Class<? extends AppCompatActivity> type) {
        ActivityController<? extends AppCompatActivity> controller = Robolectric.buildActivity(type);
        // The theme is set before setup() runs onCreate, since AppCompatActivity needs an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        return controller.setup().get();
    }

    /** Takes the device's network away. */
    public static void disconnect() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is what the SDK stubs treat as no connection, which makes loads
        // fail with error code 2.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** All the text that a view and its children show. */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            // Each text ends with a newline, so the texts of neighbouring views don't run together
            // in contains checks.
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Clicks the close control of an ad view. */
    public static void clickClose(View adView) {
        ArrayList<View> found = new ArrayList<>();
        adView.findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        // Matches any view whose text contains "Close", ignoring case, and clicks the first. It
        // fails with an IndexOutOfBoundsException when there is none.
        found.get(0).performClick();
    }

    public static class ChannelActivity extends AppCompatActivity {
        private Resources resources;

        @Override
        public Resources getResources() {
            // The Resources are built once per activity, but the static fields are read at each
            // lookup. A later channelActivity call therefore changes what an existing host
            // returns.
            if (resources == null) {
                Resources base = super.getResources();
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.channel_name ? channelName : super.getString(id);
                    }

                    @Override
                    public boolean getBoolean(int id) {
                        return id == R.bool.is_huawei ? huawei : id == R.bool.is_oppo ? oppo : super.getBoolean(id);
                    }
                };
            }
            return resources;
        }
    }
}
