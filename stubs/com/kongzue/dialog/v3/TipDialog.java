/*
 * Stand-in for the Kongzue dialogs library's TipDialog, which no registry that the build reaches
 * serves: a tip with its type and message, in place of the wait dialog, that closes itself.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class TipDialog {
    private static final long CLOSE_DELAY_MS = 1500;

    public enum TYPE {SUCCESS, ERROR}

    public static void show(Activity activity, String message, TYPE type) {
        if (WaitDialog.showing != null && WaitDialog.showing.isShowing()) {
            WaitDialog.showing.dismiss();
        }
        TextView text = new TextView(activity);
        text.setText((type == TYPE.SUCCESS ? "✔ " : "✘ ") + message);
        Dialog tip = new Dialog(activity);
        tip.setContentView(text);
        tip.show();
        new Handler(Looper.getMainLooper()).postDelayed(tip::dismiss, CLOSE_DELAY_MS);
    }
}
