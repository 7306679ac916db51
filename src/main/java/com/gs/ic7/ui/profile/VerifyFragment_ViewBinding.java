/*
 * Connects VerifyFragment to its inflated layout. The constructor looks up every annotated view in
 * source and stores it in the matching field of the target. It also gives the three clickable
 * views debounced listeners that forward to onViewClicked. Those three views are kept in their own
 * fields so that unbind can detach the listeners and null out every reference.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class VerifyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private VerifyFragment target;

  /**
   * Holds the back view only so unbind can remove its listener.
   */
  private View view2131296686;

  private View view2131296403;

  private View view2131296409;

  /**
   * findRequiredView throws when an id is missing from source, using the description string in its
   * message. This makes a missing view fail at bind time rather than when a field is first used.
   * The fields are therefore non-null from the end of this constructor until unbind.
   */
  @UiThread
  public VerifyFragment_ViewBinding(final VerifyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296686 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which limits double-tap submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVerifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_verify_title, "field 'tvVerifyTitle'", TextView.class);
    target.etVerifyContent = Utils.findRequiredViewAsType(source, R.id.et_verify_content, "field 'etVerifyContent'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_verification_code, "field 'btGetVerificationCode' and method 'onViewClicked'");
    target.btGetVerificationCode = Utils.castView(view, R.id.bt_get_verification_code, "field 'btGetVerificationCode'", Button.class);
    // Holds the code button only so unbind can remove its listener.
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_verification_code, "field 'llVerificationCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    // Holds the next button only so unbind can remove its listener.
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvPhoneLocation = Utils.findRequiredViewAsType(source, R.id.tv_phone_location, "field 'tvPhoneLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyFragment target = this.target;
    // Unbinding twice is rejected with IllegalStateException, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvVerifyTitle = null;
    target.etVerifyContent = null;
    target.etVerificationCode = null;
    target.btGetVerificationCode = null;
    target.llVerificationCode = null;
    target.btNext = null;
    target.tvTips = null;
    target.tvPhoneLocation = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // fragment reachable.
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
