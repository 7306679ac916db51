package com.gs.ic7.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gs.ic7.BackendTest;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.backend.Account;
import com.gs.ic7.util.SPUtil;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppState;

import java.util.ArrayList;
import java.util.List;

/** MainActivity against the stand-in backend, with the taps and reads the account tests share. */
abstract class Screens extends BackendTest {
    MainActivity main;

    @After
    public void resetPhoneCheck() {
        AppState.hasShownSplash = false;
    }

    /** Logs a new account in as the login screen does (with a phone on file, so no phone prompt) and starts the app. */
    Account start(String username) throws Exception {
        SPUtil.put("UUID", logIn(username));
        Account account = backend.accounts.get(username);
        account.phone = "9876543210";
        main = startApp().get();
        settle();
        return account;
    }

    /** Runs the main looper until the backend has been quiet for a while. */
    void settle() throws Exception {
        int seen = -1;
        while (seen != backend.log.size()) {
            seen = backend.log.size();
            for (int i = 0; i < 10; i++) {
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    void tab(int graphId) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(graphId);
        settle();
    }

    /** The current tab's current screen. */
    Fragment screen() {
        Fragment host = main.getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    <V extends View> V view(int id) {
        return screen().getView().findViewById(id);
    }

    void click(int id) throws Exception {
        view(id).performClick();
        settle();
    }

    void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** Profile tab, then the settings icon: the account manager. */
    void openAccountManager() throws Exception {
        tab(R.id.profile_navigation);
        click(R.id.iv_setting);
    }

    View row(int listId, int position) throws Exception {
        RecyclerView list = view(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    String rowText(int position, int id) throws Exception {
        return ((TextView) row(R.id.recyclerview_manager, position).findViewById(id)).getText().toString();
    }

    /** Taps the action of an account manager row. */
    void tapAction(int position) throws Exception {
        row(R.id.recyclerview_manager, position).findViewById(R.id.tv_userinfo_action).performClick();
        settle();
    }

    /** Confirms the latest confirm dialog. */
    void confirm() throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        settle();
    }

    /** The texts of the latest dialog, which is then closed. */
    String dialog() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> shown = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            shown = texts(dialog.getWindow().getDecorView());
            dialog.dismiss();
            settle();
        }
        return String.join("\n", shown);
    }

    /** The visible texts of the window and of every dialog on screen. */
    String texts() {
        List<String> shown = texts(main.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.addAll(texts(dialog.getWindow().getDecorView()));
            }
        }
        return String.join("\n", shown);
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
