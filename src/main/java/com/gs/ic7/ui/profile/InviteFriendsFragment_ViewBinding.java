/*
 * Binds an InviteFriendsFragment's ten views with ButterKnife. The constructor looks each one up
 * in the source view tree, casts it and stores it in the fragment. It attaches a debouncing click
 * listener to the back button and the three copy buttons, all forwarding to onViewClicked. Those
 * four views are also kept here so that unbind, called once after construction, can remove their
 * listeners before dropping the references.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class InviteFriendsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats null as already unbound.
   */
  private InviteFriendsFragment target;

  /**
   * Holds the back button only so that unbind can remove its listener.
   */
  private View viewIvBack;

  private View viewTvCopyPromoLink;

  private View viewTvCopyDownloadLink;

  private View viewTvCopyInviteCode;

  @UiThread
  public InviteFriendsFragment_ViewBinding(final InviteFriendsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener captures the fragment and forwards the clicked view, which onViewClicked
    // switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDownloadQrCode = Utils.findRequiredViewAsType(source, R.id.iv_download_qr_code, "field 'ivDownloadQrCode'", ImageView.class);
    target.tvPromoLink = Utils.findRequiredViewAsType(source, R.id.tv_promo_link, "field 'tvPromoLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_promo_link, "field 'tvCopyPromoLink' and method 'onViewClicked'");
    target.tvCopyPromoLink = Utils.castView(view, R.id.tv_copy_promo_link, "field 'tvCopyPromoLink'", TextView.class);
    viewTvCopyPromoLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDownloadLink = Utils.findRequiredViewAsType(source, R.id.tv_download_link, "field 'tvDownloadLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_download_link, "field 'tvCopyDownloadLink' and method 'onViewClicked'");
    target.tvCopyDownloadLink = Utils.castView(view, R.id.tv_copy_download_link, "field 'tvCopyDownloadLink'", TextView.class);
    viewTvCopyDownloadLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_invite_code, "field 'tvCopyInviteCode' and method 'onViewClicked'");
    target.tvCopyInviteCode = Utils.castView(view, R.id.tv_copy_invite_code, "field 'tvCopyInviteCode'", TextView.class);
    viewTvCopyInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerviewInviteList = Utils.findRequiredViewAsType(source, R.id.recyclerview_invite_list, "field 'recyclerviewInviteList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDownloadQrCode = null;
    target.tvPromoLink = null;
    target.tvCopyPromoLink = null;
    target.tvDownloadLink = null;
    target.tvCopyDownloadLink = null;
    target.tvInviteCode = null;
    target.tvCopyInviteCode = null;
    target.recyclerviewInviteList = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // hold.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCopyPromoLink.setOnClickListener(null);
    viewTvCopyPromoLink = null;
    viewTvCopyDownloadLink.setOnClickListener(null);
    viewTvCopyDownloadLink = null;
    viewTvCopyInviteCode.setOnClickListener(null);
    viewTvCopyInviteCode = null;
  }
}
