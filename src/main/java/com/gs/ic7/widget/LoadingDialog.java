/*
 * Builds a loading dialog in code without a layout file. The Builder collects a message and
 * whether the dialog can be cancelled. create assembles a centred vertical column holding a
 * spinner above white text on a translucent black panel. Set the message and cancelable before
 * calling create, because create reads them only once and later Builder calls don't change a
 * dialog that is already built.
 */
package com.gs.ic7.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gs.ic7.util.ScreenUtil;

/**
 * A small dialog with a spinner and a message.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * The dialog is cancelable unless told otherwise.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // 20 dp, converted with the given context's density.
            int padding = ScreenUtil.dp2px(context, 20);
            layout.setPadding(padding, padding, padding, padding);
            // Black with alpha 0xCC, so the panel is mostly opaque.
            layout.setBackgroundColor(0xCC000000);
            layout.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            // A null message leaves the text view empty, but it is still added below the spinner.
            text.setText(message);
            layout.addView(text);
            dialog.setContentView(layout);
            // The window's own background is made transparent, so only the dark panel shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
