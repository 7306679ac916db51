/*
 * Checks the invite screen and QRCodeUtil. The first test creates a second account whose agent
 * code is the first account's invite code, so it appears in the invite list and its reward can be
 * claimed. It also checks the links, the QR image, and copying the promotion link. The second test
 * calls QRCodeUtil directly with inputs for which it returns null and with one valid call.
 */
package com.gs.ic7.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.gs.ic7.R;
import com.gs.ic7.backend.Account;
import com.gs.ic7.ui.profile.InviteFriendsFragment;
import com.gs.ic7.util.QRCodeUtil;

import org.junit.Test;

public class InviteFriendsTest extends Screens {

    @Test
    public void theInviteScreenShowsAQrCodeForTheLinkAndTheInviteList() throws Exception {
        Account account = start("omar");
        // The invite code is 100000 plus the account id, e.g. id 7 gives "100007". Giving sana
        // that agentCode makes her omar's invitee.
        backend.createAccount("sana", "secret34").agentCode = String.valueOf(100000 + account.id);
        tab(R.id.profile_navigation);
        // Row 4 of the profile menu opens the invite screen.
        row(R.id.recyclerview_menu, 4).performClick();
        settle();
        InviteFriendsFragment invite = (InviteFriendsFragment) screen();

        assertEquals(String.valueOf(100000 + account.id), invite.tvInviteCode.getText().toString());
        assertEquals(backend.baseUrl() + "/register?agentCode=" + (100000 + account.id), invite.tvPromoLink.getText().toString());
        // The download link is the start-up settings' appDownload, a page the stand-in serves.
        assertEquals(backend.baseUrl() + "/download?agentCode=" + (100000 + account.id), invite.tvDownloadLink.getText().toString());
        Bitmap qr = ((BitmapDrawable) invite.ivDownloadQrCode.getDrawable()).getBitmap();
        // The QR bitmap is checked as 480 pixels wide.
        assertEquals(480, qr.getWidth());
        View friend = row(R.id.recyclerview_invite_list, 0);
        assertEquals("sana", ((TextView) friend.findViewById(R.id.tv_invite_account)).getText().toString());
        TextView status = friend.findViewById(R.id.tv_invite_promotion_status);
        // An unclaimed invitee's status reads Claim, and tapping it below pays 100 into the new
        // account's empty balance.
        assertEquals(string(R.string.claim), status.getText().toString());

        status.performClick();
        settle();
        assertEquals(100, account.balance, 0);
        click(R.id.tv_copy_promo_link);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the promotion link's text on the clipboard and shows the copied
        // message.
        assertEquals(invite.tvPromoLink.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(texts().contains(string(R.string.copying_successed)));
    }

    @Test
    public void qrCodeUtilGivesNullForNoTextANegativeSizeOrTooMuchText() {
        // Empty text, null text and a negative width or height each give null.
        assertNull(QRCodeUtil.createQRCodeBitmap("", 100, 100));
        assertNull(QRCodeUtil.createQRCodeBitmap(null, 100, 100));
        assertNull(QRCodeUtil.createQRCodeBitmap("link", -1, 100));
        assertNull(QRCodeUtil.createQRCodeBitmap("link", 100, -1));
        // 3000 characters is asserted to give null rather than a bitmap.
        assertNull(QRCodeUtil.createQRCodeBitmap(new String(new char[3000]).replace('\0', 'a'), 100, 100));
        // The requested height, 120, is what the bitmap has, with a white corner pixel and a black
        // pixel at (10, 20).
        Bitmap qr = QRCodeUtil.createQRCodeBitmap("link", 100, 120);
        assertEquals(120, qr.getHeight());
        assertEquals(Color.WHITE, qr.getPixel(0, 0));
        assertEquals(Color.BLACK, qr.getPixel(10, 20));
    }
}
