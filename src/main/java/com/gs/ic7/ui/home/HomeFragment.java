/*
 * Builds the home screen from independent network loads that initViews starts in one pass. Image
 * lists fill three banners and the featured grid, and the notice list feeds a scrolling marquee
 * and a detail dialog. The hot-game list and the all-platform JSON fill further three-column
 * grids; each of the five grids shows at most three items. Every request has an empty OnError
 * handler, so a failed load just leaves its section unfilled. Game taps share rules: maintenance
 * items show their remarks, slot platforms open the slot game list, and other games need login
 * before a forward URL opens in GameWebActivity.
 */
package com.gs.ic7.ui.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.core.AppState;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.base.PlatformType;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.network.entity.HelpArticleEntity;
import com.gs.ic7.network.entity.PublicInfoEntity;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.adapter.BannerImageAdapter;
import com.gs.ic7.ui.cricket.InfoListDialogFragment;
import com.gs.ic7.ui.home.adapter.FeaturedGameAdapter;
import com.gs.ic7.ui.home.adapter.GameListAdapter;
import com.gs.ic7.ui.home.adapter.HotGameAdapter;
import com.gs.ic7.util.BannerClick;
import com.gs.ic7.util.ParamsUtil;
import com.gs.ic7.util.PhoneUtil;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;
import com.luck.picture.lib.tools.SPUtils;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import g.l.c.s;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 首页
 */
public class HomeFragment extends BaseFragment {
    /**
     * Full featured image list as returned, kept alongside the three-item slice that the featured
     * grid shows.
     */
    private List<FetchImgEntity> featuredImages;
    /**
     * Notices from the last successful notice load; showPublicInfo hands this list to the dialog,
     * so it stays null until that load completes.
     */
    public List<PublicInfoEntity> publicInfoList;

    /**
     * Main carousel filled from the "homeBanner" images and paired with the indicator view bound
     * below.
     */
    @BindView(R.id.banner)
    public Banner banner;
    //H5homeBanner
    @BindView(R.id.banner_2)
    public Banner banner_2;

    /**
     * Carousel of the "H5Affiliates" images, filled in loadAffiliates.
     */
    @BindView(R.id.footer_banner)
    public Banner footer_banner;

    /**
     * Indicator that comes from the layout for the main banner; banner_2 instead gets a
     * RectangleIndicator created in code.
     */
    @BindView(R.id.indicator)
    public RectangleIndicator indicator;

    @BindView(R.id.public_info)
    public MarqueeView publicInfo;

    /**
     * Container of the marquee; loadPublicNotices makes it visible only after notices arrive.
     */
    @BindView(R.id.ll_public_info)
    public View llPublicInfo;

    @BindView(R.id.rv_featured)
    public RecyclerView rv_featured;

    @BindView(R.id.rv_top_games)
    public RecyclerView rv_top_games;

    @BindView(R.id.rv_live_casino)
    public RecyclerView rv_live_casino;

    @BindView(R.id.rv_slots)
    public RecyclerView rv_slots;

    @BindView(R.id.rv_sports)
    public RecyclerView rv_sports;

    /**
     * Holds one TextView per help article, added in loadAffiliates.
     */
    @BindView(R.id.ll_artical)
    public LinearLayout ll_artical;

    @BindView(R.id.bt_affi)
    public View bt_affi;

    // View All buttons
    @BindView(R.id.tv_view_all_featured)
    public View tv_view_all_featured;

    @BindView(R.id.tv_view_all_top)
    public View tv_view_all_top;

    @BindView(R.id.tv_view_all_slots)
    public View tv_view_all_slots;

    @BindView(R.id.tv_view_all_live)
    public View tv_view_all_live;

    @BindView(R.id.tv_view_all_sports)
    public View tv_view_all_sports;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Each load call below either sets up its grid or starts its own request and returns at once.
     * The sections therefore fill in whatever order the responses arrive, and the click listeners
     * are set right after without waiting for them.
     */
    @Override
    public void initViews() {
        loadBanners();
        loadPublicNotices();
        loadFeaturedGames();
        loadTopGames();
        loadPlatformList();
        loadAffiliates();
        
        // Affiliate button - navigate to team/affiliate page
        bt_affi.setOnClickListener(v -> navigate(R.id.team_fragment));

        // "featured" and "top" send gameType as a String to home_game_fragment, while the slots
        // button sends it as an int to slot_game_list_fragment, so each target gets a different
        // Bundle type under the same key.
        tv_view_all_featured.setOnClickListener(v -> {
            // Navigate to featured game list
            Bundle bundle = new Bundle();
            bundle.putString("gameType", "featured");
            navigate(R.id.home_game_fragment, bundle);
        });

        tv_view_all_top.setOnClickListener(v -> {
            // Navigate to top game list
            Bundle bundle = new Bundle();
            bundle.putString("gameType", "top");
            navigate(R.id.home_game_fragment, bundle);
        });

        tv_view_all_slots.setOnClickListener(v -> {
            // Navigate to slot game list
            Bundle bundle = new Bundle();
            // appbar 1 goes with every slot list navigation in this class, both here and from game
            // taps.
            bundle.putInt("gameType", 1);
            bundle.putInt("appbar", 1);
            navigate(R.id.slot_game_list_fragment, bundle);
        });

        tv_view_all_live.setOnClickListener(v -> 
            ((MainActivity) getActivity()).selectTab(2) // Navigate to Live Casino tab
        );

        tv_view_all_sports.setOnClickListener(v -> 
            ((MainActivity) getActivity()).selectTab(1) // Navigate to Sports tab
        );
    }

    /**
     * The two banner requests are independent; each configures only its own Banner when its images
     * arrive.
     */
    private void loadBanners() {
        // Load main banners (homeBanner)
        HttpHelper.getInstance().fetchImg("homeBanner")
                .to(s.x(this))
                .e(imgs -> {
                    bindBannerImages(imgs, banner);
                    // The gallery effect and the layout indicator are applied after
                    // bindBannerImages has already attached the adapter and data.
                    banner.setBannerGalleryEffect(10, 10, 5, 1);
                    banner.setIndicator(indicator, false);
                }, (OnError) error -> {});

        // Load secondary banners (H5homeBanner)
        HttpHelper.getInstance().fetchImg("H5homeBanner")
                .to(s.x(this))
                .e(imgs -> {
                    bindBannerImages(imgs, banner_2);
                    // Passing true attaches this code-created indicator to the banner itself,
                    // unlike the main banner, whose indicator already sits in the layout.
                    banner_2.setIndicator(new RectangleIndicator(requireContext()), true);
                }, (OnError) error -> {});
    }

    /**
     * Shared by all three carousels. A fresh adapter is created on each call and attached before
     * its data is set, then notifyDataSetChanged makes the banner redraw with imgs.
     */
    private void bindBannerImages(List<FetchImgEntity> imgs, Banner banner) {
        BannerImageAdapter adapter = new BannerImageAdapter(null);
        banner.setAdapter(adapter);
        adapter.setDatas(imgs);
        adapter.notifyDataSetChanged();
        adapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The tapped image is read from the adapter's own data by position. Its click link
                // goes to BannerClick together with the host activity's navHostContainer, which
                // needs the fragment to be attached to a MainActivity.
                BannerClick.click(((MainActivity) HomeFragment.this.getActivity()).navHostContainer, adapter.getData(position).getImgClickLink());
            }
        });
    }

    /**
     * The notice panel and the marquee's tap handling are both set only inside the response
     * handler.
     */
    private void loadPublicNotices() {
        HttpHelper.getInstance().getNoticeList()
                .to(s.x(this))
                .e(response -> {
                    llPublicInfo.setVisibility(View.VISIBLE);
                    // Each notice becomes two tabs, its content, then a long run of tabs, so the
                    // notices scroll past as separate blocks; for notices A and B the text is
                    // "\t\tA" + tabs + "\t\tB" + tabs. An empty list gives an empty string while
                    // the panel still becomes visible.
                    StringBuilder messageBuilder = new StringBuilder();
                    publicInfoList = response.getList();
                    for (int i = 0; i < response.getList().size(); i++) {
                        messageBuilder.append("\t\t");
                        messageBuilder.append(response.getList().get(i).getContent());
                        messageBuilder.append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
                    }
                    publicInfo.setContent(messageBuilder.toString());
                    // Tapping the marquee opens all stored notices in a dialog via showPublicInfo.
                    publicInfo.setOnClickListener(v -> {
                        showPublicInfo();
                    });
                }, (OnError) error -> {});
    }

    /**
     * The grid and adapter are set up at once so taps work as soon as data arrives; the request
     * then replaces the adapter's items.
     */
    private void loadFeaturedGames() {
        // Three columns with vertical scrolling turned off; every game grid in this class repeats
        // this layout manager pattern.
        rv_featured.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(requireContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        FeaturedGameAdapter adapter = new FeaturedGameAdapter(null);
        rv_featured.setAdapter(adapter);
        rv_featured.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(5), 3, false));

        HttpHelper.getInstance().fetchImg("Featured")
                .to(s.x(this))
                .e(response -> {
                    featuredImages = response;
                    // Shows at most three items: a response of 5 images shows the first 3, and a
                    // response of 2 shows both. subList returns a view backed by the response
                    // list, not a copy.
                    adapter.setNewInstance(response.size() > 3 ? response.subList(0, 3) : response);
                }, (OnError) error -> {});

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter here is the listener's argument, so the item is cast to
                // FetchImgEntity, and its click link goes through BannerClick with the tapped
                // view.
                BannerClick.click(view, ((FetchImgEntity) adapter.getItem(position)).getImgClickLink());
            }
        });
    }

    private void loadTopGames() {
        rv_top_games.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(requireContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        HotGameAdapter adapter = new HotGameAdapter(null);
        rv_top_games.setAdapter(adapter);
        rv_top_games.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(5), 3, false));

        HttpHelper.getInstance().getHotGame()
                .to(s.x(this))
                .e(res -> {
                    // Same three-item cap as the featured grid.
                    adapter.setNewInstance(res.size() > 3 ? res.subList(0, 3) : res);
                }, (OnError) error -> {});

        // Passes the typed HotGameAdapter first, so onTopGameClick can read items without a cast.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onTopGameClick(adapter, adapter1, view, position);
        });

    }

    /**
     * Decision order for a hot game tap is maintenance, then the slot-list redirect, then the "GT"
     * live casino tab, and only then the login check, so the first three outcomes work without
     * logging in. The first parameter is the typed HotGameAdapter that all item reads use.
     */
    private void onTopGameClick(HotGameAdapter adapter1, BaseQuickAdapter adapter, View view, int position) {
        if (adapter1 instanceof HotGameAdapter) {
            // A maintain value of "1" stops here and shows the item's maintenance remarks instead
            // of opening anything.
            if ("1".equals(adapter1.getItem(position).getMaintain())) {
                showMessageDialog(adapter1.getItem(position).getMaintainRemarks());
                return;
            }
            // Slot entries (gameType "1") with popularType "0" open the slot game list filtered by
            // this item's platformCode, rather than launching a single game.
            if(adapter1.getItem(position).getGameType().equals("1")&&adapter1.getItem(position).getPopularType().equals("0")){
                Bundle bundle = new Bundle();
                bundle.putString("platformCode", adapter1.getItem(position).getPlatformCode());
                bundle.putInt("gameType", 1);
                bundle.putInt("appbar", 1);
                navigate(R.id.slot_game_list_fragment,bundle);
                return;
            }
            if("GT".equals(adapter1.getItem(position).getPlatformCode())){
                ((MainActivity) getActivity()).selectTab(2); // Navigate to Live Casino tab
                return;
            }


        }
        // If checkLoginOrRedirect returns false the tap ends here, and any redirect is left to
        // AppState.
        if (!AppState.checkLoginOrRedirect(requireContext())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        Bundle bundle = new Bundle();

        if ("1".equals(adapter1.getItem(position).getMaintain())) {
            showMessageDialog(adapter1.getItem(position).getMaintainRemarks());
            return;
        }

        // The query carries the item's platform code, key and type, plus the login token, the
        // device id, linkType "1" and the locale tag of the stored language, which falls back to
        // "en" when none is saved.
        map.put("platformCode", adapter1.getItem(position).getPlatformCode());
        map.put("platformKey", adapter1.getItem(position).getPlatformKey());
        map.put("gameType", "" + adapter1.getItem(position).getGameType());
        // The game's full name goes into the Bundle as the screen title, separate from the URL
        // query.
        bundle.putString("title", adapter1.getItem(position).getFullName());
        map.put("UUID", AppState.loginToken.getValue());
        map.put("deviceId", PhoneUtil.getInstance().getDeviceID());
        map.put("linkType", "1");
        map.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));
        // The URL is baseUrl plus "/api/game/forward?" plus the joined map, so renaming a map key
        // changes the query the server receives.
        String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(map);
        Intent intent = new Intent(getActivity(), GameWebActivity.class);
        bundle.putString("url", url);
        // isGame true travels with the URL in the intent extras to GameWebActivity.
        bundle.putBoolean("isGame", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void loadPlatformList() {
        HttpHelper.getInstance().allGamePlatform()
                .to(s.x(this))
                .e(res -> {
                    renderGamePlatforms(res);
                }, (OnError) error -> {});
    }

    /**
     * The response is a JSON object whose keys are platform type numbers as strings and whose
     * values are arrays of platforms. It is read through a TypeToken so that Gson keeps the
     * generic Map type.
     */
    private void renderGamePlatforms(String res) {
        Type itemType = new TypeToken<Map<String, GamePlatformEntity[]>>() {
        }.getType();
        Map<String, GamePlatformEntity[]> map = new Gson().fromJson(res, itemType);

        // Live Casino
        rv_live_casino.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(requireContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Looks up the array under String.valueOf of the LIVE type and wraps it with
        // Arrays.asList, which gives a fixed-size list; the grid then shows at most its first
        // three entries.
        List<GamePlatformEntity> liveCasino = Arrays.asList(map.get(String.valueOf(PlatformType.LIVE.getType())));
        GameListAdapter liveCasinoAdapter = new GameListAdapter(liveCasino.size() > 3 ? liveCasino.subList(0, 3) : liveCasino);
        setGameClickListener(liveCasinoAdapter);
        rv_live_casino.setAdapter(liveCasinoAdapter);
        rv_live_casino.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(5), 3, false));

        // Slots
        rv_slots.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(requireContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Same lookup and three-item cap for the SLOTS type.
        List<GamePlatformEntity> slots = Arrays.asList(map.get(String.valueOf(PlatformType.SLOTS.getType())));
        GameListAdapter slotsAdapter = new GameListAdapter(slots.size() > 3 ? slots.subList(0, 3) : slots);
        setGameClickListener(slotsAdapter);
        rv_slots.setAdapter(slotsAdapter);
        rv_slots.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(5), 3, false));

        // Sports
        rv_sports.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(requireContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Same lookup and three-item cap for the SPORTS type.
        List<GamePlatformEntity> sports = Arrays.asList(map.get(String.valueOf(PlatformType.SPORTS.getType())));
        GameListAdapter sportsAdapter = new GameListAdapter(sports.size() > 3 ? sports.subList(0, 3) : sports);
        setGameClickListener(sportsAdapter);
        rv_sports.setAdapter(sportsAdapter);
        rv_sports.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(5), 3, false));
    }

    /**
     * Unlike hot games, the slot check comes first here, then login, then the "GT" betting screen,
     * and only then the maintenance check, so a slot platform in maintenance still opens its game
     * list.
     */
    private void setGameClickListener(GameListAdapter gameListAdapter) {
        gameListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Handle slot games (gameType=1) - navigate to slot game list
                if (gameListAdapter.getItem(position).getGameType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("platformCode", gameListAdapter.getItem(position).getPlatformCode());
                    bundle.putInt("gameType", 1);
                    bundle.putInt("appbar", 1);
                    navigate(R.id.slot_game_list_fragment, bundle);
                    return;
                }

                if (!AppState.checkLoginOrRedirect(getContext())) {
                    return;
                }

                // A type-4 "GT" platform opens betting_game_fragment with its platform key under
                // the Bundle key "paltformKey", spelled exactly that way.
                if (gameListAdapter.getItem(position).getGameType() == 4&& gameListAdapter.getItem(position).getPlatformCode().equals("GT")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("paltformKey", gameListAdapter.getItem(position).getPlatformKey());
                    navigate(R.id.betting_game_fragment, bundle);
                    return;
                }
                Map<String, String> map = new HashMap<>();
                Bundle bundle = new Bundle();

                if (gameListAdapter instanceof GameListAdapter) {
                    if ("1".equals(gameListAdapter.getItem(position).getMaintain())) {
                        showMessageDialog(gameListAdapter.getItem(position).getMaintainRemarks());
                        return;
                    }

                    map.put("platformCode", gameListAdapter.getItem(position).getPlatformCode());
                    map.put("platformKey", gameListAdapter.getItem(position).getPlatformKey());
                    map.put("gameType", "" + gameListAdapter.getItem(position).getGameType());
                    bundle.putString("title", gameListAdapter.getItem(position).getFullName());
                }
                // From here the URL and the intent are built the same way as in onTopGameClick.
                map.put("UUID", AppState.loginToken.getValue());
                map.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                map.put("linkType", "1");
                map.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));
                String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(map);
                Intent intent = new Intent(getActivity(), GameWebActivity.class);
                bundle.putString("url", url);
                bundle.putBoolean("isGame", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Relies on publicInfoList from loadPublicNotices; the listener that calls this is attached
     * only after that list is stored.
     */
    private void showPublicInfo() {
        InfoListDialogFragment dialog = InfoListDialogFragment.newInstance(publicInfoList);
        dialog.show(getChildFragmentManager(), "publicInfo");
    }

    /**
     * The footer banner loads from the network, while the help article rows are built right away
     * from AppState.helpArticles; if that list is null, no rows are added.
     */
    private void loadAffiliates() {
        HttpHelper.getInstance().fetchImg("H5Affiliates")
                .to(s.x(this))
                .e(response -> {
                    bindBannerImages(response, footer_banner);
                    // The gallery effect values here differ from the main banner's 10, 10, 5, 1.
                    footer_banner.setBannerGalleryEffect(32, 32, 18, 1);
                }, (OnError) error -> {});
        List<HelpArticleEntity> helpArticles = AppState.helpArticles;
        if (helpArticles != null) {
            for (HelpArticleEntity article : helpArticles) {
                // Each row is a bold, centered 16sp TextView with 8dp padding on all sides, added
                // to ll_artical in list order.
                TextView textView = new TextView(requireContext());
                textView.setTextSize(16);
                textView.setText(article.getName());
                textView.setGravity(Gravity.CENTER);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setPadding(ScreenUtil.dp2px(8), ScreenUtil.dp2px(8), ScreenUtil.dp2px(8), ScreenUtil.dp2px(8));
                ll_artical.addView(textView);
                textView.setOnClickListener(v -> {
                    // The article name goes through Uri.encode so spaces and reserved characters
                    // do not break the query; for example, "How to pay" becomes "How%20to%20pay".
                    // The id and lang go in unencoded, and the page opens in web_fragment, not
                    // GameWebActivity.
                    String url = HttpHelper.baseUrl + "/Service/problems/details?id=" + article.getId() + "&name=" + Uri.encode(article.getName()) + "&lang=" + MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en"));
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    navigate(R.id.web_fragment, bundle);
                   
                });
            }
        }
    }

}
