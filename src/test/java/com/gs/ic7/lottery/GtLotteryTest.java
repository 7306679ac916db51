/*
 * Robolectric tests of the GT lottery betting screen against a backend whose accounts and request
 * log they inspect. openGame navigates the main activity's current tab to the game with the key
 * GT_LOTTERY_10 and waits until the period and the balance are shown. slipWith logs in with a
 * balance of 1000, taps numbers in the grid and opens the slip with btn_place; tests then confirm,
 * edit amounts or filter. Sent bets are read from the jsonVo array of the last bettingList
 * request. Draw history and my bets are reached through their lists' footers. The main looper is
 * driven by hand: frame moves 100 ms, tap clicks and then idles, and long idles move the period
 * countdown.
 */
package com.gs.ic7.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gs.ic7.BackendTest;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.ui.WebDialogFragment;
import com.gs.ic7.network.entity.DrawHistoryEntity;
import com.gs.ic7.ui.games.BettingGameFragment;
import com.gs.ic7.ui.games.DrawHistoryFragment;
import com.gs.ic7.ui.games.MyBettingHistoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.core.AppState;

/** The GT lottery (J31-J34): the game, bets, quick-pick amounts, draw history and my bets. */
public class GtLotteryTest extends BackendTest {
    /**
     * Request paths used with backend.lastRequest to find the latest bet and draw-result requests.
     */
    private static final String BETS = "api/guest/gtLottery/bettingList";
    private static final String RESULTS = "api/guest/gtLottery/getResultList";
    /**
     * Filled by openGame. current reads host, so it needs openGame first, and after app.recreate
     * host must be fetched again from the new activity.
     */
    private ActivityController<MainActivity> app;
    private MainActivity activity;
    private NavHostFragment host;

    /** Opens the 10-minute GT game on the current tab, as the home and game lists do. */
    private BettingGameFragment openGame() throws Exception {
        app = startApp();
        activity = app.get();
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("paltformKey", "GT_LOTTERY_10");
        host.getNavController().navigate(R.id.betting_game_fragment, bundle);
        BettingGameFragment game = (BettingGameFragment) current();
        // Both the next period number and the balance text must be non-empty, meaning the game's
        // init and balance replies have been applied.
        waitFor(() -> game.next_time.getText().length() > 0 && game.tvMoneyTotal.getText().length() > 0);
        return game;
    }

    private Fragment current() {
        // Idling first lets pending fragment transactions from navigate or a click commit, so the
        // primary navigation fragment is the new screen.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Logs in with a balance, opens the game and puts the numbers in the slip. */
    private BettingGameFragment slipWith(int... numbers) throws Exception {
        logIn("gamer");
        // Set before openGame so the game shows 1000; a 50 bet then leaves 950.00.
        backend.accounts.get("gamer").balance = 1000;
        BettingGameFragment game = openGame();
        for (int number : numbers) {
            // A frame before each click lets the grid lay out, since
            // findViewHolderForAdapterPosition gives null for positions not laid out.
            frame();
            // The adapter position equals the number, so slipWith(3, 7) picks 3 and 7.
            game.mRecyclerView.findViewHolderForAdapterPosition(number).itemView.performClick();
        }
        tap(game.rootView, R.id.btn_place);
        return game;
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void tap(View root, int id) {
        // Frame first so the target is laid out, click, then idle without moving time so that work
        // the click posted runs.
        frame();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the first child of the BaseQuickAdapter footer, which in these lists opens the full
     * history screen.
     */
    private static void tapFooter(RecyclerView list) {
        ((BaseQuickAdapter<?, ?>) list.getAdapter()).getFooterLayout().getChildAt(0).performClick();
    }

    private JsonArray sentBets() {
        // The bet request carries its bets as a JSON array string in jsonVo; this parses the
        // latest one.
        return JsonParser.parseString(backend.lastRequest(BETS).get("jsonVo")).getAsJsonArray();
    }

    @Test
    public void theGameShowsTheStandInsPeriodCountdownResultsAndRules() throws Exception {
        logIn("gamer");
        BettingGameFragment game = openGame();
        String period = game.next_time.getText().toString();
        // The first 8 digits are the day as yyyyMMdd and the last 4 the period within it. The
        // predecessor of period 0001 is the previous day's last period, so for 0001 only its shape
        // is checked.
        assertTrue(period.matches("\\d{12}"));
        // The last period is the one before, unless this is the India day's first.
        String last = game.after_time.getText().toString();
        assertTrue(period.endsWith("0001") ? last.matches("\\d{8}0\\d{3}") : Long.parseLong(period) - 1 == Long.parseLong(last));
        waitFor(() -> !game.time_s.getText().toString().equals("00") || !game.time_m.getText().toString().equals("00"));
        // Time left is minutes*60 + seconds; 09:15 gives 555, which must lie within one 600-second
        // period.
        int left = Integer.parseInt(game.time_m.getText().toString()) * 60 + Integer.parseInt(game.time_s.getText().toString());
        assertTrue(left > 0 && left <= 600);
        assertTrue(game.mTvNum.getText().toString().matches("\\d"));
        assertEquals("Minimum bet: 50", game.minNum.getText().toString());
        // getItemCount counts the adapter's footer, so 51 means 50 results plus the footer.
        waitFor(() -> game.drawHistoryRecycler.getAdapter().getItemCount() == 51);

        tap(game.rootView, R.id.tv_betting_rule);
        assertNotNull(game.getChildFragmentManager().findFragmentByTag("notice"));

        // After recreation the dialog tagged notice is looked up again in the new fragment tree
        // and must still hold the 10-minute rules text.
        app.recreate();
        host = (NavHostFragment) app.get().getSupportFragmentManager().getPrimaryNavigationFragment();
        WebDialogFragment rules = (WebDialogFragment) current().getChildFragmentManager().findFragmentByTag("notice");
        assertEquals(AppState.gtRule10Min, shadowOf(rules.webview).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void theCountdownWarnsThirtySecondsBeforeTheDrawAndThenReloads() throws Exception {
        logIn("gamer");
        BettingGameFragment game = openGame();
        waitFor(() -> !game.time_s.getText().toString().equals("00") || !game.time_m.getText().toString().equals("00"));
        int left = Integer.parseInt(game.time_m.getText().toString()) * 60 + Integer.parseInt(game.time_s.getText().toString());
        // Idling left minus 31 seconds leaves 31 seconds, before the warning; two more leave 29,
        // past it. With left 555 the first idle is 524 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left - 31));
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Betting for this period closes in 30 seconds"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Betting for this period closes in 30 seconds"));
        int inits = initRequests();
        // Thirty more seconds reach the draw, after which the game sends another init request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> initRequests() > inits);
    }

    /**
     * Counts every init request in the whole log, so tests compare the count before and after an
     * event.
     */
    private int initRequests() {
        int n = 0;
        for (Map<String, String> request : backend.log) {
            n += request.get("path").equals("api/guest/gtLottery/init") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aColourGoesInTheSlipAsItsBetNumberAndDeletingItsRowClearsTheColour() throws Exception {
        BettingGameFragment game = slipWith(0);
        // Number 0 is already in the slip; Red adds a second slip row.
        game.mRedBtn.performClick();
        frame();
        assertEquals(2, game.shopRecycler.getAdapter().getItemCount());
        assertTrue(texts(game.shopRecycler).contains("Red"));
        // Deleting the Red row, position 1, unchecks the Red button too.
        game.shopRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        assertFalse(game.mRedBtn.isChecked());
        game.mBlueBtn.performClick();
        tap(game.rootView, R.id.btn_confirm_bets);
        waitFor(() -> backend.lastRequest(BETS) != null);
        JsonArray bets = sentBets();
        assertEquals(2, bets.size());
        assertEquals("0", bets.get(0).getAsJsonObject().get("betNum").getAsString());
        // Blue goes out as its own bet with betNum 12, next to number 0.
        assertEquals("12", bets.get(1).getAsJsonObject().get("betNum").getAsString());
    }

    @Test
    public void aBetOnTwoNumbersShowsInMyBetsAndLowersTheBalance() throws Exception {
        BettingGameFragment game = slipWith(3, 7);
        // Two numbers at the default amount total 100, that is 50 each, and 1000 - 100 leaves
        // 900.00.
        assertEquals("100", game.tvShopTotalAmount.getText().toString());
        tap(game.rootView, R.id.btn_confirm_bets);
        waitFor(() -> game.tvMoneyTotal.getText().toString().equals("900.00"));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        JsonArray bets = sentBets();
        assertEquals(2, bets.size());
        JsonObject bet = bets.get(0).getAsJsonObject();
        assertEquals(game.next_time.getText().toString(), bet.get("period").getAsString());
        assertEquals("3", bet.get("betNum").getAsString());
        assertEquals("10", bet.get("lotteryType").getAsString());

        tap(game.rootView, R.id.tv_my_bets);
        DialogFragment myBets = (DialogFragment) game.getChildFragmentManager().findFragmentByTag("my_bets");
        RecyclerView list = myBets.getDialog().findViewById(R.id.recycler_view);
        // Three items are the two bets plus the list footer.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        List<String> shown = texts(myBets.getDialog().getWindow().getDecorView());
        assertTrue(shown.contains("3") && shown.contains("7") && shown.contains("50.00"));

        myBets.dismiss();
        tap(game.rootView, R.id.iv_back);
        // The main top bar picks up the lowered balance once the game is left.
        assertEquals("900.0", activity.tvBalance.getText().toString());
    }

    @Test
    public void aNewPeriodBetsTheAmountItShows() throws Exception {
        BettingGameFragment game = slipWith(3);
        // btn_number4 sets the amount to 500.
        tap(game.rootView, R.id.btn_number4);
        assertEquals("500", game.tvShopTotalAmount.getText().toString());
        int inits = initRequests();
        // 601 seconds pass more than a whole period, so init reloads and the shown amount moves
        // away from 500. The slip total must follow the shown amount, and the bet sends that
        // amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        waitFor(() -> initRequests() > inits && !"500".equals(game.tvNum.getText().toString()));
        String shown = game.tvNum.getText().toString();
        assertEquals(shown, game.tvShopTotalAmount.getText().toString());
        tap(game.rootView, R.id.btn_confirm_bets);
        waitFor(() -> backend.lastRequest(BETS) != null);
        assertEquals(Integer.parseInt(shown), sentBets().get(0).getAsJsonObject().get("betAmount").getAsInt());
    }

    @Test
    public void aBetBelowTheMinimumGetsTheHintAndIsNotSent() throws Exception {
        BettingGameFragment game = slipWith(5);
        frame();
        // Tapping the amount opens the llTypeParent keypad.
        game.tvNum.performClick();
        assertEquals(View.VISIBLE, game.llTypeParent.getVisibility());
        // Deleting one digit of 50 leaves 5, below the minimum, so confirming shows the hint and
        // sends nothing.
        tap(game.rootView, R.id.iv_number_delete);
        assertEquals("5", game.tvNum.getText().toString());
        tap(game.rootView, R.id.btn_confirm_bets);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("The minimum bet is 50"));
        assertNull(backend.lastRequest(BETS));
    }

    @Test
    public void aRefusedBetShowsTheServersMessageAndKeepsTheBalance() throws Exception {
        BettingGameFragment game = slipWith(1);
        // The backend balance is lowered after the slip is built, so the client submits and the
        // server refuses. The slip stays open and the balance stays 5.
        backend.accounts.get("gamer").balance = 5;
        tap(game.rootView, R.id.btn_confirm_bets);
        waitFor(() -> latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains("Insufficient balance"));
        assertEquals(5, backend.accounts.get("gamer").balance, 0);
        assertEquals(View.VISIBLE, game.llShopDetailParent.getVisibility());
    }

    @Test
    public void savedQuickPickAmountsAreUsedForTheBet() throws Exception {
        BettingGameFragment game = slipWith(4);
        tap(game.rootView, R.id.ll_fast);
        Dialog edit = ((DialogFragment) game.getChildFragmentManager().findFragmentByTag("shop_number")).getDialog();
        ((EditText) edit.findViewById(R.id.edit_number1)).setText("0075");
        assertEquals("75", ((EditText) edit.findViewById(R.id.edit_number1)).getText().toString());
        tap(edit.getWindow().getDecorView(), R.id.btn_save);
        // Saving relabels the first quick-pick button with the saved amount.
        assertEquals("75", game.btnNumber1.getText().toString());
        assertEquals(View.VISIBLE, game.rlBottom.getVisibility());

        tap(game.rootView, R.id.btn_place);
        tap(game.rootView, R.id.btn_number1);
        // Opening the slip again and picking the first amount makes 75 the bet amount.
        assertEquals("75", game.tvNum.getText().toString());
        tap(game.rootView, R.id.btn_confirm_bets);
        waitFor(() -> backend.lastRequest(BETS) != null);
        assertEquals(75, sentBets().get(0).getAsJsonObject().get("betAmount").getAsInt());
    }

    @Test
    public void myBetsFilterByStatus() throws Exception {
        BettingGameFragment game = slipWith(2);
        tap(game.rootView, R.id.btn_confirm_bets);
        waitFor(() -> game.tvMoneyTotal.getText().toString().equals("950.00"));
        tap(game.rootView, R.id.tv_my_bets);
        DialogFragment myBets = (DialogFragment) game.getChildFragmentManager().findFragmentByTag("my_bets");
        RecyclerView dialogList = myBets.getDialog().findViewById(R.id.recycler_view);
        // Two items are the single bet plus the footer, which opens the full history screen.
        waitFor(() -> dialogList.getAdapter().getItemCount() == 2);
        tapFooter(dialogList);
        MyBettingHistoryFragment history = (MyBettingHistoryFragment) current();
        waitFor(() -> data(history.recyclerviewBetRecord).size() == 1);

        // Status position 2 sends status 100 and lists nothing; position 1 sends 99 and lists the
        // unsettled bet.
        assertTrue(data(filterByStatus(history, 2)).isEmpty());
        assertEquals("100", backend.lastRequest("api/guest/gtLottery/userBetRecords").get("status"));
        RecyclerView list = filterByStatus(history, 1);
        assertEquals("99", backend.lastRequest("api/guest/gtLottery/userBetRecords").get("status"));
        assertEquals(1, data(list).size());
        assertTrue(texts(list).contains("Unsettled"));
    }

    @Test
    public void drawHistoryFiltersByDateAndRefusesAStartNotBeforeTheEnd() throws Exception {
        logIn("gamer");
        BettingGameFragment game = openGame();
        waitFor(() -> game.drawHistoryRecycler.getAdapter().getItemCount() == 51);
        tapFooter(game.drawHistoryRecycler);
        DrawHistoryFragment history = (DrawHistoryFragment) current();
        // The full draw history starts with 10 rows.
        waitFor(() -> data(history.recyclerviewBetRecord).size() == 10);

        tap(history.rootView, R.id.tv_right_action);
        Dialog sheet = latestDialog();
        // The pickers pick in the app's zone, India time.
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday from 10:00 to 11:00, India time.
        pickTime(sheet, R.id.tv_start_time, day, 10);
        pickTime(sheet, R.id.tv_end_time, day, 11);
        tap(sheet.getWindow().getDecorView(), R.id.bt_check_select);
        // The expected startDate is yesterday 10:00:00.000 in that zone, in epoch milliseconds;
        // endDate is one hour later, +3600000.
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        String start = String.valueOf(day.getTimeInMillis());
        waitFor(() -> start.equals(backend.lastRequest(RESULTS).get("startDate")) && !history.refreshLayout.isRefreshing());
        assertEquals(String.valueOf(day.getTimeInMillis() + 3600000), backend.lastRequest(RESULTS).get("endDate"));
        // The date as yyyyMMdd in that zone; each of the 6 returned periods must begin with it.
        String date = String.format(Locale.US, "%tY%<tm%<td", day);
        List<DrawHistoryEntity> rows = data(history.recyclerviewBetRecord);
        assertEquals(6, rows.size());
        for (DrawHistoryEntity row : rows) {
            assertTrue(row.getPeriod().startsWith(date));
        }

        tap(history.rootView, R.id.tv_right_action);
        // The sheet captured earlier is used again, so this relies on the action reopening that
        // same dialog. A 12:00 start, after the 11:00 end, is refused and the start label keeps
        // 10:00.
        pickTime(sheet, R.id.tv_start_time, day, 12);
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("The end date cannot be earlier than the start date"));
        assertTrue(((TextView) sheet.findViewById(R.id.tv_start_time)).getText().toString().endsWith("10:00"));
    }

    /**
     * The label opens a date picker, and its OK opens a time picker whose OK writes the label;
     * minutes are set to 0 each time.
     */
    private static void pickTime(Dialog sheet, int label, Calendar day, int hour) {
        tap(sheet.getWindow().getDecorView(), label);
        DatePickerDialog date = (DatePickerDialog) latestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TimePickerDialog time = (TimePickerDialog) latestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Picks the status at position in the filter sheet and searches; returns the list once it has loaded. */
    private RecyclerView filterByStatus(MyBettingHistoryFragment history, int position) throws Exception {
        // The log size before the search; the wait then needs a new request and the refresh
        // stopped, so the list holds the reply.
        int requests = backend.log.size();
        tap(history.rootView, R.id.tv_right_action);
        Dialog sheet = latestDialog();
        frame();
        ((ViewGroup) sheet.findViewById(R.id.rv_radiogroup_time)).getChildAt(position).performClick();
        tap(sheet.getWindow().getDecorView(), R.id.bt_check_select);
        waitFor(() -> backend.log.size() > requests && !history.refreshLayout.isRefreshing());
        frame();
        return history.recyclerviewBetRecord;
    }
}
