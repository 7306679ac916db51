/*
 * Shows rummy games in a three-column grid and opens the tapped one in GameWebActivity. initViews
 * sets up the grid, spacing and click handler, then requests games through loadRummyGames, whose
 * result replaces gameAdapter's data. loadChessPlatform shows a loading state, fetches the chess
 * platforms and passes the first one's platform code to loadRummyGames. A tap needs a login, then
 * builds a forward URL from the game's fields, the login token, the device id and the locale.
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
import app.core.AppState;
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

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class RummyFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    private RummyGameAdapter gameAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rummy;
    }

    private void loadChessPlatform() {
        showLoading();
        HttpHelper.getInstance().getPlatform(PlatformType.CHESS.getType()).to(s.x(this)).e(new Consumer<ListBaseEntity<GamePlatformEntity>>() {
            @Override
            public void accept(ListBaseEntity<GamePlatformEntity> entity) throws Throwable {
                // Loading is dismissed on both success and error; a null or empty list fetches no
                // games.
                dismissLoading();
                if (entity.getList() != null && entity.getList().size() > 0) {
                    loadRummyGames(entity.getList().get(0).getPlatformCode());
                }
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) throws Exception {
                dismissLoading();

            }
        });
    }

    public void loadRummyGames(String paltformCode) {
        HttpHelper.getInstance().getRummy(paltformCode, PlatformType.CHESS.getType()).to(s.x(this)).e(new Consumer<ListBaseEntity<SlotGameEntity>>() {
            @Override
            public void accept(ListBaseEntity<SlotGameEntity> entity) throws Throwable {
                // setNewInstance replaces the adapter's whole list with the response list instead
                // of appending to it.
                gameAdapter.setNewInstance(entity.getList());
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) throws Exception {
            }
        });
    }

    @Override
    public void initViews() {
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter starts with no data. It must exist before loadRummyGames is called at the
        // end of initViews, because the success callback writes into it.
        gameAdapter = new RummyGameAdapter(R.layout.item_rummy_game, null);
        recyclerview.setAdapter(gameAdapter);
        recyclerview.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(getContext(), 12)));

        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Login is checked before anything is built, and when the check returns false the
                // tap stops here.
                boolean isLogin = AppState.checkLoginOrRedirect(getContext());
                if (!isLogin) return;
                Map<String, String> map = new HashMap<>();
                map.put("UUID", AppState.loginToken.getValue());
                map.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                map.put("linkType", "1");
                // The platformKey query value comes from the game's full name and gameCode from
                // its game id; gameType is already a string here.
                map.put("platformCode", gameAdapter.getItem(position).getPlatformCode());
                map.put("platformKey", gameAdapter.getItem(position).getFullName());
                map.put("gameType", gameAdapter.getItem(position).getGameType());
                map.put("gameCode", gameAdapter.getItem(position).getGameId());
                // lang comes from the saved language preference, which defaults to en, and is
                // converted by MainActivity.toLocaleTag.
                map.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));
                String address = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(map);
                Intent intent = new Intent(getActivity(), GameWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", address);
                bundle.putBoolean("isGame", true);
                // The game name becomes GameWebActivity's title, next to the URL and the isGame
                // flag.
                bundle.putString("title", gameAdapter.getItem(position).getGameName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        loadRummyGames("");
    }


    /**
     * Built on the project's BaseAdapter, whose bindItem hook fills one grid cell with the game's
     * name and image.
     */
    public class RummyGameAdapter extends BaseAdapter<SlotGameEntity> {

        public RummyGameAdapter(int layoutResId, List<SlotGameEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(BaseViewHolder holder, SlotGameEntity item) {
            holder.setText(R.id.tv_game, item.getGameName());
            // The image URL is AppState.lastMessage plus the H5 image path. DiskCacheStrategy.DATA
            // caches the downloaded source, and the image is resized to 300 px with 5 dp rounded
            // corners.
            Glide.with(getContext())
                    .load(AppState.lastMessage + item.getH5Img())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(300)
                    .transform(new RoundedCorners(ScreenUtil.dp2px(getContext(), 5)))
                    .into(((ImageView) holder.getView(R.id.iv_game)));
        }
    }
}
