package com.gs.ic7.ui.profile;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.UserInfoEntity;
import com.livechatinc.inappchat.ChatWindowActivity;

import app.core.AppState;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.rorbin.badgeview.QBadgeView;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends BaseFragment {
    @BindView(R.id.tv_welcome)
    public TextView tvWelcome;
    @BindView(R.id.iv_support)
    public ImageView ivSupport;
    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    @BindView(R.id.tv_deposit)
    public TextView tvDeposit;
    @BindView(R.id.tv_withdraw)
    public TextView tvWithdraw;
    @BindView(R.id.tv_wallet)
    public TextView tvWallet;
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.recyclerview_menu)
    public RecyclerView recyclerviewMenu;
    private int[] menuIcons = {
            R.drawable.my_list_share,
            R.drawable.my_list_bet,
            R.drawable.my_list_transaction,
            R.drawable.my_list_funds,
            R.drawable.my_list_invite
    };
    @BindView(R.id.tv_balance)
    public TextView tvBalance;

    @OnClick({R.id.iv_support, R.id.iv_setting, R.id.tv_deposit, R.id.tv_withdraw, R.id.tv_wallet, R.id.tv_message,
            R.id.tv_balance, R.id.fab_live_chat})
    public void onClick(View v) {
        // Support and live chat are reachable without being logged in
        if (v.getId() == R.id.iv_support) {
            navigate(R.id.support_fragment);
            return;
        }

        if (v.getId() == R.id.fab_live_chat) {
            openLiveChat();
            return;
        }
        if (!AppState.checkLoginOrRedirect(getContext())) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_support:
                navigate(R.id.support_fragment);
                break;

            case R.id.fab_live_chat:
                openLiveChat();
                break;
            case R.id.iv_setting:
                navigate(R.id.account_manager_fragment);
                break;

            case R.id.tv_deposit:
                navigate(R.id.deposit_fragment);
                break;

            case R.id.tv_withdraw:
                navigate(R.id.withdraw_fragment);
                break;

            case R.id.tv_wallet:
                navigate(R.id.wallet_fragment);
                break;

            case R.id.tv_message:
                navigate(R.id.message_fragment);
                break;

            case R.id.tv_balance:
                loadUserInfo();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initViews();
    }

    @Override
    public void initViews() {
        String[] menuTitles = getResources().getStringArray(R.array.profile_menu_titles);

        List<MenuItem> menuItems = new ArrayList<>();

        for (int i = 0; i < menuTitles.length; i++) {
            menuItems.add(new MenuItem(menuTitles[i], menuIcons[i]));
        }
        if (!AppState.isLoggedIn()) {
            tvWelcome.setText(R.string.sign_in);
            tvWelcome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppState.checkLoginOrRedirect(getContext());
                }
            });
            tvBalance.setVisibility(View.GONE);
        } else {
            tvBalance.setVisibility(View.VISIBLE);
        }
        recyclerviewMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<MenuItem, BaseViewHolder> adapter = new MenuAdapter(R.layout.item_profile_menu, menuItems);
        recyclerviewMenu.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (!AppState.checkLoginOrRedirect(getContext())) {
                    return;
                }
                switch (i) {
                    case 0:
                        navigate(R.id.team_fragment);
                        break;

                    case 1:
                        navigate(R.id.bet_record_fragment);
                        break;

                    case 2:
                        navigate(R.id.transaction_fragment);
                        break;

                    case 3:
                        navigate(R.id.frozen_fragment);
                        break;

                    case 4:
                        navigate(R.id.invite_friends_fragment);
                        break;
                }
            }
        });
        loadUserInfo();

        AppState.unreadCount.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer unreadCount) {
                if (unreadCount > 0) {
                    if (badgeView == null) {
                        badgeView = new QBadgeView(getContext());
                    }
                    badgeView.bindTarget(tvMessage)
                            .setBadgeGravity(Gravity.END | Gravity.TOP)
                            .setBadgeNumber(unreadCount);
                } else {
                    if (badgeView != null) {
                        badgeView.hide(true);
                    }
                }
            }
        });
    }

    private QBadgeView badgeView;

    private void loadUserInfo() {
        showLoading();
        HttpHelper.getInstance().getUserInfo()
                .to(s.x(this))
                .e(new Consumer<UserInfoEntity>() {
                    @Override
                    public void accept(UserInfoEntity userInfoEntity) throws Throwable {
                        AppState.userInfo = userInfoEntity;
                        tvBalance.setText(String.valueOf(userInfoEntity.getAssetsInfoMap().getAccountBalance()));
                        tvWelcome.setText(getString(R.string.welcome, userInfoEntity.getUserInfo().getUserAccount()));
                        dismissLoading();
                    }

                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        dismissLoading();
                    }
                });
    }

    private void openLiveChat() {
        Intent intent = new Intent(getContext(), ChatWindowActivity.class);
        intent.putExtra("KEY_GROUP_ID", "your_group_id");
        intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER");
        // Visitor details are only passed for a logged-in user
        if (AppState.isLoggedIn()) {
            intent.putExtra("KEY_VISITOR_NAME", AppState.userInfo.getUserInfo().getUserAccount());
            if (AppState.userInfo.getUserInfo().isEmailValid()) {
                intent.putExtra("KEY_VISITOR_EMAIL", AppState.userInfo.getUserInfo().getEmail());
            }
        }
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    public class MenuItem {
        public String title;
        public int iconRes;

        public MenuItem(String title, int iconRes) {
            this.iconRes = iconRes;
            this.title = title;
        }
    }

    public class MenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
        public MenuAdapter(int layoutResId, @Nullable List<MenuItem> data) {
            super(layoutResId, data);

        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, MenuItem item) {
            TextView textView = helper.getView(R.id.tv_menu);
            textView.setText(item.title);
            textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(item.iconRes), null,
                    getResources().getDrawable(R.drawable.more_list), null);
        }
    }
}
