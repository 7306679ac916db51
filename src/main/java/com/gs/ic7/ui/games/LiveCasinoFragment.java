/*
 * Shows a banner carousel over a two-column grid of live casino games, with two tab rows that
 * narrow the grid: one by game type and one by platform. initViews sets up the banner and grid,
 * wires the tap handler, then starts loadGames and loadPlatformTabs, whose replies can arrive in
 * either order. Each tab row writes one filter field (platformKey or platformCode) and calls
 * filterGames, which reapplies both fields to the cached games list. Tapping a game first checks
 * login, then opens GameWebActivity on a forward URL built from that item and the session.
 */
package com.gs.ic7.ui.games;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.base.PlatformType;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.LiveCasinoGameEntity;
import com.gs.ic7.network.entity.PlatformPicInfoEntity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bumptech.glide.Glide;

/**
 * The view fields below are filled by the matching _ViewBinding class, while the adapter and the
 * cached lists are filled by the network reply handlers.
 */
public class LiveCasinoFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.tab_live_casino)
    public TabLayout tabLiveCasino;
    @BindView(R.id.tab_live_platform)
    public TabLayout tabLivePlatform;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.indicator)
    public RectangleIndicator indicator;

    /**
     * Full game list from the successful loadGames reply; it stays null until then, and
     * filterGames returns null while it does.
     */
    private List<LiveCasinoGameEntity.ListBean> games;
    private LiveGameAdapter gameAdapter;
    /**
     * Game types in the order their tabs were added, so tab i (i ≥ 1) maps to gameTypes.get(i -
     * 1), with tab 0 being the all tab.
     */
    private List<LiveCasinoGameEntity.GameTypesBean> gameTypes;

    /**
     * Written only by the game-type tab listener from GameTypesBean.getType(), and compared in
     * filterGames with each item's getPlatformKey().
     */
    private String platformKey = "";  // "" means no filter
    /**
     * Written only by the platform tab listener from the chosen platform's getPlatformCode(), and
     * compared in filterGames with each item's getPlatformCode().
     */
    private String platformCode = ""; // "" means no filter

    public static LiveCasinoFragment newInstance() {
        return new LiveCasinoFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_casino;
    }

    /**
     * The adapter must exist before either load starts, because both reply handlers call
     * gameAdapter.setNewInstance. It starts with null data, so the grid stays empty until
     * loadGames replies.
     */
    @Override
    public void initViews() {
        setupBanner();
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        gameAdapter = new LiveGameAdapter(R.layout.item_game_platform, null);
        recyclerview.setAdapter(gameAdapter);
        // 10dp spacing for a span count of 2, matching the grid layout manager set above.
        recyclerview.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 2, true));
        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // When the login check returns false, the tap does nothing more.
                if (!AppState.checkLoginOrRedirect(getContext())) return;
                Map<String, String> params = new HashMap<>();
                Bundle bundle = new Bundle();
                // Most forward parameters come from the tapped item; the platformKey parameter
                // takes the item's getFullName() value.
                params.put("platformCode", gameAdapter.getItem(position).getPlatformCode());
                params.put("platformKey", gameAdapter.getItem(position).getFullName());
                params.put("gameType", gameAdapter.getItem(position).getGameType() + "");
                // UUID carries the current login token value held in AppState.
                params.put("UUID", AppState.loginToken.getValue());
                params.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                params.put("linkType", "1");
                params.put("gameCode", gameAdapter.getItem(position).getGameId());
                // Language comes from the stored "language" preference, defaulting to "en", and is
                // converted to a locale tag by MainActivity.toLocaleTag.
                params.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));
                // The launch is a GET URL made of the base URL, the forward path, and the
                // parameter map rendered by ParamsUtil.map2Link.
                String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(params);
                // GameWebActivity receives the URL, the game name as title, and isGame = true
                // through the extras bundle.
                Intent intent = new Intent(getActivity(), GameWebActivity.class);
                bundle.putString("title", gameAdapter.getItem(position).getGameName());
                bundle.putString("url", url);
                bundle.putBoolean("isGame", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        loadGames();
        loadPlatformTabs();
    }

    /**
     * Fetches the LIVE platform list and builds the platform tab row. Tab 0 is an all tab,
     * followed by one tab per platform in list order, so tab i (i ≥ 1) stands for list.get(i - 1).
     * Each tab uses the live_platform_tab view, and the listener swaps which of its two children
     * is visible.
     */
    private void loadPlatformTabs() {
        HttpHelper.getInstance().getPicInfo(PlatformType.LIVE.getType()).to(s.x(this)).e(new Consumer<List<PlatformPicInfoEntity>>() {
            @Override
            public void accept(List<PlatformPicInfoEntity> list) throws Throwable {
                View view = View.inflate(getContext(), R.layout.live_platform_tab, null);
                ImageView imageView = view.findViewById(R.id.iv_platform);
                TextView textView = view.findViewById(R.id.tv_name);
                // The all tab starts with its text shown and its image hidden. The img_all
                // drawable is still set so that unselecting the tab shows an image, as the other
                // tabs do.
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.img_all);
                textView.setText(R.string.all);
                tabLivePlatform.addTab(tabLivePlatform.newTab().setCustomView(view));
                for (PlatformPicInfoEntity platformPicInfoEntity : list) {
                    View view2 = View.inflate(getContext(), R.layout.live_platform_tab, null);
                    ImageView imageView2 = view2.findViewById(R.id.iv_platform);
                    TextView textView2 = view2.findViewById(R.id.tv_name);
                    textView2.setText(platformPicInfoEntity.getPlatformName());
                    // Logos load from getLogoImg() as given, whereas game images are prefixed with
                    // AppState.imageBaseUrl. Which child these tabs show at first is left to the
                    // layout.
                    Glide.with(getContext()).load(platformPicInfoEntity.getLogoImg()).override(600).into(imageView2);
                    tabLivePlatform.addTab(tabLivePlatform.newTab().setCustomView(view2));
                }
                // A selected tab shows its name and hides its logo; an unselected tab does the
                // reverse.
                tabLivePlatform.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        View customView = tab.getCustomView();
                        ImageView iv_platform = customView.findViewById(R.id.iv_platform);
                        TextView tv_name = customView.findViewById(R.id.tv_name);
                        tv_name.setVisibility(View.VISIBLE);
                        iv_platform.setVisibility(View.GONE);
                        if (tab.getPosition() == 0) {
                            platformCode = "";
                        } else {
                            // Tab 0 clears the platform filter. Otherwise the index is shifted by
                            // one for the all tab, e.g. tab 2 picks list.get(1).
                            platformCode = list.get(tab.getPosition() - 1).getPlatformCode();
                        }
                        // The current game-type filter is kept, so both rows combine. If games has
                        // not loaded yet, this passes null to the adapter.
                        List<LiveCasinoGameEntity.ListBean> filtered = filterGames();
                        gameAdapter.setNewInstance(filtered);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        View customView = tab.getCustomView();
                        ImageView iv_platform = customView.findViewById(R.id.iv_platform);
                        TextView tv_name = customView.findViewById(R.id.tv_name);
                        tv_name.setVisibility(View.GONE);
                        iv_platform.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                // Selects the all tab, under which platformCode stays at its empty default.
                tabLivePlatform.getTabAt(0).select();
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo errorInfo) throws Exception {

            }
        });
    }

    /**
     * Loads the live game list and caches it together with its game types. Later tab changes
     * filter this cache locally instead of calling the server again.
     */
    private void loadGames() {
        showLoading();
        HttpHelper.getInstance().getLiveGameList("").to(s.x(this))
                .e(new Consumer<LiveCasinoGameEntity>() {
                    @Override
                    public void accept(LiveCasinoGameEntity data) throws Throwable {
                        // The loading indicator is dismissed on both the success path and the
                        // error path.
                        dismissLoading();
                        games = data.getList();
                        gameTypes = data.getGameTypes();
                        // The type tabs iterate gameTypes, so they are built only after it is
                        // assigned, and before the first display.
                        buildGameTypeTabs();
                        // filterGames also applies any platformCode chosen before this reply
                        // arrived.
                        gameAdapter.setNewInstance(filterGames());
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        dismissLoading();
                        // On error the list is cleared and the empty_view layout is shown in its
                        // place.
                        gameAdapter.setNewInstance(null);
                        gameAdapter.setEmptyView(R.layout.empty_view);
                    }
                });
    }

    /**
     * Adds an all tab plus one tab per game type, labelled with getInName() when the stored
     * language is "hi" and with getEnName() otherwise. Tab 0 is selected before the listener is
     * attached, so that first selection does not run the filter; the first display comes from
     * loadGames instead.
     */
    private void buildGameTypeTabs() {
        tabLiveCasino.addTab(tabLiveCasino.newTab().setText(R.string.all));
        for (LiveCasinoGameEntity.GameTypesBean gameType : gameTypes) {
            String name;
            if (SPUtils.getInstance().getString("language", "en").equals("hi")) {
                name = gameType.getInName();
            } else {
                name = gameType.getEnName();
            }
            tabLiveCasino.addTab(tabLiveCasino.newTab().setText(name));
        }
        tabLiveCasino.getTabAt(0).select();
        tabLiveCasino.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    platformKey = "";
                } else {
                    // The tab index minus one skips the all tab: tab 3 picks
                    // gameTypes.get(2).getType().
                    platformKey = gameTypes.get(tab.getPosition() - 1).getType();
                }
                List<LiveCasinoGameEntity.ListBean> filtered = filterGames();
                if (filtered.size() < 1) {
                    // the empty view only shows once the old items are cleared
                    gameAdapter.setNewInstance(filtered);
                    gameAdapter.setEmptyView(R.layout.empty_view);
                } else {
                    gameAdapter.setNewInstance(filtered);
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

    /**
     * Combines the two filters over games. It returns null when games is not loaded, the cached
     * list itself (not a copy) when both filters are empty, and a new list otherwise. With only
     * platformCode set an item needs a matching getPlatformCode(), with only platformKey it needs
     * a matching getPlatformKey(), and with both set it needs both. E.g. platformKey "A" and
     * platformCode "" keep only items whose platform key is "A".
     */
    private List<LiveCasinoGameEntity.ListBean> filterGames() {
        if (games == null) return null;
        if (TextUtils.isEmpty(platformKey) && TextUtils.isEmpty(platformCode)) {
            return games;
        } else {
            List<LiveCasinoGameEntity.ListBean> filtered = new ArrayList<>();
            for (LiveCasinoGameEntity.ListBean item : games) {
                if (TextUtils.isEmpty(platformKey) && !TextUtils.isEmpty(platformCode)) {
                    // Each comparison calls equals on the filter value, so an item with a null
                    // field simply does not match.
                    if (platformCode.equals(item.getPlatformCode())) {
                        filtered.add(item);
                    }
                } else if (!TextUtils.isEmpty(platformKey) && TextUtils.isEmpty(platformCode)) {
                    if (platformKey.equals(item.getPlatformKey())) {
                        filtered.add(item);
                    }
                } else {
                    if (platformKey.equals(item.getPlatformKey()) && platformCode.equals(item.getPlatformCode())) {
                        filtered.add(item);
                    }
                }
            }
            return filtered;
        }
    }

    private List<LiveCasinoGameEntity.ListBean> filterGamesByPlatformKey(String platformKey) {
        if (TextUtils.isEmpty(platformKey)) {
            return games;
        } else {
            List<LiveCasinoGameEntity.ListBean> filtered = new ArrayList<>();
            for (LiveCasinoGameEntity.ListBean item : games) {
                if (item.getPlatformKey().equals(platformKey)) {
                    filtered.add(item);
                }
            }
            return filtered;
        }
    }

    /**
     * Attaches an empty banner adapter at once and fills it when the "GameBannerForLive" images
     * arrive. If the fetch fails, the whole banner is hidden.
     */
    private void setupBanner() {
        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(null);
        banner.setAdapter(bannerImageAdapter);
        // The spacing decoration goes on the banner's inner ViewPager2, so its pages get 10dp
        // spacing.
        banner.getViewPager2().addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 1, true, false));
        banner.setIndicator(indicator, false);
        HttpHelper.getInstance().fetchImg("GameBannerForLive").to(s.x(this))
                .e(new Consumer<List<FetchImgEntity>>() {
                    @Override
                    public void accept(List<FetchImgEntity> fetchImgEntities) throws Throwable {
                        // Replaces the adapter's data and notifies it, so the pages are redrawn
                        // with the fetched images.
                        bannerImageAdapter.setDatas(fetchImgEntities);
                        bannerImageAdapter.notifyDataSetChanged();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        banner.setVisibility(View.GONE);
                    }
                });
        bannerImageAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The cast holds because the only data this adapter is ever given is the fetched
                // FetchImgEntity list. The entity's click link is handed to BannerClick together
                // with the banner view.
                FetchImgEntity entity = (FetchImgEntity) bannerImageAdapter.getData(position);
                BannerClick.click(banner, entity.getImgClickLink());
            }
        });
    }

    /**
     * Grid adapter that binds each game to item_game_platform, putting its image into iv_platform
     * and its name into tv_name.
     */
    public class LiveGameAdapter extends BaseQuickAdapter<LiveCasinoGameEntity.ListBean, BaseViewHolder> {

        public LiveGameAdapter(int layoutResId, @Nullable List<LiveCasinoGameEntity.ListBean> data) {
            super(layoutResId, data);

        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, LiveCasinoGameEntity.ListBean item) {
            // Game images are relative paths joined to AppState.imageBaseUrl. They show a
            // placeholder while loading and are resized via override(600).
            Glide.with(getContext()).load(AppState.imageBaseUrl + item.getH5Img()).placeholder(R.drawable.pic_placeholder).override(600).into((ImageView) holder.getView(R.id.iv_platform));
            holder.setText(R.id.tv_name, item.getGameName());
        }
    }

}
