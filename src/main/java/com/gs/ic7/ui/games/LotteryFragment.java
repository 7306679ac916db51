/*
 * Fetches the platforms returned by getPlatform(4) and turns them into tabbed pages: one page per
 * platform whose code is "GT", plus a last page that lists every fetched platform. setupViewPager
 * builds lotteryPlatforms from the reply. Both the tab titles and LotteryPagerAdapter read that
 * list by position, so it must be complete before the adapter is set.
 */
package com.gs.ic7.ui.games;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.GamePlatformEntity;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LotteryFragment extends BaseFragment {
    @BindView(R.id.tab_lottery)
    public TabLayout tabLottery;
    @BindView(R.id.viewpager)
    public ViewPager2 viewpager;

    /**
     * The full reply list, kept intact because the last page receives all of it.
     */
    private List<GamePlatformEntity> platforms;
    /**
     * The GT platforms in reply order, followed by one empty entity for the all-platforms page;
     * its size is the page count.
     */
    private List<GamePlatformEntity> lotteryPlatforms;

    public static LotteryFragment newInstance() {
        return new LotteryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lottery;
    }

    @Override
    public void initViews() {
        loadPlatforms();
    }

    /**
     * Errors are ignored, so a failed request leaves the pager without an adapter or tabs.
     */
    public void loadPlatforms() {
        HttpHelper.getInstance().getPlatform(4).to(s.x(this)).e(new Consumer<ListBaseEntity<GamePlatformEntity>>() {
            @Override
            public void accept(ListBaseEntity<GamePlatformEntity> o) throws Throwable {
                platforms = o.getList();
                setupViewPager();
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo errorInfo) throws Exception {

            }
        });
    }

    private void setupViewPager() {
        // Nothing is built for a null or empty reply.
        if (platforms == null || platforms.isEmpty()) return;
        // Filtering works on a copy, so platforms keeps every entry for the last page.
        lotteryPlatforms = new ArrayList<>(platforms);
        Iterator<GamePlatformEntity> iterator = lotteryPlatforms.iterator();
        while (iterator.hasNext()) {
            GamePlatformEntity amultiPlatformEntity = iterator.next();
            if (!"GT".equals(amultiPlatformEntity.getPlatformCode()))
                iterator.remove();
        }
        // placeholder entry for the last page, which lists all platforms
        lotteryPlatforms.add(new GamePlatformEntity());
        // The adapter is set only after lotteryPlatforms is final. The mediator then creates one
        // tab per page, titled from that page's platform key.
        viewpager.setAdapter(new LotteryPagerAdapter(this));
        new TabLayoutMediator(tabLottery, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(getTabTitle(lotteryPlatforms.get(position).getPlatformKey()));
            }
        }).attach();
    }

    /**
     * Maps a platform key to a tab title: e.g. "GT_LOTTERY_5" gives gt_5mins, while null or any
     * unlisted key gives others.
     */
    private int getTabTitle(String platformKey) {
        if (platformKey == null) return R.string.others;
        switch (platformKey) {
            case "GT_LOTTERY_3":
                return R.string.gt_3mins;
            case "GT_LOTTERY_5":
                return R.string.gt_5mins;
            case "GT_LOTTERY_10":
                return R.string.gt_10mins;
            default:
                return R.string.others;
        }
    }

    public class LotteryPagerAdapter extends FragmentStateAdapter {

        public LotteryPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public LotteryPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The last position is the placeholder page. With two GT platforms the size is 3, so
            // position 2 gets a LotteryListFragment holding a copy of all fetched platforms, not
            // only the GT ones.
            if (position == lotteryPlatforms.size() - 1) {
                ArrayList<GamePlatformEntity> allPlatforms = new ArrayList<>();
                allPlatforms.addAll(platforms);
                return LotteryListFragment.newInstance(allPlatforms);
            } else {
                // Every other position opens a BettingGameFragment for that GT platform's key.
                return BettingGameFragment.newInstance(lotteryPlatforms.get(position).getPlatformKey());
            }
        }

        @Override
        public int getItemCount() {
            // Returns zero until setupViewPager has built the list.
            return lotteryPlatforms == null ? 0 : lotteryPlatforms.size();
        }
    }
}
