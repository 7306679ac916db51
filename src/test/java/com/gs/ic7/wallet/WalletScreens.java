package com.gs.ic7.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.BackendTest;
import com.gs.ic7.MainActivity;
import com.gs.ic7.backend.Account;

import app.core.AppState;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Drives the wallet screens from MainActivity as a user does: taps, typed text and what the screen shows. */
abstract class WalletScreens extends BackendTest {
    MainActivity activity;
    Account account;

    /** On a failure, prints what the screen and the latest dialog showed. */
    @Rule
    public TestWatcher dump = new TestWatcher() {
        @Override
        protected void failed(Throwable e, Description description) {
            if (activity != null) {
                System.out.println("--- screen: " + texts(activity.getWindow().getDecorView()) + "\n--- dialog: " + dialogTexts());
            }
        }
    };

    /** Logs a new account (with a phone number, so no phone prompt) in and starts the app at its top bar. */
    MainActivity start(String name) throws Exception {
        logIn(name);
        account = backend.accounts.get(name);
        account.phone = "9876543210";
        activity = startApp().get();
        waitFor(() -> activity.btDeposit.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The screen on top of the current tab, once it is a T. */
    <T extends Fragment> T screen(Class<T> type) throws Exception {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
            found[0] = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            return type.isInstance(found[0]) && found[0].getView() != null;
        });
        return type.cast(found[0]);
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row position of a list, once the list has that many rows laid out. */
    static View row(RecyclerView list, int position) throws Exception {
        waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(RecyclerView list, int position) throws Exception {
        tap(row(list, position));
    }

    /** Waits until the window (snackbars included) or the latest dialog shows one of the texts; the clock moves
     * on, so a snackbar replaces the one before it. */
    void waitForText(String... any) throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            List<String> shown = texts(activity.getWindow().getDecorView());
            shown.addAll(dialogTexts());
            return !Collections.disjoint(shown, Arrays.asList(any));
        });
    }

    /** The shown TextView under root with this text, or null. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root.getVisibility() == View.VISIBLE && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Asks the stand-in backend for pathAndQuery with the account's token, as a web page or the app does. */
    String fetch(String pathAndQuery) throws Exception {
        String url = pathAndQuery.startsWith("http") ? pathAndQuery
                : backend.baseUrl() + "/" + pathAndQuery + "&UUID=" + AppState.loginToken.getValue();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

}
