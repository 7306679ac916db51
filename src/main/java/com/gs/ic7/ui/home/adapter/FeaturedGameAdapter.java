/*
 * Shows each FetchImgEntity as one image tile in the item_home_game layout, loading the entity's
 * image link exactly as the server returned it, without any prefix.
 */
package com.gs.ic7.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.util.ScreenUtil;


import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class FeaturedGameAdapter extends BaseQuickAdapter<FetchImgEntity, BaseViewHolder> {

    public FeaturedGameAdapter(@Nullable List<FetchImgEntity> data) {
        super(R.layout.item_home_game, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FetchImgEntity item) {

        String img = item.getImgLink();

        // Glide loads the image with a 300 px override and corners rounded by 5 dp converted to
        // pixels, into iv_game. Because Glide replaces any earlier request on the same view,
        // recycled holders show the new item.
        Glide.with(getContext())
                .load(img)
                .override(300)
                .transform(new RoundedCorners(ScreenUtil.dp2px(getContext(), 5)))
                .into((ImageView) helper.getView(R.id.iv_game));
    }
}
