/*
 * Shows one two-column grid of game tiles and uses the "gameType" argument to choose between the
 * top games list and the featured image list. initViews reads the argument, sets up the grid and
 * title, then starts exactly one of the two loads. Each load builds its adapter inside the network
 * callback and only then attaches the item click handler. A tap on a top game either shows a
 * maintenance message, switches MainActivity to tab 2, or, after a login check, opens
 * GameWebActivity on a forward URL built from the game's platform fields, token, device id and
 * language.
 */
package com.gs.ic7.ui.home;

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
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.HotGameEntity;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.home.adapter.FeaturedGameAdapter;
import com.gs.ic7.ui.home.adapter.HotGameAdapter;
import com.gs.ic7.util.BannerClick;
import com.gs.ic7.util.ParamsUtil;
import com.gs.ic7.util.PhoneUtil;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;
import com.luck.picture.lib.tools.SPUtils;

import app.core.AppState;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HomeGameFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_game;
    }

    @Override
    public void initViews() {

        ivBack.setOnClickListener(view -> closeFragment(this));

        // getArguments() must be non-null here, or this call throws. A missing key defaults to
        // "top", and any value other than exactly "top" (for example "featured" or "Top") selects
        // the featured list.
        String gameType = getArguments().getString("gameType", "top");
        isTop = gameType.equals("top");
        recycler_view.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // The span count 2 here is the same value as the GridLayoutManager's column count above,
        // so the two must change together.
        recycler_view.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 2, true));

        String title;

        if (isTop) {
            title = getString(R.string.top_games);
            loadTopGames();
        } else {
            title = getString(R.string.featured);
            loadFeaturedGames();
        }

        tvTitle.setText(title);
    }

    /**
     * Boxed flag set once in initViews; it is null until then, so unboxing it before initViews
     * runs would throw.
     */
    private Boolean isTop;

    /**
     * Requests images for the "Featured" key and, on success, sets a new FeaturedGameAdapter built
     * from that list. A failed request leaves the grid without an adapter.
     */
    private void loadFeaturedGames() {
        HttpHelper.getInstance().fetchImg("Featured")
                .to(s.x(this))
                .e((Consumer<List<FetchImgEntity>>) fetchImgList -> {
                    FeaturedGameAdapter featuredAdapter = new FeaturedGameAdapter(fetchImgList);
                    recycler_view.setAdapter(featuredAdapter);
                    //to bind on clik event
                    featuredAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // The link is taken from the tapped entity at that position, and
                            // BannerClick.click receives it together with the tapped view.
                            String link = featuredAdapter.getItem(position).getImgClickLink();
                            BannerClick.click(view, link);
                        }
                    });
                }, (OnError) error -> {});

    }

    /**
     * Each successful hot-game response builds a fresh HotGameAdapter and its click listener,
     * replacing whatever adapter the grid had.
     */
    private void loadTopGames() {
        HttpHelper.getInstance().getHotGame()
                .to(s.x(this))
                .e((Consumer<List<HotGameEntity>>) hotGameList -> {
                    HotGameAdapter hotGameAdapter = new HotGameAdapter(hotGameList);
                    recycler_view.setAdapter(hotGameAdapter);

                    // Taps are routed in this order: maintenance flag "1", then the tab-switch
                    // condition, then the login check, then the launch. For example, an item with
                    // maintain "0", gameType "1" and popularType "0" switches to tab 2 without any
                    // login check, and so does any item whose platform code is "GT".
                    hotGameAdapter.setOnItemClickListener((adapter, view, position) -> {
                        /// 游戏维护
                        if ("1".equals(hotGameAdapter.getItem(position).getMaintain())) {
                            // Shows the item's maintenance remarks in a message dialog and opens
                            // nothing else.
                            showMaintenanceNotice(this, hotGameAdapter.getItem(position).getMaintainRemarks());
                        } else {
                            /// gameType = 1 且 popularType = 0，或 platformCode = GT：切换到第 2 个标签页
                            if ((hotGameAdapter.getItem(position).getGameType().equals("1") && hotGameAdapter.getItem(position).getPopularType().equals("0"))
                                    || "GT".equals(hotGameAdapter.getItem(position).getPlatformCode())) {
                                ((MainActivity) getActivity()).selectTab(2);
                            } else {

                                // Stops here without opening anything when checkLoginOrRedirect
                                // returns false; only items that reach this branch are gated on
                                // login.
                                if (!AppState.checkLoginOrRedirect(requireContext())) return;

                                // params becomes the query string of the forward URL, while bundle
                                // carries the title and URL extras to GameWebActivity.
                                Map<String, String> params = new HashMap<>();
                                Bundle bundle = new Bundle();
                                if ("1".equals(hotGameAdapter.getItem(position).getMaintain())) {
                                    showMaintenanceAlert(this, hotGameAdapter.getItem(position).getMaintainRemarks());
                                } else {
                                    params.put("platformCode", hotGameAdapter.getItem(position).getPlatformCode());
                                    params.put("platformKey", hotGameAdapter.getItem(position).getPlatformKey());
                                    params.put("gameType", hotGameAdapter.getItem(position).getGameType() + "");
                                    bundle.putString("title", hotGameAdapter.getItem(position).getFullName());
                                    // The login token value is cast to String, so it must hold a
                                    // String or this throws ClassCastException.
                                    params.put("UUID", (String) AppState.loginToken.getValue());
                                    params.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                                    params.put("linkType", "1");

                                    // Falls back to "en" when no language is stored;
                                    // MainActivity.toLocaleTag converts the stored value before it
                                    // is sent as "lang".
                                    String language = SPUtils.getInstance().getString("language", "en");

                                    params.put("lang", MainActivity.toLocaleTag(language));

                                    // The URL is the base URL, the fixed forward path and
                                    // ParamsUtil.map2Link's rendering of params. Because params is
                                    // a HashMap, the parameter order in the query is not fixed.
                                    String urlStr = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(params);
                                    Intent intent = new Intent(getActivity(), GameWebActivity.class);

                                    bundle.putString("url", urlStr);
                                    bundle.putBoolean("isGame", true);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }

                            }
                        }
                    });
                }, (OnError) error -> {});
    }

    /**
     * Static wrapper that takes the fragment explicitly; the back button passes this fragment so
     * that goBack runs on it.
     */
    public static void closeFragment(HomeGameFragment fragment) {
        fragment.goBack();
    }

    /**
     * Used for the first maintenance check in the tap handler; it shows the remarks through
     * BaseFragment's showMessageDialog.
     */
    public static void showMaintenanceNotice(HomeGameFragment fragment, String message) {
        fragment.showMessageDialog(message);
    }

    /**
     * Calls the same showMessageDialog as showMaintenanceNotice, so both produce identical
     * dialogs.
     */
    public static void showMaintenanceAlert(HomeGameFragment fragment, String message) {
        fragment.showMessageDialog(message);
    }
}
