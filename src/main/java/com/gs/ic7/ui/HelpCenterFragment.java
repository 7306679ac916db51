/*
 * initViews sets the title and builds the list. Each tap turns the chosen article into a web
 * address, which navigate passes to web_fragment along with the article's name as the title. The
 * adapter receives AppState.helpArticles as it stands when initViews runs. The back icon leaves
 * through goBack.
 */
package com.gs.ic7.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.entity.HelpArticleEntity;
import com.gs.ic7.ui.adapter.MatchsAdapter.HelpArticleAdapter;
import com.luck.picture.lib.tools.SPUtils;

import app.core.AppState;
import com.chad.library.adapter.base.listener.OnItemClickListener;


/**
 * Help centre (help_center_fragment), opened by the register screen's agreement link and the
 * support centre's FAQ row: the help articles the start loaded into AppState.helpArticles, each
 * opening its page in web_fragment.
 */
public class HelpCenterFragment extends BaseFragment {
    @BindView(R.id.recyclerview_help)
    public RecyclerView recyclerviewHelp;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    private HelpArticleAdapter helpAdapter;

    @Override
    public void initViews() {
        tvTitle.setText(R.string.help_center);
        tvTitle.setAllCaps(true);
        recyclerviewHelp.setLayoutManager(new LinearLayoutManager(getContext()));
        // R.layout.text is the row layout used for each article.
        helpAdapter = new HelpArticleAdapter(R.layout.text, AppState.helpArticles);
        recyclerviewHelp.setAdapter(helpAdapter);
        helpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HelpArticleEntity article = helpAdapter.getItem(position);
                // Take baseUrl B, id 7, name "Top up" and saved language "en". The address becomes
                // B/#/Service/problems/details?id=7&name=Top%20up&lang= followed by
                // toLocaleTag("en"). Uri.encode keeps spaces and & in a name from breaking the
                // query, and the language falls back to "en" when none is saved.
                String url = HttpHelper.baseUrl + "/#/Service/problems/details?id=" + article.getId() +
                        "&name=" + Uri.encode(article.getName()) +
                        "&lang=" + MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en"));
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", article.getName());
                navigate(R.id.web_fragment, bundle);
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        goBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_center;
    }
}
