/*
 * A Dialog whose content comes from a layout resource. A Builder records the layout id, whether
 * the dialog can be cancelled, an optional window animation and click listeners keyed by view id,
 * and create() applies them all to a new dialog without showing it. getView then looks views up in
 * that content.
 */
package com.renvonix.sdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

/**
 * The project's dialog: a content layout, with click listeners set on its views by id.
 */
public class AlertDialog extends Dialog {

    /**
     * Private, so dialogs are made only through Builder.create.
     */
    private AlertDialog(Context context) {
        super(context);
    }

    /**
     * The view of that id in the dialog's content, or null.
     */
    public View getView(int viewId) {
        return findViewById(viewId);
    }

    public static class Builder {
        private final Context context;
        /**
         * One listener per view id: setting a second listener for the same id replaces the first.
         */
        private final SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
        private boolean defaultAnimation;
        private boolean cancelable = true;
        private int layoutId;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 默认弹出动画
         */
        public Builder addDefaultAnimation() {
            defaultAnimation = true;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            clickListeners.put(viewId, listener);
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            // The layout must be set before the listener loop, because findViewById searches this
            // content. Every id given to setOnClickListener has to exist in the layout.
            dialog.setContentView(layoutId);
            dialog.setCancelable(cancelable);
            if (defaultAnimation) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
            }
            for (int i = 0; i < clickListeners.size(); i++) {
                dialog.findViewById(clickListeners.keyAt(i)).setOnClickListener(clickListeners.valueAt(i));
            }
            return dialog;
        }
    }
}
