/*
 * Shows each GamePlatformEntity as an image tile using the same item layout as the other tile
 * adapters. Unlike the featured adapter, it builds each URL by putting AppState.lastMessage in
 * front of the entity's app logo path.
 */
package com.gs.ic7.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.util.ScreenUtil;

import app.core.AppState;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GameListAdapter extends BaseQuickAdapter<GamePlatformEntity, BaseViewHolder> {

    public GameListAdapter(@Nullable List<GamePlatformEntity> data) {
        super(R.layout.item_home_game, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GamePlatformEntity item) {

        // The prefix is read each time a tile is bound, so a change to AppState.lastMessage
        // applies to tiles bound afterwards. A null prefix becomes the text "null" in front of the
        // path.
        String img = AppState.lastMessage + item.getAppLogoPic();

        // Uses the same 300 px override and 5 dp rounded corners as the featured and hot game
        // adapters.
        Glide.with(getContext())
                .load(img)
                .override(300)
                .transform(new RoundedCorners(ScreenUtil.dp2px(getContext(), 5)))
                .into((ImageView) helper.getView(R.id.iv_game));
    }
}
