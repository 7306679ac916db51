/*
 * Hosts the app's main screen: a top bar with logo, balance and login/register buttons, a custom
 * bottom navigation bar whose tabs each own a navigation graph, and a shared fragment container.
 * onCreate applies the stored language, binds the views, registers for EventBus string events and
 * starts several network loads that fill AppState or update the bars. User, balance and
 * unread-message state is re-fetched on every onResume, and login-timeout events reset the top bar
 * and show a reusable expiry dialog. In-app updates are checked once on create and re-checked on
 * resume for an update already in progress. Bar visibility is tracked in two flags so that each
 * hide or show animation runs only on an actual change.
 */
package com.gs.ic7;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.AppConfigEntity;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.HelpArticleEntity;
import com.gs.ic7.network.entity.UserInfoEntity;
import com.gs.ic7.network.entity.UserMsgEntity;
import com.gs.ic7.ui.dialog.UpdatePhoneFragment;
import com.gs.ic7.ui.sign.LoginActivity;
import com.gs.ic7.util.BannerClick;
import com.gs.ic7.util.ColorUtil;
import com.gs.ic7.util.SPUtil;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.widget.MyBottomNav;
import com.gs.ic7.widget.PicDialog;
import com.luck.picture.lib.tools.SPUtils;
import com.luck.picture.lib.tools.ToastUtils;

import app.core.AppState;
import app.locale.LocaleUtils;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import g.e.a.d.a.a.c_2;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.Glide;

public class MainActivity extends AppCompatActivity {

    /**
     * Used as the request code for startUpdateFlowForResult; onActivityResult checks the literal
     * 0, so the two must stay equal.
     */
    private static final int DEFAULT_TAB_INDEX = 0;

    @BindView(R.id.iv_main_logo)
    public ImageView ivMainLogo;

    @BindView(R.id.tv_balance)
    public TextView tvBalance;

    @BindView(R.id.bt_main_login)
    public TextView btMainLogin;

    @BindView(R.id.bt_main_register)
    public TextView btMainRegister;

    @BindView(R.id.rl_top_container)
    public RelativeLayout rlTopContainer;

    @BindView(R.id.bt_deposit)
    public Button btDeposit;

    @BindView(R.id.bottom_nav)
    public MyBottomNav bottomNav;

    @BindView(R.id.nav_host_container)
    public FragmentContainerView navHostContainer;

    /**
     * Emits the NavController of the currently selected tab; stays null until setupNavigation
     * runs, and the click handlers and selectTab dereference its value without a check.
     */
    private LiveData<NavController> navControllerLiveData;
    private NavGraph navGraph;
    /**
     * Built on the first login timeout and reused afterwards, so the dialog and its button colours
     * are set up only once.
     */
    private AlertDialog expiredDialog;
    /**
     * Set true after the expiry dialog is shown and reset by its dismiss listener; it stops
     * repeated timeout events from stacking dialogs or re-running the reset.
     */
    private boolean dialogShowing;

    private AppUpdateManager appUpdateManager;
    /**
     * Starts as IMMEDIATE and is overwritten by handleUpdateInfo; handleResumeUpdate reuses
     * whatever value was last stored here.
     */
    private int updateType = AppUpdateType.IMMEDIATE;

    /**
     * Both bar flags start false, which assumes both bars are visible when the layout is first
     * shown.
     */
    public boolean topBarHidden;
    public boolean bottomBarHidden;
    /**
     * Holds the highlighted row of the language dialog between its list and positive-button
     * callbacks; -1 when the stored key is not in language_key.
     */
    public int selectedIndex;

    /**
     * Snackbar action handler; the view argument is only there so this fits View.OnClickListener
     * as a method reference.
     */
    private void completeUpdate(View view) {
        appUpdateManager.completeUpdate();
    }


    /**
     * recreate() rebuilds the activity so attachBaseContext and onCreate read the stored language
     * again; the caller must save the key first.
     */
    private void setLanguage(String language) {
        LocaleUtils.setAppLocale(this, language);
        recreate();
    }

    /**
     * Indefinite length keeps the prompt visible until the user taps RESTART, which finishes the
     * flexible install through completeUpdate.
     */
    private void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.nav_host_container), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", this::completeUpdate);
        snackbar.setActionTextColor(getResources().getColor(R.color.text_color_dark));
        snackbar.show();
    }

    /**
     * Turns off clipping on the given group when it is a BottomNavigationView and on every nested
     * ViewGroup, so the enlarged tab icon with its negative top padding can draw above the bar's
     * bounds.
     */
    private void disableClipRecursive(ViewGroup viewGroup) {
        if (viewGroup instanceof BottomNavigationView) {
            BottomNavigationView navigationView = (BottomNavigationView) viewGroup;
            navigationView.setClipChildren(false);
            navigationView.setClipToPadding(false);
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                ViewGroup childGroup = (ViewGroup) view;
                childGroup.setClipChildren(false);
                childGroup.setClipToPadding(false);
                disableClipRecursive(childGroup);
            }
        }
    }

    /**
     * Toggles login button and balance text from AppState.isLoggedIn(); register and deposit
     * buttons are left as they are.
     */
    private void updateLoginState() {
        if (AppState.isLoggedIn()) {
            btMainLogin.setVisibility(View.GONE);
            tvBalance.setVisibility(View.VISIBLE);
        } else {
            btMainLogin.setVisibility(View.VISIBLE);
            tvBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Returns every tab icon to 24dp with zero padding, undoing the enlargement applied to
     * whichever tab was selected before.
     */
    private void resizeNavIcons() {
        for (int i = 0; i < bottomNav.getMenu().size(); i++) {

            MenuItem item = bottomNav.getMenu().getItem(i);
            BottomNavigationItemView itemView = bottomNav.findViewById(item.getItemId());
            View iconView = itemView.findViewById(R.id.icon);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iconView.getLayoutParams();
            params.width = ScreenUtil.dp2px(24);
            params.height = ScreenUtil.dp2px(24);
            iconView.setPadding(0, 0, 0, 0);
            iconView.setLayoutParams(params);
        }
    }

    /**
     * Runs once per activity instance, from onCreate on a fresh start or from
     * onRestoreInstanceState after recreation, since it creates the tab fragments and the
     * controller LiveData.
     */
    private void setupNavigation() {
        disableClipRecursive(bottomNav);
        // Order matters: the tabs map to these graphs by position, and selectTab and the tab-id
        // checks below assume this order.
        Integer[] navGraphIds = new Integer[]{
                R.navigation.cricket_navigation,
                R.navigation.sports_navigation,
                R.navigation.games_navigation,
                R.navigation.team_navigation,
                R.navigation.profile_navigation,
        };

        // Setup the bottom navigation view with a list of navigation graphs
        navControllerLiveData = bottomNav.setupWithNavController(
                Arrays.asList(navGraphIds),
                getSupportFragmentManager(),
                R.id.nav_host_container,
                getIntent());

        // Enlarge the selected tab icon and toggle the bars when a tab is selected.
        bottomNav.setOnNavSelect(new MyBottomNav.OnNavSelectListener() {
            @Override
            public boolean onNavSelect(MenuItem item) {
                // All icons are reset first, then only the tapped one is enlarged to 44dp and
                // lifted by 54dp, so exactly one tab stands out.
                resizeNavIcons();
                BottomNavigationItemView itemView = bottomNav.findViewById(item.getItemId());
                ImageView iconView = itemView.findViewById(R.id.icon);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iconView.getLayoutParams();
                params.width = ScreenUtil.dp2px(44);
                params.height = ScreenUtil.dp2px(44);
                // 负值实现外凸效果
                iconView.setPadding(0, -ScreenUtil.dp2px(54), 0, 0);
                iconView.setLayoutParams(params);

                // Any tab id not matched below hides both bars; cricket, sports and games show
                // both, while profile and team hide only the top bar.
                boolean hideTopBar = true;
                boolean hideBottomBar = true;

                if (item.getItemId() == R.id.cricket_navigation
                        || item.getItemId() == R.id.sports_navigation
                        || item.getItemId() == R.id.games_navigation) {
                    hideTopBar = false;
                    hideBottomBar = false;
                }

                if (item.getItemId() == R.id.profile_navigation
                        || item.getItemId() == R.id.team_navigation) {
                    hideTopBar = true;
                    hideBottomBar = false;
                }
                animateBars(hideTopBar, hideBottomBar);
                // Returning true lets the bottom navigation accept the selection.
                return true;
            }
        });
        // Toggle the bars on every destination change.
        navControllerLiveData.observe(MainActivity.this, new Observer<NavController>() {
            @Override
            public void onChanged(NavController navController) {
                // Each controller emitted by the LiveData gets its own destination listener, so
                // bar state follows navigation inside every tab, not just tab switches.
                navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
                    @Override
                    public void onDestinationChanged(@NonNull NavController navController, @NonNull NavDestination navDestination, @Nullable Bundle bundle) {
                        // Example traces: cricket_fragment keeps both bars; promotions_fragment
                        // skips the first block and then hides only the top bar; profile_fragment
                        // is hidden by the first block and the second block brings its bottom bar
                        // back; any other destination hides both.
                        boolean hideTopBar = false;
                        boolean hideBottomBar = false;

                        if (!(navDestination.getId() == R.id.cricket_fragment
                                || navDestination.getId() == R.id.sports_fragment
                                || navDestination.getId() == R.id.games_fragment
                                || navDestination.getId() == R.id.promotions_fragment)) {
                            hideTopBar = true;
                            hideBottomBar = true;
                        }

                        if (navDestination.getId() == R.id.profile_fragment
                                || navDestination.getId() == R.id.promotions_fragment) {
                            hideTopBar = true;
                            hideBottomBar = false;
                        }
                        animateBars(hideTopBar, hideBottomBar);
                    }
                });
            }
        });
    }

    /**
     * Each bar is animated only when the requested state differs from its flag, so repeated calls
     * with the same values do nothing. For example, with both bars visible, animateBars(true,
     * false) plays only the top bar's exit animation and sets topBarHidden.
     */
    private void animateBars(boolean hideTopBar, boolean hideBottomBar) {
        if (hideTopBar && !topBarHidden) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.out_bottomtotop);
            rlTopContainer.setAnimation(animation);
            rlTopContainer.setVisibility(View.GONE);
            topBarHidden = true;
        }
        if (!hideTopBar && topBarHidden) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.in_toptobottom);
            rlTopContainer.setAnimation(animation);
            rlTopContainer.setVisibility(View.VISIBLE);
            topBarHidden = false;
        }
        if (hideBottomBar && !bottomBarHidden) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.tranlate_dialog_out);
            bottomNav.setAnimation(animation);
            bottomNav.setVisibility(View.GONE);
            bottomBarHidden = true;
        }
        if (!hideBottomBar && bottomBarHidden) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.tranlate_dialog_in);
            bottomNav.setAnimation(animation);
            bottomNav.setVisibility(View.VISIBLE);
            bottomBarHidden = false;
        }
    }

    /**
     * Copies the server config list into static AppState fields by key; unknown keys are ignored,
     * and the OnError callback does nothing, so on failure the fields keep their previous values.
     */
    private void loadAppConfig() {
        HttpHelper.getInstance().getConfigList().to(s.x(this))
                .e(new Consumer<List<AppConfigEntity>>() {
                    @Override
                    public void accept(List<AppConfigEntity> configEntities) throws Throwable {
                        // When a key appears more than once, the later entry's value wins, since
                        // each match simply overwrites the field.
                        for (AppConfigEntity config : configEntities) {
                            switch (config.getConfigKey()) {
                                case "bank_service":
                                    AppState.currency = config.getConfigVal();
                                    break;
                                case "live_chat":
                                    AppState.deviceId = config.getConfigVal();
                                    break;
                                case "customer_service_system_link":
                                    AppState.lastPath = config.getConfigVal();
                                    break;
                                case "europeanCupPromotions":
                                    AppState.promoText = config.getConfigVal();
                                    break;
                                case "whatsapp":
                                    AppState.countryCode = config.getConfigVal();
                                    break;
                                case "app_update_content_introduction":
                                    AppState.userName = config.getConfigVal();
                                    break;
                                case "lottery_rules_3":
                                    AppState.gtRule3Min = config.getConfigVal();
                                    break;
                                case "lottery_rules_5":
                                    AppState.gtRule5Min = config.getConfigVal();
                                    break;
                                case "lottery_rules_10":
                                    AppState.gtRule10Min = config.getConfigVal();
                                    break;
                                case "telegram":
                                    AppState.channelCode = config.getConfigVal();
                                    break;
                                case "agent_url":
                                    AppState.noticeText = config.getConfigVal();
                                    break;
                            }
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                    }
                });
    }


    /**
     * Writes the stored language, default "en", into the resource configuration before
     * setContentView so the layout inflates with those strings.
     */
    private void applyLocale() {
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.locale = new Locale(SPUtils.getInstance().getString("language", "en"));
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * Loads the first "titleLogo" image into the top-bar logo; an empty or null list leaves the
     * logo unchanged.
     */
    private void loadTitleLogo() {
        HttpHelper.getInstance().fetchImg("titleLogo").to(s.x(this))
                .e(new Consumer<List<FetchImgEntity>>() {
                    @Override
                    public void accept(List<FetchImgEntity> imgEntities) throws Throwable {
                        // override(600) asks Glide for a 600 by 600 pixel target instead of
                        // waiting for the view's measured size.
                        if (imgEntities != null && !imgEntities.isEmpty()) {
                            Glide.with(MainActivity.this)
                                    .load(imgEntities.get(0).getImgLink())
                                    .override(600)
                                    .into(ivMainLogo);
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                    }
                });
    }

    /**
     * Requests the "CricketHomePopup" image list and shows the first entry as a promo dialog on
     * each onCreate.
     */
    private void loadHomePopup() {
        HttpHelper.getInstance().fetchImg("CricketHomePopup").to(s.x(this))
                .e(new Consumer<List<FetchImgEntity>>() {
                    @Override
                    public void accept(List<FetchImgEntity> imgEntities) throws Throwable {
                        showPromoDialog(imgEntities.get(0));
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo info) throws Exception {
                    }
                });
    }

    /**
     * Confirm passes the entity's click link to BannerClick using the nav container as the view,
     * then closes; cancel only closes.
     */
    private void showPromoDialog(final FetchImgEntity entity) {
        final PicDialog dialog = new PicDialog(this, R.style.MyDialog);
        dialog.setConfirmCallBack(new PicDialog.ConfirmCallBack() {
            @Override
            public void confirm() {
                BannerClick.click(navHostContainer, entity.getImgClickLink());
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        dialog.setIv_window(entity.getImgLink());
        dialog.show();
    }

    /**
     * Runs on every onResume and on logout: it logs the registration event to AppsFlyer, reloads
     * the user from the server, and starts the unread-message request at once, so both requests
     * run in parallel.
     */
    private void refreshUserInfo() {
        AppsFlyerLib.getInstance().logEvent(this, "af_complete_registration", null, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode, @NonNull String errorDesc) {

            }
        });

        HttpHelper.getInstance().getUserInfo().to(s.x(this))
                .e(new Consumer<UserInfoEntity>() {
                    @Override
                    public void accept(UserInfoEntity userInfoEntity) throws Throwable {
                        AppState.userInfo = userInfoEntity;
                        // Both fields come from the server's withdrawMethod: hasShownSplash is
                        // true only when it equals 0, and versionCode keeps the raw number.
                        AppState.hasShownSplash = userInfoEntity.getServerInfo().getWithdrawMethod() == 0;
                        AppState.versionCode = userInfoEntity.getServerInfo().getWithdrawMethod();
                        // The file server's address is the prefix of uploaded and bank images.
                        AppState.lastMessage = userInfoEntity.getServerInfo().getFtpDomain();
                        // A successful response is treated as logged in: the login and register
                        // buttons hide, the balance and deposit button show, and the balance gets
                        // the currency symbol prefix.
                        btMainLogin.setVisibility(View.GONE);
                        btMainRegister.setVisibility(View.GONE);
                        tvBalance.setVisibility(View.VISIBLE);
                        btDeposit.setVisibility(View.VISIBLE);
                        tvBalance.setText(getString(R.string.currency_symbol) + userInfoEntity.getAssetsInfoMap().getAccountBalance());
                        // A logged-in user with no mobile number is asked for one through
                        // UpdatePhoneFragment, tagged "updatephone", each time this response
                        // arrives.
                        if (TextUtils.isEmpty(AppState.userInfo.getUserInfo().getMobilePhone())) {
                            UpdatePhoneFragment updatePhoneFragment = UpdatePhoneFragment.newInstance();
                            updatePhoneFragment.show(getSupportFragmentManager(), "updatephone");
                        }
                        // The first-deposit event is sent only when the deposit flag is 1 and the
                        // report flag is not 1, and the server is told through report() only after
                        // AppsFlyer accepts it.
                        if (userInfoEntity.getUserCountInfo().getFirstDepositFlag() == 1) {
                            if (userInfoEntity.getUserCountInfo().getHasReport() != 1) {
                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_first_deposit", null, new AppsFlyerRequestListener() {
                                    @Override
                                    public void onSuccess() {
                                        HttpHelper.getInstance().report();
                                    }

                                    @Override
                                    public void onError(int i, @NonNull @NotNull String s) {

                                    }
                                });
                            }
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo info) throws Exception {
                        // Any failure, including a logged-out session, puts the top bar back into
                        // its guest layout.
                        btMainLogin.setVisibility(View.VISIBLE);
                        btMainRegister.setVisibility(View.VISIBLE);
                        tvBalance.setVisibility(View.GONE);
                        btDeposit.setVisibility(View.GONE);
                    }
                });
        refreshMessageBadge();
    }

    /**
     * Stores the message total from the first page in AppState.unreadCount and shows it as the
     * profile tab badge; zero hides the badge. The unreadCount observer set in onCreate reacts to
     * the same value.
     */
    private void refreshMessageBadge() {
        HttpHelper.getInstance().getMsgList(1, false).to(s.x(this))
                .e(new Consumer<ListBaseEntity<UserMsgEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<UserMsgEntity> data) throws Throwable {
                        AppState.unreadCount.setValue(data.getTotal());
                        if (AppState.unreadCount.getValue() == 0) {
                            bottomNav.getOrCreateBadge(R.id.profile_navigation).setVisible(false);
                        } else {
                            bottomNav.getOrCreateBadge(R.id.profile_navigation).setVisible(true);
                            bottomNav.getOrCreateBadge(R.id.profile_navigation).setNumber(AppState.unreadCount.getValue());
                        }
                    }
                }, new OnError() {
                    // On failure the count is reset to 0 so the badge disappears instead of
                    // showing a stale number.
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        AppState.unreadCount.setValue(0);
                        bottomNav.getOrCreateBadge(R.id.profile_navigation).setVisible(false);
                    }
                });
    }

    /**
     * Stores the update manager first so completeUpdate, handleResumeUpdate and startUpdateFlow
     * can use it; onResume checks it for null because resume can run before this is set.
     */
    private void registerUpdateListener() {
        appUpdateManager = c_2.a(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::handleUpdateInfo);
    }

    /**
     * Starts an update only when one is available. Priority 5 and above is immediate; lower
     * values, for example 3, use a flexible flow plus a listener that shows the restart snackbar
     * once the download finishes.
     */
    private void handleUpdateInfo(final AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.updatePriority() >= 5) {//立即更新
                updateType = AppUpdateType.IMMEDIATE;
            } else {//可选更新
                updateType = AppUpdateType.FLEXIBLE;
                appUpdateManager.registerListener(new InstallStateUpdatedListener() {
                    @Override
                    public void onStateUpdate(@NonNull InstallState state) {
                        if (state.installStatus() == InstallStatus.DOWNLOADED) {
                            showUpdateSnackbar();
                        }
                    }
                });
            }
            startUpdateFlow(appUpdateInfo, updateType);
        }
    }

    /**
     * Runs on each resume; restarts the update UI only for an update already in progress, using
     * the type stored by handleUpdateInfo.
     */
    private void handleResumeUpdate(final AppUpdateInfo appUpdateInfo) {
        // An update started earlier is still in progress.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startUpdateFlow(appUpdateInfo, updateType);
        }
    }

    /**
     * A SendIntentException is printed and ignored, so the app keeps running without the update
     * prompt.
     */
    private void startUpdateFlow(@NonNull AppUpdateInfo appUpdateInfo, int appUpdateType) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, appUpdateType, this, DEFAULT_TAB_INDEX);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the language names from R.array.language with the stored key's position pre-checked;
     * the two arrays are matched by index.
     */
    public void showLanguageDialog() {
        List<String> languageKey = Arrays.asList(getResources().getStringArray(R.array.language_key));
        List<String> languageValue = Arrays.asList(getResources().getStringArray(R.array.language));
        selectedIndex = languageKey.indexOf(SPUtils.getInstance().getString("language", "en"));
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.select_language);
        builder.setSingleChoiceItems(languageValue.toArray(new String[0]), selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping a row only records the choice; nothing is saved until the positive
                // button is pressed.
                selectedIndex = which;
            }
        });
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button passes DialogInterface.BUTTON_POSITIVE, which is -1, as
                // which, so this return happens only when selectedIndex is still -1, meaning no
                // language was found or picked.
                if (selectedIndex == which) {
                    return;
                }
                String key = languageKey.get(selectedIndex);
                // The key is saved before setLanguage so the recreated activity reads the new
                // value in attachBaseContext and onCreate.
                SPUtils.getInstance().put("language", key);
                dialog.dismiss();
                setLanguage(key);
            }
        });
        builder.show();
    }

    /**
     * Maps a language key to a locale string with an underscore: "hi" gives "hi_IN", "zh" gives
     * "zh_CN", and any other key, including "en", gives "en_US".
     */
    public static String toLocaleTag(String key) {
        Locale locale;
        switch (key) {
            case "hi":
                locale = new Locale("hi", "IN");
                break;
            case "zh":
                locale = new Locale("zh", "CN");
                break;
            default:
                locale = new Locale("en", "US");
                break;
        }
        return locale.toString();
    }

    /**
     * Receives EventBus string events on the main thread; registration happens in onCreate and
     * ends in onDestroy. Unknown messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        if (message.equals("go_deposit")) {
            // Index 4 opens the deposit screen through a delayed navigate on the current tab's
            // controller.
            selectTab(4);
        } else if (message.equals("account_banlance_change")) {
            try {
                // Shows the cached balance without re-fetching; a null user or map throws, and
                // that exception is caught and printed.
                tvBalance.setText(String.valueOf(AppState.userInfo.getAssetsInfoMap().getAccountBalance()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (message.equals("login_success")) {
            // The firstLogin call runs only when AppState reports a login; its result and errors
            // are both ignored.
            if (AppState.isLoggedIn()) {
                HttpHelper.getInstance().firstLogin()
                        .to(s.x(this)).e(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Throwable {
                            }
                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo errorInfo) throws Exception {
                            }
                        });
            }
        } else if (message.equals("logout")) {
            // Re-fetching the user info after logout fails on the server side and so switches the
            // top bar to its guest layout before going back.
            refreshUserInfo();
            onBackPressed();
        } else if (message.equals("login_time_out")) {
            // The stored UUID is cleared on every timeout event, even when the user is already
            // logged out.
            SPUtil.put("UUID", "");
            if (AppState.isLoggedIn()) {
                // While the expiry dialog is on screen, further timeout events are dropped.
                if (expiredDialog != null && dialogShowing) {
                    return;
                }
                btMainLogin.setVisibility(View.VISIBLE);
                btMainRegister.setVisibility(View.VISIBLE);
                tvBalance.setVisibility(View.GONE);
                btDeposit.setVisibility(View.GONE);
                // The dialog is built only on the first timeout; show() is called inside the
                // builder chain, so getButton below returns real buttons.
                if (expiredDialog == null) {
                    SpannableString span = new SpannableString(getString(R.string.login_expired));
                    // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the span colours the
                    // whole message white.
                    span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, span.length(), 33);
                    expiredDialog = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge)
                            .setIcon(R.drawable.ic_account_manage)
                            .setBackground(getResources().getDrawable(R.drawable.dialog_bg))
                            .setMessage(span)
                            .setCancelable(false)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Any close, including the confirm and cancel buttons, clears
                                    // the flag so the next timeout can show the dialog again.
                                    dialogShowing = false;
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    openLogin(false);
                                }
                            }).show();
                    TextView button = expiredDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    button.setTextColor(getResources().getColor(R.color.white));

                    TextView button2 = expiredDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    button2.setTextColor(getResources().getColor(R.color.white));
                } else {
                    expiredDialog.show();
                }
                // Clearing userInfo and the token makes later isLoggedIn checks false, so repeated
                // timeout events skip this block.
                dialogShowing = true;
                AppState.userInfo = null;
                AppState.loginToken.setValue("");
            }
        }
    }

    /**
     * Indexes 0 to 2 select tabs by item id; index 3 and any other value do nothing. Index 4 waits
     * 300 ms before navigating, which gives any pending tab switch time to finish.
     */
    public void selectTab(int index) {
        switch (index) {
            case 0:
                bottomNav.setSelectedItemId(R.id.cricket_navigation);
                break;
            case 1:
                bottomNav.setSelectedItemId(R.id.sports_navigation);
                break;
            case 2:
                bottomNav.setSelectedItemId(R.id.games_navigation);
                break;
            case 4:
                bottomNav.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navControllerLiveData.getValue().navigate(R.id.deposit_fragment);
                    }
                }, 300);
                break;
        }
    }

    /**
     * Wraps the base context with the stored language, default "en", so every resource lookup in
     * this activity uses it.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, SPUtils.getInstance().getString("language", "en")));
    }

    /**
     * Request code 0 is the update flow started with DEFAULT_TAB_INDEX; any result other than
     * RESULT_OK shows the failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode != RESULT_OK) {
                ToastUtils.s(this, getString(R.string.failure));
            }
        }
    }

    /**
     * ButterKnife routes these five views here. Balance and deposit navigate through the current
     * tab's controller, so they depend on setupNavigation having run.
     */
    @OnClick({R.id.bt_main_login, R.id.bt_main_register, R.id.tv_balance, R.id.bt_deposit, R.id.iv_select_language})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_main_login:
                openLogin(false);
                break;
            case R.id.bt_main_register:
                openLogin(true);
                break;
            case R.id.tv_balance:
                navControllerLiveData.getValue().navigate(R.id.wallet_fragment);
                break;
            case R.id.bt_deposit:
                navControllerLiveData.getValue().navigate(R.id.deposit_fragment);
                break;
            case R.id.iv_select_language:
                showLanguageDialog();
                break;
        }
    }


    /**
     * Order matters: the locale is applied before setContentView, ButterKnife binds before any
     * view is touched, and EventBus registers before the network calls whose events might arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleUtils.wrapContext(this, SPUtils.getInstance().getString("language", "en"));
        // A light status-bar background gets dark status icons so they stay readable.
        if (ColorUtil.isLightColor(getResources().getColor(R.color.status_bg_color))) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        applyLocale();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        HttpHelper.getInstance().getQuestions()
                .to(s.x(this))
                .e(new Consumer<List<HelpArticleEntity>>() {
                    @Override
                    public void accept(List<HelpArticleEntity> helpArticleEntities) throws Throwable {
                        AppState.helpArticles = helpArticleEntities;
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                    }
                });

        // After recreation, the tabs are set up in onRestoreInstanceState instead, so they are not
        // created twice.
        if (savedInstanceState == null) {
            setupNavigation();
        }
        // The badge tracks unreadCount for as long as this activity is alive, whichever screen
        // changes the value.
        AppState.unreadCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if (count == 0) {
                    bottomNav.getOrCreateBadge(R.id.profile_navigation).setVisible(false);
                } else {
                    bottomNav.getOrCreateBadge(R.id.profile_navigation).setVisible(true);
                    bottomNav.getOrCreateBadge(R.id.profile_navigation).setNumber(count);
                }
            }
        });
        // The games tab is removed when AppState.isLoading is false; the index-based icon code
        // below then runs over the remaining items.
        if (!AppState.isLoading) {
            bottomNav.getMenu().removeItem(R.id.games_navigation);
        }

        // A null tint list keeps the icons' own colours instead of the default selected or
        // unselected tint.
        bottomNav.setItemIconTintList(null);
        resizeNavIcons();
        // Item 0 is treated as selected at start and enlarged the same way onNavSelect does, since
        // no selection callback has run yet.
        MenuItem item = bottomNav.getMenu().getItem(0);
        BottomNavigationItemView itemView = bottomNav.findViewById(item.getItemId());
        View iconView = itemView.findViewById(R.id.icon);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        params.width = ScreenUtil.dp2px(44);
        params.height = ScreenUtil.dp2px(44);
        // 负值实现外凸效果
        iconView.setPadding(0, -ScreenUtil.dp2px(54), 0, 0);
        iconView.setLayoutParams(params);

        // Starts the update check, loads the logo and home popup, calls the time request, and
        // loads the app config.
        registerUpdateListener();
        loadTitleLogo();
        loadHomePopup();
        HttpHelper.getInstance().time();
        loadAppConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this destroyed instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Recreates the tab setup that onCreate skipped when it had saved state.
        setupNavigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up balance, login and message changes made on other
        // screens.
        refreshUserInfo();
        // appUpdateManager is null only if onCreate did not reach registerUpdateListener.
        if (appUpdateManager != null) {
            appUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(this::handleResumeUpdate);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through the current tab's controller; it returns false if navigation
        // is not set up yet.
        if (navControllerLiveData != null && navControllerLiveData.getValue() != null) {
            NavController navController = navControllerLiveData.getValue();
            return navController.navigateUp();
        } else {
            return false;
        }
    }

    /**
     * The isRegister extra tells LoginActivity whether it was opened for registration (true) or
     * login (false).
     */
    public void openLogin(boolean isRegister) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isRegister", isRegister);
        startActivity(intent);
    }
}
