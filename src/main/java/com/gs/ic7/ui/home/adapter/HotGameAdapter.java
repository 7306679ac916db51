/*
 * Shows each HotGameEntity as an image tile in item_home_game. HomeGameFragment later reads items
 * back from this adapter by position to decide how a tap is routed.
 */
package com.gs.ic7.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.HotGameEntity;
import com.gs.ic7.util.ScreenUtil;

import app.core.AppState;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class HotGameAdapter extends BaseQuickAdapter<HotGameEntity, BaseViewHolder> {

    public HotGameAdapter(@Nullable List<HotGameEntity> data) {
        super(R.layout.item_home_game, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, HotGameEntity item) {

        // The URL is AppState.lastMessage followed by the entity's H5 image path, read at bind
        // time. A null prefix becomes the text "null" in front of the path.
        String img = AppState.lastMessage + item.getH5Img();

        // Uses the same fixed 300 px override and 5 dp corner rounding as the other adapters, so
        // all three grids render tiles alike.
        Glide.with(getContext())
                .load(img)
                .override(300)
                .transform(new RoundedCorners(ScreenUtil.dp2px(getContext(), 5)))
                .into((ImageView) helper.getView(R.id.iv_game));
    }
}
