/*
 * Lists fish games in a one-column grid and opens the tapped game in a web activity. Loading runs
 * as a chain: loadPlatforms fetches fish platforms, takes only the first platform's code and
 * passes it to loadGames, which fills the adapter. The loading indicator shown at the start is
 * dismissed on every success, empty and error path. A tap requires login, then builds a forward
 * URL from the session token, device id, game fields and saved language.
 */
package com.gs.ic7.ui.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
import com.luck.picture.lib.tools.SPUtils;

import app.core.AppState;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FishFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    private FishGameAdapter gameAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_fish;
    }

    private void loadPlatforms() {
        // Dismissed by either callback in loadGames, or here when no platform is returned or the request fails.
        showLoading();
        HttpHelper.getInstance()
                .getPlatform(PlatformType.FISH.getType())
                .to(s.x(this))
                .e(new Consumer<ListBaseEntity<GamePlatformEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<GamePlatformEntity> entity) throws Throwable {
                        // Platforms after the first are ignored. An empty or null list ends the
                        // chain with no games loaded.
                        if (entity.getList() != null && entity.getList().size() > 0) {
                            loadGames(entity.getList().get(0).getPlatformCode());
                        } else {
                            dismissLoading();
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo e) throws Exception {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void initViews() {
        // A GridLayoutManager with span count 1 lays items out as a single column.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 1));
        gameAdapter = new FishGameAdapter(R.layout.item_fish_game, null);
        recyclerview.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Returns without opening anything when the user is not logged in.
                if (!AppState.checkLoginOrRedirect(getContext())) {
                    return;
                }
                // Query parameters for the game forward endpoint. The UUID carries the current
                // login token, and the platform, game type and game code come from the tapped
                // item.
                Map<String, String> param = new HashMap<>();
                param.put("UUID", (String) AppState.loginToken.getValue());
                param.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                param.put("linkType", "1");
                param.put("platformCode", gameAdapter.getItem(i).getPlatformCode());
                param.put("platformKey", gameAdapter.getItem(i).getFullName());
                param.put("gameType", gameAdapter.getItem(i).getGameType());
                param.put("gameCode", gameAdapter.getItem(i).getGameId());
                // Language comes from the saved "language" preference, defaulting to "en",
                // converted by MainActivity.toLocaleTag.
                param.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));
                // ParamsUtil.map2Link serialises the map into the query string appended after
                // "/api/game/forward?".
                String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(param);
                Intent intent = new Intent(getActivity(), GameWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                // GameWebActivity receives the URL, an isGame flag and the game name to use as its
                // title.
                bundle.putBoolean("isGame", true);
                bundle.putString("title", gameAdapter.getItem(i).getGameName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        loadPlatforms();
    }

    /**
     * Public and called from loadPlatforms with the first platform's code; it does not show
     * loading itself, relying on loadPlatforms having done so.
     */
    public void loadGames(String platformCode) {
        HttpHelper.getInstance()
                .getRummy(platformCode, PlatformType.FISH.getType())
                .to(s.x(this))
                .e(new Consumer<ListBaseEntity<SlotGameEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<SlotGameEntity> entity) throws Throwable {
                        // Replaces the whole list, so a null list from the server leaves the
                        // adapter empty.
                        gameAdapter.setNewInstance(entity.getList());
                        dismissLoading();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo e) throws Exception {
                        dismissLoading();
                    }
                });
    }

    /**
     * Non-static inner class, so it holds a reference to the enclosing fragment.
     */
    public class FishGameAdapter extends BaseAdapter<SlotGameEntity> {

        public FishGameAdapter(int layoutResId, List<SlotGameEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(BaseViewHolder helper, SlotGameEntity item) {
            helper.setText(R.id.tv_game, item.getGameName());
            // The image URL is AppState.imageBaseUrl plus the item's H5 image path. Glide caches
            // the original source data on disk and sizes the request to 300 by 300 pixels.
            Glide.with(getContext())
                    .load(AppState.imageBaseUrl + item.getH5Img())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(300)
                    .into((ImageView) helper.getView(R.id.iv_game));
        }
    }
}
