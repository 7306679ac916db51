package com.gs.ic7.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog with the given theme showing the given layout.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
