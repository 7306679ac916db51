/*
 * Lists game platforms grouped by platform type, one row per type, each row holding a nested list
 * of that type's platforms. loadData fetches a JSON string, and parsePlatforms turns it into the
 * platforms map in a fixed key order and notifies PlatformGroupAdapter. The adapter reads that
 * shared map for its row count and, for each row, its key, title, icon, layout and nested
 * PlatformGamesAdapter. A tap on a platform opens an in-app list or betting screen by navigation,
 * shows a maintenance message, or builds a forward URL and starts GameWebActivity.
 */
package com.gs.ic7.ui.games;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.core.AppState;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.base.PlatformType;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.util.ParamsUtil;
import com.gs.ic7.util.PhoneUtil;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;
import com.luck.picture.lib.tools.SPUtils;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class NewGamesFragment extends BaseFragment {

    /**
     * Filled from the view with id recyclerview by NewGamesFragment_ViewBinding; it is the outer,
     * vertical list of type groups.
     */
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    private PlatformGroupAdapter platformAdapter;
    /**
     * Maps a platform type key, held as a numeric string, to that type's platforms. Once parsed it
     * is a LinkedHashMap, so iteration order is display order; it stays null until the first
     * response is parsed.
     */
    private Map<String, GamePlatformEntity[]> platforms;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_games;
    }


    @Override
    public void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        platformAdapter = new PlatformGroupAdapter();
        recyclerview.setAdapter(platformAdapter);
        // When the map is already filled, the new adapter shows it straight away and no second
        // request is made.
        if (platforms == null) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        // On success the raw response string is handed to parsePlatforms.
        HttpHelper.getInstance().allGamePlatform().to(s.x(this))
                .e(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Throwable {
                                   parsePlatforms(s);
                               }
                           }, new OnError() {

                               @Override
                               public void onError(ErrorInfo error) throws Exception {
                               }
                           }
                );
    }

    private void parsePlatforms(String s) {
        // The anonymous TypeToken subclass keeps the generic map type, which Gson needs because a
        // plain class literal would lose the key and value types.
        Type type = new TypeToken<Map<String, GamePlatformEntity[]>>() {
        }.getType();
        Map<String, GamePlatformEntity[]> entityMap = new Gson().fromJson(s, type);
        // Key "3" is removed here, and below only keys 2, 6, 1, 5 and 4 are copied, in that order,
        // so any other key is dropped as well. Example: a response with keys 1, 2, 3 and 4 gives
        // the order 2, 1, 4, and row 1 then binds key 1.
        if (entityMap.keySet().contains("3")) {
            entityMap.remove("3");
        }
        // Platform types are shown in this fixed order
        platforms = new LinkedHashMap<>();
        if (entityMap.containsKey("2")) {
            platforms.put("2", entityMap.get("2"));
        }
        if (entityMap.containsKey("6")) {
            platforms.put("6", entityMap.get("6"));
        }
        if (entityMap.containsKey("1")) {
            platforms.put("1", entityMap.get("1"));
        }
        if (entityMap.containsKey("5")) {
            platforms.put("5", entityMap.get("5"));
        }
        if (entityMap.containsKey("4")) {
            platforms.put("4", entityMap.get("4"));
        }
        // Runs only after the whole map is rebuilt, so the row count and the per-row key lookup
        // both see the new order.
        platformAdapter.notifyDataSetChanged();
    }


    /**
     * Binds one row per entry of the fragment's platforms map and holds no data of its own.
     */
    public class PlatformGroupAdapter extends RecyclerView.Adapter<PlatformViewHolder> {

        @NonNull
        @Override
        public PlatformViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_new_games, parent, false);
            return new PlatformViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PlatformViewHolder holder, int position) {
            // Keys are read again on every bind in the map's insertion order, so position n maps
            // to the nth key; Integer.parseInt needs each key to be a decimal number.
            String[] types = (String[]) platforms.keySet().toArray(new String[0]);
            PlatformType platformType = PlatformType.getPlatform(Integer.parseInt(types[position]));
            holder.titleView.setText(platformType.getName());
            RecyclerView.LayoutManager layoutManager = null;
            RecyclerView.ItemDecoration decoration = null;
            Drawable drawable = null;
            // LIVE and SLOTS rows use a two-column grid, while CHESS, FISH and LOTTERY use a
            // single column. Each gets 15 dp spacing with a count argument that matches its
            // columns, plus its own title icon.
            switch (platformType) {
                case LIVE:
                    layoutManager = new GridLayoutManager(getContext(), 2);
                    decoration = new SpaceItemDecoration(ScreenUtil.dp2px(15), 2, true, false);
                    drawable = getResources().getDrawable(R.drawable.games_live);
                    break;
                case SLOTS:
                    layoutManager = new GridLayoutManager(getContext(), 2);
                    decoration = new SpaceItemDecoration(ScreenUtil.dp2px(15), 2, true, false);
                    drawable = getResources().getDrawable(R.drawable.games_slot);
                    break;
                case CHESS:
                    layoutManager = new LinearLayoutManager(getContext());
                    decoration = new SpaceItemDecoration(ScreenUtil.dp2px(15), 1, true, true);
                    drawable = getResources().getDrawable(R.drawable.games_chess);
                    break;
                case FISH:
                    layoutManager = new LinearLayoutManager(getContext());
                    decoration = new SpaceItemDecoration(ScreenUtil.dp2px(15), 1, true, true);
                    drawable = getResources().getDrawable(R.drawable.games_fish);
                    break;
                case LOTTERY:
                    layoutManager = new LinearLayoutManager(getContext());
                    decoration = new SpaceItemDecoration(ScreenUtil.dp2px(15), 1, true, true);
                    drawable = getResources().getDrawable(R.drawable.games_lottery);
                    break;
            }
            holder.gamesRecycler.setLayoutManager(layoutManager);
            // A new nested adapter is built on every bind over a list view of this type's array,
            // so a recycled row drops the games of its previous group.
            PlatformGamesAdapter gamesAdapter = new PlatformGamesAdapter(R.layout.item_game_platform, Arrays.asList(platforms.get(types[position])));
            gamesAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    // Here position is the tapped platform's index in the nested list, which
                    // shadows the row position. Game type 1 opens the in-app game list with the
                    // platform code before any login check, so it also works when logged out.
                    if (gamesAdapter.getItem(position).getGameType() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("platformCode", gamesAdapter.getItem(position).getPlatformCode());
                        bundle.putInt("gameType", 1);
                        navigate(R.id.slot_game_list_fragment, bundle);
                        return;
                    }
                    // When checkLoginOrRedirect returns false, the tap stops here.
                    boolean isLogin = AppState.checkLoginOrRedirect(getContext());
                    if (!isLogin) return;
                    // Game type 4 on platform code GT opens the in-app betting screen with the
                    // platform key under the bundle key paltformKey. The receiving screen must
                    // read it by that exact spelling.
                    if (gamesAdapter.getItem(position).getGameType() == 4 && gamesAdapter.getItem(position).getPlatformCode().equals("GT")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("paltformKey", gamesAdapter.getItem(position).getPlatformKey());
                        navigate(R.id.betting_game_fragment, bundle);
                        return;
                    }

                    Map<String, String> map = new HashMap<>();
                    Bundle bundle = new Bundle();
                    if (gamesAdapter instanceof PlatformGamesAdapter) {
                        // A platform whose maintain flag is "1" only shows its maintenance
                        // remarks, and no URL is built.
                        if("1".equals(gamesAdapter.getItem(position).getMaintain())){
                            showMessageDialog(gamesAdapter.getItem(position).getMaintainRemarks());
                            return;
                        }
                        map.put("platformCode", gamesAdapter.getItem(position).getPlatformCode());
                        map.put("platformKey", gamesAdapter.getItem(position).getPlatformKey());
                        map.put("gameType", gamesAdapter.getItem(position).getGameType() + "");
                        bundle.putString("title", gamesAdapter.getItem(position).getFullName());
                    }
                    // The query holds the platform fields, the login token, the device id, a fixed
                    // link type and a locale tag. The tag comes from the saved language
                    // preference, which defaults to en. ParamsUtil.map2Link joins them onto the
                    // forward endpoint.
                    map.put("UUID", AppState.loginToken.getValue());
                    map.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                    map.put("linkType", "1");
                    map.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));
                    String address = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(map);
                    // GameWebActivity receives the URL, isGame set to true and the platform's full
                    // name as its title.
                    Intent intent = new Intent(getActivity(), GameWebActivity.class);
                    bundle.putString("url", address);
                    bundle.putBoolean("isGame", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // Recycled holders keep their decorations, so the old ones are removed before this
            // type's is added, which stops the spacing from stacking on each bind.
            while (holder.gamesRecycler.getItemDecorationCount() > 0) {
                holder.gamesRecycler.removeItemDecorationAt(0);
            }
            holder.gamesRecycler.addItemDecoration(decoration);
            holder.gamesRecycler.setAdapter(gamesAdapter);
            holder.titleView.setCompoundDrawablePadding(ScreenUtil.dp2px(5));
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }


        @Override
        public int getItemCount() {
            // Returns zero until parsePlatforms has run, so the outer list stays empty while the
            // first request is pending.
            return platforms == null ? 0 : platforms.size();
        }
    }


    /**
     * Holds a row's title, which also carries the type icon, and its nested list; both are looked
     * up once per inflated row.
     */
    public class PlatformViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView gamesRecycler;

        public PlatformViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_game_type);
            gamesRecycler = itemView.findViewById(R.id.recyclerview);
        }
    }


    /**
     * Draws only each platform's logo; click handling is attached by onBindViewHolder.
     */
    public class PlatformGamesAdapter extends BaseQuickAdapter<GamePlatformEntity, BaseViewHolder> {

        public PlatformGamesAdapter(int layoutResId, @Nullable List<GamePlatformEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, GamePlatformEntity item) {
            // The image URL is AppState.lastMessage followed by the logo path; Glide resizes it to
            // 600 px and rounds the corners by 5 dp.
            Glide.with(getContext())
                    .load(AppState.lastMessage + item.getAppLogoPic())
                    .override(600)
                    .transform(new RoundedCorners(ScreenUtil.dp2px(getContext(), 5)))
                    .into(((ImageView) holder.getView(R.id.iv_platform)));
        }
    }


}
