/*
 * Exercises the profile screens of MainActivity with Robolectric against the backend: the
 * transaction filter sheet and how its time and type choices turn into request parameters, the
 * custom date range check, the frozen fund list with its platform and status pickers, a refused
 * unlock, and the rules for reading, deleting and sending messages, including an inbox that fails
 * to load. Each test logs in, seeds data with the ProfileScreens helpers, opens a screen through
 * openProfile with openMenu or tapTo, then taps views. It waits on both the backend's last request
 * and what the list shows, since replies arrive asynchronously.
 */
package com.gs.ic7.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.R;
import com.gs.ic7.ui.profile.FrozenFundFragment;
import com.gs.ic7.ui.profile.MessageFragment;
import com.gs.ic7.ui.profile.TransactionRecordFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core.AppState;

/** The rules the profile screens rest on: filters, their mappings and checks, and the error paths. */
public class ProfileRulesTest extends ProfileScreens {

    /** The order types the list shows, once the last request has been answered. */
    private List<String> orderTypes(RecyclerView list, String payType) throws Exception {
        // Waiting for this payType in the latest request keeps the rows from being read off the
        // list shown before the filter.
        waitFor(() -> payType.equals(backend.lastRequest("api/loged/myBalanceList").get("payType")));
        List<String> types = new ArrayList<>();
        // A minimum of 0 only lays the list out; rows without tv_order_type, such as an empty
        // view, are skipped.
        for (View row : rows(list, 0)) {
            if (row.findViewById(R.id.tv_order_type) != null) {
                types.add(text(row, R.id.tv_order_type));
            }
        }
        return types;
    }

    private void filter(TransactionRecordFragment records, int time, int type) throws Exception {
        records.getView().findViewById(R.id.tv_right_action).performClick();
        // The sheet is found through dialogWith because a loading dialog may have been shown after
        // it.
        View sheet = dialogWith(R.id.rv_radiogroup_time).findViewById(android.R.id.content);
        // Waits for 4 time rows and 9 type rows before picking by position; bt_check_select then
        // applies both choices.
        rows(sheet.findViewById(R.id.rv_radiogroup_time), 4).get(time).performClick();
        rows(sheet.findViewById(R.id.rv_radiogroup_type), 9).get(type).performClick();
        sheet.findViewById(R.id.bt_check_select).performClick();
    }

    @Test
    public void transactionFilterMapsTimeAndTypeAndShowsTheEmptyView() throws Exception {
        logIn("amy");
        history("amy");
        openProfile();
        TransactionRecordFragment records = openMenu(2, TransactionRecordFragment.class);
        RecyclerView list = records.recyclerviewTransaction;
        // More than 10 rows means the unfiltered history seeded by history has loaded.
        waitFor(() -> data(list).size() > 10);
        // last 7 days, all types: the 6 records of the past week
        filter(records, 1, 0);
        waitFor(() -> data(list).size() < 10);
        // The seeded records 0, 1, 1, 3, 4 and 6 days old give the 6.
        assertEquals(6, orderTypes(list, "0").size());
        // type positions past 5 skip two payTypes: 7 "Transfer from game" is payType 9
        filter(records, 2, 7);
        // Only one seeded record, 4 days old, has payType 9, so it is the only row.
        waitFor(() -> List.of("Transfer from game").equals(orderTypes(list, "9")));
        // none of payType 10 ("Withdrawal refund"): the empty view
        filter(records, 2, 8);
        waitFor(() -> data(list).isEmpty());
        // The empty view's "No data" text is found among the list's texts.
        assertTrue(String.join("\n", texts(list)).contains("No data"));
    }

    @Test
    public void aCustomRangeRefusesAnEndBeforeItsStart() throws Exception {
        logIn("amy");
        openProfile();
        TransactionRecordFragment records = openMenu(2, TransactionRecordFragment.class);
        records.getView().findViewById(R.id.tv_right_action).performClick();
        View sheet = dialogWith(R.id.rv_radiogroup_time).findViewById(android.R.id.content);
        // Time position 3 is the custom range, which reveals the date row.
        rows(sheet.findViewById(R.id.rv_radiogroup_time), 4).get(3).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_select_date).getVisibility());
        TextView start = sheet.findViewById(R.id.tv_start_time);
        TextView end = sheet.findViewById(R.id.tv_end_time);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -10);
        start.performClick();
        pickDate(day);
        // %tF formats the day as year-month-day, which the start text must begin with.
        assertTrue(start.getText().toString().startsWith(String.format("%tF", day)));
        // Kept so the end text can be shown unchanged after the refused pick.
        String endBefore = end.getText().toString();
        // The end becomes 15 days ago, 5 days before the start.
        day.add(Calendar.DAY_OF_MONTH, -5);
        end.performClick();
        pickDate(day);
        assertEquals("The end date cannot be earlier than the start date", ShadowToast.getTextOfLatestToast());
        assertEquals(endBefore, end.getText().toString());
    }

    /**
     * Sets the date on the newest DatePickerDialog, confirms it, then idles the main looper so the
     * listener's text update or toast has run before the caller asserts.
     */
    private static void pickDate(Calendar day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bonusLocksShowTheirPlatformAndFilterByPlatformAndStatus() throws Exception {
        logIn("amy");
        openProfile();
        FrozenFundFragment frozen = openMenu(3, FrozenFundFragment.class);
        // Waits for the first tab's 3 rows before switching, so the later wait sees a real change.
        rows(frozen.recyclerviewFrozen, 3);
        frozen.tabFrozenType.getTabAt(1).select();
        waitFor(() -> "bonus".equals(backend.lastRequest("api/loged/queryUserLockAmount").get("lockType")));
        // Waiting for the bonus row's text makes sure the rows read next are the new tab's, not
        // the old ones.
        waitFor(() -> text(rows(frozen.recyclerviewFrozen, 3).get(0), R.id.tv_charge_amount).equals("Promotion: Welcome bonus"));
        List<View> rows = rows(frozen.recyclerviewFrozen, 3);
        assertEquals("Main account", text(rows.get(0), R.id.tv_target_amount));
        assertEquals("Platform:JILI", text(rows.get(1), R.id.tv_target_amount));
        assertEquals("Remaining turnover: 320.0", text(rows.get(1), R.id.tv_amount_progress));
        assertEquals("Expired", text(rows.get(2), R.id.tv_amount_progress));

        // the platform wheel lists each code once
        frozen.tvOfferPlatform.performClick();
        List<String> codes = new ArrayList<>();
        for (View row : dialogWith(R.id.wheel_view_wv).findViewById(R.id.wheel_view_wv).getTouchables()) {
            codes.add(((TextView) row).getText().toString());
        }
        assertEquals(List.of("JILI", "EVO", "PG"), codes);
        // Choosing EVO and confirming sends platformCode EVO, and the list narrows to that one
        // lock.
        pick("EVO");
        ((AlertDialog) dialogWith(R.id.wheel_view_wv)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "EVO".equals(backend.lastRequest("api/loged/queryUserLockAmount").get("platformCode")));
        waitFor(() -> data(frozen.recyclerviewFrozen).size() == 1);
        // status wheel: its third entry is status 4
        frozen.tvOfferStatus.performClick();
        pick("Expired");
        ((AlertDialog) dialogWith(R.id.wheel_view_wv)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "4".equals(backend.lastRequest("api/loged/queryUserLockAmount").get("status")));
        // The status label takes the name of the chosen entry.
        assertEquals("Expired", frozen.tvOfferStatus.getText().toString());
    }

    @Test
    public void aRefusedUnlockShowsTheServersMessage() throws Exception {
        logIn("amy");
        openProfile();
        FrozenFundFragment frozen = openMenu(3, FrozenFundFragment.class);
        View unlock = rows(frozen.recyclerviewFrozen, 3).get(0).findViewById(R.id.tv_unlock);
        // a second tap before the list reloads asks for the same lock again
        unlock.performClick();
        unlock.performClick();
        // The server refuses the repeated request, and its message shows on screen.
        waitFor(() -> shown("This lock can't be unlocked yet"));
    }

    @Test
    public void tickedMessagesAreDeletedTogetherAndTheReadTabListsReadOnes() throws Exception {
        logIn("amy");
        // The helper numbers these messages 1, 2 and 3.
        inbox("amy", "Welcome", "First deposit bonus", "Weekend cup");
        openProfile();
        MessageFragment messages = tapTo(R.id.tv_message, MessageFragment.class);
        // Tapping the first row's container sends updateMsgSite for it.
        rows(messages.recyclerview, 3).get(0).findViewById(R.id.container).performClick();
        waitFor(() -> backend.lastRequest("api/loged/updateMsgSite") != null);
        messages.tvReadedMsg.performClick();
        // The read tab asks with read=1 and lists only the one message tapped.
        waitFor(() -> "1".equals(backend.lastRequest("api/loged/getMsgSiteList").get("read")));
        waitFor(() -> data(messages.recyclerview).size() == 1);
        assertEquals("Welcome", text(rows(messages.recyclerview, 1).get(0), R.id.tv_user_msg_title));
        assertEquals("3", messages.tvNewMsgCount.getText().toString());

        messages.tvNewMsg.performClick();
        // Back on the new tab, messages 2 and 3 remain.
        waitFor(() -> data(messages.recyclerview).size() == 2);
        messages.cbDelete.performClick();
        messages.deleteMsg.performClick();
        waitFor(() -> backend.accounts.get("amy").messages.size() == 1);
        // A single request deletes both ticked messages, with their ids joined by a comma.
        assertEquals("2,3", backend.lastRequest("api/loged/deleteMsgSite").get("ids"));
    }

    @Test
    public void anInboxThatFailsToLoadShowsNoNewsAndDropsTheBadge() throws Exception {
        logIn("amy");
        inbox("amy", "Welcome");
        openProfile();
        MessageFragment messages = tapTo(R.id.tv_message, MessageFragment.class);
        // Both the unread count and the list must show the message before the backend is stopped,
        // so the later drop to 0 comes from the failed load.
        waitFor(() -> AppState.unreadCount.getValue() == 1 && data(messages.recyclerview).size() == 1);
        backend.stop();
        messages.tvNewMsg.performClick();
        waitFor(() -> messages.tvNoNews.getVisibility() == View.VISIBLE);
        // The failed load resets the unread count to 0, hides the profile tab's badge and hides
        // the delete button.
        assertEquals(0, (int) AppState.unreadCount.getValue());
        assertFalse(activity.bottomNav.getBadge(R.id.profile_navigation).isVisible());
        assertEquals(View.GONE, messages.deleteMsg.getVisibility());
    }

    @Test
    public void theSendFormStopsAtTheFirstEmptyField() throws Exception {
        logIn("amy");
        openProfile();
        MessageFragment messages = tapTo(R.id.tv_message, MessageFragment.class);
        messages.rbSendMsg.performClick();
        messages.etTitle.setText("Withdrawal");
        // With the title set but no type chosen, the type check is the first to stop the send.
        messages.tvSendMsg.performClick();
        waitFor(() -> shown("Please choose a question type"));
        messages.tvMsgType.performClick();
        pick("Withdrawal");
        messages.tvSendMsg.performClick();
        waitFor(() -> shown("Please enter the content"));
        messages.etContent.setText("It is late.");
        // The counter shows the content length over 1000; "It is late." is 11 characters.
        assertEquals("11/1000", messages.tvContentCount.getText().toString());
        // No insertMsgSite request was ever made, because each send stopped at a check.
        assertEquals(null, backend.lastRequest("api/loged/insertMsgSite"));
    }
}
