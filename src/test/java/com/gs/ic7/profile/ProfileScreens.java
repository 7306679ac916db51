package com.gs.ic7.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.gs.ic7.BackendTest;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Opens the Profile tab of MainActivity and reads what its screens show, for the profile tests. */
public abstract class ProfileScreens extends BackendTest {
    protected MainActivity activity;

    /** Starts the app and selects the Profile tab. */
    protected Fragment openProfile() throws Exception {
        activity = startApp().get();
        activity.bottomNav.setSelectedItemId(R.id.profile_navigation);
        waitFor(() -> current() != null && current().getView() != null);
        return current();
    }

    /** The shown screen of the Profile tab. */
    protected Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentByTag("bottomNavigation#4");
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps view id on the shown screen and waits for the screen of type to show. */
    protected <F extends Fragment> F tapTo(int id, Class<F> type) throws Exception {
        return tapTo(current(), id, type);
    }

    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F tapTo(Fragment from, int id, Class<F> type) throws Exception {
        from.getView().findViewById(id).performClick();
        waitFor(() -> type.isInstance(current()) && current().getView() != null);
        return (F) current();
    }

    /** Taps row of the Profile menu and waits for the screen of type to show. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F openMenu(int row, Class<F> type) throws Exception {
        rows(current().getView().findViewById(R.id.recyclerview_menu), 5).get(row).performClick();
        waitFor(() -> type.isInstance(current()) && current().getView() != null);
        return (F) current();
    }

    /** The text shows somewhere on the screen (a snackbar's, for one). */
    protected boolean shown(String text) {
        return String.join("\n", texts(activity.getWindow().getDecorView())).contains(text);
    }

    /** The row views of a list, once it has at least min of them. */
    protected static List<View> rows(RecyclerView list, int min) throws Exception {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            return list.getChildCount() >= min;
        });
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The rows a list's adapter holds (without its load-more footer). */
    protected static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The newest shown dialog holding the view id (a loading dialog may have come after it). */
    protected static android.app.Dialog dialogWith(int id) {
        List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog shows the view");
    }

    /** Taps item on the wheel picker of the shown dialog. */
    protected static void pick(String item) {
        for (View row : dialogWith(R.id.wheel_view_wv).findViewById(R.id.wheel_view_wv).getTouchables()) {
            if (item.contentEquals(((TextView) row).getText())) {
                row.performClick();
            }
        }
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Gives the account records of earlier credits and debits, {days ago, payType, amount} each: 14 of the last 3 months. */
    protected void history(String username) {
        double[][] records = {{0, 1, 500}, {1, 90, -100}, {1, 91, 190}, {3, 8, -200}, {4, 9, 240}, {6, 2, -300}, {12, 3, 100},
                {20, 1, 1000}, {27, 22, -50}, {35, 4, 12.5}, {41, 1, 800}, {48, 2, -400}, {63, 5, 30}, {76, 1, 200}, {130, 1, 150}};
        for (double[] r : records) {
            JsonObject record = new JsonObject();
            record.addProperty("payType", (int) r[1]);
            record.addProperty("orderName", "Earlier");
            record.addProperty("amount", r[2]);
            record.addProperty("orderTime", System.currentTimeMillis() - (long) r[0] * 24 * 60 * 60 * 1000);
            backend.accounts.get(username).records.add(record);
        }
    }

    /** Puts unread messages in the account's inbox, as the stand-in's welcome does. */
    protected void inbox(String username, String... titles) {
        List<JsonObject> messages = backend.accounts.get(username).messages;
        for (String title : titles) {
            JsonObject msg = new JsonObject();
            msg.addProperty("id", messages.size() + 1);
            msg.addProperty("title", title);
            msg.addProperty("content", "<p>" + title + "</p>");
            msg.addProperty("createTime", System.currentTimeMillis());
            msg.addProperty("isRead", false);
            messages.add(msg);
        }
    }
}
