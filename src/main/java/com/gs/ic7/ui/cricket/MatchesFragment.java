/*
 * Shows cricket matches grouped by league in one list, in one of two modes picked by the "type"
 * argument: 0 loads the full match list and then opens a live socket, and 1 loads a collection
 * where each match is marked kept. The parsed league-to-matches map for each mode lives in a
 * static field, so every instance shares it. applyMatches hands that map to the adapter and then
 * ties it to the cart, so each match's left and right selection flags follow the cart contents.
 * EventBus events scroll to a league, open a match detail or refresh the collection, and a login
 * token change reloads the current mode.
 */
package com.gs.ic7.ui.cricket;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.local.Cart;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.MatchEntity;
import com.gs.ic7.network.entity.SocketMatchEntity;
import com.gs.ic7.ui.adapter.MatchsAdapter;
import com.gs.ic7.util.WebSocketHandler;
import com.gs.ic7.widget.EdgeSmoothScroller;

import app.core.AppState;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchesFragment extends BaseFragment {
    @BindView(R.id.recyclerview_matches)
    public RecyclerView recyclerview;

    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    /**
     * Mode read from the arguments in initViews: 0 is the full match list and 1 the collection. It
     * decides which static map, which endpoint and which adapter flag are used.
     */
    private int type;

    /**
     * League name to its matches for mode 0. It is static, so it outlives the fragment and is
     * shared by every instance, and it stays null until the first successful load.
     */
    public static Map<String,MatchEntity[]> matches;
    /**
     * League name to its matches for mode 1. A failed collection load sets it back to null, which
     * makes scrollToLeague return early and the cart observer skip it.
     */
    public static Map<String,MatchEntity[]> collectionMatches;

    /**
     * Created once in initViews, with false for mode 0 and true for mode 1, and reused across
     * every reload.
     */
    private MatchsAdapter matchesAdapter;


    /**
     * Takes the position of the menu title among the current map's keys, in iteration order, as
     * the scroll target. For keys [A, B, C] a title of B gives 1, and a title that isn't found
     * gives -1, which falls back to 0, the top. Does nothing before this mode's map has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollToLeague(MenuItem event) {
        int index = 0;
        if ((type == 0 ? matches : collectionMatches) == null) {
            return;
        }
        if (type == 0) {
            index = Arrays.asList(matches.keySet().toArray(new String[0])).indexOf(event.getTitle());

        } else {
            index = Arrays.asList(collectionMatches.keySet().toArray(new String[0])).indexOf(event.getTitle());
        }
        if (index == -1) {
            index = 0;
        }
        RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
        RecyclerView.SmoothScroller smoothScroller = new EdgeSmoothScroller(getActivity());
        // The scroller must have its target set before startSmoothScroll hands it to the layout
        // manager.
        smoothScroller.setTargetPosition(index);
        layoutManager.startSmoothScroll(smoothScroller);
    }


    /**
     * Any MatchEntity posted on EventBus opens the detail screen, with the entity serialized under
     * the "match" key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openMatchDetail(MatchEntity matchEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", matchEntity);
        navigate(R.id.match_detail_fragment, bundle);
    }

    /**
     * Acts only in collection mode and only on the "refresh_collection" string. Every other String
     * posted on EventBus is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String event) {
        if (type == 0) {
            return;
        }
        if (event.equals("refresh_collection")) {
            loadCollection();
        }
    }


    /**
     * Unregisters only when the fragment itself is destroyed, so the subscription lasts across
     * view recreations. This pairs with the isRegistered guard in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Collection mode refetches on every resume. Mode 0 only redraws, because its static map and
     * selection flags may have changed while the fragment was paused.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (type == 1) {
            loadCollection();
            return;
        }

        if (matchesAdapter != null) {
            matchesAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initViews() {
        // EventBus throws if a subscriber that is already registered registers again, so this
        // guard lets initViews run again on a new view without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        type = getArguments().getInt("type");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        if (type == 0) {
            matchesAdapter = new MatchsAdapter(getContext(), false);
            loadMatches();
        } else {
            matchesAdapter = new MatchsAdapter(getContext(), true);
            loadCollection();
        }

        recyclerview.setAdapter(matchesAdapter);
        // Each change of the login token reloads this mode's data. The observer is tied to the
        // view's lifecycle, so it stops with the view.
        AppState.loginToken.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (type == 0) {
                    loadMatches();
                } else {
                    loadCollection();
                }
            }
        });

    }


    /**
     * Parses a JSON object of league names to match arrays, stores it in this mode's static map
     * and gives it to the adapter. It then reinstalls the cart observer that keeps the selection
     * flags in step with the cart. The local type shadows the field, so the mode is read as
     * this.type.
     */
    private void applyMatches(String data) {
        Type type = new TypeToken<Map<String, MatchEntity[]>>() {}.getType();
        Gson gson = new Gson();
        if (this.type == 1) {
            collectionMatches = gson.fromJson(data, type);
            // In collection mode, every parsed match is flagged kept with "1". Its selection flags
            // are set from the cart's current contents right away, before the observer first runs.
            for (MatchEntity[] values : collectionMatches.values()) {
                for (MatchEntity value : values) {
                    value.setKeep("1");
                    for (Cart.CartItem cartItem : Cart.getInstance().getBetDatas().getValue()) {
                        // A match's left pick is identified by srMatch, srMarket, the H bet value
                        // id and the H only key, concatenated. The right pick uses the same with
                        // the G fields. A cart item whose key equals one of these marks that side
                        // selected.
                        String leftKey = value.getSrMatch() + value.getSrMarket() + value.getHBetValueId() + value.getHOnlyKey();
                        String rightKey = value.getSrMatch() + value.getSrMarket() + value.getGBetValueId() + value.getGOnlyKey();
                        if (cartItem.getKey().equals(leftKey)) {
                            value.leftSelected = true;
                        }
                        if (cartItem.getKey().equals(rightKey)) {
                            value.rightSelected = true;
                        }
                    }
                }

            }
            matchesAdapter.setData(collectionMatches, false);
        } else {
            matches = gson.fromJson(data, type);
            // The league named below goes first in a new LinkedHashMap, and the other entries
            // follow in the parsed map's iteration order. For parsed keys [X, L, Y] with L pinned,
            // the result is [L, X, Y]. If that league is absent, the parsed map is used unchanged.
            Map<String,MatchEntity[]> lm = new LinkedHashMap<>();
            // Move this league to the top of the list
            if (matches.containsKey("Indian Premier League 2022")) {
                MatchEntity[] schedules = matches.get("Indian Premier League 2022");
                lm.put("Indian Premier League 2022", schedules);
                matches.remove("Indian Premier League 2022");
                lm.putAll(matches);
                matches = lm;
            }
            matchesAdapter.setData(matches, true);
        }

        // applyMatches runs on every reload and every login change, so this fragment's earlier
        // observers are removed first to keep only one. The observer is tied to the fragment's own
        // lifecycle, not the view's.
        Cart.getInstance().getBetDatas().removeObservers(this);
        Cart.getInstance().getBetDatas().observe(this, new Observer<List<Cart.CartItem>>() {
            // On every cart change, each match in this mode's map is reset to unselected and then
            // re-marked from the cart using the same left and right keys as above. An empty cart
            // leaves every match unselected.
            @Override
            public void onChanged(List<Cart.CartItem> cartItems) {

                if (MatchesFragment.this.type != 1) {
                    Collection<MatchEntity[]> values =  matches.values();
                    for (MatchEntity[] value : values) {
                        for (MatchEntity matchEntity : value) {
                            matchEntity.rightSelected = false;
                            matchEntity.leftSelected = false;
                            if (cartItems.size() == 0) {
                                continue;
                            }
                            String leftKey = matchEntity.getSrMatch() + matchEntity.getSrMarket() + matchEntity.getHBetValueId() + matchEntity.getHOnlyKey();
                            String rightKey = matchEntity.getSrMatch() + matchEntity.getSrMarket() + matchEntity.getGBetValueId() + matchEntity.getGOnlyKey();
                            for (Cart.CartItem cartItem : cartItems) {
                                if (cartItem.getKey().equals(leftKey)) {
                                    matchEntity.leftSelected = true;
                                }
                                if (cartItem.getKey().equals(rightKey)) {
                                    matchEntity.rightSelected = true;
                                }
                            }
                        }
                    }
                } else {
                    if (collectionMatches != null) {
                        Collection<MatchEntity[]> values =  collectionMatches.values();
                        for (MatchEntity[] value : values) {
                            for (MatchEntity matchEntity : value) {
                                matchEntity.rightSelected = false;
                                matchEntity.leftSelected = false;
                                if (cartItems.size() == 0) {
                                    continue;
                                }
                                String leftKey = matchEntity.getSrMatch() + matchEntity.getSrMarket() + matchEntity.getHBetValueId() + matchEntity.getHOnlyKey();
                                String rightKey = matchEntity.getSrMatch() + matchEntity.getSrMarket() + matchEntity.getGBetValueId() + matchEntity.getGOnlyKey();
                                for (Cart.CartItem cartItem : cartItems) {
                                    if (cartItem.getKey().equals(leftKey)) {
                                        matchEntity.leftSelected = true;
                                    }
                                    if (cartItem.getKey().equals(rightKey)) {
                                        matchEntity.rightSelected = true;
                                    }
                                }
                            }
                        }
                    }
                }

                // A full redraw, since a match in any league may have changed.
                matchesAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Fetches the collection without a loading indicator. On success it applies the data and hides
     * the empty view. On failure it drops the static collection, clears the adapter and shows the
     * empty view.
     */
    private void loadCollection() {
        HttpHelper.getInstance().getCollection().to(s.x(this))
                .e(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Throwable {
                        applyMatches(data);
                        tvEmpty.setVisibility(View.GONE);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        collectionMatches = null;
                        matchesAdapter.clear();
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }


    /**
     * Fetches all matches behind the loading indicator, and only a successful load opens the live
     * socket. On failure the static matches map is left as it was and the empty view is shown.
     */
    private void loadMatches() {
        showLoading();
        HttpHelper.getInstance().getCricketMatches().to(s.x(this))
                .e(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Throwable {
                        applyMatches(data);
                        dismissLoading();
                        connectSocket();
                        tvEmpty.setVisibility(View.GONE);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        dismissLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Connects the socket handler for the shared socket URL, and a connect error or a close
     * triggers a reconnect. Each message other than the server's acknowledgement is parsed as a
     * SocketMatchEntity and posted on EventBus for whatever subscribes to that type. This runs
     * after every successful loadMatches, calling connect and setting the callback each time.
     */
    private void connectSocket() {
        WebSocketHandler socketHandler = WebSocketHandler.getInstance(HttpHelper.webSocketUrl);//连接地址
        socketHandler.connect();
        Gson gson = new Gson();
        socketHandler.setSocketIOCallBack(new WebSocketHandler.WebSocketCallBack() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onConnectError(Throwable ex) {
                socketHandler.reConnect();
            }

            @Override
            public void onClose() {
                socketHandler.reConnect();
            }

            @Override
            public void onMessage(String message) {
                // Skip the server's connection acknowledgement
                if (message.equals("连接成功")) {
                    return;
                }
                SocketMatchEntity entity = gson.fromJson(message, SocketMatchEntity.class);
                EventBus.getDefault().post(entity);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_matches;
    }

    /**
     * Creates a fragment for mode 0 or 1. The value is stored under "type" and read back in
     * initViews.
     */
    public static MatchesFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MatchesFragment fragment = new MatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
