/*
 * Base class for the cricket UI tests. start launches MainActivity through BackendTest's startApp
 * and waits for the match list. The helpers search every window's view tree for shown views by
 * text, by id or by odds box, then tap or read them. The slip helpers open the cart, bring rows
 * into view and type stakes on each row's keypad, idling the main looper after each step. The slip
 * is emptied before each test and the activity torn down after it, since the Cart singleton and
 * the activity would otherwise carry over to the next test.
 */
package com.gs.ic7.cricket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.BackendTest;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.local.Cart;
import com.gs.ic7.widget.MatchBetItem;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.core.AppState;

/** The cricket tab's tests: MainActivity on a tall screen against the stand-in backend, with an empty bet slip. */
@Config(qualifiers = "w400dp-h2400dp")
public abstract class CricketTest extends BackendTest {
    /**
     * Set by start; it stays null in tests that never call start, and teardown then skips it.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void emptyCart() {
        Cart.getInstance().clearCart();
    }

    @After
    public void closeActivity() {
        if (controller != null) {
            // Drives the lifecycle to destroyed so the next test's activity starts fresh.
            controller.pause().stop().destroy();
        }
    }

    protected MainActivity start() throws Exception {
        controller = startApp();
        // A known IPL match name on screen means the list data has arrived and been bound.
        waitFor(() -> find("Mumbai Indians vs Chennai Super Kings") != null);
        return controller.get();
    }

    /** The shown view (in the activity or a dialog) whose text is text, or null. */
    protected View find(String text) {
        // Windows are searched in the order roots returns them, and the first match wins.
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
        // Throws NullPointerException if no shown view has that text.
        find(text).performClick();
    }

    /** Taps the row (of a RecyclerView) showing text. */
    protected void tapRow(String text) {
        View row = find(text);
        // Climbs to the RecyclerView's direct child, which is the item view that handles the row's
        // click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Taps the row showing text in a list view (a popup menu's item). */
    protected void tapListItem(String text) {
        View row = find(text);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        // performItemClick goes through the AdapterView's item-click listener, which a plain
        // performClick on the row would not call.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The view with id inside the row (of a list) that shows text. */
    protected View inRow(String text, int id) {
        View row = find(text);
        // Climbs until some ancestor contains id, so the smallest container holding both the text
        // and the id is used, for example the match row for item_right. If no ancestor has the id,
        // the climb passes the root and the cast fails.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** The shown view with id, in any window. */
    protected View shown(int id) {
        for (View root : roots()) {
            View v = shown(root, id);
            if (v != null) {
                return v;
            }
        }
        // Unlike find, a missing view fails the test at once.
        throw new AssertionError("not shown: " + id);
    }

    private static View shown(View view, int id) {
        // isShown is false for a view under a hidden parent, and returning here skips the whole
        // subtree.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the odds box that shows name over odds (list boxes show "1" and "2" over the odds). */
    protected void tapOdds(String name, String odds) {
        for (View root : roots()) {
            MatchBetItem item = oddsBox(root, name, odds);
            if (item != null) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no odds " + name + " " + odds);
    }

    private static MatchBetItem oddsBox(View view, String name, String odds) {
        // Both labels must match exactly, so a list box "1" over "1.65" is told apart from a
        // detail box "India" over "1.65".
        if (view instanceof MatchBetItem && view.isShown()
                && name.contentEquals(((TextView) view.findViewById(R.id.tv_top)).getText())
                && odds.contentEquals(((TextView) view.findViewById(R.id.tv_bottom)).getText())) {
            return (MatchBetItem) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MatchBetItem found = oddsBox(((ViewGroup) view).getChildAt(i), name, odds);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every window's root view: the activity, dialogs and popups. */
    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            // WindowManagerGlobal is a hidden framework class, so it is reached by reflection; its
            // mViews list holds one root view per added window.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            // The list is copied, so windows added or removed during a search don't change the
            // iteration.
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
        // Empty texts are skipped, so the list holds only the words on screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Opens the bet slip from the shown cart button, once the balance it checks has come. */
    protected View openSlip() throws Exception {
        // Waits for the user info so the slip's balance check has data to use.
        waitFor(() -> AppState.userInfo != null);
        shown(R.id.bt_cart).performClick();
        waitFor(() -> find("Clear all") != null);
        // The root of the window that shows "Clear all" is the slip.
        return find("Clear all").getRootView();
    }

    protected View row(int position) {
        RecyclerView list = find("Clear all").getRootView().findViewById(R.id.recyclerview_cart);
        // Scrolling and idling lay out the holder; findViewHolderForAdapterPosition returns null
        // for positions that are not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the keypad of slip row position and presses keys. */
    protected void stake(int position, int... keys) {
        // Tapping the amount opens the row's keypad.
        row(position).findViewById(R.id.tv_bet_amount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int key : keys) {
            // The row is fetched again after each press, since idling can rebind the holders.
            row(position).findViewById(key).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
