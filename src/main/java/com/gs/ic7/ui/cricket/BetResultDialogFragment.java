/*
 * Dialog that reports the result of a batch of bets, one row per BetEntity response. Each row is
 * matched by position with the CartItem that produced it, so both lists must be in the same order
 * and cartItems must be at least as long as betEntities. onCreateView inflates the layout, binds
 * the views through ButterKnife and only then sets up the window and the list. Close and continue
 * only dismiss the dialog; the history button opens the bet record screen through the grandparent
 * fragment's nav controller.
 */
package com.gs.ic7.ui.cricket;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.gs.ic7.R;
import com.gs.ic7.local.Cart;
import com.gs.ic7.network.entity.BetEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BetResultDialogFragment extends AppCompatDialogFragment {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.bt_betting_history)
    public TextView btBettingHistory;
    @BindView(R.id.tv_bet_result_title)
    public TextView tvBetResultTitle;
    @BindView(R.id.bt_continue_bet)
    public MaterialButton btContinueBet;
    @BindView(R.id.iv_close)
    public ImageView icClose;

    private List<BetEntity> betEntities;
    private List<Cart.CartItem> cartItems;

    /**
     * The lists are kept as given; the adapter reads cartItems later, each time a row is bound.
     */
    public BetResultDialogFragment(List<BetEntity> betEntities, List<Cart.CartItem> cartItems) {
        this.betEntities = betEntities;
        this.cartItems = cartItems;
    }

    /**
     * Used by the system when it re-creates the fragment. The lists are then null and the dialog
     * shows an empty list.
     */
    public BetResultDialogFragment() {
    }

    private void setupViews() {
        // Replaces the default dialog window background with a transparent one so only the
        // inflated layout draws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // When the lists are null, no adapter is set and the list stays empty.
        if (betEntities != null) {
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            BetResultAdapter myBetAdapter = new BetResultAdapter(R.layout.item_bet_result, betEntities);
            recyclerview.setAdapter(myBetAdapter);
        }
    }

    @OnClick({R.id.iv_close, R.id.bt_continue_bet, R.id.bt_betting_history})
    public void onClick(View view) {
        switch (view.getId()) {
            // 取消按钮
            case R.id.iv_close:
                getDialog().dismiss();
                break;
            // Continue betting does the same thing as close.
            case R.id.bt_continue_bet:
                getDialog().dismiss();
                break;
            case R.id.bt_betting_history:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOther", false);
                // Navigation needs this dialog to sit two fragment levels below a fragment with a
                // view; if either parent is null, this line throws a NullPointerException.
                Navigation.findNavController(getParentFragment().getParentFragment().getView())
                        .navigate(R.id.bet_record_fragment, bundle);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_dialog, container);
        ButterKnife.bind(this, view);
        // Must run after bind, because setupViews uses the bound recyclerview.
        setupViews();
        return view;
    }

    /**
     * An inner, non-static class, so it can read the fragment's cartItems and call its getString
     * and getResources.
     */
    public class BetResultAdapter extends BaseQuickAdapter<BetEntity, BaseViewHolder> {

        public BetResultAdapter(int layoutResId, @Nullable List<BetEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, BetEntity betEntity) {
            // Row n shows cart item n; if cartItems is shorter than betEntities, this throws
            // IndexOutOfBoundsException.
            Cart.CartItem cartItem = cartItems.get(baseViewHolder.getAdapterPosition());
            baseViewHolder
                    .setText(R.id.tv_match, cartItem.getMatchName())
                    .setText(R.id.tv_game, cartItem.getTeamName())
                    .setText(R.id.tv_rate, getString(R.string.bet_odd, cartItem.getBetOdds()))
                    .setText(R.id.tv_amount, getString(R.string.number_of_bet, cartItem.getBetAmount()))
                    .setText(R.id.tv_msg, betEntity.getMsg());
            // Code 200 counts as success; any other code shows "failure" and colours both the
            // status and the message red.
            if (betEntity.getCode() != 200) {
                baseViewHolder.setText(R.id.tv_status, R.string.failure)
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.err_red_color))
                        .setTextColor(R.id.tv_msg, getResources().getColor(R.color.err_red_color));
            } else {
                // On success the status is blue and gets a leading success icon.
                baseViewHolder.setTextColor(R.id.tv_status, getResources().getColor(R.color.blue))
                        .setText(R.id.tv_status, R.string.succeeded);
                TextView textView = baseViewHolder.getView(R.id.tv_status);
                textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.submit_successed), null, null, null);
            }
        }
    }
}
