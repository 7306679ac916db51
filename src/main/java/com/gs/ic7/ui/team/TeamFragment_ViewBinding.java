/*
 * Looks up every view TeamFragment needs in an inflated layout, stores each one in the fragment's
 * fields and sends clicks on five of them to the fragment's single onClick method. The constructor
 * does all lookups at once. unbind reverses this by nulling those fields and detaching the five
 * listeners. The clickable views are also kept in this binder's own fields, because unbind still
 * needs them after the fragment's fields are cleared. unbind may run only once per binder.
 */
package com.gs.ic7.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class TeamFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private TeamFragment target;

  /**
   * Kept apart from target.tvCommissionWithdrawal so unbind can still reach the view after
   * clearing the fragment field. The next four fields follow the same rule.
   */
  private View viewCommissionWithdrawal;

  private View viewWithdrawRecord;

  private View viewCommissionRatio;

  private View viewPromotionTutorial;

  private View viewTeamCopyLink;

  /**
   * Must run on the UI thread after source is inflated. A required lookup throws
   * IllegalStateException, with the quoted description in its message, when the id is missing from
   * source or the view has another type. A layout change therefore fails here, not later as a null
   * field.
   */
  @UiThread
  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    View view;
    target.tabTeam = Utils.findRequiredViewAsType(source, R.id.tab_team, "field 'tabTeam'", TabLayout.class);
    target.tvTeam1 = Utils.findRequiredViewAsType(source, R.id.tv_team_1, "field 'tvTeam1'", TextView.class);
    target.tvTeam2 = Utils.findRequiredViewAsType(source, R.id.tv_team_2, "field 'tvTeam2'", TextView.class);
    target.tvTeam3 = Utils.findRequiredViewAsType(source, R.id.tv_team_3, "field 'tvTeam3'", TextView.class);
    target.tvTeam4 = Utils.findRequiredViewAsType(source, R.id.tv_team_4, "field 'tvTeam4'", TextView.class);
    target.tvTeam5 = Utils.findRequiredViewAsType(source, R.id.tv_team_5, "field 'tvTeam5'", TextView.class);
    target.tvTeam6 = Utils.findRequiredViewAsType(source, R.id.tv_team_6, "field 'tvTeam6'", TextView.class);
    target.tvTeam7 = Utils.findRequiredViewAsType(source, R.id.tv_team_7, "field 'tvTeam7'", TextView.class);
    target.tvTeam8 = Utils.findRequiredViewAsType(source, R.id.tv_team_8, "field 'tvTeam8'", TextView.class);
    target.tvCommissionReady = Utils.findRequiredViewAsType(source, R.id.tv_commission_ready, "field 'tvCommissionReady'", TextView.class);
    target.tvTotalCommission = Utils.findRequiredViewAsType(source, R.id.tv_total_commission, "field 'tvTotalCommission'", TextView.class);
    // Clickable views are fetched first as a plain View. The same reference can then be cast into
    // the fragment field, saved in viewCommissionWithdrawal and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_commission_withdrawal, "field 'tvCommissionWithdrawal' and method 'onClick'");
    target.tvCommissionWithdrawal = Utils.castView(view, R.id.tv_commission_withdrawal, "field 'tvCommissionWithdrawal'", TextView.class);
    viewCommissionWithdrawal = view;
    // DebouncingOnClickListener lets only the first of several rapid taps reach doClick. All five
    // listeners forward to the same onClick, which must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_record, "field 'tvWithdrawRecord' and method 'onClick'");
    target.tvWithdrawRecord = Utils.castView(view, R.id.tv_withdraw_record, "field 'tvWithdrawRecord'", TextView.class);
    viewWithdrawRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commission_ratio, "field 'tvCommissionRatio' and method 'onClick'");
    target.tvCommissionRatio = Utils.castView(view, R.id.tv_commission_ratio, "field 'tvCommissionRatio'", TextView.class);
    viewCommissionRatio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotion_tutorial, "field 'tvPromotionTutorial' and method 'onClick'");
    target.tvPromotionTutorial = Utils.castView(view, R.id.tv_promotion_tutorial, "field 'tvPromotionTutorial'", TextView.class);
    viewPromotionTutorial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInviteLink = Utils.findRequiredViewAsType(source, R.id.tv_invite_link, "field 'tvInviteLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_team_copy_link, "field 'tvTeamCopyLink' and method 'onClick'");
    target.tvTeamCopyLink = Utils.castView(view, R.id.tv_team_copy_link, "field 'tvTeamCopyLink'", TextView.class);
    viewTeamCopyLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    target.flvideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flvideo'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared. The rest of the method can still
    // null the fragment's views, while any later call sees null and throws.
    TeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTeam = null;
    target.tvTeam1 = null;
    target.tvTeam2 = null;
    target.tvTeam3 = null;
    target.tvTeam4 = null;
    target.tvTeam5 = null;
    target.tvTeam6 = null;
    target.tvTeam7 = null;
    target.tvTeam8 = null;
    target.tvCommissionReady = null;
    target.tvTotalCommission = null;
    target.tvCommissionWithdrawal = null;
    target.tvWithdrawRecord = null;
    target.tvCommissionRatio = null;
    target.tvPromotionTutorial = null;
    target.tvInviteLink = null;
    target.tvTeamCopyLink = null;
    target.ivVideo = null;
    target.videoplayer = null;
    target.flvideo = null;

    // Listeners are removed through the saved views because the fragment fields were nulled just
    // above. Each listener captures target, so leaving it attached would keep the fragment
    // reachable from its views.
    viewCommissionWithdrawal.setOnClickListener(null);
    viewCommissionWithdrawal = null;
    viewWithdrawRecord.setOnClickListener(null);
    viewWithdrawRecord = null;
    viewCommissionRatio.setOnClickListener(null);
    viewCommissionRatio = null;
    viewPromotionTutorial.setOnClickListener(null);
    viewPromotionTutorial = null;
    viewTeamCopyLink.setOnClickListener(null);
    viewTeamCopyLink = null;
  }
}
