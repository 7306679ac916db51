/*
 * Shows the deposit entry screen: the user's main balance, plus a two-column grid of deposit
 * methods fetched from HttpHelper. Tapping a method packs its pay code, display name and parent
 * code into a Bundle. The parent code then picks which of three deposit screens to open. Header
 * clicks go through onViewClicked, which goes back, opens the transaction or withdraw screen, or
 * reloads the balance. loadData and the item listener both rely on methodAdapter, which initViews
 * creates before calling loadData.
 */
package com.gs.ic7.ui.deposit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.PayTypeEntity;
import com.gs.ic7.network.entity.UserInfoEntity;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;

import app.core.AppState;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DepositFragment extends BaseFragment {

  @BindView(R.id.recyclerview_deposit_method)
  public RecyclerView recyclerviewDepositMethod;
  @BindView(R.id.iv_back)
  public ImageView ivBack;
  @BindView(R.id.tv_right_action)
  public TextView tvRightAction;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.tv_main_balance)
  public TextView tvMainBalance;
  @BindView(R.id.bt_withdraw)
  public MaterialButton btWithdraw;

  /**
   * Null until initViews creates it; everything that uses it runs after that point.
   */
  private DepositMethodAdapter methodAdapter;

  /**
   * Shows the loading indicator and requests user info. The Consumer stores the result in
   * AppState.userInfo and prints the account balance through String.valueOf. Both the Consumer and
   * OnError dismiss the indicator, so a failed request leaves the old balance text in place.
   */
  private void loadUserInfo() {

    showLoading();
    HttpHelper.getInstance().getUserInfo().to(s.x(this))
        .e(new Consumer<UserInfoEntity>() {
              @Override
              public void accept(UserInfoEntity userInfo) throws Throwable {
                // Shared app-wide state, overwritten on every successful reload.
                AppState.userInfo = userInfo;
                tvMainBalance.setText(String.valueOf(userInfo.getAssetsInfoMap().getAccountBalance()));
                dismissLoading();
              }
            },
            new OnError() {
              @Override
              public void onError(ErrorInfo info) throws Exception {
                dismissLoading();
              }
            });
  }

  @OnClick({
      R.id.iv_back,
      R.id.tv_right_action,
      R.id.tv_main_balance,
      R.id.bt_withdraw
  })
  public void onViewClicked(View view) {
    // Dispatches on the clicked view's id; only the four ids listed in @OnClick can arrive here.
    switch (view.getId()) {
      case R.id.iv_back:
        goBack();
        break;
      case R.id.tv_right_action:
        navigate(R.id.transaction_fragment);
        break;
      // Tapping the balance re-fetches user info and refreshes the shown amount.
      case R.id.tv_main_balance:
        loadUserInfo();
        break;
      case R.id.bt_withdraw:
        navigate(R.id.withdraw_fragment);
        break;
    }
  }

  @Override
  public void initViews() {
    tvTitle.setText(R.string.deposit);
    tvTitle.setAllCaps(true);
    tvRightAction.setVisibility(View.VISIBLE);
    Drawable drawable = getResources().getDrawable(R.drawable.ic_wallet_transaction_record);
    tvRightAction.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    // Clearing the text leaves only the wallet icon drawn at the start of the right action.
    tvRightAction.setText("");

    // The span count of 2 must match the second SpaceItemDecoration argument, or the spacing will
    // not line up with the columns.
    recyclerviewDepositMethod.setLayoutManager(new GridLayoutManager(getContext(), 2));
    // 15 dp is converted to pixels for the gap between grid cells.
    final int spaceMargin = ScreenUtil.dp2px(15);
    recyclerviewDepositMethod
        .addItemDecoration(new SpaceItemDecoration(spaceMargin, 2));
    // Starts with no data; loadData fills it once the type list arrives.
    methodAdapter = new DepositMethodAdapter(R.layout.item_deposit_method, null);
    recyclerviewDepositMethod.setAdapter(methodAdapter);

    methodAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The clicked position indexes the adapter's current list, so these values come from the
        // PayTypeEntity under the tap.
        String parentCode = methodAdapter.getItem(position).getParentCode();

        Bundle bundle = new Bundle();

        String pawCode = methodAdapter.getItem(position).getPayCode();
        String payViewName = methodAdapter.getItem(position).getPayViewName();

        bundle.putString("pay_code", pawCode);
        bundle.putString("name", payViewName);
        bundle.putString("type", parentCode);
        bundle.putString("type", parentCode);

        // Pick the deposit screen that matches the pay type's parent code
        if ("TOBANK_IN".equals(parentCode) || "OFFLINE_AUTO_BANK".equals(parentCode) || "SEMI_AUTOMATIC_BANK".equals(parentCode)) {
          navigate(R.id.bank_deposit_fragment, bundle);
        } else if ("ONLINE".equals(parentCode) || "USDT".equals(parentCode)) {
          navigate(R.id.online_pay_fragment, bundle);
        } else {
          // Any other parent code, including null, lands here. For example, "ONLINE" or "USDT"
          // would have gone to online_pay_fragment instead.
          navigate(R.id.deposit_detail_fragment, bundle);
        }
      }
    });
    // The balance and the method list are requested together each time the views are set up.
    loadUserInfo();
    loadData();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_deposit;
  }

  @Override
  public void loadData() {

    HttpHelper.getInstance().getDepositTypeList().to(s.x(this))
        .e(new Consumer<List<PayTypeEntity>>() {
              @Override
              public void accept(List<PayTypeEntity> list) throws Throwable {
                // Replaces the adapter's whole list with the returned pay types.
                methodAdapter.setNewInstance(list);
              }
            },
            new OnError() {
              @Override
              public void onError(ErrorInfo info) throws Exception {

                // On failure the adapter gets the empty-view layout, which it shows while it has
                // no items.
                methodAdapter.setEmptyView(getEmptyViewLayout());
              }
            });
  }

  /**
   * Inner, non-static class so convert can use the fragment's getContext() for Glide; it is only
   * valid while the fragment is attached.
   */
  public class DepositMethodAdapter extends BaseQuickAdapter<PayTypeEntity, BaseViewHolder> {

    public DepositMethodAdapter(int layoutResId, @Nullable List<PayTypeEntity> data) {
      super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PayTypeEntity item) {
      helper.setText(R.id.tv_method_name, item.getPayViewName());

      Glide.with(getContext()).load(item.getImgH5())
          .into((ImageView) helper.getView(R.id.iv_method_icon));
    }
  }
}
