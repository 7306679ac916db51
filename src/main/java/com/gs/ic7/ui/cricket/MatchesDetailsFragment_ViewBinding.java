/*
 * Looks up the fragment's views by resource id into its fields and routes clicks on the back, cart
 * and play views to its onClick, then undoes all of it in unbind. Every lookup is required, so the
 * constructor must run on the UI thread against the fragment's inflated layout, and unbind may
 * succeed only once per binding.
 */
package com.gs.ic7.ui.cricket;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.gs.ic7.R;

public class MatchesDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private MatchesDetailsFragment target;

  /**
   * The clickable views are kept apart from the fragment fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View ivBackView;

  private View btCartView;

  private View ivPlayVideoView;

  @UiThread
  public MatchesDetailsFragment_ViewBinding(final MatchesDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTeamLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_team_logo_1, "field 'ivTeamLogo1'", ImageView.class);
    target.tvTeamName1 = Utils.findRequiredViewAsType(source, R.id.tv_team_name_1, "field 'tvTeamName1'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvMatchDate = Utils.findRequiredViewAsType(source, R.id.tv_match_date, "field 'tvMatchDate'", TextView.class);
    target.tvMatchScore = Utils.findRequiredViewAsType(source, R.id.tv_match_score, "field 'tvMatchScore'", TextView.class);
    target.ivTeamLogo2 = Utils.findRequiredViewAsType(source, R.id.iv_team_logo_2, "field 'ivTeamLogo2'", ImageView.class);
    target.tvTeamName2 = Utils.findRequiredViewAsType(source, R.id.tv_team_name_2, "field 'tvTeamName2'", TextView.class);
    target.recyclerviewMatchDetails = Utils.findRequiredViewAsType(source, R.id.recyclerview_match_details, "field 'recyclerviewMatchDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_cart, "field 'btCart' and method 'onClick'");
    target.btCart = Utils.castView(view, R.id.bt_cart, "field 'btCart'", ImageView.class);
    btCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flFloatingContainer = Utils.findRequiredViewAsType(source, R.id.fl_floating_container, "field 'flFloatingContainer'", FrameLayout.class);
    // Bound as a plain View, so no cast or type check is done.
    target.tv_empty = Utils.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    view = Utils.findRequiredView(source, R.id.iv_play_video, "field 'ivPlayVideo' and method 'onClick'");
    target.ivPlayVideo = view;
    ivPlayVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast fails with an exception if the view under this id is not a JzvdStd.
    target.video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'video'", JzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesDetailsFragment target = this.target;
    // Clearing target first makes any later call fail here rather than null already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivTeamLogo1 = null;
    target.tvTeamName1 = null;
    target.tvMatchTime = null;
    target.tvMatchDate = null;
    target.tvMatchScore = null;
    target.ivTeamLogo2 = null;
    target.tvTeamName2 = null;
    target.recyclerviewMatchDetails = null;
    target.btCart = null;
    target.flFloatingContainer = null;
    target.tv_empty = null;
    target.ivPlayVideo = null;
    target.video = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // forwarding closures.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btCartView.setOnClickListener(null);
    btCartView = null;
    ivPlayVideoView.setOnClickListener(null);
    ivPlayVideoView = null;
  }
}
