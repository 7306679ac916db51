/*
 * Hosts two swipeable pages, a task page and the promotion list, under tabs titled from the
 * promotions_title string array. initViews attaches the pager adapter and links tabs to pages with
 * TabLayoutMediator, then reads the optional boolean argument "task". Only an explicit false moves
 * the selection to the second tab; no arguments or a missing key keep the first tab. The back icon
 * returns to the previous screen.
 */
package com.gs.ic7.ui.profile;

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

public class PromotionsFragment extends BaseFragment {

    @BindView(R.id.tab_title)
    public TabLayout tabTitle;
    @BindView(R.id.viewpager)
    public ViewPager2 viewpager;

    @Override
    public void initViews() {
        String[] titles = getResources().getStringArray(R.array.promotions_title);
        viewpager.setAdapter(new PromotionsPagerAdapter(this));
        new TabLayoutMediator(tabTitle, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Titles are looked up by page position, so the array needs an entry for each of
                // the adapter's two pages.
                tab.setText(titles[position]);
            }
        }).attach();
        // Open on the promotion list tab when the task tab is not requested
        boolean switchTab = false;
        if(getArguments() != null) {
             switchTab = !getArguments().getBoolean("task", true);
        }
        if  (switchTab) {
            // Selection is posted to run 100 ms later rather than during initViews; index 1 is the
            // PromotionListFragment page.
            tabTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabTitle.getTabAt(1).select();
                }
            }, 100);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotions;
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        goBack();
    }

    public class PromotionsPagerAdapter extends FragmentStateAdapter {

        public PromotionsPagerAdapter(@NonNull Fragment fragment) {
            // Passing the hosting fragment gives the pages that fragment's child fragment manager
            // and lifecycle.
            super(fragment);
        }

        public PromotionsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        public PromotionsPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns a new fragment on each call, as FragmentStateAdapter expects; every position
            // other than 0 gets the promotion list.
            if (position == 0) {
                return new TaskFragment();
            }
            return new PromotionListFragment();
        }
    }
}
