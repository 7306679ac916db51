package com.gs.ic7.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.util.ScreenUtil;

import app.core.AppState;
import g.c.a.q.r.d.e0;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Shows game platform logos in the same item layout and with the same image options as the other
 * home adapters.
 */
public class GameListAdapter extends BaseQuickAdapter<GamePlatformEntity, BaseViewHolder> {

    public GameListAdapter(@Nullable List<GamePlatformEntity> data) {
        super(R.layout.item_home_game, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GamePlatformEntity item) {

        // String concatenation turns a null prefix or logo path into the text "null" inside the
        // URL.
        String img = AppState.lastMessage + item.getAppLogoPic();

        g.c.a.b.D(getContext())
                .i(img)
                .E0(300)
                .V0(new e0(ScreenUtil.dp2px(getContext(), 5)))
                .v1((ImageView) helper.getView(R.id.iv_game));
    }
}
