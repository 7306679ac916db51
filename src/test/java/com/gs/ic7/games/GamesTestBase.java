package com.gs.ic7.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gs.ic7.BackendTest;
import com.gs.ic7.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppState;

/** MainActivity against the stand-in backend, with the current tab's navigation and what its screens show. */
@Config(qualifiers = "w360dp-h720dp")
abstract class GamesTestBase extends BackendTest {
    MainActivity activity;

    /** What reached the main thread's uncaught-exception handler: on a device, a crash. */
    private final java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void catchCrashes() {
        handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    @After
    public void checkForCrashes() {
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    MainActivity startMain() throws Exception {
        activity = startApp().get();
        until(() -> backend.lastRequest("api/guest/articleType") != null && AppState.helpArticles != null);
        return activity;
    }

    /** Taps a bottom tab and returns its start screen. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T tab(int menuId) throws Exception {
        Fragment before = current();
        activity.bottomNav.findViewById(menuId).performClick();
        until(() -> current() != before && current().getView() != null);
        return (T) current();
    }

    /** Like waitFor, and lets the clock run on, so frames (layout, posted work) are drawn too. */
    static void until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        } while (!condition.call());
    }

    NavController nav() {
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController();
    }

    /** Navigates the current tab as the app's navigate does, and returns the screen once its view is up. */
    <T extends Fragment> T open(int destination, Bundle args) throws Exception {
        Fragment before = current();
        nav().navigate(destination, args);
        return shown(before);
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T shown(Fragment before) throws Exception {
        until(() -> current() != before && current().getView() != null);
        return (T) current();
    }

    Fragment current() {
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Shows a page of a pager and returns the fragment whose view it holds. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T page(ViewPager2 pager, int position) throws Exception {
        pager.setCurrentItem(position, false);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        Fragment[] found = new Fragment[1];
        until(() -> {
            RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
            for (Fragment f : FragmentManager.findFragment(pager).getChildFragmentManager().getFragments()) {
                found[0] = holder != null && f.getView() != null && f.getView().getParent() == holder.itemView ? f : found[0];
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** True when the backend got a request to path with this parameter value. */
    boolean requested(String path, String key, String value) {
        for (java.util.Map<String, String> request : backend.log) {
            if (path.equals(request.get("path")) && value.equals(request.get(key))) {
                return true;
            }
        }
        return false;
    }

    /** The rows a list shows (a quick adapter's data, without its load-more footer). */
    static int count(RecyclerView list) {
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps row position of list once it is laid out. */
    static void tap(RecyclerView list, int position) throws Exception {
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        until(() -> true);
    }

    /** True when a shown TextView under view has exactly this text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The message of the dialog on screen. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Checks that intent opens GameWebActivity on the forward URL with these parameters, and the player's token. */
    static void assertGameLaunch(Intent intent, String title, String... params) {
        assertEquals("com.gs.ic7.ui.GameWebActivity", intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(true, intent.getBooleanExtra("isGame", false));
        Uri url = Uri.parse(intent.getStringExtra("url"));
        assertEquals(com.gs.ic7.network.HttpHelper.baseUrl + "/api/game/forward", url.getScheme() + "://" + url.getAuthority() + url.getPath());
        for (int i = 0; i < params.length; i += 2) {
            assertEquals(params[i], params[i + 1], url.getQueryParameter(params[i]));
        }
        assertEquals(AppState.loginToken.getValue(), url.getQueryParameter("UUID"));
        assertEquals("1", url.getQueryParameter("linkType"));
        assertEquals("en_US", url.getQueryParameter("lang"));
        assertEquals(com.gs.ic7.util.PhoneUtil.getInstance().getDeviceID(), url.getQueryParameter("deviceId"));
    }
}
