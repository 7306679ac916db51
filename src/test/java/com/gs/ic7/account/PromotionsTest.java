package com.gs.ic7.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gs.ic7.R;
import com.gs.ic7.backend.Account;
import com.gs.ic7.ui.games.GamesFragment;
import com.gs.ic7.ui.profile.InviteFriendsFragment;
import com.gs.ic7.ui.profile.PromotionDetailFragment;
import com.gs.ic7.ui.profile.PromotionListFragment;
import com.gs.ic7.ui.profile.PromotionsFragment;
import com.gs.ic7.ui.profile.TaskFragment;

import org.junit.Test;

public class PromotionsTest extends Screens {

    <F extends Fragment> F page(Class<F> type) {
        // Only the current screen's own child fragments are searched. The first instance of the
        // type is returned, and none found fails the test with the type's name.
        for (Fragment f : screen().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    View task(int position) throws Exception {
        // The tasks sit in a RecyclerView nested inside row 0 of the task list, and position
        // indexes that inner list.
        RecyclerView details = row(R.id.recyclerview_task, 0).findViewById(R.id.recyclerview);
        return details.findViewHolderForAdapterPosition(position).itemView;
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void thePromotionsListOpensAPromotionsDetail() throws Exception {
        start("pia");
        tab(R.id.team_navigation);
        ((PromotionsFragment) screen()).tabTitle.getTabAt(1).select();
        settle();
        PromotionListFragment list = page(PromotionListFragment.class);
        // The list is loaded with typeId -1 and gets three articles from the backend.
        assertEquals("-1", backend.lastRequest("api/guest/queryBonusArticleInfoList").get("typeId"));
        assertEquals(3, ((BaseQuickAdapter<?, ?>) list.recyclerview.getAdapter()).getData().size());

        View second = row(R.id.recyclerview, 1);
        assertEquals("Cricket cashback every Monday", text(second, R.id.tv_promotion));
        second.performClick();
        settle();
        PromotionDetailFragment detail = (PromotionDetailFragment) screen();
        // Opening the second article requests its detail by infoId 12.
        assertEquals("12", backend.lastRequest("api/guest/queryBonusArticleInfoDetail").get("infoId"));
        assertEquals("Cricket cashback every Monday", detail.tvTitle.getText().toString());
        // The detail body is loaded into the WebView as HTML data, so the check reads the last
        // data Robolectric saw loaded.
        assertTrue(shadowOf(detail.webview).getLastLoadDataWithBaseURL().data.contains("5% of last week"));
    }

    @Test
    public void tasksListByTypeAndAPrizeIsClaimed() throws Exception {
        Account account = start("tara");
        // 600 is set so the deposit task shows as reached, its progress asserted as "500/500".
        account.balance = 600;
        tab(R.id.team_navigation);
        TaskFragment tasks = page(TaskFragment.class);
        assertEquals(string(R.string.deposit_task), tasks.tabTask.getTabAt(0).getText().toString());
        assertEquals(string(R.string.invitation_task), tasks.tabTask.getTabAt(1).getText().toString());
        assertEquals("500/500", text(task(0), R.id.tv_progress));
        // The second deposit task is not reached, so its button offers Deposit.
        assertEquals(string(R.string.deposit), text(task(1), R.id.button));
        assertTrue(texts().contains(string(R.string.deposit_reminder)));

        assertEquals(string(R.string.earn_reward), text(task(0), R.id.button));
        task(0).findViewById(R.id.button).performClick();
        settle();
        // Claiming adds the task's prize, 620 - 600 = 20.
        assertEquals(620, account.balance, 0);
        assertEquals(string(R.string.complete), text(task(0), R.id.button));
        // A claimed task reads Complete and its button is disabled.
        assertFalse(task(0).findViewById(R.id.button).isEnabled());

        // The invitation tab is requested with taskType 42, and the deposit reminder is no longer
        // shown.
        tasks.tabTask.getTabAt(1).select();
        settle();
        assertEquals("42", backend.lastRequest("api/guest/getTaskList").get("taskType"));
        assertFalse(texts().contains(string(R.string.deposit_reminder)));
        assertEquals(string(R.string.invite), text(task(0), R.id.button));
        // The invitation task's Invite button opens the invite screen.
        task(0).findViewById(R.id.button).performClick();
        settle();
        assertTrue(screen() instanceof InviteFriendsFragment);
    }

    /** The start-up settings show the games tab, which a game task's Play button selects. */
    @Test
    public void aGameTasksPlayOpensTheGamesTab() throws Exception {
        start("gita");
        tab(R.id.team_navigation);
        TaskFragment tasks = page(TaskFragment.class);
        // Tab 2 is the slots game tab, whose task button reads Play game.
        assertEquals(string(R.string.slots), tasks.tabTask.getTabAt(2).getText().toString());
        tasks.tabTask.getTabAt(2).select();
        settle();
        assertEquals(string(R.string.play_game), text(task(0), R.id.button));
        task(0).findViewById(R.id.button).performClick();
        settle();
        // Play switches the bottom navigation to the games tab and its screen.
        assertEquals(R.id.games_navigation, ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).getSelectedItemId());
        assertTrue(screen() instanceof GamesFragment);
    }
}
