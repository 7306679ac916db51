/*
 * Drives the withdraw screens the way a user does. cards reaches the card list through the deposit
 * screen's Withdraw button. addCard registers a card directly over HTTP, with the login token
 * appended, so tests that only need a card skip the form; firstCard then waits for that card's
 * number. Some tests change backend.data before start. Others change account fields after start
 * and then tap the deposit balance, so that the app fetches the user info again before going on.
 * Checks cover validation messages, recorded requests and balances.
 */
package com.gs.ic7.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.gs.ic7.R;
import com.gs.ic7.ui.SupportFragment;
import com.gs.ic7.ui.deposit.DepositFragment;
import com.gs.ic7.ui.profile.AccountManagerFragment;
import com.gs.ic7.ui.withdraw.AddCardFragment;
import com.gs.ic7.ui.withdraw.WithdrawalDetailFragment;
import com.gs.ic7.ui.withdraw.WithdrawalFragment;

import app.core.AppState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class WithdrawTest extends WalletScreens {

    /** Opens the card list as the deposit screen's Withdraw button does. */
    WithdrawalFragment cards() throws Exception {
        tap(activity.btDeposit);
        tap(screen(DepositFragment.class).btWithdraw);
        return screen(WithdrawalFragment.class);
    }

    /** Adds a card in the stand-in as the add-card form sends it. */
    void addCard(String number) throws Exception {
        // withdrawPassword is sent empty, and fetch appends the login token as UUID, so the card
        // belongs to the logged-in account.
        fetch("api/loged/addBankCard?cardNumber=" + number + "&bankName=HDFC%20Bank&subBank=HDFC0000456"
                + "&withdrawPassword=&personName=Ravi%20Kumar&bankCode=HDFC");
    }

    /** Taps Next and confirms the password dialog it shows with password. */
    void withdrawPassword(WithdrawalDetailFragment detail, String password) throws Exception {
        // Each call taps Next again, so calling it a second time after a wrong password brings the
        // dialog back.
        tap(detail.btNext);
        waitForText(activity.getString(R.string.input_withdraw_password));
        confirmWithdrawPassword(password);
    }

    /** The card list's first row, once the cards have come. */
    View firstCard(WithdrawalFragment cards) throws Exception {
        // The test waits for the number that the tests pass to addCard, so this works only after
        // that card has been added.
        waitFor(() -> withText(cards.getView(), "30112345678901") != null);
        return row(cards.recyclerviewBankAccountList, 0);
    }

    /** Taps the card list's "add card" footer. */
    void tapAddCard(WithdrawalFragment cards) throws Exception {
        waitFor(() -> withText(cards.getView(), activity.getString(R.string.withdrawal_add_bank_card)) != null);
        // The footer's label is a TextView; the tap goes to its parent.
        tap((View) withText(cards.getView(), activity.getString(R.string.withdrawal_add_bank_card)).getParent());
    }

    @Test
    public void aCardIsAddedAndListed() throws Exception {
        start("wd1");
        WithdrawalFragment cards = cards();
        tapAddCard(cards);
        AddCardFragment form = screen(AddCardFragment.class);
        // The phone set in start shows up with the +91 prefix.
        assertEquals("+91 9876543210", form.etPhoneNumber.getText().toString());
        form.etCardHolder.setText("Ravi Kumar");
        // The bank picker is built from bankList, so the test waits for it to load before tapping.
        waitFor(() -> form.bankList != null);
        tap(form.etBankName);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel view's first child holds the rows; row 2 is HDFC Bank, which sends bankCode
        // HDFC.
        ViewGroup rows = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.wheel_view_wv)).getChildAt(0);
        tap(rows.getChildAt(2));
        // The picker is an AlertDialog, and its positive button confirms the choice.
        tap(((android.app.AlertDialog) picker).getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("HDFC Bank", form.etBankName.getText().toString());
        // A 5-digit card number is refused with bank_number_match, while 12 digits pass.
        form.etBankNumber.setText("12345");
        form.etIfscCode.setText("HDFC0000456");
        tap(form.btNext);
        waitForText(activity.getString(R.string.bank_number_match));
        form.etBankNumber.setText("501002345678");
        tap(form.btNext);

        WithdrawalFragment back = screen(WithdrawalFragment.class);
        // Back on the list, the new card's number shows up once the list has reloaded.
        waitFor(() -> withText(back.getView(), "501002345678") != null);
        Map<String, String> sent = backend.lastRequest("api/loged/addBankCard");
        assertEquals("HDFC", sent.get("bankCode"));
        assertEquals("HDFC0000456", sent.get("subBank"));
        assertEquals("Ravi Kumar", sent.get("personName"));
    }

    @Test
    public void theCardFormChecksEachFieldInTurn() throws Exception {
        // withdrawMethod 2 makes the add-card footer show the bind_card_notice dialog first.
        backend.data.getAsJsonObject("serverInfo").addProperty("withdrawMethod", 2);
        start("wd2");
        tapAddCard(cards());
        waitForText(activity.getString(R.string.bind_card_notice));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel));
        // The withdraw password is set and the balance tapped only after the dialog is cancelled.
        // The wait for isWithdrawPasswordValid then shows the app has seen the new password, and
        // the form asks for it.
        account.withdrawPassword = "2468";
        activity.onBackPressed();
        DepositFragment deposit = screen(DepositFragment.class);
        tap(deposit.tvMainBalance);
        waitFor(() -> AppState.userInfo.getUserInfo().isWithdrawPasswordValid());
        tap(deposit.btWithdraw);
        tapAddCard(screen(WithdrawalFragment.class));
        AddCardFragment form = screen(AddCardFragment.class);
        assertEquals(View.VISIBLE, form.llNeedWithdrawPassword.getVisibility());
        tap(form.btNext);
        // Empty fields are reported one at a time, in form order: holder, bank, number, IFSC,
        // password.
        waitForText(activity.getString(R.string.input_card_holder_name));
        form.etCardHolder.setText("Ravi Kumar");
        tap(form.btNext);
        waitForText(activity.getString(R.string.select_bank));
        waitFor(() -> form.bankList != null);
        tap(form.etBankName);
        // Wheel row 1 is the bank that sends bankCode SBIN.
        tap(((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view_wv)).getChildAt(0)).getChildAt(1));
        form.etBankNumber.setText("123456789012345678901234");
        tap(form.btNext);
        waitForText(activity.getString(R.string.bank_number_match));
        // 24 digits are refused while 6 pass, and with the 5 refused in the test above, this
        // brackets the accepted length.
        form.etBankNumber.setText("123456");
        tap(form.btNext);
        waitForText(activity.getString(R.string.input_your_ifsc_code));
        form.etIfscCode.setText("SBIN0001234");
        tap(form.btNext);
        waitForText(activity.getString(R.string.input_withdraw_password));
        // Every earlier stop happened before any request, so nothing has been sent yet.
        assertNull(backend.lastRequest("api/loged/addBankCard"));
        form.etWithdrawalPassword.setText("2468");
        tap(form.btNext);
        waitFor(() -> backend.lastRequest("api/loged/addBankCard") != null);
        assertEquals("SBIN", backend.lastRequest("api/loged/addBankCard").get("bankCode"));
        assertEquals("2468", backend.lastRequest("api/loged/addBankCard").get("withdrawPassword"));
    }

    @Test
    public void addingACardFirstAsksForAVerifiedPhoneThenAWithdrawPassword() throws Exception {
        // withdrawMethod 0 makes adding a card ask first for a verified phone.
        backend.data.getAsJsonObject("serverInfo").addProperty("withdrawMethod", 0);
        start("wd3");
        tapAddCard(cards());
        waitForText(activity.getString(R.string.verify_your_phone_number_please));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        screen(AccountManagerFragment.class);

        account.phoneValid = true;
        activity.onBackPressed();
        // Two backs lead from the account manager to the deposit screen.
        activity.onBackPressed();
        DepositFragment deposit = screen(DepositFragment.class);
        tap(deposit.tvMainBalance);
        // The refreshed user info now has a verified phone, but the account still has its default
        // empty withdraw password, so the next prompt asks for one.
        waitFor(() -> AppState.userInfo.getUserInfo().isMobileValid());
        tap(deposit.btWithdraw);
        tapAddCard(screen(WithdrawalFragment.class));
        waitForText(activity.getString(R.string.set_transaction_password_first));
    }

    @Test
    public void aWithdrawalUnderTheMinimumIsRefusedAndAValidOneLowersTheBalance() throws Exception {
        start("wd4");
        addCard("30112345678901");
        // Balance and password are set after the card is added; both are read when the withdrawal
        // screens ask.
        account.balance = 1000;
        account.withdrawPassword = "2468";
        tap(firstCard(cards()));
        WithdrawalDetailFragment detail = screen(WithdrawalDetailFragment.class);
        waitFor(() -> detail.tvMinWithdrawalAmount.getText().toString()
                .equals(activity.getString(R.string.withdrawal_amount_limit, 100.0)));
        assertEquals("30112345678901", detail.tvCardNumber.getText().toString());
        // Text that is not a number gets the input prompt rather than the limit message.
        detail.etWithdrawalMaount.setText("abc");
        tap(detail.btNext);
        waitForText(activity.getString(R.string.input_withdrawal_amount));
        // 99.99 is under the 100.0 minimum, so it is refused before any request is sent.
        detail.etWithdrawalMaount.setText("99.99");
        tap(detail.btNext);
        waitForText(activity.getString(R.string.withdrawal_amount_limit, 100.0));
        assertNull(backend.lastRequest("api/loged/applyWithdraw"));
        detail.etWithdrawalMaount.setText("300");
        // The start-up settings ask for the withdraw password, and a wrong one is refused.
        withdrawPassword(detail, "1357");
        // The wrong password is refused with the server's own message, and the balance stays at
        // 1000.
        waitForText("Wrong withdrawal password");
        assertEquals(1000.0, account.balance, 0);
        withdrawPassword(detail, "2468");
        waitForText(activity.getString(R.string.withdrawal_success));
        // 1000 minus the 300 withdrawn leaves 700, and the amount is sent as typed.
        assertEquals(700.0, account.balance, 0);
        assertEquals("300", backend.lastRequest("api/loged/applyWithdraw").get("amount"));
    }

    @Test
    public void gameBalancesMoveBackToTheMainAccount() throws Exception {
        start("wd5");
        addCard("30112345678901");
        tap(firstCard(cards()));
        WithdrawalDetailFragment detail = screen(WithdrawalDetailFragment.class);
        // The game balances are put in after the screen opens; the move reads them when the
        // request arrives.
        account.gameBalances.put("EVO", 120.0);
        account.gameBalances.put("JILI", 30.0);
        tap(detail.tvGetMoneyToMainAccount);
        waitForText(activity.getString(R.string.success));
        // The main balance goes from 0 to 120 plus 30, which is 150, and each game balance is set
        // to 0.
        assertEquals(150.0, account.balance, 0);
        assertEquals(0.0, account.gameBalances.get("EVO"), 0);
    }

    @Test
    public void removingACardSendsTheUserToSupport() throws Exception {
        start("wd6");
        addCard("30112345678901");
        // The remove icon sits on the card row itself.
        tap(firstCard(cards()).findViewById(R.id.iv_remove_card));
        waitForText(activity.getString(R.string.please_contact_our_customer_service));
        // Confirming the dialog leads to the support screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        screen(SupportFragment.class);
    }
}
