/*
 * Runs the profile tab's user journeys in Robolectric against the backend fixture, using the
 * helpers of ProfileScreens. Each test optionally logs an account in, then edits that account's
 * fields on backend.accounts. It opens the Profile screen and drives it by clicking views. It then
 * checks two things: the text the screens render, and the parameters of the last request the
 * backend recorded for an endpoint. Screens fill in asynchronously, so results are polled with
 * waitFor rather than read right after a click. Backend fields are set before the screen that
 * reads them is opened.
 */
package com.gs.ic7.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.R;
import com.gs.ic7.backend.Account;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.HelpCenterFragment;
import com.gs.ic7.ui.SupportFragment;
import com.gs.ic7.ui.deposit.BankDepositFragment;
import com.gs.ic7.ui.deposit.DepositFragment;
import com.gs.ic7.ui.profile.FrozenFundFragment;
import com.gs.ic7.ui.profile.MessageFragment;
import com.gs.ic7.ui.profile.TransactionRecordFragment;
import com.gs.ic7.ui.profile.WalletFragment;
import com.gs.ic7.ui.sign.LoginActivity;
import com.gs.ic7.ui.withdraw.WithdrawalDetailFragment;
import com.gs.ic7.ui.withdraw.WithdrawalFragment;
import com.livechatinc.inappchat.ChatWindowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.core.AppState;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The profile tab's jobs, from MainActivity's Profile tab. */
public class ProfileTest extends ProfileScreens {

    /**
     * The balance is put on the backend account before the profile opens, so its first load
     * already reads 250. The welcome line is polled as the sign that the account data has arrived;
     * after that, the balance and the five-row menu are read directly.
     */
    @Test
    public void profileShowsTheAccountAndItsBalance() throws Exception {
        logIn("amy");
        backend.accounts.get("amy").balance = 250;
        Fragment profile = openProfile();
        TextView welcome = profile.getView().findViewById(R.id.tv_welcome);
        TextView balance = profile.getView().findViewById(R.id.tv_balance);
        waitFor(() -> welcome.getText().toString().equals("Welcome, amy"));
        // A stored 250 renders with one decimal as "250.0", the same form the wallet and records
        // use below.
        assertEquals("250.0", balance.getText().toString());
        assertEquals(View.VISIBLE, balance.getVisibility());
        List<View> menu = rows(profile.getView().findViewById(R.id.recyclerview_menu), 5);
        assertEquals("Transaction Records", text(menu.get(2), R.id.tv_menu));
    }

    /**
     * No logIn here, so no account is active. The welcome line shows the sign-in prompt, and the
     * balance view is hidden rather than showing a number.
     */
    @Test
    public void loggedOutProfileAsksForLogin() throws Exception {
        Fragment profile = openProfile();
        assertEquals("Sign in / Register", ((TextView) profile.getView().findViewById(R.id.tv_welcome)).getText().toString());
        assertEquals(View.GONE, profile.getView().findViewById(R.id.tv_balance).getVisibility());
        // While logged out, the wallet tap starts LoginActivity instead of pushing WalletFragment.
        // The identity check on current() proves the profile fragment stayed on top.
        profile.getView().findViewById(R.id.tv_wallet).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(current() == profile);
    }

    @Test
    public void walletShowsMainAndGameBalances() throws Exception {
        logIn("amy");
        openProfile();
        // set after the start, whose cricket tab moves game balances back to the main account
        Account amy = backend.accounts.get("amy");
        amy.balance = 120;
        amy.gameBalances.put("JILI", 30.0);
        amy.gameBalances.put("EVO", 50.0);
        WalletFragment wallet = tapTo(R.id.tv_wallet, WalletFragment.class);
        // The headline ₹200.0 is the sum 120 + 30 + 50 of the main balance and both game balances;
        // the main-account line below shows the 120 alone.
        waitFor(() -> wallet.tvMainBalance.getText().toString().equals("₹200.0"));
        assertEquals("₹120.0", wallet.tvMainAccount.getText().toString());
        List<View> games = rows(wallet.recyclerviewWallet, 2);
        // Two game rows are expected, and the second carries EVO with its 50.
        assertEquals("EVO", text(games.get(1), R.id.tv_platform_name));
        assertEquals("₹50.0", text(games.get(1), R.id.tv_platform_amount));
        // The wallet's right-hand action leads on to the transaction records.
        tapTo(R.id.tv_right_action, TransactionRecordFragment.class);
    }

    @Test
    public void aDepositAndAWithdrawalShowInTheRecordsListedByMonthAndTypeAndPagedOn() throws Exception {
        // The token logIn returns is reused as the UUID on the direct API call below. history is
        // called before any deposit or withdrawal is made, and the entry count asserted later
        // includes those records.
        String token = logIn("amy");
        history("amy");
        backend.accounts.get("amy").phone = "9876543210";
        // This withdrawal password is the one confirmWithdrawPassword enters after the withdrawal
        // amount is submitted.
        backend.accounts.get("amy").withdrawPassword = "2468";
        // The bank card is added straight through the backend's HTTP API with the login token as
        // UUID, so the withdrawal screen opens with exactly one card to pick.
        new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "/api/loged/addBankCard?cardNumber=30112345678901"
                + "&bankName=HDFC%20Bank&bankCode=HDFC&personName=Amy&UUID=" + token).build()).execute().close();
        openProfile();
        tapTo(R.id.tv_wallet, WalletFragment.class);
        // a deposit of 320 by UTR, then a withdrawal of 100 to the card
        DepositFragment methods = tapTo(R.id.bt_deposit, DepositFragment.class);
        // Row 1 of the two deposit methods leads to the bank deposit form. The wait also needs the
        // transaction-limit text, so the method's details are loaded before the fields are filled.
        rows(methods.recyclerviewDepositMethod, 2).get(1).performClick();
        waitFor(() -> current() instanceof BankDepositFragment && ((BankDepositFragment) current()).tvTransactionLimit.length() > 0);
        BankDepositFragment deposit = (BankDepositFragment) current();
        deposit.etDepositAmount.setText("320");
        deposit.etDepositorName.setText("UTR123456789");
        deposit.btNext.performClick();
        waitFor(() -> deposit.llSuccessContainer.getVisibility() == View.VISIBLE);
        // Back from the success view returns to the deposit method list, whose withdraw button is
        // used next.
        activity.onBackPressed();
        waitFor(() -> current() instanceof DepositFragment);
        WithdrawalFragment cards = tapTo(R.id.bt_withdraw, WithdrawalFragment.class);
        waitFor(() -> shown("30112345678901"));
        rows(cards.recyclerviewBankAccountList, 1).get(0).performClick();
        waitFor(() -> current() instanceof WithdrawalDetailFragment);
        ((WithdrawalDetailFragment) current()).etWithdrawalMaount.setText("100");
        ((WithdrawalDetailFragment) current()).btNext.performClick();
        // The withdrawal only goes through after the password set on the account above is
        // confirmed.
        confirmWithdrawPassword("2468");
        waitFor(() -> current() instanceof WithdrawalFragment);
        // One more back step leaves the card list and returns to the deposit screen, whose
        // right-hand action opens the records.
        activity.onBackPressed();
        waitFor(() -> current() instanceof DepositFragment);
        TransactionRecordFragment records = tapTo(R.id.tv_right_action, TransactionRecordFragment.class);
        RecyclerView list = records.recyclerviewTransaction;
        // More than 10 items are awaited because the adapter data mixes month headers with
        // records: page 1's 10 records plus at least one header exceed 10.
        waitFor(() -> data(list).size() > 10);
        List<View> top = rows(list, 3);
        // Row 0 is a month header. The newest records follow: the withdrawal, signed -100.0, then
        // the deposit of 320.0.
        assertTrue(top.get(0).findViewById(R.id.tv_header) != null);
        assertEquals(List.of("Withdrawal", "-100.0"), List.of(text(top.get(1), R.id.tv_order_type), text(top.get(1), R.id.tv_order_amount)));
        assertEquals(List.of("Deposit", "320.0"), List.of(text(top.get(2), R.id.tv_order_type), text(top.get(2), R.id.tv_order_amount)));
        // page 1 holds the 10 newest of the 16 records of the last 3 months; scrolling down loads the other 6
        list.scrollToPosition(data(list).size());
        // Scrolling to the end triggers the next page; the load is detected by pageNo 2 on the
        // last recorded myBalanceList request.
        waitFor(() -> "2".equals(backend.lastRequest("api/loged/myBalanceList").get("pageNo")));
        List<String> headers = new ArrayList<>();
        int entries = 0;
        // 19 rows are 16 record rows plus the headers. The assertion that each header text is new
        // checks that page 2 adds no duplicate month header after merging.
        for (View row : rows(list, 19)) {
            if (row.findViewById(R.id.tv_header) != null) {
                assertFalse(headers.contains(text(row, R.id.tv_header)));
                headers.add(text(row, R.id.tv_header));
            }
            entries += row.findViewById(R.id.tv_order_name) != null ? 1 : 0;
        }
        assertEquals(16, entries);
        assertTrue(headers.size() >= 3);

        // filter by type: Deposit
        records.getView().findViewById(R.id.tv_right_action).performClick();
        // The filter sheet lists 9 types. Row 1 is picked, and the backend must then receive
        // payType 1 for it.
        View sheet = dialogWith(R.id.rv_radiogroup_type).findViewById(R.id.rv_radiogroup_type);
        rows((RecyclerView) sheet, 9).get(1).performClick();
        dialogWith(R.id.bt_check_select).findViewById(R.id.bt_check_select).performClick();
        waitFor(() -> "1".equals(backend.lastRequest("api/loged/myBalanceList").get("payType")));
        // After filtering, the list shrinks below 10 items, and each record row in the first five
        // reads Deposit.
        waitFor(() -> data(list).size() < 10);
        List<String> types = new ArrayList<>();
        for (View row : rows(list, 5)) {
            if (row.findViewById(R.id.tv_order_type) != null) {
                types.add(text(row, R.id.tv_order_type));
            }
        }
        assertEquals(List.of("Deposit", "Deposit", "Deposit", "Deposit", "Deposit"), types);
    }

    @Test
    public void lockedFundsListAndOneIsSelfUnlocked() throws Exception {
        logIn("amy");
        openProfile();
        // Menu row 3 opens the locked funds list.
        FrozenFundFragment frozen = openMenu(3, FrozenFundFragment.class);
        List<View> rows = rows(frozen.recyclerviewFrozen, 3);
        // Three fixture rows: row 0 can be unlocked, row 1 has no unlock action, and row 2 is
        // already unlocked.
        assertEquals("Deposit amount: 500", text(rows.get(0), R.id.tv_charge_amount));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.tv_unlock).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.tv_unlock).getVisibility());
        assertEquals("Unlocked", text(rows.get(2), R.id.tv_amount_progress));

        rows.get(0).findViewById(R.id.tv_unlock).performClick();
        waitFor(() -> backend.lastRequest("api/loged/selfUnlockAmount") != null);
        // The unlock request names row 0's lock by id 1 and its lock type deposit.
        assertEquals("1", backend.lastRequest("api/loged/selfUnlockAmount").get("id"));
        assertEquals("deposit", backend.lastRequest("api/loged/selfUnlockAmount").get("lockType"));
        // Rows are fetched again rather than reused, because the list rebinds after the unlock:
        // row 0 now reads Unlocked and its button is gone.
        waitFor(() -> text(rows(frozen.recyclerviewFrozen, 3).get(0), R.id.tv_amount_progress).equals("Unlocked"));
        assertEquals(View.GONE, rows(frozen.recyclerviewFrozen, 3).get(0).findViewById(R.id.tv_unlock).getVisibility());
    }

    @Test
    public void aMessageIsReadAndTheBadgeFallsThenOneIsDeleted() throws Exception {
        logIn("amy");
        // Three messages are put in the account's inbox. Their ids follow this order, so Welcome
        // is 1 and Weekend cup is 3, as the request assertions below show.
        inbox("amy", "Welcome", "First deposit bonus", "Weekend cup");
        openProfile();
        // The bottom navigation badge on the Profile item shows the unread count, 3, once the
        // profile has loaded.
        waitFor(() -> activity.bottomNav.getBadge(R.id.profile_navigation) != null
                && activity.bottomNav.getBadge(R.id.profile_navigation).getNumber() == 3);
        MessageFragment messages = tapTo(R.id.tv_message, MessageFragment.class);
        List<View> rows = rows(messages.recyclerview, 3);
        assertEquals("3", messages.tvNewMsgCount.getText().toString());
        assertEquals("Welcome", text(rows.get(0), R.id.tv_user_msg_title));

        // Expanding a row shows its content web view and reports the message as read through
        // updateMsgSite.
        rows.get(0).findViewById(R.id.container).performClick();
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.webview).getVisibility());
        waitFor(() -> backend.lastRequest("api/loged/updateMsgSite") != null);
        assertEquals("1", backend.lastRequest("api/loged/updateMsgSite").get("msgId"));
        // Tapping the new-messages tab reloads the count, which falls from 3 to 2. The navigation
        // badge follows to 2 as well.
        messages.tvNewMsg.performClick();
        waitFor(() -> "2".equals(messages.tvNewMsgCount.getText().toString()));
        assertEquals(2, activity.bottomNav.getBadge(R.id.profile_navigation).getNumber());

        // The list now holds two rows, and the second is Weekend cup.
        View row = rows(messages.recyclerview, 2).get(1);
        assertEquals("Weekend cup", text(row, R.id.tv_user_msg_title));
        // The row is expanded first, then its delete action is tapped.
        row.findViewById(R.id.container).performClick();
        row.findViewById(R.id.tv_delete).performClick();
        // Deletion is confirmed on both sides: the backend keeps 2 messages, and the list drops to
        // 1.
        waitFor(() -> backend.accounts.get("amy").messages.size() == 2);
        assertEquals("3", backend.lastRequest("api/loged/deleteMsgSite").get("ids"));
        assertEquals(1, data(messages.recyclerview).size());
    }

    @Test
    public void aSentMessageReachesTheBackendAndOneWithNoTitleIsRefused() throws Exception {
        logIn("amy");
        openProfile();
        MessageFragment messages = tapTo(R.id.tv_message, MessageFragment.class);
        // Choosing the send option reveals the compose form.
        messages.rbSendMsg.performClick();
        assertEquals(View.VISIBLE, messages.llSendMsg.getVisibility());
        messages.tvMsgType.performClick();
        pick("Withdrawal");
        assertEquals("Withdrawal", messages.tvMsgType.getText().toString());
        messages.etContent.setText("Where is my deposit?");
        messages.tvSendMsg.performClick();
        // Content without a title is refused with a prompt. Only after a title is entered does
        // insertMsgSite appear among the requests.
        waitFor(() -> shown("Please enter a title"));

        messages.etTitle.setText("Deposit");
        messages.tvSendMsg.performClick();
        waitFor(() -> backend.lastRequest("api/loged/insertMsgSite") != null);
        assertEquals("Deposit", backend.lastRequest("api/loged/insertMsgSite").get("title"));
        assertEquals("Where is my deposit?", backend.lastRequest("api/loged/insertMsgSite").get("content"));
        // the wheel's index counts its 2 padding rows: "Withdrawal" (the 2nd type) is 3
        assertEquals("3", backend.lastRequest("api/loged/insertMsgSite").get("msgType"));
        // A successful send clears the title field and shows Success.
        waitFor(() -> messages.etTitle.getText().length() == 0);
        assertTrue(shown("Success"));
    }

    @Test
    public void supportRowsOpenTheirPages() throws Exception {
        // No login here. This tapTo overload takes the fragment whose view holds the support icon.
        SupportFragment support = tapTo(openProfile(), R.id.iv_support, SupportFragment.class);
        String whatsapp = backend.baseUrl() + "/contact/whatsapp";
        // The support screen counts as loaded once AppState.countryCode holds the WhatsApp link.
        waitFor(() -> whatsapp.equals(AppState.countryCode));
        List<View> rows = rows(support.recyclerviewSupport, 4);
        rows.get(0).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatWindowActivity.class.getName(), chat.getComponent().getClassName());
        // Logged out, the chat intent carries no visitor name extra.
        assertFalse(chat.hasExtra("KEY_VISITOR_NAME"));
        rows.get(1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameWebActivity.class.getName(), page.getComponent().getClassName());
        // External contacts open in GameWebActivity, with the link as the url extra and the
        // contact name as the title.
        assertEquals(whatsapp, page.getStringExtra("url"));
        assertEquals("WhatsApp", page.getStringExtra("title"));
        rows.get(2).performClick();
        assertEquals(backend.baseUrl() + "/contact/telegram", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        rows.get(3).performClick();
        // The last support row stays in-app and pushes the help center fragment instead of
        // starting an activity.
        waitFor(() -> current() instanceof HelpCenterFragment);
    }

    @Test
    public void liveChatOpensWithTheVisitorsDetails() throws Exception {
        logIn("amy");
        backend.accounts.get("amy").email = "amy@example.com";
        // The email is marked valid as well as set, before the profile loads.
        backend.accounts.get("amy").emailValid = true;
        Fragment profile = openProfile();
        // Waiting for the name on the welcome line ensures the account is loaded before the chat
        // button is tapped.
        waitFor(() -> ((TextView) profile.getView().findViewById(R.id.tv_welcome)).getText().toString().contains("amy"));
        profile.getView().findViewById(R.id.fab_live_chat).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // The captured intent is used to build a real ChatWindowActivity, and every text in its
        // window is gathered, so the extras it received can be matched as rendered "key: value"
        // lines.
        ChatWindowActivity window = Robolectric.buildActivity(ChatWindowActivity.class, chat).setup().get();
        String shown = String.join("\n", texts(window.getWindow().getDecorView()));
        assertTrue(shown.contains("KEY_VISITOR_NAME: amy"));
        assertTrue(shown.contains("KEY_VISITOR_EMAIL: amy@example.com"));
        assertTrue(shown.contains("KEY_LICENCE_NUMBER: YOUR_LICENCE_NUMBER"));
    }
}
