package com.gs.ic7.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.gs.ic7.R;
import com.gs.ic7.backend.Account;

import org.junit.Test;

public class AccountSecurityTest extends Screens {

    @Test
    public void overviewShowsWhatIsBoundAndItsBindingBonusIsClaimed() throws Exception {
        Account account = start("asha");
        account.realName = "Asha Rao";
        account.nameValid = true;
        account.email = "asha@mail.com";
        account.emailValid = true;
        openAccountManager();

        assertEquals("asha", rowText(0, R.id.tv_userinfo_content));
        assertEquals("**a", rowText(1, R.id.tv_userinfo_content));
        assertEquals("987****210", rowText(2, R.id.tv_userinfo_content));
        assertEquals(string(R.string.verify), rowText(2, R.id.tv_userinfo_action));
        assertEquals("****@mail.com", rowText(3, R.id.tv_userinfo_content));
        assertEquals(string(R.string.setting), rowText(5, R.id.tv_userinfo_action));
        View nameBonus = row(R.id.recyclerview_manager, 1).findViewById(R.id.tv_userinfo_discount);
        assertEquals(View.VISIBLE, nameBonus.getVisibility());
        assertEquals(View.GONE, row(R.id.recyclerview_manager, 2).findViewById(R.id.tv_userinfo_discount).getVisibility());

        nameBonus.performClick();
        settle();
        assertEquals(50, account.balance, 0);
        assertTrue(texts().contains(string(R.string.success)));
    }
}
