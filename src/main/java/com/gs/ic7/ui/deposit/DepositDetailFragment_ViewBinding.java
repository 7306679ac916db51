/*
 * Connects a DepositDetailFragment to the views of its inflated layout. The constructor finds each
 * required view by id, casts it and stores it in the fragment's field. For the eleven clickable
 * views it also installs a debounced click listener that hands the clicked view to the fragment's
 * single onViewClicked(View) method. The binding keeps its own reference to each clickable view,
 * so unbind() can still detach the listeners after the fragment's fields are cleared. unbind() can
 * succeed only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.gs.ic7.R;

public class DepositDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind() sets this to null, and that null is how a second
   * unbind() is detected.
   */
  private DepositDetailFragment target;

  /**
   * Kept only so unbind() can remove the click listener. Each *View field below follows the same
   * pattern, one per clickable view.
   */
  private View ivBackView;

  private View tvRightActionView;

  private View btUploadCertificateImgView;

  private View ivUploadImgView;

  private View btCopyAccountView;

  private View ivQrCodeView;

  private View llTransactionFeeView;

  private View tvCancelView;

  private View btNextView;

  private View btDoneView;

  private View tvContactUsView;

  /**
   * Runs on the UI thread after the layout is inflated, with source as the root to search. Because
   * the lookups run in order, a missing or mistyped view throws and leaves every later field of
   * the fragment unset.
   */
  @UiThread
  public DepositDetailFragment_ViewBinding(final DepositDetailFragment target, View source) {
    this.target = target;

    // Temporary reused for each clickable view, since those need both the cast field and the raw
    // View for the listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The
    // description string naming the field and method goes into that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws, naming the field, if the
    // layout uses another widget type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before its reset runs on the main thread,
    // so a fast double tap reaches onViewClicked once. The anonymous class captures target, so the
    // view holds the fragment until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same method; onViewClicked must tell the views apart from the p0
        // it receives.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and type
    // check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
    target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
    tvRightActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_upload_certificate_img, "field 'btUploadCertificateImg' and method 'onViewClicked'");
    target.btUploadCertificateImg = Utils.castView(view, R.id.bt_upload_certificate_img, "field 'btUploadCertificateImg'", MaterialButton.class);
    btUploadCertificateImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_img, "field 'ivUploadImg' and method 'onViewClicked'");
    target.ivUploadImg = Utils.castView(view, R.id.iv_upload_img, "field 'ivUploadImg'", ImageView.class);
    ivUploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayeeAccount = Utils.findRequiredViewAsType(source, R.id.tv_payee_account, "field 'tvPayeeAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy_account, "field 'btCopyAccount' and method 'onViewClicked'");
    target.btCopyAccount = Utils.castView(view, R.id.bt_copy_account, "field 'btCopyAccount'", MaterialButton.class);
    btCopyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDepositAmount = Utils.findRequiredViewAsType(source, R.id.et_deposit_amount, "field 'etDepositAmount'", EditText.class);
    target.ivTransactionFee = Utils.findRequiredViewAsType(source, R.id.iv_transaction_fee, "field 'ivTransactionFee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_transaction_fee, "field 'llTransactionFee' and method 'onViewClicked'");
    target.llTransactionFee = Utils.castView(view, R.id.ll_transaction_fee, "field 'llTransactionFee'", LinearLayout.class);
    llTransactionFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransactionLimit = Utils.findRequiredViewAsType(source, R.id.tv_transaction_limit, "field 'tvTransactionLimit'", TextView.class);
    target.nsvDepositContainer = Utils.findRequiredViewAsType(source, R.id.nsv_deposit_container, "field 'nsvDepositContainer'", NestedScrollView.class);
    target.tvSuccessOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_success_order_number, "field 'tvSuccessOrderNumber'", TextView.class);
    target.tvSuccessAmount = Utils.findRequiredViewAsType(source, R.id.tv_success_amount, "field 'tvSuccessAmount'", TextView.class);
    target.tvSuccessMethod = Utils.findRequiredViewAsType(source, R.id.tv_success_method, "field 'tvSuccessMethod'", TextView.class);
    target.tvSuccessAccount = Utils.findRequiredViewAsType(source, R.id.tv_success_account, "field 'tvSuccessAccount'", TextView.class);
    target.tvSuccessTime = Utils.findRequiredViewAsType(source, R.id.tv_success_time, "field 'tvSuccessTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_done, "field 'btDone' and method 'onViewClicked'");
    target.btDone = Utils.castView(view, R.id.bt_done, "field 'btDone'", Button.class);
    btDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSuccessContainer = Utils.findRequiredViewAsType(source, R.id.ll_success_container, "field 'llSuccessContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tvContactUs' and method 'onViewClicked'");
    target.tvContactUs = Utils.castView(view, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    tvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_auto_deposit = Utils.findRequiredViewAsType(source, R.id.ll_auto_deposit, "field 'll_auto_deposit'", LinearLayout.class);
    // Looked up without a type check and stored as a plain View, so any widget with this id is
    // accepted.
    target.tv_prof_required = Utils.findRequiredView(source, R.id.tv_prof_required, "field 'tv_prof_required'");
    target.et_utr = Utils.findRequiredViewAsType(source, R.id.et_utr, "field 'et_utr'", EditText.class);
  }

  /**
   * Clears the fragment's view fields first, then detaches the listeners through the binding's own
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    DepositDetailFragment target = this.target;
    // Calling unbind() a second time fails here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so the binding never again refers to the fragment even if
    // a later step throws.
    this.target = null;

    // Nulling these keeps the fragment from holding a destroyed view tree after its view goes
    // away.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightAction = null;
    target.btUploadCertificateImg = null;
    target.ivUploadImg = null;
    target.tvPayeeAccount = null;
    target.btCopyAccount = null;
    target.ivQrCode = null;
    target.etDepositAmount = null;
    target.ivTransactionFee = null;
    target.llTransactionFee = null;
    target.tvCancel = null;
    target.btNext = null;
    target.tvTransactionLimit = null;
    target.nsvDepositContainer = null;
    target.tvSuccessOrderNumber = null;
    target.tvSuccessAmount = null;
    target.tvSuccessMethod = null;
    target.tvSuccessAccount = null;
    target.tvSuccessTime = null;
    target.btDone = null;
    target.llSuccessContainer = null;
    target.tvContactUs = null;
    target.ll_auto_deposit = null;
    target.tv_prof_required = null;
    target.et_utr = null;

    // The listener is removed through the stored view because target.ivBack is already null.
    // Removing it also drops the listener's captured reference to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightActionView.setOnClickListener(null);
    tvRightActionView = null;
    btUploadCertificateImgView.setOnClickListener(null);
    btUploadCertificateImgView = null;
    ivUploadImgView.setOnClickListener(null);
    ivUploadImgView = null;
    btCopyAccountView.setOnClickListener(null);
    btCopyAccountView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    llTransactionFeeView.setOnClickListener(null);
    llTransactionFeeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    btDoneView.setOnClickListener(null);
    btDoneView = null;
    tvContactUsView.setOnClickListener(null);
    tvContactUsView = null;
  }
}
