package com.gs.ic7.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.HotGameEntity;
import com.gs.ic7.util.ScreenUtil;

import app.core.AppState;
import g.c.a.q.r.d.e0;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Shows hot game images for HomeGameFragment's top list. Taps are handled there, not here.
 */
public class HotGameAdapter extends BaseQuickAdapter<HotGameEntity, BaseViewHolder> {

    public HotGameAdapter(@Nullable List<HotGameEntity> data) {
        super(R.layout.item_home_game, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, HotGameEntity item) {

        // String concatenation turns a null prefix or h5Img into the text "null" inside the URL.
        String img = AppState.lastMessage + item.getH5Img();

        g.c.a.b.D(getContext())
                .i(img)
                .E0(300)
                .V0(new e0(ScreenUtil.dp2px(getContext(), 5)))
                .v1((ImageView) helper.getView(R.id.iv_game));
    }
}
