package com.gs.ic7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.gs.ic7.backend.StandInBackend;
import com.gs.ic7.network.HttpHelper;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.core.AppState;

/**
 * Runs a test against a fresh stand-in backend on loopback, with the app pointed at it and logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected StandInBackend backend;
    private final List<Activity> created = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { created.add(activity); }
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {}
        });
        backend = new StandInBackend().start();
        HttpHelper.baseUrl = backend.baseUrl();
        HttpHelper.webSocketUrl = backend.webSocketUrl();
        AppState.loginToken.setValue("");
        AppState.userInfo = null;
        // Static state that would carry over from earlier tests: a new bus, so a screen that never
        // unregisters gets no more events; a new snackbar queue, so an earlier test's snackbar
        // doesn't hold back the next; no shared loading dialog built on an earlier test's screen; and the
        // toast helper and the picture picker, which drop a toast or an opening that comes soon after the
        // last one, whichever test made it.
        staticField(EventBus.class, "defaultInstance").set(null, null);
        staticField(BaseFragment.class, "sLoadingDialog").set(null, null);
        staticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager").set(null, null);
        staticField(ToastUtils.class, "lastToastTime").set(null, 0L);
        staticField(DoubleUtils.class, "lastClickTime").set(null, 0L);
    }

    @After
    public void stopBackend() throws Exception {
        // The test's screens end with it, so none of them observes, sends or shows anything in a later test.
        for (Activity activity : created) {
            Lifecycle.State state = activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle().getCurrentState() : Lifecycle.State.DESTROYED;
            ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                controller.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                controller.stop();
            }
            if (state != Lifecycle.State.DESTROYED) {
                controller.destroy();
            }
        }
        // Runs what the test left queued, such as ButterKnife re-enabling clicks after a tap, then lets the
        // requests still on their way arrive before the server goes: one refused after it had gone would
        // reach its screen's handler during a later test.
        shadowOf(Looper.getMainLooper()).idle();
        int seen = -1;
        for (int i = 0; i < 20 && seen != backend.log.size(); i++) {
            seen = backend.log.size();
            Thread.sleep(150);
        }
        backend.stop();
    }

    private static Field staticField(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Logs a new account in as the app does, and returns its token. */
    protected String logIn(String username) {
        String token = backend.login(username, "secret12");
        AppState.loginToken.setValue(token);
        return token;
    }

    /** Starts the app from its launcher, which takes the start-up settings and then opens MainActivity. */
    protected static ActivityController<MainActivity> startApp() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(launch::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup();
    }

    /** Types password into the withdraw password dialog (WithdrawalDetailFragment) once it shows, and confirms it. */
    protected static void confirmWithdrawPassword(String password) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Runs the main looper until condition holds (I/O runs on other threads), or fails after 30 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            // The main looper's clock keeps pace, so timed steps (a snackbar's timeout) happen too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The texts of the TextViews under view that are visible, as their parents are, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first WebView under view, or null. */
    protected static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = findWebView(((ViewGroup) view).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }
}
