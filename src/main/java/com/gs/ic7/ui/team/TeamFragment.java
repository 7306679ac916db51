/*
 * Shows the user's team dashboard: identity and team counts, commission totals, an invite link, a
 * row of tabs that open other team screens, and a promotional image or video. initViews builds the
 * tabs, then starts three independent requests for team info, the invite code and the team video
 * entry. The team-info and invite-code callbacks both write the invite link text. myTeamInfo stays
 * null until team info arrives, which keeps the withdrawal dialog closed. Clicks on the action
 * texts navigate, open the withdraw dialog or open the tutorial web page.
 */
package com.gs.ic7.ui.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.InviteCodeEntity;
import com.gs.ic7.network.entity.MyTeamInfoEntity;
import com.gs.ic7.util.ScreenUtil;
import com.luck.picture.lib.tools.SPUtils;

import cn.jzvd.Jzvd;


import app.core.AppState;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class TeamFragment extends BaseFragment {

  @BindView(R.id.iv_video)
  public ImageView ivVideo;
  @BindView(R.id.fl_video)
  public CardView flvideo;
  @BindView(R.id.tab_team)
  public TabLayout tabTeam;
  @BindView(R.id.tv_invite_link)
  public TextView tvInviteLink;
  @BindView(R.id.tv_team_1)
  public TextView tvTeam1;
  @BindView(R.id.tv_team_2)
  public TextView tvTeam2;
  @BindView(R.id.tv_team_3)
  public TextView tvTeam3;
  @BindView(R.id.tv_team_4)
  public TextView tvTeam4;
  @BindView(R.id.tv_team_5)
  public TextView tvTeam5;
  @BindView(R.id.tv_team_6)
  public TextView tvTeam6;
  @BindView(R.id.tv_team_7)
  public TextView tvTeam7;
  @BindView(R.id.tv_team_8)
  public TextView tvTeam8;
  @BindView(R.id.tv_team_copy_link)
  public TextView tvTeamCopyLink;
  @BindView(R.id.tv_commission_withdrawal)
  public TextView tvCommissionWithdrawal;
  @BindView(R.id.tv_commission_ratio)
  public TextView tvCommissionRatio;
  @BindView(R.id.tv_promotion_tutorial)
  public TextView tvPromotionTutorial;
  @BindView(R.id.tv_withdraw_record)
  public TextView tvWithdrawRecord;
  @BindView(R.id.tv_commission_ready)
  public TextView tvCommissionReady;
  @BindView(R.id.tv_total_commission)
  public TextView tvTotalCommission;
  @BindView(R.id.videoplayer)
  public JzvdStd videoplayer;

  /**
   * Full registration link built from the invite-code response; it stays null until that response
   * arrives.
   */
  private String inviteLink;
  /**
   * Last team-info response. A non-null value means the dashboard figures, including the
   * withdrawable amount, are on screen.
   */
  private MyTeamInfoEntity myTeamInfo;

  /**
   * Holds one icon per team tab, indexed by tab position, so the team_tabs string array may hold
   * at most five entries.
   */
  private int[] tabIcons = {
      R.drawable.team_dh_mypromotion,
      R.drawable.team_dh_performanceinquiry,
      R.drawable.team_dh_playersinquiry,
      R.drawable.team_dh_teamperformance,
      R.drawable.team_dh_invitefriends
  };

  /**
   * Opens the tutorial in the in-app web fragment. The URL carries the login token as UUID and the
   * saved language, which defaults to "en" when none is stored and is converted by
   * MainActivity.toLocaleTag.
   */
  private void openTutorialWebPage() {
    Bundle bundle = new Bundle();
    bundle.putString("url",
        HttpHelper.baseUrl + "/team/promotion-tutorial?" + "isApp=true&UUID=" + (String) AppState.loginToken
            .getValue() + "&lang=" + MainActivity
            .toLocaleTag(SPUtils.getInstance().getString("language", "en")));
    navigate(R.id.web_fragment, bundle);
  }

  /**
   * Each tab gets a custom view from new_team_tab that holds the tab's name and icon. Positions 1
   * to 4 each open a separate screen. Tab 0 only marks the current screen: the listener has no
   * case for it, and the first addTab selects it before the listener exists.
   */
  private void setupTeamTabs() {
    String[] tabs = getResources().getStringArray(R.array.team_tabs);
    for (int i = 0; i < tabs.length; i++) {
      tabTeam.addTab(tabTeam.newTab());
      View view;
      if (i == 0) {
        view = View.inflate(getContext(), R.layout.new_team_tab, null);
      } else {
        view = View.inflate(getContext(), R.layout.new_team_tab, null);
      }
      ImageView iv = view.findViewById(R.id.iv_team_tab_logo);
      TextView tv = view.findViewById(R.id.tv_team_tab_name);
      tv.setText(tabs[i]);
      iv.setImageResource(tabIcons[i]);
      tabTeam.getTabAt(i).setCustomView(view);
    }
    tabTeam.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
          case 1:
            navigate(R.id.performance_inquiry_fragment);
            break;
          case 2:
            navigate(R.id.players_inquiry_fragment);
            break;
          case 3:
            navigate(R.id.team_inquiry_fragment);
            break;
          case 4:
            navigate(R.id.invite_friends_fragment);
            break;
          default:
            break;
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }
    });
  }

  /**
   * Uses only the first entry of the response, and that entry's remark decides the mode. A remark
   * of "1" shows the video player, and any other value shows the rounded image as a link to the
   * tutorial. The whole container stays hidden when the request fails.
   */
  private void loadTeamVideo() {
    HttpHelper.getInstance().fetchImg("teamVideo").to(s.x(this))
        .e(new Consumer<List<FetchImgEntity>>() {
          @Override
          public void accept(List<FetchImgEntity> result) throws Throwable {
            flvideo.setVisibility(View.VISIBLE);
            // The corner radius is 10 dp, converted to pixels for this screen.
            Glide.with(getContext()).load(result.get(0).getImgLink()).transform(new RoundedCorners(ScreenUtil.dp2px(getContext(), 10))).into(
                ivVideo);
            if (!"1".equals(result.get(0).getRemark())){
              ivVideo.setVisibility(View.VISIBLE);
              videoplayer.setVisibility(View.GONE);
              //点击图片跳转到教程
              ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  openTutorialWebPage();
                }
              });
            }else {
              ivVideo.setVisibility(View.GONE);
              videoplayer.setVisibility(View.VISIBLE);
              String videoUrl = "";
              // An "en" language setting plays imgClickLink, and any other setting plays
              // clickLinkRemark; either way the entry's image is the poster.
              if(SPUtils.getInstance().getString("language", "en").equals("en")){
                videoUrl = result.get(0).getImgClickLink();
              }else {
                videoUrl = result.get(0).getClickLinkRemark();
              }
              videoplayer.setUp(videoUrl, "", 0);
              Glide.with(getContext()).load(result.get(0).getImgLink()).into(videoplayer.posterImageView);
            }
          }
        }, new OnError() {
          @Override
          public void onError(ErrorInfo errorInfo) throws Exception {
            flvideo.setVisibility(View.GONE);
          }
        });
  }

  /**
   * Fills the dashboard text views from a team-info response. An empty superior id is shown as a
   * dash pair rather than a blank. tvCommissionReady receives totalPromoteAmount, which the
   * withdrawal dialog later reads back from the screen as its amount.
   */
  private void bindTeamInfo(MyTeamInfoEntity myTeamInfoEntity) {
    // Writes the invite link with agentCode once getInviteCode has delivered it.
    tvInviteLink.setText(inviteLink);
    tvTeam1.setText(getString(R.string.my_id, myTeamInfoEntity.getMyId()));
    tvTeam2.setText(getString(R.string.superior_id,
        TextUtils.isEmpty(myTeamInfoEntity.getSuperiorId()) ?
            "——" : myTeamInfoEntity.getSuperiorId()));
    tvTeam3.setText(getString(R.string.team_member_number, myTeamInfoEntity.getTeamCount(),
        myTeamInfoEntity.getTeamTodayNew()));
    tvTeam4.setText(
        getString(R.string.performance_today, myTeamInfoEntity.getTeamTodayPromoteAmount()));
    tvTeam5.setText(getString(R.string.number_of_players, myTeamInfoEntity.getBelongCount(),
        myTeamInfoEntity.getBelongTodayNew()));
    tvTeam6.setText(getString(R.string.affiliate_today, myTeamInfoEntity.getBelongTodayPromoteAmount()));
    tvTeam7.setText(getString(R.string.commission_yesterday, myTeamInfoEntity.getYesterdayGiftAmount()));
    tvTeam8.setText(getString(R.string.commission_today, myTeamInfoEntity.getTodayTotalGiftAmount()));
    tvCommissionReady.setText(String.valueOf(myTeamInfoEntity.getTotalPromoteAmount()));
    tvTotalCommission.setText(String.valueOf(myTeamInfoEntity.getTotalHistoryPromoteAmount()));
  }

  @OnClick({R.id.tv_team_copy_link, R.id.tv_commission_withdrawal, R.id.tv_commission_ratio,
      R.id.tv_promotion_tutorial, R.id.tv_withdraw_record})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_team_copy_link:
        // Copies the link text on screen.
        copyToClipboard(tvInviteLink.getText().toString());
        break;
      case R.id.tv_commission_withdrawal:
        if (myTeamInfo == null) {
          break;
        }
        Bundle bundle = new Bundle();
        // The withdrawal amount is taken from the displayed text, so the dialog only opens once
        // team info has loaded.
        bundle.putString("amount", tvCommissionReady.getText().toString());
        CommissionWithdrawDialogFragment dialog = new CommissionWithdrawDialogFragment();
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "withdraw");
        break;
      case R.id.tv_commission_ratio:
        navigate(R.id.rebate_ratio_fragment);
        break;
      case R.id.tv_promotion_tutorial:
        openTutorialWebPage();
        break;
      case R.id.tv_withdraw_record:
        navigate(R.id.commission_withdraw_record_fragment);
        break;
      default:
        break;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Releases every player the video library manages, so playback does not continue after the
    // fragment is paused.
    Jzvd.releaseAllVideos();
  }

  @Override
  public void initViews() {
    setupTeamTabs();
    loadData();
    loadTeamVideo();
  }

  @Override
  public void loadData() {
    // The two requests run independently and may complete in either order. If team info arrives
    // first, bindTeamInfo writes a still-null link, which TextView shows as empty text, and the
    // invite callback fills it in later. If the invite code arrives first, both callbacks write
    // the same link.
    HttpHelper.getInstance()
        .getMyTeamInfo()
        .to(s.x(this))
        .e(new Consumer<MyTeamInfoEntity>() {
          @Override
          public void accept(MyTeamInfoEntity myTeamInfoEntity) throws Throwable {
            myTeamInfo = myTeamInfoEntity;
            bindTeamInfo(myTeamInfoEntity);
          }
        }, new OnError() {
          // A failed team-info request leaves the layout's default texts on screen and myTeamInfo
          // null, so the withdraw button stays inactive.
          @Override
          public void onError(ErrorInfo errorInfo) throws Exception {

          }
        });

    HttpHelper.getInstance()
        .getInviteCode()
        .to(s.x(this))
        .e(new Consumer<InviteCodeEntity>() {
          @Override
          public void accept(InviteCodeEntity inviteCodeEntity) throws Throwable {
            // The link with ?agentCode= and the invite code appended, kept for bindTeamInfo.
            inviteLink = inviteCodeEntity.getRegH5Link() + "?agentCode=" + inviteCodeEntity.getInviteCode();
            tvInviteLink.setText(inviteLink);
          }
        }, new OnError() {
          // Without an invite code, the link text stays as the layout or bindTeamInfo left it, and
          // the copy button copies that text.
          @Override
          public void onError(ErrorInfo errorInfo) throws Exception {
          }
        });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_team;
  }
}
