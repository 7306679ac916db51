/*
 * Binds the views of a bank deposit screen to fields of a BankDepositFragment and sends clicks on
 * eight of them to its single onViewClicked method. The constructor finds each view by resource id
 * under the given root view, casts it to the field's type and stores it on the fragment. For each
 * clickable view it also keeps a private reference and attaches a debouncing click listener.
 * unbind undoes all of this: it clears every fragment field, detaches each listener and drops the
 * private references, and it may run only once per binding.
 */
package com.gs.ic7.ui.deposit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.gs.ic7.R;

/**
 * One instance serves one fragment and one inflated layout, and holds them until unbind is called.
 */
public class BankDepositFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private BankDepositFragment target;

  /**
   * The eight View fields are kept only so unbind can remove their click listeners after the
   * fragment's own fields are already nulled.
   */
  private View backView;

  private View rightActionView;

  private View uploadImgView;

  private View uploadCertificateImgView;

  private View transactionFeeView;

  private View cancelView;

  private View nextView;

  private View doneView;

  /**
   * Must run on the UI thread, and source must be a view whose tree holds all 24 ids below. Any
   * missing id makes Butter Knife throw, with the quoted description in its message, so the layout
   * and this class must change together.
   */
  @UiThread
  public BankDepositFragment_ViewBinding(final BankDepositFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split for clickable views so that the untyped view can also be
    // kept in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, which keeps a
    // double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by view id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use the combined find-and-cast helper and keep no private
    // reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
    target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
    rightActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerviewBank = Utils.findRequiredViewAsType(source, R.id.recyclerview_bank, "field 'recyclerviewBank'", RecyclerView.class);
    target.tvTransactionLimit = Utils.findRequiredViewAsType(source, R.id.tv_transaction_limit, "field 'tvTransactionLimit'", TextView.class);
    target.etDepositAmount = Utils.findRequiredViewAsType(source, R.id.et_deposit_amount, "field 'etDepositAmount'", EditText.class);
    target.etDepositorName = Utils.findRequiredViewAsType(source, R.id.et_depositor_name, "field 'etDepositorName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_img, "field 'ivUploadImg' and method 'onViewClicked'");
    target.ivUploadImg = Utils.castView(view, R.id.iv_upload_img, "field 'ivUploadImg'", ImageView.class);
    uploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_upload_certificate_img, "field 'btUploadCertificateImg' and method 'onViewClicked'");
    target.btUploadCertificateImg = Utils.castView(view, R.id.bt_upload_certificate_img, "field 'btUploadCertificateImg'", MaterialButton.class);
    uploadCertificateImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_transaction_fee, "field 'ivTransactionFee' and method 'onViewClicked'");
    target.ivTransactionFee = Utils.castView(view, R.id.iv_transaction_fee, "field 'ivTransactionFee'", ImageView.class);
    transactionFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTransactionFee = Utils.findRequiredViewAsType(source, R.id.ll_transaction_fee, "field 'llTransactionFee'", LinearLayout.class);
    // tvCancel, btNext and btDone share the same handler as the header and upload views, so adding
    // a clickable view needs both a branch there and a new field plus cleanup here.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The success fields that follow fill a separate result container, llSuccessContainer,
    // alongside the scrollable input form.
    target.nsvDepositContainer = Utils.findRequiredViewAsType(source, R.id.nsv_deposit_container, "field 'nsvDepositContainer'", NestedScrollView.class);
    target.tvSuccessOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_success_order_number, "field 'tvSuccessOrderNumber'", TextView.class);
    target.tvSuccessDepositName = Utils.findRequiredViewAsType(source, R.id.tv_success_deposit_name, "field 'tvSuccessDepositName'", TextView.class);
    target.tvSuccessAmount = Utils.findRequiredViewAsType(source, R.id.tv_success_amount, "field 'tvSuccessAmount'", TextView.class);
    target.tvSuccessBankName = Utils.findRequiredViewAsType(source, R.id.tv_success_bank_name, "field 'tvSuccessBankName'", TextView.class);
    target.tvSuccessPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_success_payee_name, "field 'tvSuccessPayeeName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_done, "field 'btDone' and method 'onViewClicked'");
    target.btDone = Utils.castView(view, R.id.bt_done, "field 'btDone'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSuccessContainer = Utils.findRequiredViewAsType(source, R.id.ll_success_container, "field 'llSuccessContainer'", LinearLayout.class);
    // This one is fetched without a cast and stays a plain View, so the layout may hold any widget
    // type under this id.
    target.tv_prof_required = Utils.findRequiredView(source, R.id.tv_prof_required, "field 'tv_prof_required'");
    target.utr_title = Utils.findRequiredViewAsType(source, R.id.utr_title, "field 'utr_title'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, or the fragment would keep stale view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    BankDepositFragment target = this.target;
    // A second unbind on the same instance fails here before touching anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the fragment first. After that, only the local variable reaches the
    // fields being cleared.
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view without holding the old layout in
    // memory. Any later use of them in the fragment will throw a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightAction = null;
    target.recyclerviewBank = null;
    target.tvTransactionLimit = null;
    target.etDepositAmount = null;
    target.etDepositorName = null;
    target.ivUploadImg = null;
    target.btUploadCertificateImg = null;
    target.ivTransactionFee = null;
    target.llTransactionFee = null;
    target.tvCancel = null;
    target.btNext = null;
    target.nsvDepositContainer = null;
    target.tvSuccessOrderNumber = null;
    target.tvSuccessDepositName = null;
    target.tvSuccessAmount = null;
    target.tvSuccessBankName = null;
    target.tvSuccessPayeeName = null;
    target.tvTips = null;
    target.btDone = null;
    target.llSuccessContainer = null;
    target.tv_prof_required = null;
    target.utr_title = null;

    // Each listener captures the fragment, so removing it stops the views from keeping the
    // fragment reachable. It also stops stray clicks from reaching a fragment whose fields are now
    // null.
    backView.setOnClickListener(null);
    backView = null;
    rightActionView.setOnClickListener(null);
    rightActionView = null;
    uploadImgView.setOnClickListener(null);
    uploadImgView = null;
    uploadCertificateImgView.setOnClickListener(null);
    uploadCertificateImgView = null;
    transactionFeeView.setOnClickListener(null);
    transactionFeeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
