/*
 * Stand-in for the Kongzue dialogs library's WaitDialog, which no registry that the build reaches
 * serves: a plain wait dialog with a spinner and the message.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WaitDialog {
    /** The wait dialog last shown, which a tip replaces. */
    static Dialog showing;

    public static void show(Activity activity, String message) {
        LinearLayout content = new LinearLayout(activity);
        content.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        content.addView(text);
        showing = new Dialog(activity);
        showing.setContentView(content);
        showing.show();
    }
}
