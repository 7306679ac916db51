/*
 * Wires MainActivity to its layout. The constructor looks up each view by id and stores it in the
 * activity's field. It gives five clickable views a debouncing listener that calls the activity's
 * single onClick with the tapped view, so onClick must tell them apart by id. The view references
 * kept in this object exist so that unbind can detach those listeners. unbind clears the
 * activity's fields, and it can run only once per binding.
 */
package com.gs.ic7;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.widget.MyBottomNav;

/**
 * Binds MainActivity's top bar, navigation host and bottom bar, routes the five top-bar clicks to onClick,
 * and releases them in unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These are kept so that unbind can remove the click listeners. The language icon has no
   * activity field, so ivSelectLanguageView is the only reference to it here.
   */
  private View btMainLoginView;
  private View btMainRegisterView;
  private View tvBalanceView;
  private View btDepositView;
  private View ivSelectLanguageView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed forms throw if an id is missing from source or the view has
    // the wrong type. A layout change that drops or retypes one of these ids therefore fails here,
    // at bind time, and not later as a null field.
    target.ivMainLogo = Utils.findRequiredViewAsType(source, R.id.iv_main_logo, "field 'ivMainLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    // The debouncing listener ignores further clicks until the main thread has moved on, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_main_login, "field 'btMainLogin' and method 'onClick'");
    target.btMainLogin = Utils.castView(view, R.id.bt_main_login, "field 'btMainLogin'", TextView.class);
    btMainLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_main_register, "field 'btMainRegister' and method 'onClick'");
    target.btMainRegister = Utils.castView(view, R.id.bt_main_register, "field 'btMainRegister'", TextView.class);
    btMainRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTopContainer = Utils.findRequiredViewAsType(source, R.id.rl_top_container, "field 'rlTopContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_deposit, "field 'btDeposit' and method 'onClick'");
    target.btDeposit = Utils.castView(view, R.id.bt_deposit, "field 'btDeposit'", Button.class);
    btDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", MyBottomNav.class);
    target.navHostContainer = Utils.findRequiredViewAsType(source, R.id.nav_host_container, "field 'navHostContainer'", FragmentContainerView.class);
    // The language icon binds only the click and has no activity field; onClick recognises it
    // through v.getId().
    view = Utils.findRequiredView(source, R.id.iv_select_language, "method 'onClick'");
    ivSelectLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMainLogo = null;
    target.tvBalance = null;
    target.btMainLogin = null;
    target.btMainRegister = null;
    target.rlTopContainer = null;
    target.btDeposit = null;
    target.bottomNav = null;
    target.navHostContainer = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that capture
    // the activity.
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    btMainLoginView.setOnClickListener(null);
    btMainLoginView = null;
    btMainRegisterView.setOnClickListener(null);
    btMainRegisterView = null;
    btDepositView.setOnClickListener(null);
    btDepositView = null;
    ivSelectLanguageView.setOnClickListener(null);
    ivSelectLanguageView = null;
  }
}
