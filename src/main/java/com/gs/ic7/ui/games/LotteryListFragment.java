/*
 * Shows a two-column grid of lottery games, filtered by a tab row with an "All" tab followed by
 * one tab per platform from the fragment arguments. initViews reads the platform list and drops GT
 * from it, sets up the grid and its click handler, then loads games and builds the tabs. Choosing
 * a tab sets selectedPlatform and calls loadGames again, so tab positions must stay in step with
 * the platforms list. Tapping a game opens GameWebActivity on a forward URL built from the login
 * token and the game's fields.
 */
package com.gs.ic7.ui.games;

import android.content.Intent;
import android.os.Bundle;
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
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.base.PlatformType;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.network.entity.SlotGameEntity;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.adapter.BaseAdapter;
import com.gs.ic7.util.ParamsUtil;
import com.gs.ic7.util.PhoneUtil;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;
import com.luck.picture.lib.tools.SPUtils;


import app.core.AppState;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LotteryListFragment extends BaseFragment {
    @BindView(R.id.tab_lottery_platform)
    public TabLayout tabLotteryPlatform;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    private LotteryGameAdapter gameAdapter;
    /**
     * Null means the "All" tab, and loadGames then sends an empty platform code.
     */
    private GamePlatformEntity selectedPlatform = null;
    /**
     * Tab position p maps to platforms.get(p - 1), because tab 0 is "All".
     */
    private ArrayList<GamePlatformEntity> platforms;

    /**
     * initViews reads the list back from the arguments under the same "datas" key.
     */
    public static LotteryListFragment newInstance(ArrayList<GamePlatformEntity> datas) {
        LotteryListFragment fragment = new LotteryListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("datas", datas);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lottery_list;
    }

    @Override
    public void initViews() {
        platforms = (ArrayList<GamePlatformEntity>) getArguments().getSerializable("datas");
        // The GT platform is not listed here
        for (Iterator<GamePlatformEntity> it = platforms.iterator(); it.hasNext(); ) {
            // Removal goes through the iterator, since removing inside a for-each would throw
            // ConcurrentModificationException. It must finish before setupTabs so that tab indices
            // match the list.
            GamePlatformEntity platform = it.next();
            if ("GT".equals(platform.getPlatformCode()))
                it.remove();
        }
        // The span count of 2 here must equal the one passed to the spacing decoration.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 2, true));
        // The adapter starts with no data; its items come only from loadGames.
        gameAdapter = new LotteryGameAdapter(R.layout.item_game_platform, null);
        recyclerview.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int i) {

                // A user who is not logged in is redirected and nothing opens, so the token below
                // is read only after login is confirmed.
                if (!AppState.checkLoginOrRedirect(getContext()))
                    return;

                // Every game field is read from the item at the tapped position. For a fallback
                // entry, gameCode goes out as "-1".
                Map map = new HashMap();
                map.put("UUID", AppState.loginToken.getValue());
                map.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                map.put("linkType", "1");
                map.put("platformCode", gameAdapter.getItem(i).getPlatformCode());
                map.put("platformKey", gameAdapter.getItem(i).getFullName());
                map.put("gameType", gameAdapter.getItem(i).getGameType());
                map.put("gameCode", gameAdapter.getItem(i).getGameId());
                // The saved language defaults to "en" and is converted with toLocaleTag before it
                // is sent.
                map.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));
                // The fields are joined by ParamsUtil.map2Link onto the forward endpoint under
                // HttpHelper.baseUrl.
                String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(map);
                Intent intent = new Intent(getActivity(), GameWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putBoolean("isGame", true);
                bundle.putString("title", gameAdapter.getItem(i).getGameName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // This first load runs with selectedPlatform still null, so it fetches all platforms.
        loadGames();
        setupTabs();
    }

    private void setupTabs() {
        // The "All" tab starts with its text shown and its icon hidden, the same look that
        // onTabSelected gives a selected tab.
        final View tabAll = View.inflate(getContext(), R.layout.live_platform_tab, null);
        ImageView iv_platform = tabAll.findViewById(R.id.iv_platform);
        TextView tv_name = tabAll.findViewById(R.id.tv_name);
        tv_name.setVisibility(View.VISIBLE);
        iv_platform.setVisibility(View.GONE);
        iv_platform.setImageResource(R.drawable.img_all);
        tv_name.setText(R.string.all);

        tabLotteryPlatform.addTab(tabLotteryPlatform.newTab().setCustomView(tabAll));

        // Tabs are added in list order, which gives the position mapping used in onTabSelected.
        for (GamePlatformEntity i : platforms) {
            final View tabView = View.inflate(getContext(), R.layout.live_platform_tab, null);
            iv_platform = tabView.findViewById(R.id.iv_platform);
            tv_name = tabView.findViewById(R.id.tv_name);
            tv_name.setText(i.getPlatformName());
            // Logo URLs are formed by prefixing AppState.lastMessage to the platform's relative
            // image path.
            Glide.with(getContext()).load(AppState.lastMessage + i.getAppLogoImg()).override(300).into(iv_platform);
            tabLotteryPlatform.addTab(tabLotteryPlatform.newTab().setCustomView(tabView));
        }

        tabLotteryPlatform.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab shows its name and hides its logo; onTabUnselected does the
                // reverse.
                View view = tab.getCustomView();
                ImageView iv_platform = view.findViewById(R.id.iv_platform);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setVisibility(View.VISIBLE);
                iv_platform.setVisibility(View.GONE);

                // For example, position 0 clears the filter, and position 2 selects
                // platforms.get(1), the second platform left after GT was removed.
                if (tab.getPosition() == 0)
                    selectedPlatform = null;
                else
                    selectedPlatform = platforms.get(tab.getPosition() - 1);

                loadGames();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                ImageView iv_platform = view.findViewById(R.id.iv_platform);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setVisibility(View.GONE);
                iv_platform.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab added is selected automatically, before this listener exists, so this call
        // reaches only the empty onTabReselected. The initial load therefore comes from initViews.
        tabLotteryPlatform.getTabAt(0).select();

    }

    public void loadGames() {
        // Both the success and the error callback call dismissLoading, so each call to showLoading
        // is paired with one.
        showLoading();
        // An empty code asks for every platform, and the type is always PlatformType.LOTTERY.
        HttpHelper.getInstance().getRummy(selectedPlatform == null ? "" : selectedPlatform.getPlatformCode(), PlatformType.LOTTERY.getType())
                .to(s.x(this))
                .e(new Consumer<ListBaseEntity<SlotGameEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<SlotGameEntity> slotPlatformEntityListBaseEntity) throws Throwable {
                        // The response list replaces whatever the grid showed before.
                        gameAdapter.setNewInstance(slotPlatformEntityListBaseEntity.getList());
                        dismissLoading();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // Fall back to a single entry for the selected platform
                        if (selectedPlatform != null) {
                            // The single entry copies the platform's code, type, key, name and
                            // logo, and uses gameId "-1". A tap on it still builds a forward URL
                            // from those values.
                            List<SlotGameEntity> list = new ArrayList<>();
                            SlotGameEntity entity = new SlotGameEntity();
                            entity.setPlatformCode(selectedPlatform.getPlatformCode());
                            // The platform's game type is turned into a String, because the entry
                            // stores its type as text.
                            entity.setGameType(String.valueOf(selectedPlatform.getGameType()));
                            entity.setFullName(selectedPlatform.getPlatformKey());
                            entity.setGameName(selectedPlatform.getPlatformName());
                            entity.setH5Img(selectedPlatform.getAppLogoPic());
                            entity.setGameId("-1");
                            list.add(entity);
                            gameAdapter.setNewInstance(list);
                        } else {
                            // With no platform selected there is no fallback entry, so the grid is
                            // cleared and the empty layout is shown.
                            gameAdapter.setNewInstance(null);
                            gameAdapter.setEmptyView(getEmptyViewLayout());
                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * An inner class rather than a static one, so that bindItem can use the fragment's getContext
     * for Glide.
     */
    public class LotteryGameAdapter extends BaseAdapter<SlotGameEntity> {

        public LotteryGameAdapter(int layoutResId, List<SlotGameEntity> data) {
            super(layoutResId, data);

        }

        @Override
        public void bindItem(BaseViewHolder helper, SlotGameEntity item) {
            helper.setText(R.id.tv_name, item.getGameName());
            // Images load from the same lastMessage prefix, cached as source data, show a
            // placeholder until loaded, and are scaled to 300 pixels.
            Glide.with(getContext()).load(AppState.lastMessage + item.getH5Img()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.pic_placeholder).override(300).into((ImageView) helper.getView(R.id.iv_platform));
        }
    }
}
