/*
 * Shows the user's invite links and invite code with a QR image, plus a list of invited accounts.
 * The user can copy the links or the code, or claim a bonus for each account. initViews starts two
 * requests through HttpHelper: the invite code response fills the link views, the code view and
 * the QR image, and the invite list response feeds InviteListAdapter. A click on a row's status
 * view passes that row's id to claimInviteBonus, whose result only shows a snackbar. The copy
 * buttons read whatever text the link and code views hold when clicked.
 */
package com.gs.ic7.ui.profile;

import android.graphics.Bitmap;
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
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.InviteCodeEntity;
import com.gs.ic7.network.entity.InviteListEntity;
import com.gs.ic7.util.QRCodeUtil;

import app.core.AppState;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class InviteFriendsFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_download_qr_code)
    public ImageView ivDownloadQrCode;
    @BindView(R.id.tv_promo_link)
    public TextView tvPromoLink;
    @BindView(R.id.tv_copy_promo_link)
    public TextView tvCopyPromoLink;
    @BindView(R.id.tv_download_link)
    public TextView tvDownloadLink;
    @BindView(R.id.tv_copy_download_link)
    public TextView tvCopyDownloadLink;
    @BindView(R.id.tv_invite_code)
    public TextView tvInviteCode;
    @BindView(R.id.tv_copy_invite_code)
    public TextView tvCopyInviteCode;
    @BindView(R.id.recyclerview_invite_list)
    public RecyclerView recyclerviewInviteList;
    /**
     * Created in initViews. The list callbacks and the row click listener both use it, so it must
     * exist before loadInviteList runs.
     */
    private InviteListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_friends;
    }

    @Override
    public void initViews() {
        tvTitle.setText(getString(R.string.invite_friends));
        tvTitle.setAllCaps(true);
        // The invite code callback touches only views, not the adapter, so it can start before the
        // adapter exists.
        loadInviteCode();
        recyclerviewInviteList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows appear only once loadInviteList delivers them.
        adapter = new InviteListAdapter(R.layout.item_invite_friend, null);
        recyclerviewInviteList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
                // Only the view registered in InviteListAdapter's constructor triggers this. The
                // position comes from the adapter, so getItem returns the tapped row, and its id
                // is sent to the server.
                claimInviteBonus(adapter.getItem(position).id);
            }
        });
        // Called only after the adapter is set, because both of its callbacks dereference adapter.
        loadInviteList();
    }

    @OnClick({R.id.iv_back, R.id.tv_copy_promo_link, R.id.tv_copy_download_link, R.id.tv_copy_invite_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_copy_promo_link:
                // Until loadInviteCode has filled these views, the copied text is whatever the
                // layout shows.
                copyToClipboard(tvPromoLink.getText().toString());
                break;
            case R.id.tv_copy_download_link:
                copyToClipboard(tvDownloadLink.getText().toString());
                break;
            case R.id.tv_copy_invite_code:
                copyToClipboard(tvInviteCode.getText().toString());
                break;
        }
    }

    private void loadInviteList() {
        HttpHelper.getInstance().getInviteList().to(s.x(this)).e(new Consumer<List<InviteListEntity>>() {

            @Override
            public void accept(List<InviteListEntity> list) throws Throwable {
                // Replaces the adapter's data with this list and redraws all rows.
                adapter.setNewInstance(list);
            }
        },
                new OnError() {
                    @Override
                    public void onError(ErrorInfo info) throws Exception {
                        // On failure the rows are left as they were and only an empty view is
                        // attached, which shows when the adapter has no rows.
                        adapter.setEmptyView(getEmptyViewLayout());
                    }
                });
    }

    private void loadInviteCode() {
        HttpHelper.getInstance().getInviteCode().to(s.x(this)).e(new Consumer<InviteCodeEntity>() {

            @Override
            public void accept(InviteCodeEntity entity) throws Throwable {
                // Both links append the code as an agentCode query parameter: with base B and code
                // C1 the result is B?agentCode=C1. The download link uses AppState.avatarUrl as
                // its base, and the promo link uses the registration link from the response.
                String _download_link = AppState.avatarUrl + "?agentCode=" + entity.getInviteCode();
                String _promo_link = entity.getRegH5Link() + "?agentCode=" + entity.getInviteCode();
                // Only the download link is encoded in the QR image, at 480 by 480 pixels.
                Bitmap qrStr = QRCodeUtil.createQRCodeBitmap(_download_link, 480, 480);
                ivDownloadQrCode.setImageBitmap(qrStr);
                tvDownloadLink.setText(_download_link);
                tvInviteCode.setText(entity.getInviteCode());
                tvPromoLink.setText(_promo_link);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo info) throws Exception {
                showSnackbar(info.getMessage());
            }
        });
    }

    private void claimInviteBonus(int id) {
        HttpHelper.getInstance().applyInviteBonus(id).to(s.x(this)).e(new Consumer<Object>() {

            @Override
            public void accept(Object result) throws Throwable {
                // The list is not reloaded here, so the row keeps its current status text until
                // loadInviteList runs again.
                showSnackbar(getString(R.string.success));
            }
        }, new OnError() {

            @Override
            public void onError(ErrorInfo info) throws Exception {
                showSnackbar(info.getMessage());
            }
        });
    }

    /**
     * Declared as an inner class so that convert can call the fragment's getString.
     */
    public class InviteListAdapter extends BaseQuickAdapter<InviteListEntity, BaseViewHolder> {

        public InviteListAdapter(int layoutResId, List<InviteListEntity> data) {
            super(layoutResId, data);
            // Registers the status view so that its clicks reach the fragment's
            // OnItemChildClickListener along with the row position.
            addChildClickViewIds(R.id.tv_invite_promotion_status);
        }

        @Override
        public void convert(BaseViewHolder holder, InviteListEntity item) {
            holder.setText(R.id.tv_invite_account, item.invitedUserAccount);
            holder.setText(R.id.tv_invite_time, formatTime(item.createTime));
            // The status is set only when isRegist is non-empty, and only for isGetBonus "1" or
            // "0". Otherwise the status is cleared and disabled, so a recycled holder does not
            // keep the text and enabled state of the row that used it last.
            holder.setText(R.id.tv_invite_promotion_status, "");
            holder.setEnabled(R.id.tv_invite_promotion_status, false);
            if (!TextUtils.isEmpty(item.isRegist)) {
                // Example: isRegist "1" with isGetBonus "0" gives the claim text with the view
                // enabled, so a tap calls claimInviteBonus. isGetBonus "1" gives the claimed text
                // and keeps the view disabled, so taps are ignored. Any other value leaves the
                // blank, disabled state set above.
                if (item.isGetBonus.equals("1")) {
                    holder.setText(R.id.tv_invite_promotion_status, getString(R.string.claimed));
                    holder.setEnabled(R.id.tv_invite_promotion_status, false);
                }
                if (item.isGetBonus.equals("0")) {
                    holder.setText(R.id.tv_invite_promotion_status, getString(R.string.claim));
                    holder.setEnabled(R.id.tv_invite_promotion_status, true);
                }
            }
        }
    }
}
