/*
 * Builds a match list with one section per map key and a single footer row. Each section shows the
 * key as its title and passes the key's MatchEntity array to a MatchesView, with an optional
 * "more" link that navigates with those matches. The footer lists AppState.helpArticles in a
 * one-row grid, and tapping an article opens the web fragment with an article URL. setData or
 * clear replaces the map and refreshes the whole list.
 */
package com.gs.ic7.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.entity.HelpArticleEntity;
import com.gs.ic7.network.entity.MatchEntity;
import com.gs.ic7.widget.MatchesView;
import com.luck.picture.lib.tools.SPUtils;

import app.core.AppState;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MatchsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_MATCHES = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Each key is a section title and each value holds that section's matches. Null means no
     * sections.
     */
    public Map<String, MatchEntity[]> matches;
    public Context context;
    /**
     * Set through setData. It decides whether every section shows the "more" link.
     */
    public boolean showMore;
    private HelpArticleAdapter helpAdapter;
    /**
     * Fixed at construction and passed to each section's MatchesView through setIsMore.
     */
    private boolean isMore;

    public MatchsAdapter(Context context, boolean isMore) {
        this.context = context;
        this.isMore = isMore;
    }

    public int getMatchCount() {
        return matches == null ? 0 : matches.size();
    }

    public void clear() {
        this.matches = null;
        notifyDataSetChanged();
    }

    public void setData(Map<String, MatchEntity[]> datas, boolean showMore) {
        this.matches = datas;
        this.showMore = showMore;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one more than the section count, so the footer shows even when there is no data.
        return getMatchCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last section are the footer. For example, with three sections,
        // position 3 returns TYPE_FOOTER.
        if (position >= getMatchCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_MATCHES;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder h = (MyViewHolder) holder;
            // A section holder is never created while matches is null, because then the count is 0
            // and every position is the footer. This return only guards a bind that races with
            // clear.
            if (matches == null) return;
            // Titles come from the map's keySet order on every bind, so positions stay stable only
            // if the map iterates in a consistent order.
            String[] titles = matches.keySet().toArray(new String[0]);
            h.titleView.setText(titles[position]);
            h.matchesView.setIsMore(isMore);
            h.matchesView.setDatas(matches.get(titles[position]), position);

            if (showMore) {
                h.moreView.setVisibility(View.VISIBLE);
                h.moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The listener captures this bind's titles array and position, so it sends
                        // the matches and title the row showed when it was bound.
                        bundle.putSerializable("datas", matches.get(titles[position]));
                        bundle.putString("title", titles[position]);
                        Navigation.findNavController(v).navigate(R.id.more_matcher_fragment, bundle);
                    }
                });
            } else {
                h.moreView.setVisibility(View.GONE);
                // Recycled holders may still carry an earlier listener, so it is cleared whenever
                // the link is hidden.
                h.moreView.setOnClickListener(null);
            }
        } else {
            FooterHolder h = (FooterHolder) holder;

            // The span count equals the number of help articles, so they sit in one row. It is 1
            // when the list is null or empty.
            h.recyclerView.setLayoutManager(new GridLayoutManager(context, AppState.helpArticles == null || AppState.helpArticles.isEmpty() ? 1 : AppState.helpArticles.size()));
            helpAdapter = new HelpArticleAdapter(R.layout.text, AppState.helpArticles);
            h.recyclerView.setAdapter(helpAdapter);
            helpAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The article URL is built from HttpHelper.baseUrl, the article id, the
                    // URL-encoded name and a locale tag. The tag comes from the stored "language"
                    // preference, with "en" as the default.
                    String url = HttpHelper.baseUrl + "/#/Service/problems/details?id=" + helpAdapter.getItem(position).getId() +
                            "&name=" + Uri.encode(helpAdapter.getItem(position).getName()) +
                            "&lang=" + MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en"));
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    navigateToWeb(view, bundle);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MATCHES) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_cricket_matchs, parent, false);
            MyViewHolder holder = new MyViewHolder(v);
            return holder;
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.matches_footer, parent, false);
            FooterHolder holder = new FooterHolder(v);
            return holder;
        }
    }

    /**
     * One text row per help article, showing its name in R.id.text.
     */
    public static class HelpArticleAdapter extends BaseQuickAdapter<HelpArticleEntity, BaseViewHolder> {
        public HelpArticleAdapter(int layoutResId, @Nullable List<HelpArticleEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, HelpArticleEntity item) {
            holder.setText(R.id.text, item.getName());
        }
    }

    private void navigateTo(View v, int resId) {
        NavController nc = Navigation.findNavController(v);
        nc.navigate(resId);
    }

    /**
     * Opens the web fragment, which receives the URL through the bundle's "url" key.
     */
    private void navigateToWeb(View v, Bundle bundle) {
        NavController nc = Navigation.findNavController(v);
        nc.navigate(R.id.web_fragment, bundle);
    }

    /**
     * Section row: the title text, the MatchesView with the matches, and the "more" link.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public MatchesView matchesView;
        public TextView moreView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_matches_title);
            matchesView = itemView.findViewById(R.id.recyclerview_matches);
            moreView = itemView.findViewById(R.id.tv_more_matches);
        }
    }

    /**
     * Footer row, holding the inner RecyclerView for help articles.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerview);
        }
    }
}
