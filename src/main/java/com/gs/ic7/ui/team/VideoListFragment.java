/*
 * Shows a vertical list of tutorial videos passed in through the fragment arguments, with one
 * embedded player per item. initViews reads the serialized list under "datas", sets a linear
 * layout manager and hands the list to the inner VideoAdapter. The adapter fills each row's
 * player, poster and title. onPause releases all videos so playback does not continue once the
 * fragment is paused.
 */
package com.gs.ic7.ui.team;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.luck.picture.lib.tools.SPUtils;

import cn.jzvd.Jzvd;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bumptech.glide.Glide;

public class VideoListFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.iv_back)
    public ImageView ivBack;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.video_tutorial);
        tvTitle.setAllCaps(true);

        ivBack.setOnClickListener(v -> goBack());

        // The arguments must be present and must hold this key with a serializable List of
        // FetchImgEntity; the cast is unchecked.
        List<FetchImgEntity> list = (List<FetchImgEntity>) getArguments().getSerializable("datas");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        VideoAdapter videoAdapter = new VideoAdapter(R.layout.item_video, list);
        recyclerview.setAdapter(videoAdapter);
    }


    public class VideoAdapter extends BaseQuickAdapter<FetchImgEntity, BaseViewHolder> {

        public VideoAdapter(int layoutResId, @Nullable List<FetchImgEntity> datas) {
            super(layoutResId, datas);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, FetchImgEntity fetchImgEntity) {
            JzvdStd videoplayer = helper.getView(R.id.videoplayer);
            // The language preference is read for every bound row. When it is "en", which is also
            // the default when unset, the player uses getImgClickLink; otherwise it uses
            // getClickLinkRemark.
            boolean isEnglish = SPUtils.getInstance().getString("language", "en").equals("en");
            videoplayer.setUp(isEnglish ? fetchImgEntity.getImgClickLink() : fetchImgEntity.getClickLinkRemark(), "", 0);
            // The poster comes from the separate image link and is loaded with Glide into the
            // player's own poster view.
            Glide.with(getContext()).load(fetchImgEntity.getImgLink()).into(videoplayer.posterImageView);
            helper.setText(R.id.tv_video_title, fetchImgEntity.getImgName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
