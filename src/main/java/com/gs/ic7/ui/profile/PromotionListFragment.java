/*
 * Shows a paged list of promotion articles and opens a detail screen for the tapped one. initViews
 * sets up a RecyclerView with a PromotionAdapter that starts without data and hands it, with the
 * swipe-refresh layout, to the base class. loadData requests the page for the current pageIndex
 * and passes the result to onDataLoaded, while any request error goes to onLoadEmpty. Each row
 * shows the article name and picture.
 */
package com.gs.ic7.ui.profile;

import io.reactivex.rxjava3.functions.Consumer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.OfferArticleEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;

import g.l.c.s;

import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bumptech.glide.Glide;

public class PromotionListFragment extends BaseFragment<OfferArticleEntity> {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built with null data, so the list has no rows until results are delivered.
        PromotionAdapter adapter = new PromotionAdapter(R.layout.item_promotion, null);
        recyclerview.setAdapter(adapter);
        bindAdapter(adapter, refreshLayout);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Bundle bundle = new Bundle();
                // The tapped row's entity supplies the id passed to the detail destination under
                // the key "id"; the cast relies on the adapter holding only OfferArticleEntity
                // items.
                bundle.putInt("id", ((OfferArticleEntity) adapter.getItem(i)).getId());
                navigate(R.id.promotion_detail_fragment, bundle);
            }
        });
    }

    @Override
    public void loadData() {
        // An error of any kind, network failures included, ends in onLoadEmpty, so failures take
        // the same path as an empty result.
        HttpHelper.getInstance().getPromotionList(-1, pageIndex).to(s.x(this)).e(new Consumer<ListBaseEntity<OfferArticleEntity>>() {
            @Override
            public void accept(ListBaseEntity<OfferArticleEntity> promotionListEntityListBaseEntity) throws Throwable {
                onDataLoaded(promotionListEntityListBaseEntity);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) throws Exception {
                onLoadEmpty();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_list;
    }

    public class PromotionAdapter extends BaseAdapter<OfferArticleEntity> {
        public PromotionAdapter(int layoutResId, List<OfferArticleEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(BaseViewHolder helper, OfferArticleEntity item) {
            helper.setText(R.id.tv_promotion, item.getArticleName());
            // override(600) makes Glide load the picture at 600 by 600 pixels rather than at the
            // target view's size.
            Glide.with(getContext()).load(item.getPicUrl()).override(600).into((ImageView) helper.getView(R.id.iv_promotion));
        }
    }
}
