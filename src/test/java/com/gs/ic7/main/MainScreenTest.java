/*
 * Robolectric tests of the main activity covering the top bar and bottom tabs logged out and
 * logged in, tab-dependent hiding of the bars, the language dialog and recreation, session expiry,
 * in-app updates, the phone prompt, notices, the start popup and the floating banner. start
 * launches the app and waits for the message-site-list request before a test goes on. Tests that
 * need a user call account or logIn before start, so the session exists at launch. hasText looks
 * for an exact text in a view tree to find dialogs and snackbars. The chosen language is stored in
 * SPUtils, so the @After hook puts it back to en for later tests.
 */
package com.gs.ic7.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.badge.BadgeDrawable;
import com.google.gson.JsonObject;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.gs.ic7.BackendTest;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.backend.Account;
import com.gs.ic7.ui.sign.LoginActivity;
import com.gs.ic7.widget.PicDialog;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AppState;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import g.e.a.d.a.a.c_2;
import org.greenrobot.eventbus.EventBus;

public class MainScreenTest extends BackendTest {
    /**
     * Kept so the language tests can get the recreated activity from controller.get().
     */
    private ActivityController<MainActivity> controller;

    @After
    public void resetLanguage() {
        SPUtils.getInstance().put("language", "en");
    }

    private MainActivity start() throws Exception {
        controller = startApp();
        MainActivity activity = controller.get();
        waitFor(() -> backend.lastRequest("api/loged/getMsgSiteList") != null);
        return activity;
    }

    /**
     * Depth-first search for a TextView whose whole text equals text; partial matches do not
     * count.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private NavController currentTab(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController();
    }

    /**
     * Logs in before start so the session is stored when the activity launches; returns the
     * backend's account so a test can set its balance, messages or phone.
     */
    private Account account(String name) {
        logIn(name);
        return backend.accounts.get(name);
    }

    @Test
    public void theStartShowsTheCricketTabAndTheTopBarLoggedOut() throws Exception {
        MainActivity activity = start();
        waitFor(() -> activity.btMainLogin.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.btMainRegister.getVisibility());
        assertEquals(View.GONE, activity.tvBalance.getVisibility());
        assertEquals(View.GONE, activity.btDeposit.getVisibility());
        assertEquals(R.id.cricket_fragment, currentTab(activity).getCurrentDestination().getId());
        assertNotNull(backend.lastRequest("api/guest/fetchImg"));

        activity.btMainRegister.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The register button opens LoginActivity with the isRegister extra set.
        assertTrue(intent.getBooleanExtra("isRegister", false));
    }

    @Test
    public void failedStartRequestsLeaveTheAppRunning() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // RxJava's global handler collects errors that no subscriber handled; an empty list shows
        // the bad date body and the 500 were handled. The reset in finally gives later tests the
        // default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            backend.route("api/date", req -> backend.raw("soon"));
            backend.route("api/guest/fetchImg", req -> backend.fail(500, "Busy"));
            MainActivity activity = start();
            waitFor(() -> backend.lastRequest("api/date") != null);
            // A real half-second sleep lets network threads finish before the main looper is
            // idled.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(new ArrayList<Throwable>(), crashes);
            assertFalse(activity.isFinishing());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void loggedInTheTopBarShowsTheBalanceAndTheProfileTabTheUnreadCount() throws Exception {
        Account account = account("carol01");
        account.balance = 120.5;
        JsonObject message = new JsonObject();
        message.addProperty("id", 1);
        message.addProperty("title", "Hello");
        message.addProperty("isRead", false);
        // One unread message makes the profile tab's badge show 1.
        account.messages.add(message);
        MainActivity activity = start();
        waitFor(() -> activity.tvBalance.getVisibility() == View.VISIBLE);
        assertEquals("₹120.5", activity.tvBalance.getText().toString());
        assertEquals(View.GONE, activity.btMainLogin.getVisibility());
        assertEquals(View.VISIBLE, activity.btDeposit.getVisibility());
        BadgeDrawable badge = activity.bottomNav.getOrCreateBadge(R.id.profile_navigation);
        waitFor(() -> badge.isVisible() && badge.getNumber() == 1);

        account.balance = 80;
        AppState.userInfo.getAssetsInfoMap().setAccountBalance(80);
        // The top bar refreshes from AppState when this string event is posted on EventBus, so
        // AppState is updated first.
        EventBus.getDefault().post("account_banlance_change");
        waitFor(() -> "80.0".equals(activity.tvBalance.getText().toString()));
    }

    @Test
    public void eachTabOpensItsScreenAndTheBarsFollowTheRules() throws Exception {
        MainActivity activity = start();
        // Sports and cricket keep the top bar; team and profile hide only the top bar.
        activity.findViewById(R.id.sports_navigation).performClick();
        waitFor(() -> currentTab(activity).getCurrentDestination().getId() == R.id.sports_fragment);
        assertFalse(activity.topBarHidden);

        activity.findViewById(R.id.team_navigation).performClick();
        waitFor(() -> currentTab(activity).getCurrentDestination().getId() == R.id.promotions_fragment);
        assertTrue(activity.topBarHidden);
        assertFalse(activity.bottomBarHidden);

        activity.findViewById(R.id.profile_navigation).performClick();
        waitFor(() -> currentTab(activity).getCurrentDestination().getId() == R.id.profile_fragment);
        assertTrue(activity.topBarHidden);
        assertFalse(activity.bottomBarHidden);

        activity.findViewById(R.id.cricket_navigation).performClick();
        waitFor(() -> currentTab(activity).getCurrentDestination().getId() == R.id.cricket_fragment);
        assertFalse(activity.topBarHidden);
        assertFalse(activity.bottomBarHidden);

        // Any screen opened inside a tab hides both bars.
        currentTab(activity).navigate(R.id.support_fragment);
        waitFor(() -> activity.bottomBarHidden);
        assertTrue(activity.topBarHidden);
    }

    @Test
    public void theLanguageDialogStoresTheKeyAndRecreatesInThatLocale() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.iv_select_language).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 stores hi; chooseLanguage below uses item 2 for Chinese.
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "hi".equals(SPUtils.getInstance().getString("language", "en")));

        // Requests after recreation carry the region form hi_IN in lang.
        waitFor(() -> "hi_IN".equals(backend.lastRequest("api/guest/articleType").get("lang")));
        MainActivity recreated = controller.get();
        assertEquals("hi", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    private MainActivity chooseLanguage(MainActivity activity, int item) throws Exception {
        activity.findViewById(R.id.iv_select_language).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Recreation puts a new activity in the controller, so the wait ends once controller.get()
        // returns a different instance.
        waitFor(() -> controller.get() != activity);
        return controller.get();
    }

    @Test
    public void choosingChineseThenHindiShowsTheTabsAndTheTopBarInThatLanguage() throws Exception {
        MainActivity chinese = chooseLanguage(start(), 2);
        waitFor(() -> Arrays.asList("板球", "体育", "游戏", "团队", "我的").equals(texts(chinese.bottomNav)));
        assertEquals(Arrays.asList("注册", "登录"), Arrays.asList(
                chinese.btMainRegister.getText().toString(), chinese.btMainLogin.getText().toString()));

        MainActivity hindi = chooseLanguage(chinese, 1);
        waitFor(() -> Arrays.asList("क्रिकेट", "स्पोर्ट्स", "गेम्स", "टीम", "प्रोफ़ाइल").equals(texts(hindi.bottomNav)));
        assertEquals(Arrays.asList("रजिस्टर", "लॉग इन"), Arrays.asList(
                hindi.btMainRegister.getText().toString(), hindi.btMainLogin.getText().toString()));
    }

    @Test
    public void aForbiddenReplyShowsTheExpiryDialogOnceAndConfirmOpensLogin() throws Exception {
        String token = logIn("dave01");
        // Removing the token makes the backend refuse the session. Several start-up requests may
        // be refused, yet exactly one expiry dialog must be showing.
        backend.tokens.remove(token);
        MainActivity activity = start();
        waitFor(() -> !AppState.isLoggedIn());
        java.util.List<Dialog> expiryDialogs = new java.util.ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && hasText(d.getWindow().getDecorView(), activity.getString(R.string.login_expired))) {
                expiryDialogs.add(d);
            }
        }
        assertEquals(1, expiryDialogs.size());
        assertEquals(View.VISIBLE, activity.btMainLogin.getVisibility());

        ((androidx.appcompat.app.AlertDialog) expiryDialogs.get(0)).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAvailableUpdateStartsTheFlexibleFlowAndAFinishedDownloadOffersARestart() throws Exception {
        // The app's update manager is Play Core's FakeAppUpdateManager, so the test offers version
        // code 2 and steps the acceptance and download by hand.
        FakeAppUpdateManager store = (FakeAppUpdateManager) c_2.a(org.robolectric.RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(2);
        start();
        waitFor(store::isConfirmationDialogVisible);
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        MainActivity activity = controller.get();
        // Time moves on, so a snackbar shown before it (they queue) times out.
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return hasText(activity.getWindow().getDecorView(), "An update has just been downloaded.");
        });
    }

    @Test
    public void aHighPriorityUpdateStartsTheImmediateFlow() throws Exception {
        FakeAppUpdateManager store = (FakeAppUpdateManager) c_2.a(org.robolectric.RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(2);
        // Priority 5 on an available update leads to the immediate flow rather than the flexible
        // one.
        store.setUpdatePriority(5);
        start();
        waitFor(store::isImmediateFlowVisible);
    }

    @Test
    public void anAccountWithoutPhoneIsAskedForOneAndItIsSaved() throws Exception {
        Account account = account("erin01");
        MainActivity activity = start();
        // The new account has no phone, so start shows the updatephone dialog; confirming saves
        // the number on the backend account.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("updatephone") != null);
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("updatephone");
        ((EditText) prompt.getDialog().findViewById(R.id.et_phone_number)).setText("9876543210");
        prompt.getDialog().findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> "9876543210".equals(account.phone));
    }

    @Test
    public void theNoticesScrollOnTopAndATapListsThemAll() throws Exception {
        MainActivity activity = start();
        View notice = activity.findViewById(R.id.public_info);
        waitFor(() -> ((TextView) notice).getText().toString().contains("Welcome!"));
        // A tap on the scrolling notice opens a dialog that holds the notice texts.
        notice.performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && hasText(d.getWindow().getDecorView(), "Deposits by bank transfer are credited within 10 minutes.")));
    }

    @Test
    public void theStartPopupRoutesItsLinkToTheWebPage() throws Exception {
        MainActivity activity = start();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PicDialog));
        // The PicDialog is the start popup; tapping its image opens the web screen at its link and
        // closes the popup.
        Dialog popup = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PicDialog).findFirst().get();
        popup.findViewById(R.id.iv_window).performClick();
        waitFor(() -> currentTab(activity).getCurrentDestination().getId() == R.id.web_fragment);
        assertEquals(backend.baseUrl() + "/promo/welcome", currentTab(activity).getCurrentBackStackEntry().getArguments().getString("url"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void aTapOnTheFloatingBannerOpensItsLinkOnce() throws Exception {
        MainActivity activity = start();
        View button = activity.findViewById(R.id.iv_float);
        waitFor(() -> button.getVisibility() == View.VISIBLE && button.getTag() != null);
        // A down followed by an up 50 ms later at the same point, with no move between, forms a
        // tap through the banner's touch handling.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> currentTab(activity).getCurrentDestination().getId() == R.id.web_fragment);
        assertEquals(backend.baseUrl() + "/promo/tasks", currentTab(activity).getCurrentBackStackEntry().getArguments().getString("url"));
        // The previous entry is the cricket tab, so the tap pushed a single web entry.
        assertEquals(R.id.cricket_fragment, currentTab(activity).getPreviousBackStackEntry().getDestination().getId());
    }
}
