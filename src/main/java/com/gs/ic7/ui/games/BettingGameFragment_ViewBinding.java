/*
 * Connects a betting-game fragment to the views of its inflated layout and routes their clicks
 * back to it. The constructor looks up each view by resource id under a root view, type-checks it,
 * and stores it in a field of the fragment. For clickable views it attaches a listener that calls
 * the fragment's single onViewClicked method, and keeps its own reference to the view. unbind
 * later clears the fragment's view fields and removes every listener; it can run only once for
 * each binding instance.
 */
package com.gs.ic7.ui.games;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

/**
 * Holds the fragment plus one private reference for each view that has a click listener. The
 * listener views must be kept here because several of them, such as the rule link, the confirm
 * button and the digit keys, are never stored on the fragment.
 */
public class BettingGameFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released, and a second unbind throws.
   */
  private BettingGameFragment target;

  /**
   * Each of these fields holds the same view object that received a listener in the constructor,
   * so unbind can call setOnClickListener(null) on it. These fields are used for nothing else.
   */
  private View btnNumber1;

  private View btnNumber2;

  private View btnNumber3;

  private View btnNumber4;

  private View tvNum;

  private View rlBottom;

  private View shopLine;

  private View tvBtn1;

  private View tvBtn2;

  private View tvBtn3;

  private View tvBettingRule;

  private View llListParent;

  private View rlListParent;

  private View rlShopParent;

  private View btnConfirmBets;

  private View llFast;

  private View btnPlace;

  private View btnReset;

  private View btnCancel;

  private View lvDown;

  private View tvMyBets;

  private View tvRightAction;

  private View ivBack;

  private View tv1;

  private View tv2;

  private View tv3;

  private View tv4;

  private View tv5;

  private View tv6;

  private View tv7;

  private View tv8;

  private View tv9;

  private View tv0;

  private View ivNumberDelete;

  /**
   * Must run on the main thread, and only after source holds the full layout. Every lookup is
   * "required": if any id is missing under source, or a view has the wrong class, construction
   * fails at once with an exception. In that case the fragment is left with only the fields
   * assigned before the failure.
   */
  @UiThread
  public BettingGameFragment_ViewBinding(BettingGameFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener. Each
    // block reassigns it before it is used again.
    View view;
    // Finds the view by id and casts it to CheckBox in one step. The quoted text names the field
    // only so that a missing or mistyped view produces a readable error message.
    target.mRedBtn = Utils.findRequiredViewAsType(source, R.id.btn_red, "field 'mRedBtn'", CheckBox.class);
    target.mYellowBtn = Utils.findRequiredViewAsType(source, R.id.btn_yellow, "field 'mYellowBtn'", CheckBox.class);
    target.mBlueBtn = Utils.findRequiredViewAsType(source, R.id.btn_blue, "field 'mBlueBtn'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.drawHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'drawHistoryRecycler'", RecyclerView.class);
    target.time_m = Utils.findRequiredViewAsType(source, R.id.time_m, "field 'time_m'", TextView.class);
    target.time_s = Utils.findRequiredViewAsType(source, R.id.time_s, "field 'time_s'", TextView.class);
    target.after_time = Utils.findRequiredViewAsType(source, R.id.after_time, "field 'after_time'", TextView.class);
    target.next_time = Utils.findRequiredViewAsType(source, R.id.next_time, "field 'next_time'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mTvNum'", TextView.class);
    target.red = Utils.findRequiredViewAsType(source, R.id.red, "field 'red'", ImageView.class);
    target.yellow = Utils.findRequiredViewAsType(source, R.id.yellow, "field 'yellow'", ImageView.class);
    target.blue = Utils.findRequiredViewAsType(source, R.id.blue, "field 'blue'", ImageView.class);
    target.minNum = Utils.findRequiredViewAsType(source, R.id.minNum, "field 'minNum'", TextView.class);
    target.shopParent = Utils.findRequiredViewAsType(source, R.id.ll_shop_parent, "field 'shopParent'", LinearLayout.class);
    // Looked up as a plain View first, because the same object is needed twice: cast for the
    // fragment's field and kept uncast here for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_number1, "field 'btnNumber1' and method 'onViewClicked'");
    // The cast checks the class at runtime, so changing this element in the layout to something
    // that is not a TextView breaks binding here, not at the first click.
    target.btnNumber1 = Utils.castView(view, R.id.btn_number1, "field 'btnNumber1'", TextView.class);
    // Kept so unbind can clear this view's listener later.
    btnNumber1 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click has
    // not yet been re-enabled on the main thread. This stops double taps from running the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound click goes to the same fragment method, which must tell the views apart by
        // the id of clickedView. The listener captures the constructor's target parameter, not
        // this.target, so clearing the field alone would not detach it.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_number2, "field 'btnNumber2' and method 'onViewClicked'");
    target.btnNumber2 = Utils.castView(view, R.id.btn_number2, "field 'btnNumber2'", TextView.class);
    btnNumber2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_number3, "field 'btnNumber3' and method 'onViewClicked'");
    target.btnNumber3 = Utils.castView(view, R.id.btn_number3, "field 'btnNumber3'", TextView.class);
    btnNumber3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_number4, "field 'btnNumber4' and method 'onViewClicked'");
    target.btnNumber4 = Utils.castView(view, R.id.btn_number4, "field 'btnNumber4'", TextView.class);
    btnNumber4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are stored on the fragment with no listener, so unbind only nulls their
    // fields.
    target.tvShopTotalBet = Utils.findRequiredViewAsType(source, R.id.tv_shop_total_bet, "field 'tvShopTotalBet'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    // R.id.tv_num is a different id from R.id.num bound to mTvNum above; the two fields refer to
    // separate views.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    tvNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAmountNumber = Utils.findRequiredViewAsType(source, R.id.tv_amount_number, "field 'tvAmountNumber'", TextView.class);
    target.tvShopTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_shop_total_amount, "field 'tvShopTotalAmount'", TextView.class);
    target.shopRecycler = Utils.findRequiredViewAsType(source, R.id.shop_recycler, "field 'shopRecycler'", RecyclerView.class);
    // Stored without a cast, so the fragment field must accept any View. Any element with this id
    // satisfies the lookup.
    target.llTypeParent = Utils.findRequiredView(source, R.id.ll_type, "field 'llTypeParent'");
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onViewClicked'");
    target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    rlBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like llTypeParent, this view is not cast, but unlike it the view also gets a click listener.
    view = Utils.findRequiredView(source, R.id.shop_line, "field 'shopLine' and method 'onViewClicked'");
    target.shopLine = view;
    shopLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llShopDetailParent = Utils.findRequiredView(source, R.id.ll_shop_detail_parent, "field 'llShopDetailParent'");
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'tvBtn1' and method 'onViewClicked'");
    target.tvBtn1 = Utils.castView(view, R.id.tv_btn1, "field 'tvBtn1'", TextView.class);
    tvBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'tvBtn2' and method 'onViewClicked'");
    target.tvBtn2 = Utils.castView(view, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
    tvBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn3, "field 'tvBtn3' and method 'onViewClicked'");
    target.tvBtn3 = Utils.castView(view, R.id.tv_btn3, "field 'tvBtn3'", TextView.class);
    tvBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The empty placeholder, tab bar and scroll container are looked up like the rest. A layout
    // without any one of them makes the constructor throw.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.topView = Utils.findRequiredView(source, R.id.rl_tabbar, "field 'topView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_deposit_container, "field 'scrollView'", NestedScrollView.class);
    // From here on, views are bound for clicks only. The fragment gets no field for them, so the
    // local reference kept in this class is the only way to remove their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_betting_rule, "method 'onViewClicked'");
    tvBettingRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list_parent, "method 'onViewClicked'");
    llListParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_list_parent, "method 'onViewClicked'");
    rlListParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_parent, "method 'onViewClicked'");
    rlShopParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The confirm, place, reset and cancel buttons share the common handler. Their behaviour
    // differs only through the id checks inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_confirm_bets, "method 'onViewClicked'");
    btnConfirmBets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fast, "method 'onViewClicked'");
    llFast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_place, "method 'onViewClicked'");
    btnPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    btnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_down, "method 'onViewClicked'");
    lvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_bets, "method 'onViewClicked'");
    tvMyBets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_action, "method 'onViewClicked'");
    tvRightAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ten digit keys, tv1 through tv9 and then tv0, plus the delete key bound after them, each
    // get their own listener. All of them end in the same handler, so input handling depends
    // entirely on the id it sees.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
    tv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onViewClicked'");
    tv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onViewClicked'");
    tv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onViewClicked'");
    tv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "method 'onViewClicked'");
    tv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "method 'onViewClicked'");
    tv6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "method 'onViewClicked'");
    tv7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "method 'onViewClicked'");
    tv8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv9, "method 'onViewClicked'");
    tv9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv0, "method 'onViewClicked'");
    tv0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last binding. A click on this view also goes through the shared handler with its own id.
    view = Utils.findRequiredView(source, R.id.iv_number_delete, "method 'onViewClicked'");
    ivNumberDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases the fragment's references to the layout so the views can be garbage-collected after
   * the fragment's view is gone. Subclasses that override this must call the superclass version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is cleared, so the rest of the method can still
    // reach the fragment after this.target is null.
    BettingGameFragment target = this.target;
    // Guards against a second call. Once this.target is null the binding is spent, and calling
    // unbind again throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view work, so an exception further down still leaves the binding marked
    // as released.
    this.target = null;

    // Nulls every view field assigned in the constructor. Code in the fragment that touches these
    // fields after unbind will hit null and must check for it.
    target.mRedBtn = null;
    target.mYellowBtn = null;
    target.mBlueBtn = null;
    target.mRecyclerView = null;
    target.drawHistoryRecycler = null;
    target.time_m = null;
    target.time_s = null;
    target.after_time = null;
    target.next_time = null;
    target.mTvNum = null;
    target.red = null;
    target.yellow = null;
    target.blue = null;
    target.minNum = null;
    target.shopParent = null;
    target.btnNumber1 = null;
    target.btnNumber2 = null;
    target.btnNumber3 = null;
    target.btnNumber4 = null;
    target.tvShopTotalBet = null;
    target.tvTotalNumber = null;
    target.tvNum = null;
    target.tvAmountNumber = null;
    target.tvShopTotalAmount = null;
    target.shopRecycler = null;
    // Plain View fields such as this one are cleared the same way as the typed ones.
    target.llTypeParent = null;
    target.rlBottom = null;
    target.shopLine = null;
    target.llShopDetailParent = null;
    target.tvShopTitle = null;
    target.tvMoneyTotal = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.tvBtn3 = null;
    target.emptyView = null;
    target.topView = null;
    target.scrollView = null;

    // Removing each listener drops the anonymous listener object. That listener holds the fragment
    // through the captured constructor parameter, so removal is what actually breaks the
    // view-to-fragment link.
    btnNumber1.setOnClickListener(null);
    btnNumber1 = null;
    btnNumber2.setOnClickListener(null);
    btnNumber2 = null;
    btnNumber3.setOnClickListener(null);
    btnNumber3 = null;
    btnNumber4.setOnClickListener(null);
    btnNumber4 = null;
    tvNum.setOnClickListener(null);
    tvNum = null;
    rlBottom.setOnClickListener(null);
    rlBottom = null;
    shopLine.setOnClickListener(null);
    shopLine = null;
    tvBtn1.setOnClickListener(null);
    tvBtn1 = null;
    tvBtn2.setOnClickListener(null);
    tvBtn2 = null;
    tvBtn3.setOnClickListener(null);
    tvBtn3 = null;
    // These views exist only in this class, so clearing their listeners here is the only place
    // that happens. A null in any of these fields would make unbind throw partway through.
    tvBettingRule.setOnClickListener(null);
    tvBettingRule = null;
    llListParent.setOnClickListener(null);
    llListParent = null;
    rlListParent.setOnClickListener(null);
    rlListParent = null;
    rlShopParent.setOnClickListener(null);
    rlShopParent = null;
    btnConfirmBets.setOnClickListener(null);
    btnConfirmBets = null;
    llFast.setOnClickListener(null);
    llFast = null;
    btnPlace.setOnClickListener(null);
    btnPlace = null;
    btnReset.setOnClickListener(null);
    btnReset = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    lvDown.setOnClickListener(null);
    lvDown = null;
    tvMyBets.setOnClickListener(null);
    tvMyBets = null;
    tvRightAction.setOnClickListener(null);
    tvRightAction = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    // Digit keys are released in the same order they were bound. The order has no effect on the
    // result, because each view is handled independently.
    tv1.setOnClickListener(null);
    tv1 = null;
    tv2.setOnClickListener(null);
    tv2 = null;
    tv3.setOnClickListener(null);
    tv3 = null;
    tv4.setOnClickListener(null);
    tv4 = null;
    tv5.setOnClickListener(null);
    tv5 = null;
    tv6.setOnClickListener(null);
    tv6 = null;
    tv7.setOnClickListener(null);
    tv7 = null;
    tv8.setOnClickListener(null);
    tv8 = null;
    tv9.setOnClickListener(null);
    tv9 = null;
    tv0.setOnClickListener(null);
    tv0 = null;
    // After the last listener is removed and its field nulled, this binding holds no views and no
    // fragment.
    ivNumberDelete.setOnClickListener(null);
    ivNumberDelete = null;
  }
}
