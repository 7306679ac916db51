/*
 * Shows the betting cart from the shared Cart list in a bottom sheet and lets the user set a stake
 * per item, remove items, clear the cart and place the bet. onCreateView binds views before
 * setupViews builds the adapter and listeners, and setupViews observes the cart's LiveData so the
 * count and totals follow every setValue. Socket match events arrive through EventBus, registered
 * in onCreate, and updateCartItems rewrites odds, enabled state and limits on matching items
 * before rebinding the list. Removing an item also clears its selection flags in the static
 * MatchesFragment and MatchesDetailsFragment maps, so those screens stop marking it. placeBet
 * validates stakes and balance, submits the enabled items and removes the placed ones from the
 * cart.
 */
package com.gs.ic7.ui.cricket;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gs.ic7.R;
import com.gs.ic7.local.Cart;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.BetEntity;
import com.gs.ic7.network.entity.MatchDetailEntity;
import com.gs.ic7.network.entity.MatchEntity;
import com.gs.ic7.network.entity.SocketMatchEntity;
import com.gs.ic7.network.entity.UserInfoEntity;
import com.gs.ic7.ui.WebDialogFragment;
import com.gs.ic7.widget.LoadingDialog;
import com.gs.ic7.widget.NumberKeyboardView;
import com.luck.picture.lib.tools.ToastUtils;

import app.core.AppState;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CartBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.tv_cart_count)
    public TextView tvCartCount;
    @BindView(R.id.tv_clear_cart)
    public TextView tvClearCart;
    @BindView(R.id.recyclerview_cart)
    public RecyclerView recyclerviewCart;
    /**
     * Created in setupViews over the cart's current list; socket updates, the observer and the
     * item callbacks all rebind through it, so none of them may run before setupViews.
     */
    private CartAdapter adapter;
    private BottomSheetBehavior behavior;
    @BindView(R.id.tv_total_bet_amount)
    public TextView tvTotalBetAmount;
    @BindView(R.id.total_return)
    public TextView tvTotalReturn;
    /**
     * An int, so each += in updateTotals narrows the double sum.
     */
    private int totalBet;
    @BindView(R.id.cb_lastOdd)
    public CheckBox cbLastOdd;
    /**
     * Built lazily by showLoading and reused for later bets.
     */
    private LoadingDialog loadingDialog;

    public CartBottomSheetDialogFragment() {
    }

    /**
     * Stops at the first failing check, in this order: stakes, emptiness, balance. Only then does
     * it show the blocking loader and send the collected items. Both the success and the error
     * callback show a result dialog and dismiss the loader.
     */
    private void placeBet() {
        // Only enabled items are placed; an enabled item without a bet amount blocks the bet
        boolean isValid = true;
        List<Cart.CartItem> items = new ArrayList<>();
        double placeTotal = 0;
        for (Cart.CartItem item : Cart.getInstance().getBetDatas().getValue()) {
            if (!item.isEnabled()) {
                continue;
            }
            // Example: A enabled with 10, B disabled, C enabled with 0. B is skipped, C breaks the
            // loop with isValid false, and the toast is shown even though A is valid.
            if (item.getBetAmount() <= 0 || !isValid) {
                isValid = false;
                break;
            }
            items.add(item);
            placeTotal += item.getBetAmount();
        }

        // The emptiness check looks at the items collected for the bet.
        isValid =items.size()!=0&&isValid;
        if (!isValid) {
            ToastUtils.s(getContext(), getString(R.string.confirm_bet_amount));
            return;
        }

        // placeTotal sums only the items collected for the bet. The
        // balance in AppState.userInfo is the one the setupViews request refreshes.
        if (AppState.userInfo.getAssetsInfoMap().getMainBalance() < placeTotal) {
            new WebDialogFragment(getString(R.string.cricket_bet_notice)).show(getChildFragmentManager(), "notice");
            return;
        }

        showLoading();
        HttpHelper.getInstance().betting(items).to(s.x(this)).e(new Consumer<List<BetEntity>>() {
            @Override
            public void accept(List<BetEntity> betEntities) throws Throwable {
                new BetResultDialogFragment(betEntities, items).show(getChildFragmentManager(), "bet_result");
                // removeAll edits the list in place, and setValue with that same list is what
                // makes the LiveData observer refresh the count and totals.
                Cart.getInstance().getBetDatas().getValue().removeAll(items);
                Cart.getInstance().getBetDatas().setValue(Cart.getInstance().getBetDatas().getValue());
                adapter.notifyDataSetChanged();
                dismissLoading();
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo errorInfo) throws Exception {
                // On failure the result dialog gets null for both the responses and the submitted
                // items.
                new BetResultDialogFragment(null, null).show(getChildFragmentManager(), "bet_result");
                dismissLoading();
            }
        });
    }

    /**
     * String.valueOf(betOdds) passes the double's shortest decimal text, not its exact binary
     * value. The product is rounded HALF_UP to two decimals: 10 × 1.85 = 18.50, and
     * 10.5 × 1.855 = 19.4775 gives 19.48.
     * betAmount must be a decimal numeral.
     */
    private String calculateEarn(String betAmount, double betOdds) {
        return String.valueOf(new BigDecimal(betAmount).multiply(new BigDecimal(String.valueOf(betOdds))).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Any other status counts as closed. A null status throws a NullPointerException.
     */
    private boolean isOpenStatus(String status) {
        return status.equals("not_started") || status.equals("live");
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views. updateTotals runs first so
     * the totals show before the observer's first delivery.
     */
    private void setupViews() {
        updateTotals(Cart.getInstance().getBetDatas().getValue());
        recyclerviewCart.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CartAdapter(R.layout.item_cart, Cart.getInstance().getBetDatas().getValue());
        recyclerviewCart.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        recyclerviewCart.addItemDecoration(itemDecoration);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Unselect the removed item in the match lists, once the main list has loaded
                if (MatchesFragment.matches != null)
                for (MatchEntity[] matchEntities : MatchesFragment.matches.values())
                    for (MatchEntity entity : matchEntities) {
                        // Keys are plain concatenations with no separator, and they must match the
                        // format of CartItem.getKey() for a selection to be found. The H and G
                        // sides of one entity are checked separately.
                        String hKey = entity.getSrMatch() + entity.getSrMarket() +
                                entity.getHBetValueId() + entity.getHOnlyKey();
                        if (hKey.equals(adapter.getItem(i).getKey())) {
                            entity.leftSelected = false;
                        }

                        String gKey = entity.getSrMatch() + entity.getSrMarket() +
                                entity.getGBetValueId() + entity.getGOnlyKey();
                        if (gKey.equals(adapter.getItem(i).getKey())) {
                            entity.rightSelected = false;
                        }
                    }

                if (MatchesDetailsFragment.matchDetailsByKey != null) {
                    for (MatchDetailEntity[] matchDetailEntities : MatchesDetailsFragment.matchDetailsByKey.values()) {
                        for (MatchDetailEntity entity : matchDetailEntities) {
                            // Match-detail entries are compared by the same composite key.
                            String dKey = entity.getSrMatch() + entity.getSrMarket() + entity.getBetValueId() + entity.getOnlyKey();
                            if (dKey.equals(adapter.getItem(i).getKey())) {
                                entity.isChecked = false;
                            }
                        }
                    }
                }

                // After removal the list is re-posted so the observer updates the count. Removing
                // the last item closes the sheet.
                adapter.removeAt(i);
                Cart.getInstance().getBetDatas().setValue(Cart.getInstance().getBetDatas().getValue());
                if (Cart.getInstance().getBetDatas().getValue().size() == 0) {
                    getDialog().dismiss();
                }
            }
        });

        // Uses the fragment as lifecycle owner, so delivery stops once the fragment is destroyed.
        // LiveData also delivers the current value when the fragment becomes active, which fills
        // tvCartCount at first.
        Cart.getInstance().getBetDatas().observe(CartBottomSheetDialogFragment.this, new Observer<List<Cart.CartItem>>() {
            @Override
            public void onChanged(List<Cart.CartItem> betDatas) {
                tvCartCount.setText(String.valueOf(betDatas.size()));
                updateTotals(betDatas);
                if (betDatas.size() == 0) {
                    // An empty list shows the empty layout instead of rows.
                    adapter.setEmptyView(R.layout.empty_view);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });


        // Sets the flag only on the items in the cart now; items added later keep their own value.
        cbLastOdd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (Cart.CartItem item : Cart.getInstance().getBetDatas().getValue()) {
                    item.setLatestOdd(isChecked ? 1 : 0);
                }
            }
        });


        // Refreshes the cached user info so that placeBet's balance check uses a newer balance.
        // Errors are ignored and the previous AppState.userInfo stays.
        HttpHelper.getInstance().getUserInfo().to(s.x(this)).e(new Consumer<UserInfoEntity>() {
            @Override
            public void accept(UserInfoEntity userInfoEntity) throws Throwable {
                AppState.userInfo = userInfoEntity;
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo errorInfo) throws Exception {

            }
        });

    }

    /**
     * For each cart item, matching detail entries and the match's H and G selections overwrite its
     * odds, enabled state, last update, status and limit. A detail entry enables from isActive
     * alone, while H and G also need an open match status. The final notify makes convert rebind
     * every row, which plays the blink on items whose changed flag is set.
     */
    private void updateCartItems(SocketMatchEntity socketMatchEntity) {
        for (Cart.CartItem item : Cart.getInstance().getBetDatas().getValue()) {
            for (MatchDetailEntity[] detailEntities : socketMatchEntity.getInfo().values()) {
                for (MatchDetailEntity detailEntity : detailEntities) {
                    String key = detailEntity.getSrMatch() + detailEntity.getSrMarket() + detailEntity.getBetValueId() + detailEntity.getOnlyKey();
                    if (item.getKey().equals(key)) {
                        item.setEnabled(detailEntity.isActive());
                        item.changeOdds(detailEntity.getOdds());
                        item.setLastUpdate(detailEntity.getLastDate());
                        item.setMatchStatus(socketMatchEntity.getMatch().getMatchStatus());
                        // The limit is the second comma field: "100,5000" gives 5000.0. A string
                        // with no comma throws ArrayIndexOutOfBoundsException, and a non-numeric
                        // field throws NumberFormatException.
                        item.setBetLimit(Double.valueOf(detailEntity.getLimitLevel().split(",")[1]));
                    }
                }
            }

            String hKey = socketMatchEntity.getMatch().getSrMatch() + socketMatchEntity.getMatch().getSrMarket() +
                    socketMatchEntity.getMatch().getHBetValueId() + socketMatchEntity.getMatch().getHOnlyKey();

            if (item.getKey().equals(hKey)) {
                item.changeOdds(socketMatchEntity.getMatch().getHOdds());
                item.setEnabled(socketMatchEntity.getMatch().isHActive() && isOpenStatus(socketMatchEntity.getMatch().getMatchStatus()));
                item.setLastUpdate(socketMatchEntity.getMatch().getLastUpdate());
                item.setBetLimit(Double.valueOf(socketMatchEntity.getMatch().getHTeamLimit().split(",")[1]));
                item.setMatchStatus(socketMatchEntity.getMatch().getMatchStatus());
            }

            String gKey = socketMatchEntity.getMatch().getSrMatch() + socketMatchEntity.getMatch().getSrMarket() +
                    socketMatchEntity.getMatch().getGBetValueId() + socketMatchEntity.getMatch().getGOnlyKey();

            if (item.getKey().equals(gKey)) {
                item.changeOdds(socketMatchEntity.getMatch().getGOdds());
                item.setEnabled(socketMatchEntity.getMatch().isGActive() && isOpenStatus(socketMatchEntity.getMatch().getMatchStatus()));
                item.setLastUpdate(socketMatchEntity.getMatch().getLastUpdate());
                item.setBetLimit(Double.valueOf(socketMatchEntity.getMatch().getGTeamLimit().split(",")[1]));
                item.setMatchStatus(socketMatchEntity.getMatch().getMatchStatus());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A null list returns early and leaves the labels as they were. Every item is summed, enabled
     * or not.
     */
    private void updateTotals(List<Cart.CartItem> cartItems) {
        if (cartItems == null) {
            return;
        }
        totalBet = 0;
        double totalReturn = 0;
        for (Cart.CartItem bet : cartItems) {
            // Example: stakes 10.5 then 2.7 give 10 and then 12, because 10 + 2.7 = 12.7 narrows
            // to 12.
            totalBet += bet.getBetAmount();
            totalReturn += bet.getEarnAmount();
        }

        tvTotalBetAmount.setText(getString(R.string.place_bet, totalBet));
        // new BigDecimal(double) takes the exact binary value, and HALF_UP to two places hides its
        // tail: returns 18.5 and 19.48 show 37.98.
        tvTotalReturn.setText(getString(R.string.earn_amount, String.valueOf(new BigDecimal(totalReturn).setScale(2, RoundingMode.HALF_UP))));
    }

    /**
     * Swaps the view's background for a looping animation and stops it after 5000 ms. The
     * background stays on the animation drawable afterwards.
     */
    private void playBlinkAnimation(View view) {
        view.setBackgroundResource(R.drawable.item_down_anim_bg);
        AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
        animationDrawable.setOneShot(false);
        animationDrawable.start();

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
        }, 5000);
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Integer division: a height of 1920 gives 1920 - 640 = 1280 px, and 2000 gives 2000 - 666 =
     * 1334.
     */
    public int getPeekHeight() {
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        return screenHeight - screenHeight / 3;
    }

    @OnClick({R.id.tv_clear_cart, R.id.ll_bet, R.id.fl_close, R.id.iv_tips})
    public void onClick(View v) {
        // clear empties both the cart and the adapter before closing. bet runs only when the login
        // check returns true.
        switch (v.getId()) {
            case R.id.tv_clear_cart:
                Cart.getInstance().clearCart();
                adapter.setNewInstance(null);
                getDialog().dismiss();
                break;
            case R.id.fl_close:
                getDialog().dismiss();
                break;

            case R.id.iv_tips:
                new WebDialogFragment(getString(R.string.bet_tips)).show(getChildFragmentManager(), "notice");
                break;
            case R.id.ll_bet:
                if (AppState.checkLoginOrRedirect(getContext())) {
                    placeBet();
                }

                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Events are delivered on the main thread.
        EventBus.getDefault().register(this);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cricket_cart, container);
        // The Unbinder returned here is not kept, so unbind is never called from this class.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketMatch(SocketMatchEntity event) {
        updateCartItems(event);
    }

    /**
     * The dialog is not cancelable, so only dismissLoading in placeBet's callbacks closes it.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(getActivity())
                    .setMessage(getString(R.string.loading))
                    .setCancelable(false)
                    .create();
        }
        loadingDialog.show();
    }


    /**
     * An inner class, so rows can call the fragment's calculateEarn, updateTotals,
     * playBlinkAnimation and adapter. The delete icon is registered as a child click, which goes
     * to the listener set in setupViews.
     */
    public class CartAdapter extends BaseQuickAdapter<Cart.CartItem, BaseViewHolder> {

        public CartAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<Cart.CartItem> data) {
            super(layoutResId, data);
            addChildClickViewIds(R.id.iv_cart_delete);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, Cart.CartItem item) {
            // The flag is cleared first so that a later rebind does not replay the blink.
            if (item.changed) {
                item.changed = false;
                playBlinkAnimation(helper.getView(R.id.tv_odds));
            }
            ExpandableLayout expandLayout = helper.getView(R.id.expand);
            NumberKeyboardView keyboardView = helper.getView(R.id.number_view);
            helper.setGone(R.id.tv_locked, item.isEnabled());
            helper.setText(R.id.tv_title, item.getTeamName()).setText(R.id.tv_third_title, item.getMatchName())
                    .setText(R.id.tv_sub_title, item.getType()).setText(R.id.tv_profit, getString(R.string.earn_amount,
                    String.valueOf(item.getEarnAmount()))).setText(R.id.tv_odds, String.valueOf(item.getBetOdds())).setText(R.id.tv_bet_amount, String.valueOf(item.getBetAmount()));
            TextView tvBetAmount = helper.getView(R.id.tv_bet_amount);

            // Rows are recycled, so each bind restores the keyboard state from isExpand without
            // animation.
            if (item.isExpand) {
                expandLayout.expand(false);
            } else {
                expandLayout.collapse(false);
            }
            helper.getView(R.id.tv_bet_amount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only one item keeps its keyboard open
                    for (Cart.CartItem other : adapter.getData()) {
                        if (!other.equals(item)) {
                            other.isExpand = false;
                        }
                    }
                    // Taken from the state before the toggle; the full notify then rebinds the
                    // other rows collapsed.
                    item.isExpand = !expandLayout.isExpanded();
                    if (expandLayout.isExpanded()) {
                        expandLayout.collapse(false);
                    } else {
                        expandLayout.expand(false);
                    }
                    adapter.notifyDataSetChanged();

                }
            });
            keyboardView.setNumberCallBack(new NumberKeyboardView.NumberCallBack() {
                @Override
                public void onNumber(String number) {
                    // Over the limit, the keyboard is reset to the limit cut to an int (500.75
                    // shows 500) and the item is left unchanged.
                    if (!TextUtils.isEmpty(number) && item.getBetLimit() < Double.parseDouble(number)) {
                        keyboardView.setNumber((int) item.getBetLimit());
                        Toast.makeText(CartAdapter.this.getContext(), getString(R.string.max_bet, String.valueOf(item.getBetLimit())), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Example: "20" at odds 1.85 stores 37.00 as the earn and 20.0 as the stake.
                    // An empty entry stores 0, while the stake text shows empty.
                    String amount = TextUtils.isEmpty(number) ? "0" : number;
                    String result = calculateEarn(amount, item.getBetOdds());
                    item.setEarnAmount(Double.parseDouble(result));
                    helper.setText(R.id.tv_profit, getString(R.string.earn_amount, result));
                    helper.setText(R.id.tv_bet_amount, number);
                    item.setBetAmount(Double.parseDouble(amount));
                    // Totals are recomputed directly; the LiveData is not re-posted, so the count
                    // text is not touched.
                    updateTotals(Cart.getInstance().getBetDatas().getValue());
                }

                @Override
                public void onFinish(String number) {
                    expandLayout.collapse(false);
                    item.isExpand = false;
                }
            });
        }
    }
}
