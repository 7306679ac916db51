/*
 * Shows the support centre: a list of contact options whose titles come from the support_items
 * array and whose icons come from a parallel array of four drawables. A tap on row 0 opens a chat
 * window, rows 1 and 2 open GameWebActivity with an address taken from AppState, and row 3
 * navigates to the help centre. The back icon calls goBack.
 */
package com.gs.ic7.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.livechatinc.inappchat.ChatWindowActivity;

import app.core.AppState;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class SupportFragment extends BaseFragment {
    @BindView(R.id.recyclerview_support)
    public RecyclerView recyclerviewSupport;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Row titles; index i pairs with iconResIds index i.
     */
    private String[] titles;
    private int[] iconResIds;

    /**
     * Starts the chat screen; for a logged-in user it also passes the account as the visitor name
     * and, only when the profile marks the email valid, the email.
     */
    private void startChatWindow() {
        Intent intent = new Intent(getContext(), ChatWindowActivity.class);
        intent.putExtra("KEY_GROUP_ID", "your_group_id"); // add your group id
        intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER"); // add your license number
        if (AppState.isLoggedIn()) {
            intent.putExtra("KEY_VISITOR_NAME", AppState.userInfo.getUserInfo().getUserAccount());
            if (AppState.userInfo.getUserInfo().isEmailValid())
                intent.putExtra("KEY_VISITOR_EMAIL", AppState.userInfo.getUserInfo().getEmail());
        }
        startActivity(intent);
    }




    @Override
    public void initViews() {
        tvTitle.setText(R.string.support_center);
        tvTitle.setAllCaps(true);
        // Both arrays are filled before the adapter is created, because convert reads titles and
        // iconResIds for every row.
        titles = getResources().getStringArray(R.array.support_items);
        iconResIds = new int[]{R.drawable.customer_live, R.drawable.customer_whatsapp, R.drawable.customer_tele, R.drawable.customer_faq};
        recyclerviewSupport.setLayoutManager(new LinearLayoutManager(getContext()));
        SupportAdapter supportAdapter = new SupportAdapter(R.layout.item_support, Arrays.asList(titles));
        recyclerviewSupport.setAdapter(supportAdapter);
        supportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // One intent and bundle are prepared for every tap, but only rows 1 and 2 and the
                // default branch start them.
                Intent intent = new Intent(getActivity(), GameWebActivity.class);
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        startChatWindow();
                        break;
                    case 1:
                        // A null or empty countryCode ends the tap with nothing opened; otherwise
                        // the row title and that value go in as title and url.
                        if (TextUtils.isEmpty(AppState.countryCode)) {
                            return;
                        }
                        bundle.putString("title", (String) adapter.getItem(position));
                        bundle.putString("url", AppState.countryCode);
                        intent.putExtras(bundle);
                        // A failure to start the activity is printed and swallowed, so the list
                        // stays usable.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        // Same as row 1, with channelCode as the url.
                        if (TextUtils.isEmpty(AppState.channelCode)) {
                            return;
                        }
                        bundle.putString("title", (String) adapter.getItem(position));
                        bundle.putString("url", AppState.channelCode);
                        intent.putExtras(bundle);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        navigate(R.id.help_center_fragment, null);
                        break;
                    default:
                        // Any row past 3 opens the web activity with an empty bundle.
                        intent.putExtras(bundle);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
       goBack();
    }

    public class SupportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SupportAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, String item) {
            // The icon is found by the title's index in titles, so title i shows icon i; with
            // duplicate titles indexOf returns the first match, so each copy gets the first one's
            // icon. The right-hand drawable is always the more arrow.
            holder.setText(R.id.tv_item_support, item);
            TextView tvItemSupport = holder.getView(R.id.tv_item_support);
            tvItemSupport.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(iconResIds[Arrays.asList(titles).indexOf(item)]), null, getContext().getResources().getDrawable(R.drawable.more_list), null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support;
    }
}
