/*
 * Runs the team and affiliate screens inside a Robolectric MainActivity against the BackendTest
 * fixture. openTeam logs in, selects the Profile tab, taps menu row 0 and, when asked, the My Team
 * tab. The helpers view, text and tap all look views up through activity.findViewById, so they
 * reach whichever fragment is currently shown. rows turns a RecyclerView's laid-out children into
 * "|"-joined strings, so whole rows can be compared as one string. Tests then assert on those
 * texts and on the parameters of the backend's last request for an endpoint.
 */
package com.gs.ic7.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.BackendTest;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.core.AppState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/** Team and affiliate (J63-J72), from the Profile tab's menu item 0 as the app opens them. */
public class TeamTest extends BackendTest {
    /**
     * Set by openTeam. Every view helper reads from it, so openTeam must run before any of them.
     */
    private MainActivity activity;

    /** Logs in, opens Profile, taps its menu item 0 (the team screen) and, if asked, the My Team page. */
    private void openTeam(boolean myTeam) throws Exception {
        logIn("alice");
        activity = startApp().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.profile_navigation);
        // The menu must have bound a child, since getChildAt(0) returns null before the list is
        // laid out.
        waitFor(() -> view(R.id.recyclerview_menu) != null && ((RecyclerView) view(R.id.recyclerview_menu)).getChildCount() > 0);
        ((RecyclerView) view(R.id.recyclerview_menu)).getChildAt(0).performClick();
        // The agent register button appearing marks the team screen as shown.
        waitFor(() -> view(R.id.bt_agent_register) != null);
        if (myTeam) {
            ((TabLayout) view(R.id.tab_title)).getTabAt(1).getCustomView().performClick();
            waitFor(() -> view(R.id.tv_team_1) != null && text(R.id.tv_team_1).length() > 0);
        }
    }

    /** Taps withdraw on the My Team page and returns the dialog it shows. */
    private Dialog withdrawDialog() {
        tap(R.id.tv_commission_withdrawal);
        // The dialog fragment is searched for by tag across the whole fragment tree, because it
        // may be shown from a child fragment manager.
        DialogFragment dialog = (DialogFragment) find(activity.getSupportFragmentManager(), "withdraw");
        return dialog.getDialog();
    }

    /**
     * Depth-first search: each fragment is checked, then its child fragments, and the first match
     * is returned, or null when none has the tag.
     */
    private static Fragment find(FragmentManager manager, String tag) {
        for (Fragment f : manager.getFragments()) {
            // Calling equals on the given tag tolerates fragments whose getTag() is null.
            Fragment found = tag.equals(f.getTag()) ? f : find(f.getChildFragmentManager(), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns null when the id is not in the current hierarchy; the waits use that to detect a
     * screen change.
     */
    private <V extends View> V view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void tap(int id) {
        view(id).performClick();
        // Idling runs the tasks the click posted to the main looper. Work that goes through the
        // network still has to be polled with waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of a list's rows, each row's texts joined by "|". */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(joinedTexts(list.getChildAt(i)));
        }
        return rows;
    }

    /**
     * A TextView leaf gives its own text, and a ViewGroup joins its children's non-empty texts
     * with "|". For example, children "1", "" and "ravi01" give "1|ravi01". Any other leaf gives
     * "".
     */
    private static String joinedTexts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = joinedTexts(((ViewGroup) view).getChildAt(i));
                texts.append(texts.length() > 0 && !t.isEmpty() ? "|" : "").append(t);
            }
        }
        return texts.toString();
    }

    /** Waits until the list holds count items. */
    private void waitForRows(int id, int count) throws Exception {
        // Polls until the BaseQuickAdapter's data list holds exactly count items.
        waitFor(() -> view(id) != null && ((RecyclerView) view(id)).getAdapter().getItemCount() > 0
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(id)).getAdapter()).getData().size() == count);
        // A further 100 ms of idle time lets the RecyclerView lay out the new items before rows
        // reads its children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void affiliatePageShowsThePromotionAndOpensTheAgentRegistrationPage() throws Exception {
        openTeam(false);
        // The affiliate page's web view is loaded with the promotion HTML, not with a URL.
        assertTrue(shadowOf((WebView) view(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("Invite friends, earn together"));
        // The register button opens the link that AppState.noticeText holds, so the test waits for
        // it to be set.
        waitFor(() -> (backend.baseUrl() + "/agent/register").equals(AppState.noticeText));
        tap(R.id.bt_agent_register);
        waitFor(() -> view(R.id.fl_web_container) != null);
        assertEquals("Affiliate", text(R.id.tv_title));
        WebView web = findWebView(view(R.id.fl_web_container));
        assertEquals(backend.baseUrl() + "/agent/register", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void dashboardShowsTheTeamAndTheInviteLink() throws Exception {
        openTeam(true);
        waitFor(() -> text(R.id.tv_invite_link).contains("agentCode"));
        // The invite link is the backend's register URL carrying the account's agent code, 100001.
        assertEquals(backend.baseUrl() + "/register?agentCode=100001", text(R.id.tv_invite_link));
        assertEquals("My ID: 100001", text(R.id.tv_team_1));
        assertEquals("Superior ID: ——", text(R.id.tv_team_2));
        assertEquals("Team members: 4 (today +2)", text(R.id.tv_team_3));
        assertEquals("Direct players: 2 (today +1)", text(R.id.tv_team_5));
        assertEquals("Commission yesterday: 130.0", text(R.id.tv_team_7));
        assertEquals("500.0", text(R.id.tv_commission_ready));
        // Copying puts the exact displayed link on the clipboard.
        tap(R.id.tv_team_copy_link);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(R.id.tv_invite_link), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void withdrawnCommissionShowsInTheRecords() throws Exception {
        openTeam(true);
        Dialog dialog = withdrawDialog();
        EditText amount = dialog.findViewById(R.id.et_amount);
        // The hint states the 500.0 that is ready to withdraw.
        assertEquals("Up to 500.0 can be withdrawn", amount.getHint().toString());
        dialog.findViewById(R.id.bt_withdraw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter the amount to withdraw",
                ((TextView) dialog.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // An empty amount is refused inside the dialog by a snackbar, and no withdraw request
        // reaches the backend.
        assertEquals(null, backend.lastRequest("api/userPromote/withdrawMyPromoteAmount"));

        amount.setText("120");
        dialog.findViewById(R.id.bt_withdraw).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("Success", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText());
        // 120 withdrawn from 500 leaves 500 - 120 = 380.0 ready, and the same 120 arrives in the
        // account balance, which was 0.
        waitFor(() -> text(R.id.tv_commission_ready).equals("380.0"));
        assertEquals(120.0, backend.accounts.get("alice").balance, 0);

        tap(R.id.tv_withdraw_record);
        waitForRows(R.id.recyclerview, 1);
        // The one record row ends with its amount and status.
        assertTrue(rows(view(R.id.recyclerview)).get(0).endsWith("|120.0|Success"));
    }

    @Test
    public void withdrawRecordsComeByPages() throws Exception {
        openTeam(true);
        OkHttpClient client = new OkHttpClient();
        // Eleven withdrawals of 1 to 11 are posted straight to the backend with the app's login
        // token. Their total of 66 stays under the 500 that is ready.
        for (int i = 1; i <= 11; i++) {
            client.newCall(new Request.Builder().url(backend.baseUrl() + "/api/userPromote/withdrawMyPromoteAmount")
                    .post(new FormBody.Builder().add("UUID", AppState.loginToken.getValue()).add("withdrawAmount", "" + i).build())
                    .build()).execute().close();
        }
        tap(R.id.tv_withdraw_record);
        waitForRows(R.id.recyclerview, 10);
        // Page 1 holds 10 records, newest first, so the top row is the 11.0 withdrawal.
        assertTrue(rows(view(R.id.recyclerview)).get(0).endsWith("|11.0|Success"));
        ((RecyclerView) view(R.id.recyclerview)).scrollToPosition(10);
        waitForRows(R.id.recyclerview, 11);
        // Scrolling to index 10 loads page 2 with its one remaining record.
        assertEquals("2", backend.lastRequest("api/userPromote/queryMyPromoteGiftLogList").get("pageNo"));
    }

    @Test
    public void aWithdrawalOverTheCommissionShowsTheServersMessageAndKeepsTheDialog() throws Exception {
        openTeam(true);
        Dialog dialog = withdrawDialog();
        // Tapping the total fills in the full 500.0 that is ready.
        dialog.findViewById(R.id.tv_total).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("500.0", ((EditText) dialog.findViewById(R.id.et_amount)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("500.5");
        dialog.findViewById(R.id.bt_withdraw).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // 500.5 is 0.5 over the commission. The backend's refusal text is toasted, the dialog
        // stays open, and the balance stays 0.
        assertEquals("Not enough commission", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText());
        assertTrue(dialog.isShowing());
        assertEquals(0.0, backend.accounts.get("alice").balance, 0);
    }

    @Test
    public void rebateTableListsTheLevelsOfEachGameType() throws Exception {
        openTeam(true);
        tap(R.id.tv_commission_ratio);
        waitForRows(R.id.recyclerview_rebate_ratio, 3);
        // The title is compared in upper case, so its casing does not matter.
        assertEquals("REBATE RATIO", ((TextView) view(R.id.tv_title)).getText().toString().toUpperCase());
        TabLayout tabs = view(R.id.tab_rebate_ratio);
        // Six game-type tabs: Slots at index 0 lists three levels, and Sports at index 2 lists
        // two.
        assertEquals(6, tabs.getTabCount());
        assertEquals("Slots", tabs.getTabAt(0).getText());
        assertEquals(List.of("1000+|Rebate: 5", "10000+|Rebate: 60", "100000+|Rebate: 700"), rows(view(R.id.recyclerview_rebate_ratio)));
        tabs.getTabAt(2).select();
        waitForRows(R.id.recyclerview_rebate_ratio, 2);
        assertEquals("Sports", tabs.getTabAt(2).getText());
        assertEquals(List.of("1000+|Rebate: 6", "10000+|Rebate: 70"), rows(view(R.id.recyclerview_rebate_ratio)));
    }

    @Test
    public void performanceFollowsTheTimeFilterAndTheGameTab() throws Exception {
        openTeam(true);
        ((TabLayout) view(R.id.tab_team)).getTabAt(1).select();
        // Performance tab defaults: the two figures and a total of 14500.0.
        waitFor(() -> view(R.id.tv_performance_1) != null && text(R.id.tv_performance_1).equals("24800.0"));
        assertEquals("21000.0", text(R.id.tv_performance_2));
        waitFor(() -> text(R.id.tv_all_performance).equals("Total performance: 14500.0"));
        // The yesterday option reloads with timeType yesterday, which moves the figure to 28500.0
        // and the total to 8000.0.
        tap(R.id.rb_yestorday);
        waitFor(() -> text(R.id.tv_performance_1).equals("28500.0"));
        waitFor(() -> text(R.id.tv_all_performance).equals("Total performance: 8000.0"));
        assertEquals("yesterday", backend.lastRequest("api/userPromote/queryMyDailyPromoteInfo").get("timeType"));
        ((TabLayout) view(R.id.tab_performance_inquiry)).getTabAt(2).select();
        waitFor(() -> text(R.id.tv_all_performance).equals("Total performance: 15000.0"));
        // Selecting inquiry tab index 2 sends gameType 3 and a total of 15000.0.
        assertEquals("3", backend.lastRequest("api/userPromote/queryMyDailyPromoteInfo").get("gameType"));
    }

    @Test
    public void teamPerformanceDetailsSearchByAccount() throws Exception {
        openTeam(true);
        ((TabLayout) view(R.id.tab_team)).getTabAt(1).select();
        waitFor(() -> view(R.id.bt_search2) != null);
        tap(R.id.bt_search2);
        waitForRows(R.id.recyclerview, 4);
        assertEquals("Slots Section Team performance", text(R.id.tv_title));
        // The first child row also carries the column header texts, so they lead the joined
        // string.
        assertEquals("No.|Account|Agent|Team performance|1|ravi01|alice|14500.0", rows(view(R.id.recyclerview)).get(0));
        ((EditText) view(R.id.et_search)).setText("kiran");
        tap(R.id.iv_search);
        // Searching for kiran leaves one row, kiran22, whose agent is ravi01. The request carries
        // type 1.
        waitForRows(R.id.recyclerview, 1);
        assertEquals("No.|Account|Agent|Team performance|1|kiran22|ravi01|2500.0", rows(view(R.id.recyclerview)).get(0));
        assertEquals("1", backend.lastRequest("api/userPromote/queryDailyPromoteList").get("type"));

        tap(R.id.iv_back);
        waitFor(() -> view(R.id.bt_search1) != null);
        // After going back, the direct performance list shows two rows.
        tap(R.id.bt_search1);
        waitForRows(R.id.recyclerview, 2);
        assertEquals("Slots Section Direct performance", text(R.id.tv_title));
        assertEquals("No.|Account|Agent|Direct performance|1|ravi01|alice|12000.0", rows(view(R.id.recyclerview)).get(0));
    }

    @Test
    public void playersSearchByAccount() throws Exception {
        openTeam(true);
        ((TabLayout) view(R.id.tab_team)).getTabAt(2).select();
        waitForRows(R.id.recyclerview, 2);
        // Two direct players, one of them new.
        waitFor(() -> text(R.id.tv_total).equals("2"));
        assertEquals("1", text(R.id.tv_new));
        assertEquals("No.|Account|Agent|Direct performance (today)|1|ravi01|alice|17000.0", rows(view(R.id.recyclerview)).get(0));
        int requests = backend.log.size();
        tap(R.id.iv_search);
        // Searching with an empty field sends no request: the backend's log size is unchanged.
        assertEquals(requests, backend.log.size());
        ((EditText) view(R.id.et_search)).setText("PRIYA");
        tap(R.id.iv_search);
        waitForRows(R.id.recyclerview, 1);
        // The upper-case query still returns priya07.
        assertTrue(rows(view(R.id.recyclerview)).get(0).contains("|priya07|alice|4000.0"));
        tap(R.id.iv_search_delete);
        waitForRows(R.id.recyclerview, 2);
        // Clearing the search reloads both players, and the request sends an empty userAccount.
        assertEquals("", backend.lastRequest("api/userPromote/queryBelongList").get("userAccount"));
    }

    @Test
    public void teamSearchByAccount() throws Exception {
        openTeam(true);
        ((TabLayout) view(R.id.tab_team)).getTabAt(3).select();
        waitForRows(R.id.recyclerview, 4);
        // The team total is 4, and each row shows account, agent, team size and today's team
        // performance.
        waitFor(() -> text(R.id.tv_total).equals("4"));
        assertEquals("Account|Agent|Team size|Team performance (today)|ravi01|alice|1|20500.0",
                rows(view(R.id.recyclerview)).get(0));
        ((EditText) view(R.id.et_search)).setText("anil");
        tap(R.id.iv_search);
        waitForRows(R.id.recyclerview, 1);
        // Searching for anil finds anil99, whose agent is priya07.
        assertTrue(rows(view(R.id.recyclerview)).get(0).endsWith("|anil99|priya07|0|300.0"));
    }

    @Test
    public void teamVideoOpensInThePlayerAndTheTutorialInTheWebPage() throws Exception {
        openTeam(true);
        waitFor(() -> view(R.id.fl_video).getVisibility() == View.VISIBLE);
        JzvdStd player = view(R.id.videoplayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The team video plays from the backend's English video URL.
        assertEquals(backend.baseUrl() + "/video/en.mp4", player.jzDataSource.getCurrentUrl().toString());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active Wi-Fi network is set before start is tapped, so the player goes on to
        // STATE_PREPARING.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        player.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Jzvd.STATE_PREPARING, player.state);

        tap(R.id.tv_promotion_tutorial);
        waitFor(() -> view(R.id.fl_web_container) != null);
        // The tutorial URL carries the same UUID the team info request sent, plus lang en_US.
        assertEquals(backend.baseUrl() + "/team/promotion-tutorial?isApp=true&UUID="
                + backend.lastRequest("api/userPromote/queryMyTeamInfo").get("UUID") + "&lang=en_US",
                shadowOf(findWebView(view(R.id.fl_web_container))).getLastLoadedUrl());
    }
}
