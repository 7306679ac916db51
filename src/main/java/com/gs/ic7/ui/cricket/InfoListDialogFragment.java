/*
 * Shows a list of notices in a dialog. newInstance stores the list in the arguments under "data",
 * and onCreateView inflates the layout, binds views and calls setupRecycler, which reads the list
 * back and shows each notice's content between dashed dividers. The close button dismisses the
 * dialog.
 */
package com.gs.ic7.ui.cricket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.PublicInfoEntity;
import com.gs.ic7.widget.DashDivider;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 公告列表对话框
 */
public class InfoListDialogFragment extends AppCompatDialogFragment {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_list_layout, container);
        // Binding must come before setupRecycler, which uses the bound recyclerview.
        ButterKnife.bind(this, view);
        setupRecycler();
        return view;
    }

    private void setupRecycler() {
        // The list is read back under the same "data" key that newInstance wrote. A null list from
        // newInstance arrives here as null.
        List<PublicInfoEntity> data = (List<PublicInfoEntity>) getArguments().getSerializable("data");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        PublicInfoAdapter adapter = new PublicInfoAdapter(R.layout.item_public_info, data);
        recyclerview.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Only DashDivider is added to the recycler.
        recyclerview.addItemDecoration(new DashDivider());
    }

    public static InfoListDialogFragment newInstance(List<PublicInfoEntity> data) {
        InfoListDialogFragment f = new InfoListDialogFragment();
        Bundle args = new Bundle();
        // The cast means any non-null list passed in must implement Serializable, or a
        // ClassCastException is thrown here.
        args.putSerializable("data", (Serializable) data);
        f.setArguments(args);
        return f;
    }

    public class PublicInfoAdapter extends BaseQuickAdapter<PublicInfoEntity, BaseViewHolder> {

        public PublicInfoAdapter(int layoutResId, @Nullable List<PublicInfoEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, PublicInfoEntity item) {
            // Each row shows only the notice content.
            helper.setText(R.id.tv_content, item.getContent());
        }
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        dismiss();
    }
}
