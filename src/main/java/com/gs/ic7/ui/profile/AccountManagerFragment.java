/*
 * Shows the signed-in user's account settings as a list in a fixed order, and sends taps on each
 * row to verification, password, support or app-binding screens. initViews builds the adapter and
 * then calls loadData. loadData fetches the profile into AppState.userInfo, buildAccountItems
 * turns the title array into rows whose meaning depends only on their position, and
 * applyBindBonusDiscounts marks the rows that have an unclaimed offer. Each rebuild replaces every
 * row object and so drops earlier highlights, which is why both loadData and requestBindApp run
 * the discount fetch right after it. Logging out clears the stored identity and token on the
 * device and posts a "logout" event.
 */
package com.gs.ic7.ui.profile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.firebase.auth.FirebaseAuth;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.BindDiscountEntity;
import com.gs.ic7.network.entity.UserInfoEntity;
import com.gs.ic7.util.SPUtil;

import app.core.AppState;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class AccountManagerFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerview_manager)
    public RecyclerView recyclerviewManager;
    @BindView(R.id.bt_log_out)
    public Button btLogOut;

    /**
     * Holds the rows that the click listener and applyBindBonusDiscounts reach by fixed index.
     */
    private AccountAdapter adapter;

    /**
     * Both bound views share this handler; the logout button asks for confirmation and logs out
     * only on confirm.
     */
    @OnClick({R.id.iv_back, R.id.bt_log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.bt_log_out:
                showConfirmDialog(getString(R.string.confirm_log_out), new ConfirmListener() {
                    @Override
                    public void confirm() {
                        logout();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_manager;
    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.account_manager);
        tvTitle.setAllCaps(true);
        recyclerviewManager.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the list stays empty until buildAccountItems supplies rows after a
        // successful profile load.
        adapter = new AccountAdapter(R.layout.item_account_manager, null);
        recyclerviewManager.setAdapter(adapter);
        // Only the action and discount views registered in AccountAdapter raise this callback, and
        // the view that was tapped decides between claiming an offer and running the row's own
        // action.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                AccountItem item = AccountManagerFragment.this.adapter.getItem(position);
                if (view.getId() == R.id.tv_userinfo_discount) {
                    // Claims the row's offer; the flag is cleared in memory, but the view only
                    // redraws once applyBonus succeeds and the offers are fetched again.
                    applyBonus(item.offerId);
                    item.highlighted = false;
                } else {
                    Bundle bundle = new Bundle();
                    // Rows are identified by position, matching the order in buildAccountItems;
                    // taps on positions 0, 7 and 8 do nothing.
                    switch (position) {
                        case 0:
                            break;
                        case 1:
                            // For the name, phone and email rows a verified row sends the user to
                            // support, while an unverified one opens the verify screen with the
                            // matching type string.
                            if (item.valid) {
                                showContactSupportDialog();
                            } else {
                                bundle.putString("type", "name");
                                navigate(R.id.verify_fragment, bundle);
                            }

                            break;
                        case 2:
                            if (item.valid) {
                                showContactSupportDialog();
                            } else {
                                bundle.putString("type", "phone");
                                navigate(R.id.verify_fragment, bundle);
                            }

                            break;
                        case 3:
                            if (item.valid) {
                                showContactSupportDialog();
                            } else {
                                bundle.putString("type", "email");
                                navigate(R.id.verify_fragment, bundle);
                            }
                            break;
                        case 4:
                            // The integer type (1 here, 2 or 3 for row 5) tells the password
                            // screen which flow to run; this row also pops the current screen
                            // before navigating.
                            bundle.putInt("type", 1);
                            popAndNavigate(R.id.revise_password_fragment, bundle);
                            break;
                        case 5:
                            // When the splash has been shown and the phone is unverified, the user
                            // is first offered phone verification; otherwise type 2 is sent if a
                            // withdrawal password exists and type 3 if one must be set.
                            if (AppState.hasShownSplash && !AppState.userInfo.getUserInfo().isMobileValid()) {
                                showConfirmDialog(getString(R.string.verify_your_phone_number_please), new ConfirmListener() {
                                    @Override
                                    public void confirm() {
                                        // The bundle is captured by the listener and filled only
                                        // if the user confirms.
                                        bundle.putString("type", "phone");
                                        navigate(R.id.verify_fragment, bundle);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            } else {
                                if (item.valid) {
                                    bundle.putInt("type", 2);
                                    navigate(R.id.revise_password_fragment, bundle);
                                } else {
                                    bundle.putInt("type", 3);
                                    navigate(R.id.revise_password_fragment, bundle);
                                }
                            }
                            break;
                        case 6:
                            requestBindApp();
                            break;
                        case 8:
                            break;
                        default:
                            break;
                    }
                }
            }
        });


        // Runs after the adapter exists, since the success path fills it.
        loadData();
    }

    @Override
    public void loadData() {
        // The loading indicator is dismissed on both paths; the logout button is shown only when
        // the profile loaded and hidden when the load fails.
        showLoading();
        HttpHelper.getInstance().getUserInfo().to(s.x(this)).e(new Consumer<UserInfoEntity>() {
            @Override
            public void accept(UserInfoEntity userInfoEntity) throws Throwable {
                dismissLoading();
                // This must be stored before buildAccountItems, which reads
                // AppState.userInfo. Discounts are applied afterwards because they address
                // rows that must already exist.
                AppState.userInfo = userInfoEntity;
                buildAccountItems();
                applyBindBonusDiscounts();
                btLogOut.setVisibility(View.VISIBLE);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) throws Exception {
                dismissLoading();
                btLogOut.setVisibility(View.GONE);
            }
        });
    }

    /**
     * On success the app flag is set locally instead of fetching the profile again, then the list
     * is rebuilt and the discounts reapplied, because rebuilding drops all highlights; a failure
     * leaves the list unchanged.
     */
    private void requestBindApp() {
        HttpHelper.getInstance().bindApp().to(s.x(this)).e(new Consumer<Object>() {
            @Override
            public void accept(Object t) throws Throwable {
                AppState.userInfo.getUserInfo().setAppValid(true);
                AccountManagerFragment.this.buildAccountItems();
                AccountManagerFragment.this.applyBindBonusDiscounts();
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo errorInfo) throws Exception {
            }
        });
    }

    /**
     * Used for rows that are already verified; confirming opens the support screen with no
     * arguments.
     */
    private void showContactSupportDialog() {
        showConfirmDialog(getString(R.string.please_contact_our_customer_support), new ConfirmListener() {

            @Override
            public void confirm() {
                AccountManagerFragment.this.navigate(R.id.support_fragment, null);
            }

            @Override
            public void cancel() {
            }
        });

    }

    /**
     * Marks the row each offer belongs to and stores its offer id for a later tap on the discount
     * view; a row is highlighted only if its valid flag is set. Example: an entry of type 4 with
     * viewOfferId 12, on a verified phone row, sets row 2 highlighted with offerId 12. Needs at
     * least eight rows, since index 7 is read.
     */
    private void applyBindBonusDiscounts() {
        HttpHelper.getInstance().getBindBonus().to(s.x(this)).e(new Consumer<List<BindDiscountEntity>>() {

            @Override
            public void accept(List<BindDiscountEntity> t) throws Throwable {
                // Each discount type belongs to a fixed row of the account list
                for (int i = 0; i < t.size(); i++) {
                    BindDiscountEntity discount = t.get(i);
                    // Type 1 goes to row 1, type 2 to row 3, type 3 to row 7, type 4 to row 2 and
                    // type 5 to row 6; other types are ignored.
                    switch (discount.type) {
                        case 1:
                            if (adapter.getItem(1).valid) {
                                adapter.getItem(1).highlighted = true;
                                adapter.getItem(1).offerId = discount.viewOfferId;
                            }
                            break;
                        case 2:
                            if (adapter.getItem(3).valid) {
                                adapter.getItem(3).highlighted = true;
                                adapter.getItem(3).offerId = discount.viewOfferId;
                            }
                            break;
                        case 3:
                            if (adapter.getItem(7).valid) {
                                adapter.getItem(7).highlighted = true;
                                adapter.getItem(7).offerId = discount.viewOfferId;
                            }
                            break;
                        case 4:
                            if (adapter.getItem(2).valid) {
                                adapter.getItem(2).highlighted = true;
                                adapter.getItem(2).offerId = discount.viewOfferId;
                            }
                            break;
                        case 5:
                            if (adapter.getItem(6).valid) {
                                adapter.getItem(6).highlighted = true;
                                adapter.getItem(6).offerId = discount.viewOfferId;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // One redraw after every entry has been applied.
                adapter.notifyDataSetChanged();
            }
        }, new OnError() {

            @Override
            public void onError(ErrorInfo error) throws Exception {
                // No offer left unclaimed: the parser takes the empty list as an error, and no row is highlighted.
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * On success the offers are fetched again so that the list shows what is left; on failure the
     * server's message is shown.
     */
    private void applyBonus(final int offerId) {
        HttpHelper.getInstance().applyBonus(offerId).to(s.x(this)).e(new Consumer<Object>() {

            @Override
            public void accept(Object t) throws Throwable {
                showSnackbar(getString(R.string.success));
                applyBindBonusDiscounts();

            }
        }, new OnError() {

            @Override
            public void onError(ErrorInfo error) throws Exception {
                showSnackbar(error.getMessage());
            }
        });

    }

    /**
     * The logout request is sent without waiting for or acting on its result, and the saved UUID,
     * cached user info and login token are cleared before the screen is left.
     */
    private void logout() {
        HttpHelper.getInstance().logout().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Throwable {
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo errorInfo) throws Exception {
            }
        });
        SPUtil.put("UUID", "");
        AppState.userInfo = null;
        AppState.loginToken.setValue("");
        goBack();
        try {
            // Exceptions from this call are printed and ignored so that the event below is still
            // posted.
            FirebaseAuth.getInstance().E();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted last, so receivers see AppState already cleared.
        EventBus.getDefault().post("logout");
    }

    /**
     * Builds one fresh row per entry in the account_manager_item array and fills it from
     * AppState.userInfo, which must be non-null. Each case index is a row's fixed meaning, so
     * reordering the array changes which data and action a row gets. Rows start with the modify
     * action and empty content.
     */
    private void buildAccountItems() {
        String[] titles = getResources().getStringArray(R.array.account_manager_item);
        List<AccountItem> items = new ArrayList<>();
        for (String title : titles) {
            items.add(new AccountItem(title));
        }
        UserInfoEntity.UserInfoBean userInfo = AppState.userInfo.getUserInfo();
        for (int i = 0; i < items.size(); i++) {
            AccountItem item = items.get(i);
            switch (i) {
                case 0:
                    item.content = userInfo.getUserAccount();
                    item.actionVisible = false;
                    break;
                case 1:
                    item.valid = userInfo.isNameValid();
                    if (!TextUtils.isEmpty(userInfo.getName())) {
                        // Shows two stars plus the last character, e.g. "Alice" becomes "**e".
                        item.content = "**" + userInfo.getName().substring(userInfo.getName().length() - 1);
                    }
                    if (!item.valid) {
                        item.actionText = getString(R.string.verify);
                    }
                    break;
                case 2:
                    item.valid = userInfo.isMobileValid();
                    if (!TextUtils.isEmpty(userInfo.getMobilePhone())) {
                        // Keeps the first and last three of ten consecutive digits, e.g.
                        // "0123456789" becomes "012****789"; a number with no such run is shown
                        // unchanged.
                        item.content = userInfo.getMobilePhone().replaceAll("(\\d{3})\\d{4}(\\d{3})", "$1****$2");
                    }
                    if (!item.valid) {
                        item.actionText = getString(R.string.verify);
                    }
                    break;
                case 3:
                    item.valid = userInfo.isEmailValid();
                    if (!TextUtils.isEmpty(userInfo.getEmail())) {
                        StringBuilder emailSb = new StringBuilder(userInfo.getEmail());
                        item.content = emailSb.replace(0, emailSb.indexOf("@"), "****").toString();
                    }
                    if (!item.valid) {
                        item.actionText = getString(R.string.verify);
                    }
                    break;
                case 4:
                    item.content = "******";
                    break;
                case 5:
                    item.valid = userInfo.isWithdrawPasswordValid();
                    item.content = "******";
                    // An unset withdrawal password shows no mask and offers the setting action.
                    if (!item.valid) {
                        item.actionText = getString(R.string.setting);
                        item.content = "";
                    }

                    break;
                case 6:
                    item.valid = userInfo.isAppValid();
                    // The action text reports whether the app is already bound; the tap itself
                    // always calls requestBindApp.
                    if (item.valid) {
                        item.actionText = getString(R.string.already_bind);
                    } else {
                        item.actionText = getString(R.string.bind);
                    }
                    break;
                case 7:
                    item.actionText = getString(R.string.bind);
                    break;
                case 8:
                    item.actionVisible = false;
                    // Shows the creation time with no action.
                    item.content = formatTime(userInfo.getCreateTime());
                    break;
                default:
                    break;
            }

        }
        // Replaces the adapter's list with the new row objects.
        adapter.setNewInstance(items);
    }

    /**
     * An inner class because the default action text calls the fragment's getString, which needs
     * the fragment attached to its context.
     */
    public class AccountItem {
        public AccountItem(String title) {
            this.title = title;
        }

        public String title;
        public String content = "";
        public String actionText = getString(R.string.modify);
        /**
         * Set from the profile for rows 1, 2, 3, 5 and 6 and left false elsewhere; highlighted and
         * offerId are set by applyBindBonusDiscounts.
         */
        public boolean valid;
        public boolean highlighted;
        public boolean actionVisible = true;
        public int offerId;
    }

    public class AccountAdapter extends BaseQuickAdapter<AccountItem, BaseViewHolder> {
        private final int[] iconResIds;

        public AccountAdapter(int layoutResId, List<AccountItem> data) {
            super(layoutResId, data);
            // Only taps on these two views reach the fragment's child click listener.
            addChildClickViewIds(R.id.tv_userinfo_action);
            addChildClickViewIds(R.id.tv_userinfo_discount);
            // One icon per row in list order; there are nine, so the list must not hold more rows
            // than that.
            iconResIds = new int[]{R.drawable.my_account_nick, R.drawable.my_account_real, R.drawable.my_account_app,
                    R.drawable.my_account_email, R.drawable.my_account_lock, R.drawable.my_account_withdraw,
                    R.drawable.my_account_app, R.drawable.my_account_nick, R.drawable.my_account_nick};
        }

        @Override
        public void convert(BaseViewHolder helper, AccountItem item) {
            helper.setVisible(R.id.tv_userinfo_action, item.actionVisible);
            // The discount badge is removed from the layout unless the row has an offer.
            helper.setGone(R.id.tv_userinfo_discount, !item.highlighted);
            helper.setText(R.id.tv_userinfo_title, item.title)
                    .setText(R.id.tv_userinfo_content, item.content)
                    .setText(R.id.tv_userinfo_action, item.actionText);
            // The icon is chosen by the row's position in the data, found by reference because
            // AccountItem does not override equals.
            Drawable drawable = getResources().getDrawable(iconResIds[getData().indexOf(item)]);
            TextView titleTv = helper.getView(R.id.tv_userinfo_title);
            titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
