/*
 * initViews shows a loader and asks HttpHelper for the promotion detail, using the int stored
 * under "id" in the arguments. A successful reply fills the title, the picture and the WebView; an
 * error shows its message in a snackbar. Both branches dismiss the loader first, so it comes down
 * whether the request succeeds or fails.
 */
package com.gs.ic7.ui.profile;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.OfferInfoDetailModel;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;
import com.bumptech.glide.Glide;

/**
 * One promotion article, opened from PromotionListFragment with its id under "id": the name as
 * title, the picture and the article's HTML.
 */
public class PromotionDetailFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_promotion)
    public ImageView ivPromotion;
    @BindView(R.id.webview)
    public WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_detail;
    }

    @Override
    public void initViews() {
        showLoading();
        // A missing "id" reads as 0, since Bundle.getInt defaults to 0.
        HttpHelper.getInstance().getPromotionDetail(getArguments().getInt("id")).to(s.x(this)).e(new Consumer<OfferInfoDetailModel>() {
            @Override
            public void accept(OfferInfoDetailModel detail) throws Throwable {
                dismissLoading();
                tvTitle.setText(detail.getArticleName());
                // override(600) makes Glide load the picture at 600 by 600 pixels instead of the
                // view's own size.
                Glide.with(getContext()).load(detail.getPicUrl()).override(600).into(ivPromotion);
                // The article arrives as HTML text, so it is loaded as data. With a null base URL,
                // relative links and images in it resolve against about:blank.
                webview.loadDataWithBaseURL(null, detail.getArticleInfo(), "text/html", "utf-8", null);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) throws Exception {
                dismissLoading();
                showSnackbar(error.getMessage());
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        goBack();
    }
}
