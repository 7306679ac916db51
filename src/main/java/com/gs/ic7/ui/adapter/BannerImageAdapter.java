package com.gs.ic7.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.util.ScreenUtil;
import com.youth.banner.adapter.BannerAdapter;

import g.c.a.b;
import g.c.a.q.r.d.e0;
import g.c.a.u.h_2;

import java.util.List;

/**
 * Banner pages for FetchImgEntity items. Each page is a bare ImageView created in code, so there
 * is no layout file to edit.
 */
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
        b.D(holder.image.getContext())
                .i(item.getImgLink())
                .E0(600)
                .j(h_2.f1(new e0(ScreenUtil.dp2px(5))))
                .v1(holder.image);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // MATCH_PARENT with FIT_XY stretches every image to fill the whole page, whatever its
        // aspect ratio.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.image = view;
        }
    }
}
