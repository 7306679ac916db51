/*
 * Shows a banner and a vertical list of game platforms for one category, chosen by the "type"
 * argument that newInstance stores. initViews reads that type, sets up the banner, starts the
 * platform request and wires the list. Both network requests fill their adapters asynchronously
 * through callbacks. Tapping a platform first checks login, then either navigates to the betting
 * screen, shows a maintenance remark, or opens GameWebActivity with a forward URL built from the
 * item and session data. Only types 0, 2 and 3 request platforms; any other type leaves the list
 * empty.
 */
package com.gs.ic7.ui.games;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.base.PlatformType;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.adapter.BannerImageAdapter;
import com.gs.ic7.util.BannerClick;
import com.gs.ic7.util.ParamsUtil;
import com.gs.ic7.util.PhoneUtil;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;
import com.luck.picture.lib.tools.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.core.AppState;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.RequestBuilder;

/**
 * The list adapter is shared by the load callback and the click listener, so it must exist before
 * either runs.
 */
public class GameListFragment extends BaseFragment {
	@BindView(R.id.recyclerview)
	public RecyclerView recyclerview;
	@BindView(R.id.banner)
	public Banner banner;
	private GamePlatformAdapter adapter7;
	private int platformType;

	public static GameListFragment newInstance(int type) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		GameListFragment fragment = new GameListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void initViews() {
		// Requires creation through newInstance, because getArguments() is only set there; getInt
		// returns 0 when the key is absent, which selects the live category.
		platformType = getArguments().getInt("type");
		initBanner();
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		// Created before loadPlatforms runs, so the response callback always has an adapter to
		// fill.
		adapter7 = new GamePlatformAdapter(R.layout.item_game_platform, null);
		switch (platformType) {
			case 0:
				loadPlatforms(PlatformType.LIVE.getType());
				break;
			case 2:
				loadPlatforms(PlatformType.FISH.getType());
				break;
			case 3:
				loadPlatforms(PlatformType.LOTTERY.getType());
				break;
		}
		recyclerview.setLayoutManager(manager);
		recyclerview.setAdapter(adapter7);
		recyclerview.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 1));
		adapter7.setOnItemClickListener((adapter, view, position) -> {
			// A failed login check ends the tap here, so no navigation and no URL are built.
			if (!AppState.checkLoginOrRedirect(getContext()))
				return;

			// The "GT" platform of game type 4 opens the in-app betting screen instead of a web game
			if (adapter7.getItem(position).getGameType() == 4 && adapter7.getItem(position).getPlatformCode().equals("GT")) {
				Bundle bundle = new Bundle();
				bundle.putString("paltformKey", adapter7.getItem(position).getPlatformKey());
				navigate(R.id.betting_game_fragment, bundle);
				return;
			}

			// These entries become the query string of the forward URL, and the bundle carries the
			// screen title.
			Map<String, String> map = new HashMap<>();
			Bundle bundle = new Bundle();
			if (adapter7 instanceof GamePlatformAdapter) {
				GamePlatformAdapter adapter2 = adapter7;
				// Platforms under maintenance only show their remark
				if ("1".equals(adapter2.getItem(position).getMaintain())) {
					showMessageDialog(adapter2.getItem(position).getMaintainRemarks());
					return;
				}
				map.put("platformCode", adapter2.getItem(position).getPlatformCode());
				map.put("platformKey", adapter2.getItem(position).getPlatformKey());
				map.put("gameType", adapter2.getItem(position).getGameType() + "");
				bundle.putString("title", adapter2.getItem(position).getFullName());
			}
			// The session token, device id, a fixed linkType of "1" and the stored language
			// (default "en", passed through toLocaleTag) are added to every request.
			map.put("UUID", AppState.loginToken.getValue());
			map.put("deviceId", PhoneUtil.getInstance().getDeviceID());
			map.put("linkType", "1");
			map.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));
			// The parameters come from a HashMap, so their order in the query string follows its
			// iteration order, which is not specified.
			String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(map);
			Intent intent = new Intent(getActivity(), GameWebActivity.class);
			bundle.putString("url", url);
			bundle.putBoolean("isGame", true);
			intent.putExtras(bundle);
			startActivity(intent);
		});
	}

	/**
	 * Attaches an empty adapter first, so the banner renders before the "GamesBanner" images
	 * arrive; on success the list is replaced and redrawn.
	 */
	private void initBanner() {
		BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(null);
		banner.setAdapter(bannerImageAdapter);
		// Adds 10dp spacing between the banner pages inside its ViewPager2.
		banner.getViewPager2().addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 1, true, false));
		banner.setIndicator(new RectangleIndicator(getContext()));
		HttpHelper.getInstance()
				.fetchImg("GamesBanner")
				.to(s.x(this))
				.e(new Consumer<List<FetchImgEntity>>() {
					@Override
					public void accept(List<FetchImgEntity> fetchEntities) throws Throwable {
						bannerImageAdapter.setDatas(fetchEntities);
						bannerImageAdapter.notifyDataSetChanged();
					}
				}, new OnError() {
					// Errors are ignored, so a failed fetch leaves the banner empty.
					@Override
					public void onError(ErrorInfo errorInfo) throws Exception {
					}
				});
		bannerImageAdapter.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(Object data, int position) {
				// Passes the clicked image's link to BannerClick, with the banner view as the
				// source.
				BannerClick.click(banner, bannerImageAdapter.getData(position).getImgClickLink());
			}
		});
	}

	/**
	 * The loading indicator is shown before the request and dismissed on both success and error,
	 * so it never stays up after a response.
	 */
	private void loadPlatforms(int platform) {
		showLoading();
		HttpHelper.getInstance()
				.getPlatform(platform)
				.to(s.x(this))
				.e(new Consumer<ListBaseEntity<GamePlatformEntity>>() {
					@Override
					public void accept(ListBaseEntity<GamePlatformEntity> entities) throws Throwable {
						// Replaces the whole list with the response, not appending to it.
						adapter7.setNewInstance(entities.getList());
						dismissLoading();
					}
				}, new OnError() {
					@Override
					public void onError(ErrorInfo errorInfo) throws Exception {
						dismissLoading();
					}
				});
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_game_list;
	}

	/**
	 * An inner class, so convert can reach the fragment's getContext for Glide.
	 */
	public class GamePlatformAdapter extends BaseQuickAdapter<GamePlatformEntity, BaseViewHolder> {
		public GamePlatformAdapter(int main_fragment, @Nullable List<GamePlatformEntity> kindBeans) {
			super(main_fragment, kindBeans);
		}

		@Override
		public void convert(@NotNull BaseViewHolder helper, GamePlatformEntity item) {
			// The logo URL is AppState.lastMessage followed by the item's appLogoImg, loaded at a
			// 600 px override with 5dp rounded corners.
			RequestBuilder<Drawable> drawable = Glide.with(getContext())
					.load(AppState.lastMessage + item.getAppLogoImg())
					.override(600)
					.transform(new RoundedCorners(ScreenUtil.dp2px(getContext(), 5)));
			drawable.into((ImageView) helper.getView(R.id.iv_platform));
		}
	}
}
