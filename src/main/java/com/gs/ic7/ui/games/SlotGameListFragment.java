/*
 * Shows a searchable three-column grid of slot games, filtered by a row of platform tabs and, for
 * game type 1, topped by an image banner. initViews reads the arguments, starts the banner and
 * platform requests and sets up the grid, item clicks and search box. When the platform list
 * arrives, tabs are built and the tab matching the requested platform code is selected. Its
 * listener stores selectedPlatformCode and calls refresh(). loadData then sends the search text,
 * selectedPlatformCode and pageIndex together in each list request. Tapping a game builds a
 * forward URL from login, device and game fields and opens it in GameWebActivity.
 */
package com.gs.ic7.ui.games;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.network.entity.SlotGameEntity;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.adapter.BannerImageAdapter;
import com.gs.ic7.ui.adapter.BaseAdapter;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class SlotGameListFragment extends BaseFragment<SlotGameEntity> {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_search_delete)
    public ImageView ivSearchDelete;
    @BindView(R.id.tab_slot_platform)
    public TabLayout tabSlotPlatform;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.et_slot_search)
    public EditText etSlotSearch;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    private SlotGameAdapter gameAdapter;
    /**
     * Platform list from the last successful platform request, indexed the same way as the tabs.
     */
    private List<GamePlatformEntity> platforms;
    /**
     * Platform code passed in through newInstance, used only to pick which tab starts selected.
     */
    private String platformCode;
    /**
     * Code of the currently selected tab and the platform filter for loadData; it stays null until
     * a tab is selected.
     */
    private String selectedPlatformCode;
    /**
     * Game type from the arguments; it is sent with both requests, and only value 1 shows the
     * banner.
     */
    private int gameType;


    /**
     * Requests the platforms for gameType and turns them into tabs, then registers the listener
     * that maps a selected tab back to its platform.
     */
    private void loadPlatformTabs() {
        HttpHelper.getInstance().getPlatform(gameType).to(s.x(this)).e(new Consumer<ListBaseEntity<GamePlatformEntity>>() {
            @Override
            public void accept(ListBaseEntity<GamePlatformEntity> entity) throws Throwable {
                // Assigned before any tab is added, because the listener below reads platforms by
                // tab position when a tab is selected. Tabs are added unselected, so only the
                // selectTab below loads a list.
                platforms = entity.getList();
                for (GamePlatformEntity platform : entity.getList()) {
                    // The text tabs are created first so that the second loop can fetch each one
                    // with getTabAt(i) and give it a custom view.
                    tabSlotPlatform.addTab(tabSlotPlatform.newTab().setText(platform.getFullName()), false);
                }
                int selectedIndex=0;

                for (int i = 0; i < entity.getList().size(); i++) {
                    GamePlatformEntity platform = entity.getList().get(i);
                    // The last platform whose code matches wins, and with no match selectedIndex
                    // stays 0. For example, platforms A, B, C with platformCode "B" give index 1,
                    // and a null platformCode selects A.
                    if(platform.getPlatformCode().equals(platformCode)){
                        selectedIndex=i;
                    }
                    View tabView = View.inflate(getContext(), R.layout.slot_tab, null);
                    ImageView ivSlotLogo = tabView.findViewById(R.id.iv_slot_logo);
                    TextView tvSlotName = tabView.findViewById(R.id.tv_slot_name);
                    tvSlotName.setText(platform.getFullName());
                    // The logo URL is imageBaseUrl followed by the platform's logo path, decoded
                    // to at most 600 px.
                    Glide.with(getContext()).load(AppState.imageBaseUrl + platform.getAppLogoImg()).override(600).into(ivSlotLogo);

                    tabSlotPlatform.getTabAt(i).setCustomView(tabView);
                }
                // This is the step that sets selectedPlatformCode and fires the first refresh,
                // through the listener below.
                tabSlotPlatform.selectTab(tabSlotPlatform.getTabAt(selectedIndex));
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo errorInfo) throws Exception {
            }
        });
        tabSlotPlatform.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used as an index into platforms, so tabs and list must stay
                // in the same order.
                selectedPlatformCode = platforms.get(tab.getPosition()).getPlatformCode();
                refresh();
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
     * Builds the banner with no data, then fills it from the "GameBannerForSlots" images; a failed
     * request leaves it as it is.
     */
    private void initBanner() {
        BannerImageAdapter bannerAdapter = new BannerImageAdapter(null);
        banner.setAdapter(bannerAdapter);
        // Adds 10 dp spacing between the banner's pages, through its ViewPager2.
        banner.getViewPager2().addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 1, true, false));
        banner.setIndicator(new RectangleIndicator(getContext()));
        HttpHelper.getInstance().fetchImg("GameBannerForSlots").to(s.x(this)).e(new Consumer<List<FetchImgEntity>>() {
            @Override
            public void accept(List<FetchImgEntity> list) throws Throwable {
                // The banner is made visible only here, once images have arrived.
                banner.setVisibility(View.VISIBLE);
                bannerAdapter.setDatas(list);
                bannerAdapter.notifyDataSetChanged();
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo errorInfo) throws Exception {
            }
        });
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Looks up the clicked entry by position from the adapter data and passes its link
                // and the banner view to BannerClick.
                FetchImgEntity fetchImgEntity = (FetchImgEntity) bannerAdapter.getData(position);
                BannerClick.click(banner, fetchImgEntity.getImgClickLink());
            }
        });
    }

    /**
     * Only platformCode and gameType are stored, so the "appbar" value read in initViews defaults
     * to 0 for fragments made here.
     */
    public static SlotGameListFragment newInstance(int gameType, String platformCode) {
        SlotGameListFragment fragment = new SlotGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("platformCode", platformCode);
        bundle.putInt("gameType", gameType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.iv_search_delete, R.id.iv_search})
    public void onViewClicked(View view) {
        // The clear icon empties the query and reloads. The search icon reloads only when there is
        // text, so an empty search does nothing.
        if (view.getId() == R.id.iv_search_delete) {
            etSlotSearch.setText("");
            refresh();
        } else {
            if (etSlotSearch.getText().length() > 0) {
                hideKeyboard();
                refresh();
            }
        }
    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.slots);
        tvTitle.setAllCaps(true);

        ivBack.setOnClickListener(v -> {
            goBack();
        });
        // getArguments() is assumed non-null, so the fragment must be created with arguments, as
        // newInstance does.
        platformCode = getArguments().getString("platformCode");
        gameType = getArguments().getInt("gameType");
        if (gameType == 1) {
            initBanner();
        }

        // The app bar is shown only when a caller put "appbar" = 1 in the arguments; otherwise the
        // layout's own visibility stays.
        if (getArguments().getInt("appbar") == 1) {
            rootView.findViewById(R.id.appbar).setVisibility(View.VISIBLE);
        }
        loadPlatformTabs();
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // This local adapter is the one bound to the grid, refresh layout and click listener, and
        // its items supply the launch fields.
        SlotGameAdapter adapter = new SlotGameAdapter(R.layout.item_slot_game, null);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(getContext(), 10)));
        bindAdapterWithRefresh(adapter, refreshLayout, false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                // checkLoginOrRedirect handles the case where there is no login, and the click
                // stops there; past it the login token is read as a string.
                if (!AppState.checkLoginOrRedirect(getContext())) {
                    return;
                }
                Map<String, String> map = new HashMap<>();

                map.put("UUID", (String) AppState.loginToken.getValue());
                map.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                map.put("linkType", "1");
                map.put("platformCode", adapter.getItem(position).getPlatformCode());
                map.put("platformKey", adapter.getItem(position).getFullName());
                map.put("gameType", adapter.getItem(position).getGameType());
                map.put("gameCode", adapter.getItem(position).getGameId());
                // The stored "language" preference, or "en" when none is saved, is turned into a
                // locale tag for the game.
                map.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));
                // The forward URL is baseUrl + "/api/game/forward?" followed by the map encoded as
                // query parameters by ParamsUtil.map2Link.
                String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(map);
                Intent intent = new Intent(getActivity(), GameWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                // isGame and the game name as title go to GameWebActivity with the URL.
                bundle.putBoolean("isGame", true);

                bundle.putString("title", adapter.getItem(position).getGameName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        etSlotSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the search box holds text.
                if (s.length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void loadData() {
        // The current box text is sent as the query on every page load, so paging keeps the active
        // search.
        String q = etSlotSearch.getText().toString();
        // A successful response goes to the base class through onDataLoaded, and any error is
        // reported as an empty load.
        HttpHelper.getInstance().getGameList(gameType, q, selectedPlatformCode, pageIndex).to(s.x(this)).e(new Consumer<ListBaseEntity<SlotGameEntity>>() {
            @Override
            public void accept(ListBaseEntity<SlotGameEntity> entity) throws Throwable {
                onDataLoaded(entity);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) throws Exception {
                onLoadEmpty();
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slot_game_list;
    }

    /**
     * Inner class so it can call the fragment's getContext() for Glide and dp conversion.
     */
    public class SlotGameAdapter extends BaseAdapter<SlotGameEntity> {

        public SlotGameAdapter(int layoutResId, List<SlotGameEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(BaseViewHolder helper, SlotGameEntity item) {
            helper.setText(R.id.tv_game, item.getGameName());
            // The thumbnail URL is imageBaseUrl plus the H5 image path. It is decoded to at most
            // 300 px, caches the source data on disk and is drawn with 5 dp rounded corners.
            Glide.with(getContext())
                    .load(AppState.imageBaseUrl + item.getH5Img())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(300)
                    .transform(new RoundedCorners(ScreenUtil.dp2px(getContext(), 5)))
                    .into((ImageView) helper.getView(R.id.iv_game));
        }
    }
}
