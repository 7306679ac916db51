/*
 * Two-tab screen: a ViewPager2 that cannot be swiped hosts an AffiliateFragment at position 0 and
 * a TeamFragment at position 1, and a TabLayoutMediator links the pager to the tab strip. Each tab
 * gets a bold white TextView as its custom view, with its title taken by position from the
 * team_title string array. The tab views' own click listeners put the second tab behind
 * AppState.checkLoginOrRedirect.
 */
package com.gs.ic7.ui.team;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.util.ScreenUtil;

import app.core.AppState;

public class NewTeamFragment extends BaseFragment {
    @BindView(R.id.tab_title)
    public TabLayout tabTitle;
    @BindView(R.id.viewpager)
    public ViewPager2 viewpager;
    @BindView(R.id.iv_back)
    public View iv_back;

    @Override
    public void initViews() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewTeamFragment.this.goBack();
            }
        });

        // The array needs at least getItemCount() entries (two); with fewer, onConfigureTab throws
        // ArrayIndexOutOfBoundsException at position 1.
        String[] titles = getResources().getStringArray(R.array.team_title);

        viewpager.setUserInputEnabled(false);//viewpage禁止滑动
        // Passing this ties the page fragments to this fragment's lifecycle and child fragment
        // manager.
        viewpager.setAdapter(new TeamPagerAdapter(this));
        new TabLayoutMediator(tabTitle, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, final int position) {

                TextView textView = new TextView(getContext());
                textView.setText(titles[position]);
                textView.setTextSize(15);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Only the first tab wraps its text and gets 15dp padding plus 20dp side margins;
                // the other tab fills its cell.
                if (position == 0) {
                    textView.setPadding(ScreenUtil.dp2px(15), 0, ScreenUtil.dp2px(15), 0);
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = ScreenUtil.dp2px(20);
                    layoutParams.rightMargin = ScreenUtil.dp2px(20);
                }
                textView.setLayoutParams(layoutParams);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                // Setting a listener makes the TextView consume the tap, so tab selection goes
                // through this code.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == 1) {
                            if (AppState.checkLoginOrRedirect(getContext())) {
                                tab.select();
                            } else {
                                // When the login check fails, the first tab is selected, which
                                // keeps the pager on the affiliate page.
                                tabTitle.getTabAt(0).select();
                            }
                        } else {
                            tab.select();
                        }
                    }
                });
                tab.setCustomView(textView);
            }
        }).attach();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_team;
    }

    public class TeamPagerAdapter extends FragmentStateAdapter {

        public TeamPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public TeamPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        public TeamPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 is the affiliate page, and every other position gets a TeamFragment. Each
            // call returns a new instance, as FragmentStateAdapter requires.
            if (position == 0){
                return new AffiliateFragment();
            }
            return new TeamFragment();
        }

        @Override
        public int getItemCount() {
            // Must not exceed the number of titles read from team_title.
            return 2;
        }
    }
}
