package com.gs.ic7.cricket;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gs.ic7.BackendTest;
import com.gs.ic7.MainActivity;
import com.gs.ic7.local.Cart;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The cricket tab's tests: MainActivity on a tall screen against the stand-in backend, with an empty bet slip. */
@Config(qualifiers = "w400dp-h2400dp")
public abstract class CricketTest extends BackendTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void emptyCart() {
        Cart.getInstance().clearCart();
    }

    @After
    public void closeActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    protected MainActivity start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> find("India vs Pakistan") != null);
        return controller.get();
    }

    /** The shown view (in the activity or a dialog) whose text is text, or null. */
    protected View find(String text) {
        for (View root : roots()) {
            View v = find(root, text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The shown texts, in screen order (activity, then dialogs). */
    protected List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        return texts;
    }

    protected void tap(String text) {
        find(text).performClick();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (controller != null) {
            roots.add(controller.get().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
