/*
 * Builds the cricket home screen: a banner carousel, a scrolling notice strip, a draggable
 * floating image button, a cart badge and a two-page tab pager of MatchesFragment pages. initViews
 * starts each network request and LiveData observer, and the success callbacks fill in views when
 * results arrive. Page 1 is gated by login: its tab runs AppState.checkLoginOrRedirect on tap, and
 * a cleared login token sends the pager back to page 0. The filter button builds a popup from a
 * static MatchesFragment map chosen by the selected tab and posts the picked MenuItem on EventBus.
 * Clicks on the cart, notice strip and filter arrive through onClick, which
 * CricketFragment_ViewBinding wires up.
 */
package com.gs.ic7.ui.cricket;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import app.core.AppState;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.local.Cart;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.PublicInfoEntity;
import com.gs.ic7.ui.adapter.BannerImageAdapter;
import com.gs.ic7.util.BannerClick;
import com.gs.ic7.widget.DragFloatActionButton;
import com.luck.picture.lib.tools.SPUtils;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;

public class CricketFragment extends BaseFragment {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.home_cricket_tab)
    public TabLayout homeCricketTab;
    @BindView(R.id.cricket_viewpager)
    public ViewPager2 noScrollViewPager;
    @BindView(R.id.bt_cart)
    public ImageView btCart;
    @BindView(R.id.fl_floating_container)
    public FrameLayout flFloatingContainer;
    @BindView(R.id.indicator)
    public RectangleIndicator indicator;
    @BindView(R.id.iv_filter)
    public ImageView ivFilter;
    private CartBottomSheetDialogFragment cartSheet;
    @BindView(R.id.public_info)
    public MarqueeView publicInfo;
    /**
     * Set by loadNotices from the notice response and handed to InfoListDialogFragment when the
     * notice strip is tapped; it stays null until a notice request succeeds.
     */
    public List<PublicInfoEntity> publicInfoList;
    @BindView(R.id.iv_float)
    public DragFloatActionButton ivFloat;
    @BindView(R.id.ll_public_info)
    public View llPublicInfo;

    /**
     * 购物车badge
     */
    private QBadgeView cartBadge;
    private String[] tabNames;
    /**
     * Index i is the icon for pager page i, so the order must match the CricketPagerAdapter
     * positions, and the length must cover getItemCount (2) because onConfigureTab indexes by
     * position.
     */
    private final int[] tabIcons = {R.drawable.cricket_league_selector, R.drawable.cricket_collection_selector};
    /**
     * Used instead of tabIcons when the stored language is "hi"; it keeps the same index order.
     */
    private final int[] tabIconsHindi = {R.drawable.incricket_league_selector, R.drawable.hicricket_collection_selector};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cricket;
    }

    @Override
    public void initViews() {
        // Banner, notice, float-button and withdraw requests are started here, and their callbacks
        // change views later. The observers below use the view lifecycle owner, so LiveData stops
        // delivering once this fragment's view is destroyed.
        loadBanners();
        loadTabNames();
        loadNotices();
        setupFloatButton();
        setupTabs();
        observeCart();
        withdrawAndRefresh();

        AppState.loginToken.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String token) {
                // On logout (empty token) while page 1 is showing, the pager falls back to page 0,
                // because page 1 is otherwise only reached by passing the login check in
                // setupTabs.
                if (TextUtils.isEmpty(token) && noScrollViewPager.getCurrentItem() == 1) {
                    noScrollViewPager.setCurrentItem(0);
                }
            }
        });

        homeCricketTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab change restores the same icon that the filter menu sets for its "all"
                // choice, because the other tab filters over a different map.
                ivFilter.setImageResource(R.drawable.home_dh_shaixuan_n);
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
     * 加载banner
     */
    @SuppressLint("CheckResult")
    private void loadBanners() {
        // Images are fetched under the key "homeBanner", and the list passed to the first callback
        // goes to setupBanner. The error callback leaves the banner as it was.
        HttpHelper.getInstance().fetchImg("homeBanner")
                .to(s.x(this))
                .e(new Consumer<List<FetchImgEntity>>() {
                    @Override
                    public void accept(List<FetchImgEntity> fetchImgEntities) throws Throwable {
                        setupBanner(fetchImgEntities);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                    }
                });
    }

    /**
     * 监听购物车数据
     */
    private void observeCart() {
        Cart.getInstance().getBetDatas().observe(getViewLifecycleOwner(), new Observer<List<Cart.CartItem>>() {
            @Override
            public void onChanged(List<Cart.CartItem> cartItems) {
                // With one or more items, the container is shown and the badge is bound to it with
                // the item count, for example 3 items give a badge of 3. An empty list hides the
                // badge, if one exists, and the container.
                if (cartItems.size() > 0) {
                    flFloatingContainer.setVisibility(View.VISIBLE);
                    // The badge is created on the first non-empty list and reused after that, so
                    // each change only rebinds it and updates the number.
                    if (cartBadge == null) {
                        cartBadge = new QBadgeView(getContext());
                    }
                    cartBadge.bindTarget(flFloatingContainer).setBadgeGravity(Gravity.TOP | Gravity.END)
                            .setBadgeTextColor(getResources().getColor(R.color.cart_count_badge_text_color))
                            .setBadgeBackgroundColor(getResources().getColor(R.color.cart_count_badge_color))
                            .setBadgeNumber(cartItems.size());
                } else {
                    if (cartBadge != null) {
                        cartBadge.hide(true);
                    }
                    flFloatingContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 赛事界面的悬浮按钮
     */
    @SuppressLint("CheckResult")
    private void setupFloatButton() {
        ivFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link comes from the view's tag, which the pendant-image callback below sets.
                // The host activity is cast to MainActivity, so this fragment must live in that
                // activity.
                BannerClick.click((((MainActivity) getActivity()).navHostContainer), ivFloat.getTag().toString());
            }
        });
        HttpHelper.getInstance().fetchImg("appHomePendant")
                .to(s.x(this))
                .e(new Consumer<List<FetchImgEntity>>() {
                    @Override
                    public void accept(List<FetchImgEntity> fetchImgEntities) throws Throwable {
                        // The button becomes visible only when at least one entry came back. Only
                        // the first entry is used, for both the image and the click link.
                        if (fetchImgEntities.size() > 0) {
                            ivFloat.setVisibility(View.VISIBLE);
                            Glide.with(getContext())
                                    .load(fetchImgEntities.get(0).getImgLink())
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .priority(Priority.HIGH)
                                    .centerCrop()
                                    .into(ivFloat);
                            // The tag holds the link that the click listener above reads.
                            ivFloat.setTag(fetchImgEntities.get(0).getImgClickLink());
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo info) throws Exception {

                    }
                });
    }

    /**
     * 设置tab
     */
    private void setupTabs() {
        int[] selectedIcons;
        // The language comes from the "language" preference, default "en". Only "hi" picks the
        // Hindi icons; any other value uses tabIcons.
        String language = SPUtils.getInstance().getString("language", "en");
        if (language.equals("hi")) {
            selectedIcons = tabIconsHindi;
        } else {
            selectedIcons = tabIcons;
        }
        // Swiping is turned off, so pages change only through the tab taps below, and page 1
        // cannot be reached by swiping past the login check.
        noScrollViewPager.setUserInputEnabled(false);
        CricketPagerAdapter adapter = new CricketPagerAdapter(this);
        noScrollViewPager.setAdapter(adapter);
        final int[] icons = selectedIcons;
        // The mediator makes one tab per adapter item and calls onConfigureTab for each position.
        // It needs the adapter set above before attach, or attach throws.
        new TabLayoutMediator(homeCricketTab, noScrollViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab shows a custom ImageView that takes the taps on that tab, so the
                // listener below decides whether to select the tab itself.
                ImageView iv = new ImageView(getContext());
                iv.setImageResource(icons[position]);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Page 1 needs a login: when checkLoginOrRedirect returns false, tab 0 is
                        // selected instead. Page 0 is always selected directly.
                        if (position == 1) {
                            if (!AppState.checkLoginOrRedirect(getContext())) {
                                homeCricketTab.getTabAt(0).select();
                            } else {
                                tab.select();
                            }
                        } else {
                            tab.select();
                        }
                    }
                });
                tab.setCustomView(iv);
            }
        }).attach();
    }

    private void loadNotices() {
        HttpHelper.getInstance().getNoticeList()
                .to(s.x(this))
                .e(new Consumer<ListBaseEntity<PublicInfoEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<PublicInfoEntity> entity) throws Throwable {
                        // The notice strip is shown only after a successful response.
                        llPublicInfo.setVisibility(View.VISIBLE);
                        StringBuilder notices = new StringBuilder();
                        publicInfoList = entity.getList();
                        // Each notice gets two leading tabs and a long run of trailing tabs, so
                        // entries are spaced apart inside the one scrolling string. For example,
                        // notices "A" and "B" become "\t\tA" plus the tab run, then "\t\tB" plus
                        // the tab run.
                        for (int i = 0; i < entity.getList().size(); i++) {
                            notices.append("\t\t").append(entity.getList().get(i).getContent()).append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
                        }
                        publicInfo.setContent(notices.toString());
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                    }
                });
    }

    /**
     * 加载tab的名字
     */
    private void loadTabNames() {
        tabNames = getResources().getStringArray(R.array.home_cricket_tabs);
    }

    /**
     * The pager always has two pages. Each position is passed to MatchesFragment.newInstance, and
     * showFilterMenu pairs position 0 with MatchesFragment.matches and position 1 with
     * collectionMatches.
     */
    public class CricketPagerAdapter extends FragmentStateAdapter {

        /**
         * setupTabs uses this constructor, which ties the pages to this fragment's child fragment
         * manager and lifecycle.
         */
        public CricketPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        public CricketPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        public CricketPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            // This must stay equal to the length of tabIcons and tabIconsHindi, which
            // onConfigureTab indexes by position.
            return 2;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return MatchesFragment.newInstance(position);
        }
    }

    /**
     * 设置banner
     */
    private void setupBanner(List<FetchImgEntity> list) {
        BannerImageAdapter adapter = new BannerImageAdapter(null);
        banner.setAdapter(adapter);
        banner.setBannerGalleryEffect(10, 10, 5, 1.0f);
        // The indicator is a separate view from the layout and is passed in instead of one
        // attached inside the banner.
        banner.setIndicator(indicator, false);
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
        adapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The entry at the clicked position is read back from the adapter, and its click
                // link is opened through MainActivity's nav host container.
                BannerClick.click((((MainActivity) getActivity()).navHostContainer), adapter.getData(position).getImgClickLink());
            }
        });
    }

    @OnClick({R.id.bt_cart, R.id.public_info, R.id.iv_filter})
    public void onClick(View view) {
        // The three ids are the only views this method is bound to. Any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.bt_cart:
                showCartSheet();
                break;
            case R.id.public_info:
                showPublicInfoList();
                break;
            case R.id.iv_filter:
                showFilterMenu();
                break;
        }
    }

    private void showCartSheet() {
        // The sheet is created once and then shown again under the tag "bottom_sheet" on later
        // taps.
        if (cartSheet == null) {
            cartSheet = new CartBottomSheetDialogFragment();
        }
        cartSheet.show(getChildFragmentManager(), "bottom_sheet");
    }

    /**
     * 公告列表
     */
    private void showPublicInfoList() {
        // A new dialog is built on each tap with whatever list loadNotices last stored.
        InfoListDialogFragment f = InfoListDialogFragment.newInstance(publicInfoList);
        f.show(getChildFragmentManager(), "publicInfo");
    }

    private void showFilterMenu() {
        Map<String, ?> map;
        // Tab 0 filters over MatchesFragment.matches and any other tab over collectionMatches. A
        // null map returns before any menu is built.
        if (homeCricketTab.getSelectedTabPosition() == 0) {
            map = MatchesFragment.matches;
        } else {
            map = MatchesFragment.collectionMatches;
        }
        if (map == null) {
            return;
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.mainStyle);
        PopupMenu menu = new PopupMenu(wrapper, ivFilter);
        // The "all" entry comes first, followed by one entry per tournament key in the map's
        // iteration order.
        menu.getMenu().add(getString(R.string.all));
        for (String tournament : map.keySet()) {
            TextView view = new TextView(getContext());
            view.setText("it" + tournament);
            menu.getMenu().add(tournament).setActionView(view);
        }
        menu.show();
        menu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                ivFilter.setSelected(false);
            }
        });
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // "all" restores the normal filter icon, and any tournament sets the highlighted
                // one. The clicked MenuItem itself is posted on the default EventBus for its
                // subscribers.
                if (item.getTitle().equals(getString(R.string.all))) {
                    ivFilter.setImageResource(R.drawable.home_dh_shaixuan_n);
                } else {
                    ivFilter.setImageResource(R.drawable.home_dh_shaixuan_h);

                }
                EventBus.getDefault().post(item);
                return true;
            }
        });
    }

    /**
     * refreshGameAccount is requested only after withdrawGames succeeds. If the first request
     * fails, the second is never made.
     */
    private void withdrawAndRefresh() {
        HttpHelper.getInstance().withdrawGames()
                .to(s.x(this))
                .e(new Consumer<Object>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(Object o) throws Throwable {
                        // The qualified CricketFragment.this is needed because a bare this inside
                        // this anonymous Consumer would refer to the Consumer.
                        HttpHelper.getInstance().refreshGameAccount()
                                .to(s.x(CricketFragment.this))
                                .e(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Throwable {
                                    }
                                }, new OnError() {
                                    @Override
                                    public void onError(ErrorInfo errorInfo) throws Exception {
                                    }
                                });
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                    }
                });
    }
}
