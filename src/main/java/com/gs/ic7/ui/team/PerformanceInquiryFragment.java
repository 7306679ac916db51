/*
 * Shows a performance summary and a per-game breakdown, and opens detail screens from it.
 * initViews wires a today/yesterday radio group and one tab per game, then sends two
 * getDailyPromoteInfo requests. loadData always asks with game type 0 and fills the three top
 * numbers, while loadPerformance asks with the selected gameType and fills the three labelled
 * lines. The fields timeType, gameType and gameName are shared state: the radio and tab listeners
 * write them, and both loaders and the search buttons read them. Changing the day reloads both
 * sections, while changing the tab reloads only the breakdown.
 */
package com.gs.ic7.ui.team;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.PerformanceEntity;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 业绩查询
 */
public class PerformanceInquiryFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.rb_today)
    public RadioButton rbToday;
    @BindView(R.id.rb_yestorday)
    public RadioButton rbYestorday;
    @BindView(R.id.radio_group)
    public RadioGroup radioGroup;
    @BindView(R.id.tv_performance_1)
    public TextView tvPerformance1;
    @BindView(R.id.tv_performance_2)
    public TextView tvPerformance2;
    @BindView(R.id.tv_performance_3)
    public TextView tvPerformance3;
    @BindView(R.id.tab_performance_inquiry)
    public TabLayout tabPerformanceInquiry;
    @BindView(R.id.tv_all_performance)
    public TextView tvAllPerformance;
    @BindView(R.id.direct_affiliate_performance)
    public TextView directAffiliatePerformance;
    @BindView(R.id.team_performance)
    public TextView teamPerformance;

    /**
     * Sent as the time parameter of both requests; it stays "today" until the radio listener
     * reports a change, and then holds "today" or "yesterday".
     */
    private String timeType = "today";
    /**
     * Zero until initViews replaces it with the first entry of R.array.game_type; after that it
     * always comes from that array at the selected tab position.
     */
    private int gameType = 0;
    /**
     * Null until initViews sets it to the first tab title; it is used only to build the title
     * passed to the detail screen.
     */
    private String gameName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_performance_inquiry;
    }

    /**
     * Both search buttons open the same destination and differ only in the "type" value and the
     * title: bt_search1 passes 2 with the direct affiliate label, and bt_search2 passes 1 with the
     * team label. Both pass on the current day and game, so the detail screen queries the same
     * slice shown here.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_action, R.id.bt_search1, R.id.bt_search2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;

            case R.id.tv_right_action:
                navigate(R.id.rebate_ratio_fragment);
                break;

            case R.id.bt_search1:

                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("timeType", timeType);
                bundle.putInt("gameType", gameType);
                // With a tab titled A, the title becomes "A Section " followed by the localized
                // direct affiliate label.
                bundle.putString("title", gameName + " Section "+ getString(R.string.direct_affiliate_performance));
                navigate(R.id.team_performance_fragment, bundle);
                break;

            case R.id.bt_search2:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("timeType", timeType);
                bundle.putInt("gameType", gameType);
                bundle.putString("title", gameName + " Section "+ getString(R.string.team_performance));
                navigate(R.id.team_performance_fragment, bundle);
                break;
        }
    }

    @Override
    public void initViews() {

        tvTitle.setText(R.string.performance_inquiry);
        tvTitle.setAllCaps(true);
        tvRightAction.setVisibility(View.VISIBLE);
        tvRightAction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvRightAction.setText(R.string.rebate_ratio);
        tvRightAction.setTypeface(Typeface.DEFAULT_BOLD);
        // Any change of the checked button reloads both sections, since both requests depend on
        // timeType; an id other than the two buttons keeps the previous timeType but still
        // reloads.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_today:
                        timeType = "today";
                        break;
                    case R.id.rb_yestorday:
                        timeType = "yesterday";
                        break;
                }

                loadData();
                loadPerformance();
            }
        });

        // R.array.game_names and R.array.game_type must list games in the same order, with
        // game_type at least as long, because a tab position indexes game_type. An empty
        // game_names array makes the lines below fail at index 0.
        String[] tabNames = getResources().getStringArray(R.array.game_names);
        for (String tabTitle : tabNames) {
            tabPerformanceInquiry.addTab(tabPerformanceInquiry.newTab().setText(tabTitle));
        }
        gameName = tabNames[0];
        // The listener is registered after the tabs are added, so the selection TabLayout makes
        // when the first tab is added does not trigger loadPerformance; the first breakdown load
        // is issued at the end of initViews instead.
        tabPerformanceInquiry.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Reads the array again on each selection, so tab 2 picks game_type[2], and the
                // tab's own text becomes gameName.
                gameType = getResources().getIntArray(R.array.game_type)[tab.getPosition()];
                gameName = tab.getText().toString();
                loadPerformance();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // gameType must be set from the array before loadPerformance runs; otherwise the first
        // breakdown request would carry the field's initial 0.
        loadData();
        gameType = getResources().getIntArray(R.array.game_type)[0];
        loadPerformance();
    }

    /**
     * Requests with game type 0 whatever tab is selected and shows the three amounts as plain
     * values; the error callback only hides the loading indicator, leaving the previous numbers on
     * screen.
     */
    @Override
    public void loadData() {

        showLoading();
        HttpHelper.getInstance()
                .getDailyPromoteInfo(timeType, 0)
                .to(s.x(this))
                .e(new Consumer<PerformanceEntity>() {
                            @Override
                            public void accept(PerformanceEntity data) throws Throwable {
                                dismissLoading();
                                tvPerformance1.setText(String.valueOf(data.getTotalBetAmount()));
                                tvPerformance2.setText(String.valueOf(data.getSelfBetAmount()));
                                tvPerformance3.setText(String.valueOf(data.getTeamBetAmount()));
                            }
                        },
                        new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                dismissLoading();
                            }
                        });
    }

    /**
     * Sends the same request as loadData but with the selected gameType. Each value is prefixed
     * with its localized label and ": ", so a total of 120 shows as the all-performance label
     * followed by ": 120"; on error only the loading indicator is hidden.
     */
    private void loadPerformance() {
        showLoading();
        HttpHelper.getInstance()
                .getDailyPromoteInfo(timeType, gameType)
                .to(s.x(this))
                .e(new Consumer<PerformanceEntity>() {
                            @Override
                            public void accept(PerformanceEntity data) throws Throwable {
                                dismissLoading();
                                tvAllPerformance.setText(getString(R.string.all_performance) + ": " + data.getTotalBetAmount());
                                directAffiliatePerformance.setText(getString(R.string.direct_affiliate_performance) + ": " + data.getSelfBetAmount());
                                teamPerformance.setText(getString(R.string.team_performance) + ": " + data.getTeamBetAmount());
                            }
                        },
                        new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                dismissLoading();
                            }
                        });
    }
}
