/*
 * Drives the deposit screens the way a user does, through the WalletScreens helpers. Each test
 * logs in under its own account name with start, then opens the method list with method. It fills
 * the form fields, taps through, and checks both what the screen shows and what the backend
 * recorded, through backend.lastRequest and account.balance. Methods are reached by row position,
 * so the tests rely on the order the method list comes in. pickImage hands an image straight to
 * PictureSelector's result listener, and the tests call it only right after tapping an upload
 * button.
 */
package com.gs.ic7.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.gs.ic7.R;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.SupportFragment;
import com.gs.ic7.ui.deposit.BankDepositFragment;
import com.gs.ic7.ui.deposit.DepositDetailFragment;
import com.gs.ic7.ui.deposit.DepositFragment;
import com.gs.ic7.ui.deposit.LatestDepositFragment;
import com.gs.ic7.ui.deposit.OnLineFragment;
import com.gs.ic7.ui.games.WebFragment;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

public class DepositTest extends WalletScreens {

    /** Hands a real image file back the way PictureSelector returns its result, and waits for the upload's answer. */
    void pickImage() throws Exception {
        // The temporary file gives LocalMedia a real path to upload. An 8x8 RGB image, black
        // because a new BufferedImage is all zeros, is enough to write a valid PNG.
        File file = File.createTempFile("proof", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Path and compress path both point at the same file, so the upload finds it whichever of
        // the two it reads.
        media.setCompressPath(file.getPath());
        // Calling onResult directly skips the picker's own screens. That is why each caller taps
        // an upload button first: the tap opens the picker whose listener this reaches.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // Either the success text or the upload-error text ends the wait, so a failed upload does
        // not hang here. The caller's later checks, such as a new preview or a placed order, are
        // what fail then.
        waitForText(activity.getString(R.string.success), activity.getString(R.string.upload_err));
    }

    /** Opens the deposit methods from the top bar and taps the one at position. */
    DepositFragment method(int position) throws Exception {
        tap(activity.btDeposit);
        DepositFragment methods = screen(DepositFragment.class);
        // row scrolls to the position and waits until that row is laid out before it is tapped.
        tapRow(methods.recyclerviewDepositMethod, position);
        // The list fragment is returned so a test can come back to it and tap another row without
        // going through the top bar again.
        return methods;
    }

    @Test
    public void theMethodsOpenTheScreenOfTheirParentCode() throws Exception {
        start("dev0");
        // The balance is set before the list opens, so that after coming back the header can be
        // checked against it.
        account.balance = 250;
        DepositFragment methods = method(4);
        assertEquals("Online Payment", screen(OnLineFragment.class).tvTitle.getText().toString());
        activity.onBackPressed();
        screen(DepositFragment.class);
        // The header shows the balance as a double, so 250 reads "250.0".
        waitFor(() -> methods.tvMainBalance.getText().toString().equals("250.0"));
        tapRow(methods.recyclerviewDepositMethod, 3);
        assertEquals("E-Wallet", screen(DepositDetailFragment.class).tvTitle.getText().toString());
        activity.onBackPressed();
        screen(DepositFragment.class);
        tapRow(methods.recyclerviewDepositMethod, 1);
        assertEquals("IMPS with UTR", screen(BankDepositFragment.class).tvTitle.getText().toString());
    }

    @Test
    public void aBankTransferWithProofPlacesAnOrderAndRaisesTheBalance() throws Exception {
        start("dev1");
        method(0);
        BankDepositFragment bank = screen(BankDepositFragment.class);
        // Bank row 1 shows its limits as min-max doubles, here 500.0 to 100000.0.
        tapRow(bank.recyclerviewBank, 1);
        assertEquals("500.0-100000.0", bank.tvTransactionLimit.getText().toString());
        bank.etDepositAmount.setText("800");
        bank.etDepositorName.setText("Ravi Kumar");
        // The placeholder is kept so the uploaded preview can be told apart from it by identity.
        Drawable placeholder = bank.ivUploadImg.getDrawable();
        tap(bank.btUploadCertificateImg);
        pickImage();
        // the preview comes from the file server address in the user info, followed by the uploaded path
        waitFor(() -> bank.ivUploadImg.getDrawable() != null && bank.ivUploadImg.getDrawable() != placeholder);
        // Next places the order; the success container turning visible is the sign that the server
        // answered.
        tap(bank.btNext);
        waitFor(() -> bank.llSuccessContainer.getVisibility() == View.VISIBLE);

        Map<String, String> order = backend.lastRequest("api/bankpay/inPayOrder");
        // Choosing bank row 1 must send payId 12, and imgUrl must be the /upload/ path that the
        // upload returned.
        assertEquals("12", order.get("payId"));
        assertEquals("Ravi Kumar", order.get("payerName"));
        assertTrue(order.get("imgUrl").startsWith("/upload/"));
        // The new account's balance goes from 0 to the 800 that was ordered.
        assertEquals(800.0, account.balance, 0);
        assertEquals("Depositor name:  Ravi Kumar", bank.tvSuccessDepositName.getText().toString());
    }

    @Test
    public void theBankFormsCheckEachFieldInTurn() throws Exception {
        start("dev2");
        method(0);
        BankDepositFragment bank = screen(BankDepositFragment.class);
        // The limits must be loaded before the range check below can give its message.
        waitFor(() -> bank.tvTransactionLimit.getText().length() > 0);
        tap(bank.btNext);
        waitForText(activity.getString(R.string.input_deposit_amount));
        // 99.5 is under this bank's minimum, so the message carries the range 100.0 to 50000.0.
        bank.etDepositAmount.setText("99.5");
        tap(bank.btNext);
        waitForText(activity.getString(R.string.deposit_amount_limit, 100.0, 50000.0));
        // A lone dot is not a number, and no message is awaited here; the next tap's message
        // replaces whatever this one showed.
        bank.etDepositAmount.setText(".");
        tap(bank.btNext);
        // 50000 equals the maximum, so it passes the range check, and the next empty field, the
        // name, is reported.
        bank.etDepositAmount.setText("50000");
        tap(bank.btNext);
        waitForText(activity.getString(R.string.input_your_real_name));
        bank.etDepositorName.setText("Ravi Kumar");
        tap(bank.btNext);
        waitForText(activity.getString(R.string.upload_your_deposit_proof));
        // The form stopped at the proof prompt, so no order request was sent at all.
        assertEquals(null, backend.lastRequest("api/bankpay/inPayOrder"));

        // The UTR method: the name field takes the UTR, and no proof is asked for.
        activity.onBackPressed();
        DepositFragment methods = screen(DepositFragment.class);
        tapRow(methods.recyclerviewDepositMethod, 1);
        BankDepositFragment utr = screen(BankDepositFragment.class);
        // Row 1 opens the same BankDepositFragment, but with the proof-required label hidden.
        assertEquals(View.GONE, utr.tv_prof_required.getVisibility());
        waitFor(() -> utr.tvTransactionLimit.getText().length() > 0);
        utr.etDepositAmount.setText(".");
        tap(utr.btNext);
        // On this form the dot gets the limit message, with this method's own range of 200.0 to
        // 100000.0.
        waitForText(activity.getString(R.string.deposit_amount_limit, 200.0, 100000.0));
        utr.etDepositAmount.setText("300");
        // 12345 is refused as a UTR and UTR123456789 is accepted; the test fixes no rule beyond
        // these two values.
        utr.etDepositorName.setText("12345");
        tap(utr.btNext);
        waitForText(activity.getString(R.string.utr_err));
        utr.etDepositorName.setText("UTR123456789");
        tap(utr.btNext);
        waitFor(() -> utr.llSuccessContainer.getVisibility() == View.VISIBLE);
        // A UTR order goes to offlineAuto/payOrder rather than bankpay/inPayOrder, and the success
        // text labels the value as UTR.
        assertEquals("UTR123456789", backend.lastRequest("api/offlineAuto/payOrder").get("utr"));
        assertEquals("UTR:  UTR123456789", utr.tvSuccessDepositName.getText().toString());
        // The balance goes from 0 to the 300 deposited.
        assertEquals(300.0, account.balance, 0);
    }

    @Test
    public void eWalletsDepositByUtrOrByProof() throws Exception {
        start("dev3");
        method(2);
        DepositDetailFragment upi = screen(DepositDetailFragment.class);
        // Waiting for the payee account means the UPI config has loaded before the fields are
        // filled in.
        waitFor(() -> upi.tvPayeeAccount.getText().toString().equals("icpay@okaxis"));
        upi.etDepositAmount.setText("150");
        // The UPI form takes its UTR in et_utr and places the order without any proof.
        upi.et_utr.setText("4455UPI99887");
        tap(upi.btNext);
        waitFor(() -> upi.llSuccessContainer.getVisibility() == View.VISIBLE);
        assertEquals("UTR:  4455UPI99887", upi.tvSuccessMethod.getText().toString());
        assertEquals("31", backend.lastRequest("api/offlineAuto/payOrder").get("payId"));

        // Done returns to the method list, on the same account.
        tap(upi.btDone);
        DepositFragment methods = screen(DepositFragment.class);
        tapRow(methods.recyclerviewDepositMethod, 3);
        DepositDetailFragment wallet = screen(DepositDetailFragment.class);
        waitFor(() -> wallet.tvPayeeAccount.getText().toString().equals("9876543210"));
        wallet.etDepositAmount.setText("200");
        // With no UTR typed, the E-Wallet form asks for a proof image instead.
        tap(wallet.btNext);
        waitForText(activity.getString(R.string.upload_your_deposit_proof));
        tap(wallet.btUploadCertificateImg);
        pickImage();
        tap(wallet.btNext);
        waitFor(() -> wallet.llSuccessContainer.getVisibility() == View.VISIBLE);
        // The proof order goes through bankpay/inPayOrder with payId 41, and the success line
        // names the payee.
        assertEquals("41", backend.lastRequest("api/bankpay/inPayOrder").get("payId"));
        assertEquals("Payee:  E-Wallet", wallet.tvSuccessMethod.getText().toString());
        // 150 from the UPI order plus 200 from this one gives 350.
        assertEquals(350.0, account.balance, 0);
    }

    /** Both in India time, whatever the device's zone. */
    @Test
    public void theLatestOrdersShowAnOrdersTimeAsItsReceiptDoes() throws Exception {
        TimeZone device = TimeZone.getDefault();
        // UTC differs from India's +5:30, so a time formatted in the device zone on one screen and
        // in India time on the other would not match. The finally block puts the device zone back
        // for the later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            start("dev7");
            method(2);
            DepositDetailFragment upi = screen(DepositDetailFragment.class);
            waitFor(() -> upi.tvPayeeAccount.getText().length() > 0);
            upi.etDepositAmount.setText("150");
            upi.et_utr.setText("4455UPI99887");
            tap(upi.btNext);
            waitFor(() -> upi.llSuccessContainer.getVisibility() == View.VISIBLE);
            String receiptNo = upi.tvSuccessOrderNumber.getText().toString();
            String receiptTime = upi.tvSuccessTime.getText().toString();

            // A pending gateway order is what leads to the latest orders.
            fetch("api/indexpay/apppay_gateway?payConfigId=51&payType=UPI&amount=700");
            tap(upi.btDone);
            tapRow(screen(DepositFragment.class).recyclerviewDepositMethod, 0);
            waitFor(() -> dialogTexts().toString().contains("is waiting for payment"));
            // The waiting dialog's deposit button opens the latest-orders list.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_deposit));
            // Row 1 holds the UPI order placed earlier, with the newer gateway order above it at
            // row 0.
            View row = row(screen(LatestDepositFragment.class).recyclerviewBetRecord, 1);
            // order_number wraps the row's bare id in the label form that the receipt shows.
            assertEquals(receiptNo, activity.getString(R.string.order_number, ((TextView) row.findViewById(R.id.deposit_id)).getText()));
            String time = ((TextView) row.findViewById(R.id.time)).getText().toString();
            // The row's time is cut to its first 16 characters to match the shorter time on the
            // receipt, which follows the request_time label and two spaces.
            assertEquals(receiptTime, activity.getString(R.string.request_time) + ":  " + time.substring(0, 16));
        } finally {
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void aHiddenPayeeIsMaskedAndPointsToSupport() throws Exception {
        // Setting probability 0 on the first WALLET_QR config before start makes the E-Wallet
        // payee hidden.
        backend.data.getAsJsonObject("wallet").getAsJsonObject("payConfigs").getAsJsonArray("WALLET_QR")
                .get(0).getAsJsonObject().addProperty("probability", 0);
        start("dev6");
        method(3);
        DepositDetailFragment wallet = screen(DepositDetailFragment.class);
        waitFor(() -> wallet.tvContactUs.getVisibility() == View.VISIBLE);
        // Only the last five digits of 9876543210 stay readable, behind five asterisks.
        assertEquals("*****43210", wallet.tvPayeeAccount.getText().toString());
        assertEquals(View.GONE, wallet.btCopyAccount.getVisibility());
        tap(wallet.tvContactUs);
        screen(SupportFragment.class);
    }

    @Test
    public void theGatewayPageOpensWithTheChosenChannelAndAmount() throws Exception {
        start("dev4");
        method(4);
        OnLineFragment online = screen(OnLineFragment.class);
        // Row 2 is only laid out, not tapped, so Next complains first about the empty amount.
        row(online.recyclerviewBank, 2);
        tap(online.btNext);
        waitForText(activity.getString(R.string.input_deposit_amount));
        online.mPutEdit.setText("200");
        tap(online.btNext);
        // 200 is below this channel's 300.0 minimum.
        waitForText(activity.getString(R.string.deposit_amount_limit, 300.0, 50000.0));
        // Tapping row 1 of the amount list locks the amount field, and after bank row 1 is chosen
        // the field reads 2000.
        tapRow(online.recyclerView, 1);
        assertTrue(!online.mPutEdit.isEnabled());
        tapRow(online.recyclerviewBank, 1);
        assertEquals("2000", online.mPutEdit.getText().toString());
        tap(online.btNext);

        // Next starts GameWebActivity rather than a fragment, so the intent is read from
        // Robolectric's record of started activities.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameWebActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        // The url carries the chosen config 52, NETBANKING and 2000, followed by the login token
        // after UUID=.
        assertTrue(url, url.startsWith(backend.baseUrl() + "/api/indexpay/apppay_gateway?payConfigId=52&payType=NETBANKING&amount=2000&UUID="));
        // Fetching the url as a browser would confirms that the gateway page echoes the amount as
        // a double.
        assertTrue(fetch(url).contains(": pay 2000.0"));
    }

    @Test
    public void aPendingOrderLeadsToTheLatestOrdersWhereItIsCancelled() throws Exception {
        start("dev5");
        String page = fetch("api/indexpay/apppay_gateway?payConfigId=51&payType=UPI&amount=700");
        // The gateway page names the new order as "Order X:"; the (?s) flag lets the pattern match
        // across lines and keep only X.
        String orderNo = page.replaceAll("(?s).*Order (\\w+):.*", "$1");
        DepositFragment methods = method(4);
        // Opening the method list brings up the waiting-for-payment dialog on its own.
        waitFor(() -> dialogTexts().toString().contains(orderNo + " is waiting for payment"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        screen(DepositFragment.class);
        tapRow(methods.recyclerviewDepositMethod, 0);
        // After the dialog is closed, tapping a method raises it again.
        waitFor(() -> dialogTexts().toString().contains(orderNo + " is waiting for payment"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_deposit));

        LatestDepositFragment latest = screen(LatestDepositFragment.class);
        View row = row(latest.recyclerviewBetRecord, 0);
        assertEquals(activity.getString(R.string.pending), ((TextView) row.findViewById(R.id.status)).getText().toString());
        // continue_pay opens a WebFragment whose url ends with the payPage of this order.
        tap(row.findViewById(R.id.continue_pay));
        assertTrue(screen(WebFragment.class).getArguments().getString("url").endsWith("payPage?orderNo=" + orderNo));
        activity.onBackPressed();

        // The list is looked up again after going back, instead of reusing the earlier reference.
        LatestDepositFragment back = screen(LatestDepositFragment.class);
        tap(row(back.recyclerviewBetRecord, 0).findViewById(R.id.revoke));
        // The confirm dialog joins the cancel text and the order number with a tab.
        assertTrue(dialogTexts().contains(activity.getString(R.string.cancel_your_deposit) + "\t" + orderNo));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        waitForText(activity.getString(R.string.latest_yes));
        // The row's status changes to canceled in place, and the server's order list then reports
        // orderStatus 3.
        assertEquals(activity.getString(R.string.canceled), ((TextView) back.recyclerviewBetRecord
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status)).getText().toString());
        assertTrue(fetch("api/logged/depositOrder/list?pageNo=1").contains("\"orderStatus\":\"3\""));
    }
}
