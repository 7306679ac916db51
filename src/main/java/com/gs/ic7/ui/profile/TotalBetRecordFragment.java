/*
 * Hosts two pages of bet records in a ViewPager2, with tabs titled from the bet_record_titles
 * array through TabLayoutMediator; page 0 shows cricket bets and page 1 the general bet records.
 * The right-hand action is shown only while page 1 is selected. Tapping it posts the string event
 * "bet_record_filter" on the default EventBus for whatever subscriber handles filtering.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import org.greenrobot.eventbus.EventBus;

public class TotalBetRecordFragment extends BaseFragment {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tab_title)
    public TabLayout tabTitle;
    @BindView(R.id.viewpager)
    public ViewPager2 viewpager;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_total_bet_record;
    }

    @OnClick({R.id.iv_back, R.id.tv_right_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_right_action:
                // Posts a plain String, so a subscriber must accept String and compare the value.
                EventBus.getDefault().post("bet_record_filter");
                break;
        }
    }

    @Override
    public void initViews() {
        // The array needs at least two entries, one per page, or onConfigureTab fails with an
        // index out of bounds.
        final String[] titles = getResources().getStringArray(R.array.bet_record_titles);
        // Passing this fragment ties the pages to its child fragments and lifecycle.
        viewpager.setAdapter(new RecordPagerAdapter(this));
        new TabLayoutMediator(tabTitle, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();
        // Added after attach(), so the initial selection of tab 0 does not reach this listener;
        // until the user changes tabs, the action's visibility is whatever the layout sets.
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 1) {
                    tvRightAction.setVisibility(View.VISIBLE);
                } else {
                    tvRightAction.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public class RecordPagerAdapter extends FragmentStateAdapter {

        public RecordPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public RecordPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        public RecordPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages, matching the two branches of createFragment.
            return 2;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Builds a new page instance on each call; FragmentStateAdapter restores saved page
            // state itself.
            if (position == 0) {
                return new CricketBetRecordFragment();
            }
            return new BetRecordFragment();
        }
    }


}
