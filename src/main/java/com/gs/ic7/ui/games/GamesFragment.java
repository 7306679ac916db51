/*
 * Hosts five game category pages in a ViewPager2, with a TabLayout whose tabs show only icons.
 * initViews loads the tab titles and then builds the pager. The tab icon arrays, the page count
 * and the cases in createFragment are matched by position.
 */
package com.gs.ic7.ui.games;

import android.widget.ImageView;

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
import com.gs.ic7.network.base.PlatformType;
import com.luck.picture.lib.tools.SPUtils;

public class GamesFragment extends BaseFragment {
	@BindView(R.id.game_tab)
	public TabLayout gameTab;

	@BindView(R.id.viewpager)
	public ViewPager2 viewpager;

	/**
	 * Both arrays need one entry per page, because getItemCount returns icons.length, here 5.
	 */
	private int[] icons = new int[]{R.drawable.games_live_selector, R.drawable.games_rummy_selector, R.drawable.games_lottery_selector, R.drawable.games_fish_selector, R.drawable.games_slot_selector};
	private int[] highlightIcons = new int[]{R.drawable.higames_live_selector, R.drawable.games_rummy_selector, R.drawable.higames_lottery_selector, R.drawable.higames_fish_selector, R.drawable.higames_slot_selector};

	private String[] titles;

	@Override
	public void initViews() {
		loadTitles();
		setupViewPager();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_games;
	}

	private void loadTitles() {
		titles = getResources().getStringArray(R.array.game_tab_titles);
	}

	private void setupViewPager() {
		// Hindi uses its own set of tab icons
		int[] iconIds = SPUtils.getInstance().getString("language", "en").equals("hi") ? highlightIcons : icons;
		// Keeps one page on each side of the current page alive.
		viewpager.setOffscreenPageLimit(1);
		// Pages are created with this fragment, so they live in its child fragment manager.
		viewpager.setAdapter(new GamesPagerAdapter(this));
		// attach must follow setAdapter, because TabLayoutMediator throws if the ViewPager2 has no
		// adapter yet.
		new TabLayoutMediator(gameTab, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
			@Override
			public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
				// Each tab shows only an ImageView with the icon at its own position.
				ImageView imageView = new ImageView(getContext());
				imageView.setImageResource(iconIds[position]);
				tab.setCustomView(imageView);
			}
		}).attach();
	}

	public class GamesPagerAdapter extends FragmentStateAdapter {
		/**
		 * This constructor ties pages to an activity instead of the hosting fragment.
		 */
		public GamesPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
			super(fragmentActivity);
		}

		public GamesPagerAdapter(@NonNull Fragment fragment) {
			super(fragment);
		}

		@NonNull
		@Override
		public Fragment createFragment(int position) {
			// Positions map to live casino (0), the CHESS slot list (1), lottery (2), fish (3) and
			// the SLOTS slot list (4); the slot lists get an empty second argument.
			switch (position) {
				case 0:
					return LiveCasinoFragment.newInstance();
				case 1:
					return SlotGameListFragment.newInstance(PlatformType.CHESS.getType(), "");
				case 2:
					return new LotteryFragment();
				case 3:
					return new FishFragment();
				case 4:
					return SlotGameListFragment.newInstance(PlatformType.SLOTS.getType(), "");
			}

			return null;
		}

		@Override
		public int getItemCount() {
			return icons.length;
		}
	}
}
