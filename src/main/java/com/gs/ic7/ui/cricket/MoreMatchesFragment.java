/*
 * Shows one league's matches in a single list with a back button, taking the matches as a
 * serialized MatchEntity array plus a title from the arguments. A cart observer tied to the view's
 * lifecycle resets each match's left and right selection, re-marks it from the cart keys and
 * redraws the list. While the cart is non-empty, a floating cart button with a count badge is
 * shown, and tapping it opens the cart bottom sheet. Any MatchEntity posted on EventBus opens the
 * match detail screen.
 */
package com.gs.ic7.ui.cricket;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.local.Cart;
import com.gs.ic7.network.entity.MatchEntity;
import com.gs.ic7.ui.adapter.MatchsAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class MoreMatchesFragment extends BaseFragment {



    @BindView(R.id.recyclerview_matches)
    public RecyclerView recyclerview;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.bt_cart)
    public ImageView btCart;


    @BindView(R.id.fl_floating_container)
    public FrameLayout flFloatingContainer;


    /**
     * Created on the first cart update with items and then reused, bound to the floating container
     * again on each update.
     */
    private QBadgeView badge;

    private CartBottomSheetDialogFragment cartDialog;



    /**
     * Creates the bottom sheet on first use and shows the same instance on later taps.
     */
    private void showCartDialog() {
        if (cartDialog == null) {
            cartDialog = new CartBottomSheetDialogFragment();
        }
        cartDialog.show(getChildFragmentManager(), "bottom_sheet");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openMatchDetail(MatchEntity matchEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", matchEntity);
        navigate(R.id.match_detail_fragment, bundle);
    }


    /**
     * Unregisters only when the fragment is destroyed. The guard in initViews keeps a recreated
     * view from registering twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_matcher_fragment;
    }

    @Override
    public void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Reads the "datas" and "title" arguments. The cart observer below changes the flags on
        // these same entities and then redraws the list.
        MatchEntity[] datas = (MatchEntity[]) getArguments().getSerializable("datas");

        String title = getArguments().getString("title");
        tvTitle.setText(title);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        MatchsAdapter adapter = new MatchsAdapter(getContext(), true);
        recyclerview.setAdapter(adapter);
        // Puts the single list under its title, so the adapter gets the same league-to-matches
        // shape that MatchesFragment passes.
        Map map = new HashMap();
        map.put(title, datas);
        adapter.setData(map, false);

        Cart.getInstance().getBetDatas().observe(getViewLifecycleOwner(), new Observer<List<Cart.CartItem>>() {
            @Override
            public void onChanged(List<Cart.CartItem> cartItems) {
                for (MatchEntity matchEntity : datas) {
                    matchEntity.rightSelected = false;
                    matchEntity.leftSelected = false;
                    if (cartItems.size() == 0) {
                        continue;
                    }
                    // Keys are built as in MatchesFragment: srMatch and srMarket, then the H or G
                    // bet value id and only key. An empty cart skips matching, leaving both flags
                    // false.
                    String leftKey = matchEntity.getSrMatch() + matchEntity.getSrMarket() + matchEntity.getHBetValueId() + matchEntity.getHOnlyKey();
                    String rightKey = matchEntity.getSrMatch() + matchEntity.getSrMarket() + matchEntity.getGBetValueId() + matchEntity.getGOnlyKey();
                    for (Cart.CartItem cartItem : cartItems) {
                        if (cartItem.getKey().equals(leftKey)) {
                            matchEntity.leftSelected = true;
                        }
                        if (cartItem.getKey().equals(rightKey)) {
                            matchEntity.rightSelected = true;
                        }
                    }
                }

                adapter.notifyDataSetChanged();
                // With three items in the cart, the container is shown and the badge reads 3. When
                // the cart empties, the badge is hidden and the container is removed from the
                // layout.
                if (cartItems.size() > 0) {
                    flFloatingContainer.setVisibility(View.VISIBLE);
                    if (badge == null) {
                        badge = new QBadgeView(getContext());
                    }
                    badge.bindTarget(flFloatingContainer)
                            .setBadgeGravity(Gravity.END | Gravity.TOP)
                            .setBadgeTextColor(getResources().getColor(R.color.cart_count_badge_text_color))
                            .setBadgeBackgroundColor(getResources().getColor(R.color.cart_count_badge_color))
                            .setBadgeNumber(cartItems.size());

                } else {
                    if (badge != null) {
                        badge.hide(true);
                    }
                    flFloatingContainer.setVisibility(View.GONE);
                }
            }
        });

        btCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCartDialog();
            }
        });
    }
}
