/*
 * Shows the sports section: a tab strip of sports platforms fetched from the server, an embedded
 * web page for the selected platform, and an image banner. initViews starts both fetches, or
 * reuses the platforms and banners lists kept from an earlier view, so a recreated view is rebuilt
 * without new requests. Once platforms arrive, setupTabs builds one tab per platform, loads the
 * first platform's page into container through loadWebPage, and wires tab selection. buildTabUrl
 * turns a tab position into the page address, and three platform codes are opened in an outside
 * app through a view intent instead of the embedded page.
 */
package com.gs.ic7.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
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
import com.gs.ic7.ui.adapter.BannerImageAdapter;
import com.gs.ic7.ui.games.WebFragment;
import com.gs.ic7.util.BannerClick;
import com.gs.ic7.util.ParamsUtil;
import com.gs.ic7.util.PhoneUtil;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SportsFragment extends BaseFragment {

    @BindView(R.id.tab_sports_platform)
    public TabLayout tabSportsPlatform;
    @BindView(R.id.container)
    public FrameLayout container;
    /**
     * Server list of sports platforms in tab order; null until the first fetch succeeds, and every
     * tab position indexes into it.
     */
    private List<GamePlatformEntity> platforms;
    /**
     * Banner images from the last successful fetch; null until then, which tells initViews to
     * fetch again.
     */
    private List<FetchImgEntity> banners;
    /**
     * The embedded web view currently placed in container, or null before the first page;
     * loadWebPage replaces it each time.
     */
    private AgentWeb mAgentWeb;
    @BindView(R.id.sport_banner)
    public Banner banner;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports;
    }

    @Override
    public void initViews() {
        // A non-null list means an earlier fetch succeeded, so the views are rebuilt from it
        // without a new request.
        if (platforms == null) {
            loadPlatforms();
        } else {
            setupTabs();
        }
        if (banners == null) {
            loadBanners();
        } else {
            setupBanner(banners);
        }

    }

    private void loadBanners() {
        // Asks for the images of the sports banner slot; on success they are kept in banners
        // before the banner is built, and a failure leaves banners null so the next initViews asks
        // again.
        HttpHelper.getInstance().fetchImg("GameBannerForSport")
                .to(s.x(this))
                .e(new Consumer<List<FetchImgEntity>>() {
                    @Override
                    public void accept(List<FetchImgEntity> fetchImgEntities) throws Throwable {
                        banners = fetchImgEntities;
                        setupBanner(fetchImgEntities);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                    }
                });


    }


    /**
     * On failure no tabs are built.
     */
    private void loadPlatforms() {
        HttpHelper.getInstance().getPlatform(PlatformType.SPORTS.getType())
                .to(s.x(this))
                .e(new Consumer<ListBaseEntity<GamePlatformEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<GamePlatformEntity> gamePlatformListBaseEntity) throws Throwable {
                        List<GamePlatformEntity> gamePlatformEntityList = gamePlatformListBaseEntity.getList();
                        if (gamePlatformEntityList.size() > 1) {
                            // a leading GTE or HORSEBOOK platform is moved to the second tab
                            GamePlatformEntity gamePlatformEntity = gamePlatformEntityList.get(0);
                            if ("GTE".equals(gamePlatformEntity.getPlatformCode()) || "HORSEBOOK".equals(gamePlatformEntity.getPlatformCode())) {
                                // Only lists of two or more are reordered, since the moved item is
                                // inserted at index 1. Example: [GTE, A, B] becomes [A, B] after
                                // the removal and then [A, GTE, B]; [HORSEBOOK, A] becomes [A] and
                                // the insert at index 1 appends, giving [A, HORSEBOOK].
                                gamePlatformEntityList.remove(0);
                                gamePlatformEntityList.add(1, gamePlatformEntity);
                            }

                        }
                        // The list is stored in the field before setupTabs runs, because setupTabs
                        // and buildTabUrl read the field, not this local.
                        platforms = gamePlatformEntityList;
                        setupTabs();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        // No list adapter is bound here for onLoadEmpty to empty; the screen
                        // stays without tabs.
                    }
                });

    }


    /**
     * Passed to every new AgentWeb; it overrides nothing, so page loading follows the library
     * default.
     */
    public WebViewClient webViewClient = new WebViewClient() {
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    /**
     * Replaces whatever page is in container with a fresh AgentWeb loading path. The old
     * instance's parent layout is removed and its lifecycle destroyed first, so at most one web
     * view sits in container and the old one stops its work.
     */
    private void loadWebPage(String path) {
        Log.e("================", "==========" + path);
        if (mAgentWeb != null) {
            container.removeView(mAgentWeb.getWebCreator().getWebParentLayout());
            mAgentWeb.getWebLifeCycle().onDestroy();
            mAgentWeb = null;
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .useDefaultIndicator(Color.parseColor("#f73e30"))// 设置进度条颜色
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)// 参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)// 打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(path);
        // These settings are applied after go(path) has started the load: zoom is turned off and
        // JavaScript on.
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 120, 160 and 240 are the low, medium and high density values; each picks a matching
        // default zoom, and any other density keeps the WebView default.
        int mDensityDpi = displayMetrics.densityDpi;
        if (mDensityDpi == 120) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensityDpi == 160) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensityDpi == 240) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        // Wide viewport together with overview mode lays the page out at its own width and scales
        // it down to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true); //自适应屏幕
    }

    /**
     * Builds the banner around a new adapter on every call, with 10 dp spacing between pages and a
     * rectangle indicator, then fills it with the given images.
     */
    private void setupBanner(List<FetchImgEntity> banners) {
        BannerImageAdapter adapter = new BannerImageAdapter(null);
        banner.setAdapter(adapter);
        banner.getViewPager2().addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 1, true, false));
        banner.setIndicator(new RectangleIndicator(getContext()));
        adapter.setDatas(banners);
        adapter.notifyDataSetChanged();
        adapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The clicked item is read from the adapter, so it matches the data the adapter
                // shows; its click link goes to BannerClick together with the banner view.
                FetchImgEntity img = adapter.getData(position);
                BannerClick.click(banner, img.getImgClickLink());
            }
        });
    }


    /**
     * Builds the tabs and wires selection; a null or empty platforms list leaves the strip empty
     * and loads no page. Tab i stands for platforms index i, so the list order must stay fixed
     * once this has run.
     */
    private void setupTabs() {

        if (platforms == null || platforms.isEmpty()) {
            return;
        }
        for (int i = 0; i < platforms.size(); i++) {
            GamePlatformEntity gamePlatformEntity = platforms.get(i);
            View view = View.inflate(getContext(), R.layout.sports_tab_layout, null);
            TextView tv_title = view.findViewById(R.id.tv_title);
            ImageView iv_logo = view.findViewById(R.id.iv_sport_logo);
            tv_title.setText(gamePlatformEntity.getFullName());

            // Only the first tab starts in the selected colour, matching the page loaded for
            // position 0 below.
            if (i == 0) {
                tv_title.setTextColor(getResources().getColor(R.color.sport_tab_text_color1));
            } else {
                tv_title.setTextColor(getResources().getColor(R.color.sport_tab_text_color2));
            }
            tabSportsPlatform.addTab(tabSportsPlatform.newTab().setCustomView(view));

            // The logo address is the shared image base followed by the platform's logo path;
            // Glide keeps the fetched data in its disk cache and requests a 300 by 300 px size.
            Glide.with(getContext()).load(AppState.imageBaseUrl + gamePlatformEntity.getAppLogoImg()).diskCacheStrategy(DiskCacheStrategy.DATA).override(300).into(iv_logo);

        }
        // The first platform's page is shown at once and the banner hidden, as onTabSelected does
        // for position 0.
        String url =buildTabUrl(0);
        loadWebPage(url);
        banner.setVisibility(View.GONE);

        tabSportsPlatform.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the first tab hides the banner; every other tab shows it.
                if (tab.getPosition() == 0) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                }

                View view = tab.getCustomView();
                // These three codes are not shown in the embedded view: their address is opened
                // with ACTION_VIEW in whatever app handles it, and the early return keeps the
                // previous page in container and leaves this tab's title in the unselected colour.
                if ("JIUW".equals(platforms.get(tab.getPosition()).getPlatformCode()) || "GTE".equals(platforms.get(tab.getPosition()).getPlatformCode())
                        || "HORSEBOOK".equals(platforms.get(tab.getPosition()).getPlatformCode())) {
                    view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tab_normal));
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(buildTabUrl(tab.getPosition())));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                    return;
                }
                // Every other platform replaces the embedded page and marks its own title
                // selected, while onTabUnselected resets the title of the tab being left.
                loadWebPage(buildTabUrl(tab.getPosition()));
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setTextColor(getResources().getColor(R.color.sport_tab_text_color1));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setTextColor(getResources().getColor(R.color.sport_tab_text_color2));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting an external-launch tab opens it outside again, since its page never
                // loaded in container; reselecting any other tab does nothing.
                View view = tab.getCustomView();
                if ("JIUW".equals(platforms.get(tab.getPosition()).getPlatformCode()) || "GTE".equals(platforms.get(tab.getPosition()).getPlatformCode()) || "HORSEBOOK".equals(platforms.get(tab.getPosition()).getPlatformCode())) {
                    view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tab_normal));
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(buildTabUrl(tab.getPosition())));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Shows each sports platform as a WebFragment page.
     */
    public class SportsPagerAdapter extends FragmentStateAdapter {

        public SportsPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (platforms == null) {
                return null;
            }
            // Each page gets the same address a tab would load, built by buildTabUrl.
            String url =buildTabUrl(position);
            return WebFragment.newInstance(url);
        }

        @Override
        public int getItemCount() {
            return platforms == null ? 0 : platforms.size();
        }
    }


    /**
     * Builds the page address for the platform at position: its code, key and game type, the login
     * token as UUID, the device id, a fixed linkType of 1 and the saved language as a locale tag,
     * joined as a query string onto the server's game forward path. position must be a valid index
     * into platforms.
     */
    private String buildTabUrl(int position) {
        Map<String, String> params = new HashMap<>();
        Bundle bundle = new Bundle();
        params.put("platformCode", platforms.get(position).getPlatformCode());
        params.put("platformKey", platforms.get(position).getPlatformKey());
        // Concatenating with an empty string gives the text form of the game type, whatever its
        // type.
        params.put("gameType", platforms.get(position).getGameType() + "");
        bundle.putString("title", platforms.get(position).getFullName());
        String userId = AppState.loginToken.getValue();
        params.put("UUID", userId);
        params.put("deviceId", PhoneUtil.getInstance().getDeviceID());
        params.put("linkType", "1");

        // A missing language setting falls back to en before it is turned into a locale tag.
        String lan = SPUtils.getInstance().getString("language", "en");
        params.put("lang", MainActivity.toLocaleTag(lan));
        String path = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(params);
        // When logged out, some platforms get a fixed public page instead of the forward path. The
        // checks run in order and each overwrites path only on a match, so the last matching check
        // wins; code and key must be non-null here, as equals is called on them.
        if (!AppState.isLoggedIn()){
            path = platforms.get(position).getPlatformCode().equals("IBC2") ? "https://sportsbook-a.example/DepositLogin/bfindex?lang=en&skincolor=rd001" : path;
            path = platforms.get(position).getPlatformCode().equals("BTI") ? "https://sportsbook-b.example/en/" : path;
            path = platforms.get(position).getPlatformKey().equals("IBC2")? "https://sportsbook-a.example/DepositLogin/bfindex?lang=en&skincolor=rd001" : path;
            path = platforms.get(position).getPlatformKey().equals("BTI")? "https://sportsbook-b.example/en/" : path;
            path = platforms.get(position).getPlatformKey().equals("BBBEXCHANGE") ? "https://exchange-c.example/exchange/in-play" : path;
            path = platforms.get(position).getPlatformCode().equals("BBBEXCHANGE") ? "https://exchange-c.example/exchange/in-play" : path;
        }
        System.out.println(path);
        System.out.println(AppState.isLoggedIn());
        return path;
    }

}
