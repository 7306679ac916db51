/*
 * Shows a banner carousel built from a list of FetchImgEntity records. onCreateHolder makes a bare
 * full-size ImageView for each page, and onBindView loads the record's image link into it with
 * Glide. The image is sized through override(600) and given rounded corners of 5 dp, converted to
 * pixels by ScreenUtil.dp2px.
 */
package com.gs.ic7.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.util.ScreenUtil;
import com.youth.banner.adapter.BannerAdapter;


import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class BannerImageAdapter extends BannerAdapter<FetchImgEntity, BannerImageAdapter.BannerViewHolder> {
    public BannerImageAdapter(List<FetchImgEntity> datas) {
        super(datas);
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindView(BannerViewHolder holder, FetchImgEntity item, int position, int size) {
        //图片加载自己实现
        Glide.with(holder.image.getContext())
                .load(item.getImgLink())
                .override(600)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(5))))
                .into(holder.image);
    }

    /**
     * Each page is an ImageView built in code, with no layout file. MATCH_PARENT on both axes
     * makes it fill the banner, and FIT_XY stretches the image to that box without keeping its
     * aspect ratio.
     */
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    /**
     * Keeps the ImageView created in onCreateHolder so that onBindView can reach it as
     * holder.image.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.image = view;
        }
    }
}
