/*
 * Shows one match's header (team names, logos, start time, score), then fetches that match's
 * market entries by its match id and lists them, marking each entry whose composite key is already
 * in the shared cart. initViews reads the serialized match from the arguments, fills the header,
 * creates the adapter, starts the request and starts watching the cart for the floating badge.
 * Once the response is parsed, cart changes re-mark the entries, and event-bus socket updates for
 * the same match can replace the listed map. The parsed map lives in a public static field, so
 * every instance of this fragment shares it.
 */
package com.gs.ic7.ui.cricket;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.local.Cart;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.MatchDetailData;
import com.gs.ic7.network.entity.MatchDetailEntity;
import com.gs.ic7.network.entity.MatchEntity;
import com.gs.ic7.network.entity.SocketMatchEntity;
import com.gs.ic7.ui.adapter.MatchsDetailAdapter;

import app.core.AppState;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import q.rorbin.badgeview.QBadgeView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;

public class MatchesDetailsFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_team_logo_1)
    public ImageView ivTeamLogo1;
    @BindView(R.id.tv_team_name_1)
    public TextView tvTeamName1;
    @BindView(R.id.tv_match_time)
    public TextView tvMatchTime;
    @BindView(R.id.tv_match_date)
    public TextView tvMatchDate;
    @BindView(R.id.tv_match_score)
    public TextView tvMatchScore;
    @BindView(R.id.iv_team_logo_2)
    public ImageView ivTeamLogo2;
    @BindView(R.id.tv_team_name_2)
    public TextView tvTeamName2;
    @BindView(R.id.recyclerview_match_details)
    public RecyclerView recyclerviewMatchDetails;
    @BindView(R.id.bt_cart)
    public ImageView btCart;
    @BindView(R.id.fl_floating_container)
    public FrameLayout flFloatingContainer;
    @BindView(R.id.tv_empty)
    public View tv_empty;
    @BindView(R.id.iv_play_video)
    public View ivPlayVideo;
    @BindView(R.id.jz_video)
    public JzvdStd video;
    private MatchsDetailAdapter detailsAdapter;
    /**
     * Created on the first cart tap and reused for every later tap.
     */
    private CartBottomSheetDialogFragment cartDialog;
    /**
     * Created lazily on the first non-empty cart update and kept for the fragment's life.
     */
    private QBadgeView badgeView;
    /**
     * The match passed in the arguments under "match"; it supplies the header, the request id and
     * the name and status given to the adapter.
     */
    private MatchEntity matchEntity;
    /**
     * Stays null until the first successful response; the socket handler ignores events until
     * then.
     */
    private MatchDetailData matchDetailData;
    /**
     * Static, so it is shared by all instances and outlives this fragment; it is replaced both by
     * a parsed response and by a socket event.
     */
    public static Map<String, MatchDetailEntity[]> matchDetailsByKey;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_matches_details;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        // A view built again (back from another screen) finds the fragment still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // If no serializable match is stored under "match", matchEntity is null and the next line
        // throws.
        matchEntity = (MatchEntity) getArguments().getSerializable("match");
        tvTitle.setText(matchEntity.getSeason());
        tvTeamName1.setText(matchEntity.getHTeam());
        tvTeamName2.setText(matchEntity.getGTeam());
        // The start instant is shown as Indian time whatever the device zone is, so an instant at
        // 20:00 UTC displays as 01:30 on the following day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        // Split on the single space of the pattern: element 0 is the date part and element 1 the
        // time part.
        String[] format1 = format.format(matchEntity.getStartDate()).split(" ");
        tvMatchTime.setText(format1[1]);
        tvMatchDate.setText(format1[0]);
        // Shows the home and guest full values joined by a colon, taken from the arguments and not
        // from the fetched data.
        tvMatchScore.setText(matchEntity.getHFull() + ":" + matchEntity.getGFull());
        recyclerviewMatchDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        detailsAdapter = new MatchsDetailAdapter(getContext());
        recyclerviewMatchDetails.setAdapter(detailsAdapter);

        // detailsAdapter is assigned above because the success path of this request calls
        // detailsAdapter.setData.
        loadMatchInfo();
        observeCart();

        // Logo paths are built from each team's id under the image base URL; the placeholder shows
        // while each image loads.
        String url1 = AppState.imageBaseUrl + "/team/" + matchEntity.getSrHTeam() + ".png";
        String url2 = AppState.imageBaseUrl + "/team/" + matchEntity.getSrGTeam() + ".png";

        Glide.with(this).load(url1)
                .placeholder(R.drawable.cricket_teams_badge)
                .into(ivTeamLogo1);

        Glide.with(this).load(url2)
                .placeholder(R.drawable.cricket_teams_badge_2)
                .into(ivTeamLogo2);
    }

    /**
     * Parses the raw response, marks entries already in the cart, prepares the video if a URL is
     * present, fills the adapter and then keeps the marks in step with the cart.
     */
    private void bindMatchDetails(String response) {
        Type listType = new TypeToken<MatchDetailData>() {
        }.getType();
        // A TypeToken of a non-generic class yields that class, so this parses exactly as
        // MatchDetailData.
        matchDetailData = new Gson().fromJson(response, listType);

        matchDetailsByKey = matchDetailData.getList();

        // Reads the cart's current list once; a null list would make this loop throw. An entry is
        // marked when its four values concatenated equal a cart item's key.
        for (Cart.CartItem betData : Cart.getInstance().getBetDatas().getValue()) {
            for (MatchDetailEntity[] matchDetailEntities : matchDetailsByKey.values()) {
                for (MatchDetailEntity detailEntity : matchDetailEntities) {


                    String s = detailEntity.getSrMatch() + detailEntity.getSrMarket() + detailEntity.getBetValueId() + detailEntity.getOnlyKey();
                    if (betData.getKey().equals(s)) {
                        detailEntity.isChecked = true;
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(matchDetailData.getUrl())) {
            ivPlayVideo.setVisibility(View.VISIBLE);
            video.setUp(matchDetailData.getUrl(), "");
        }

        detailsAdapter.setData(matchDetailsByKey, matchEntity.getMatchName(), matchEntity.getMatchStatus());
        // Observed with the fragment, not its view, as owner, and a new observer is added on every
        // call to this method.
        Cart.getInstance().getBetDatas().observe(this, new Observer<List<Cart.CartItem>>() {
            @Override
            public void onChanged(List<Cart.CartItem> betData) {
                // Every flag is cleared first so an item removed from the cart is unmarked; the
                // static map is read at change time, so a map swapped in by a socket event is the
                // one re-marked.
                for (MatchDetailEntity[] matchDetailEntities : matchDetailsByKey.values()) {
                    for (MatchDetailEntity detailEntity : matchDetailEntities) {
                        detailEntity.isChecked = false;
                        if (betData.size() != 0) {
                            String s = detailEntity.getSrMatch() + detailEntity.getSrMarket() + detailEntity.getBetValueId() + detailEntity.getOnlyKey();
                            for (Cart.CartItem i : betData) {
                                if (!i.getKey().equals(s)) {
                                    continue;
                                }
                                detailEntity.isChecked = true;
                            }
                        }
                    }
                }

                detailsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the loading state, requests the entries by match id, and on either outcome dismisses
     * loading; success hides the empty view, failure shows it.
     */
    private void loadMatchInfo() {
        showLoading();
        HttpHelper
                .getInstance()
                .getMatchesInfoBySeason(matchEntity.getSrMatch())
                .to(s.x(this))
                .e(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        bindMatchDetails(s);
                        dismissLoading();
                        tv_empty.setVisibility(View.GONE);

                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        dismissLoading();
                        tv_empty.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Tied to the view lifecycle, so updates stop when the view is destroyed even though the
     * fragment may live on.
     */
    private void observeCart() {
        Cart.getInstance().getBetDatas().observe(getViewLifecycleOwner(), new Observer<List<Cart.CartItem>>() {
            @Override
            public void onChanged(List<Cart.CartItem> betDatas) {
                if (betDatas.size() > 0) {
                    flFloatingContainer.setVisibility(View.VISIBLE);
                    if (badgeView == null) {
                        badgeView = new QBadgeView(getContext());
                    }
                    // Re-bound on every change with the cart size as the number, so three items
                    // show 3.
                    badgeView.bindTarget(flFloatingContainer)
                            .setBadgeGravity(Gravity.END | Gravity.TOP)
                            .setBadgeTextColor(getResources().getColor(R.color.cart_count_badge_text_color))
                            .setBadgeBackgroundColor(getResources().getColor(R.color.cart_count_badge_color))
                            .setBadgeNumber(betDatas.size());

                } else {
                    // An empty cart before any item was added never created the badge, so there is
                    // nothing to hide.
                    if (badgeView != null) {
                        badgeView.hide(true);
                    }
                    flFloatingContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.bt_cart, R.id.iv_back, R.id.iv_play_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cart:
                showCartSheet();
                break;
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_play_video:
                // The player was prepared in bindMatchDetails only when the response carried a
                // URL, which is also the only case that shows the play button.
                video.setVisibility(View.VISIBLE);
                video.startVideo();
                break;
        }
    }

    private void showCartSheet() {
        if (cartDialog == null) {
            cartDialog = new CartBottomSheetDialogFragment();
        }
        cartDialog.show(getChildFragmentManager(), "bottom_sheet");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketMatchUpdate(SocketMatchEntity matchEntity) {
        if (matchDetailData == null) {
            return;
        }
        final int curMatch = matchDetailData.getMatch().getSrMatch();
        if (matchEntity.getSrMatch() != curMatch) {
            return;
        }
        // Compared against the list of the first response, which this handler never updates: with
        // 4 groups stored, an event with 5 replaces the map, while an event with 4 is ignored even
        // if its contents differ.
        if (matchEntity.getInfo().size() != matchDetailData.getList().size()) {
            matchDetailsByKey = matchEntity.getInfo();
            for (MatchDetailEntity[] matchDetailEntities : matchDetailsByKey.values()) {
                for (MatchDetailEntity detailEntity : matchDetailEntities) {
                    String s = detailEntity.getSrMatch() + detailEntity.getSrMarket() + detailEntity.getBetValueId() + detailEntity.getOnlyKey();
                    for (Cart.CartItem i : Cart.getInstance().getBetDatas().getValue()) {
                        if (i.getKey().equals(s)) {
                            detailEntity.isChecked = true;
                        }
                    }
                }
            }
            // Name and status here come from the event's match rather than the arguments.
            detailsAdapter.setData(matchDetailsByKey, matchEntity.getMatch().getMatchName(), matchEntity.getMatch().getMatchStatus());
        }


    }
}
