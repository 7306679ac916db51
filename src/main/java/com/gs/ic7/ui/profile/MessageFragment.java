/*
 * Shows the user's messages as a paged list with an unread/read switch, renders a message's HTML
 * body in a WebView when its row is expanded, deletes checked messages, and on a second tab
 * composes and sends a new message whose type comes from a wheel dialog. initViews wires the
 * adapter and listeners, loadData fetches one page for the current pageIndex and showReaded and
 * passes the result to onDataLoaded or onLoadEmpty, and refresh() reloads. showReaded picks which
 * list is fetched, and msgType and typeSelection carry the wheel choice to submitMessage. Each
 * row's checked and expanded flags live on its UserMsgEntity, so they survive row recycling.
 */
package com.gs.ic7.ui.profile;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.core.AppState;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.UserMsgEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;
import com.gs.ic7.widget.AnimationUtil;
import com.gs.ic7.widget.WheelView;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;
import java.util.List;

public class MessageFragment extends BaseFragment<UserMsgEntity> {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rb_my_msg)
    public RadioButton rbMyMsg;
    @BindView(R.id.rb_send_msg)
    public RadioButton rbSendMsg;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.tv_new_msg_count)
    public TextView tvNewMsgCount;
    @BindView(R.id.tv_new_msg)
    public TextView tvNewMsg;
    @BindView(R.id.rl_new_msg_container)
    public RelativeLayout rlNewMsgContainer;
    @BindView(R.id.tv_readed_msg)
    public TextView tvReadedMsg;
    @BindView(R.id.cb_delete)
    public CheckBox cbDelete;
    @BindView(R.id.delete_msg)
    public LinearLayout deleteMsg;
    @BindView(R.id.tv_no_news)
    public TextView tvNoNews;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh)
    public SwipeRefreshLayout refresh;
    @BindView(R.id.ll_user_msg)
    public LinearLayout llUserMsg;
    @BindView(R.id.tv_msg_type)
    public TextView tvMsgType;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_content_count)
    public TextView tvContentCount;
    @BindView(R.id.tv_send_msg)
    public Button tvSendMsg;
    @BindView(R.id.ll_send_msg)
    public LinearLayout llSendMsg;

    /**
     * Built on the first showTypeDialog call and shown again on later calls, always holding the
     * same wheelLayout.
     */
    private AlertDialog typeDialog;
    private View wheelLayout;
    private WheelView wheelView;
    /**
     * Wheel position restored each time the dialog opens; 0 until the user picks a type.
     */
    private int typeSelection = 0;
    /**
     * False lists unread messages and true lists read ones; it is passed to getMsgList and also
     * decides whether a load touches the unread badge and AppState.unreadCount.
     */
    public boolean showReaded;
    /**
     * Created in initViews; the delete bar and the select-all box read and change its data list
     * directly.
     */
    private UserMsgAdapter msgAdapter;
    /**
     * Type id sent with a new message. submitMessage refuses -1, and a successful send sets it
     * back to -1.
     */
    private int msgType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * Binds one message row: title, formatted time, a checkbox tied to the item's checked flag,
     * and a body that expands into a WebView on tap.
     */
    public class UserMsgAdapter extends BaseAdapter<UserMsgEntity> {

        public UserMsgAdapter(int layoutResId, List<UserMsgEntity> data) {
            super(layoutResId, data);
            // Registers the row's delete view so taps on it reach the child-click listener set in
            // initViews.
            addChildClickViewIds(R.id.tv_delete);
        }

        @Override
        public void bindItem(BaseViewHolder helper, final UserMsgEntity item) {
            int index = getData().indexOf(item);
            TextView tvDelete = helper.getView(R.id.tv_delete);
            WebView webView = helper.getView(R.id.webview);
            View button = helper.getView(R.id.button);
            View line = helper.getView(R.id.line);
            CheckBox cbUserMsg = helper.getView(R.id.cb_user_msg);
            helper.setText(R.id.tv_user_msg_title, item.getTitle())
                    .setText(R.id.tv_user_msg_time, formatTime(item.getCreateTime()));
            String content = item.getContent();
            // The message content goes into the body unchanged; the viewport meta and CSS fit the
            // page to the row and cap image width at 100%.
            String html = "<html><head>"
                    + "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=3.0, " +
                    "user-scalable=0\""
                    + "name=\"viewport\">"
                    + "<style type=\"text/css\">img{display: inline-block;"
                    + "max-width: 100%}.table-wrap{width: 100%;overflow: scroll; padding: 2px;border: 1px solid #666;}</style></head>"
                    + "<body>"
                    + content
                    + "</body></html>";
            // Wrap tables so wide ones can scroll
            html = html.replace("<table", "<div class=\"table-wrap\"><table");
            // Pairs with the line above so each wrapper div closes, e.g. "<table>x</table>"
            // becomes "<div class=\"table-wrap\"><table>x</table></div>".
            html = html.replace("</table>", "</table></div>");
            // html is reassigned above, so the click listener needs this separate final copy.
            final String finalHtml = html;
            button.setRotation(item.isChecked() ? 180f : 0f);
            // The listener is removed before setChecked so restoring a recycled checkbox does not
            // fire the previous item's listener and overwrite that item's flag.
            cbUserMsg.setOnCheckedChangeListener(null);
            cbUserMsg.setChecked(item.isChecked());
            cbUserMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setChecked(isChecked);
                }
            });
            // Rows are recycled, so each bind restores the open or closed state from the item
            // instead of trusting the view's current state.
            if (item.isExpanded()) {
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                createRotateAnimator(button, 0, 180f).start();
                webView.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                webView.clearCache(true);
                webView.setVisibility(View.GONE);
                createRotateAnimator(button, 180f, 0).start();
                line.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            }
            // Tapping the row toggles it; the branch tests the old expanded value, and the flag is
            // flipped only after the views have changed.
            helper.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isExpanded()) {
                        webView.clearCache(true);
                        webView.setVisibility(View.GONE);
                        createRotateAnimator(button, 180f, 0).start();
                        line.setVisibility(View.GONE);
                        tvDelete.setVisibility(View.GONE);
                    } else {
                        webView.loadDataWithBaseURL(null, finalHtml, "text/html", "utf-8", null);
                        createRotateAnimator(button, 0, 180f).start();
                        webView.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        tvDelete.setVisibility(View.VISIBLE);
                        // Marks the message read on the server when it is opened; success and
                        // error handlers are both empty, so neither the list nor the unread count
                        // changes here.
                        HttpHelper.getInstance().readMsg(item.getId()).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Throwable {
                            }
                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo errorInfo) throws Exception {
                            }
                        });
                    }
                    item.setExpanded(!item.isExpanded());
                }
            });
        }
    }

    /**
     * Rotates target from one angle to the other in degrees over 300 ms; the caller must call
     * start().
     */
    private ObjectAnimator createRotateAnimator(final View target, final float from, final float
            to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(AnimationUtil.createInterpolator(8));
        return animator;
    }

    /**
     * Checks type, then title, then content, showing a snackbar and returning at the first one
     * that fails; only when all pass is the message sent.
     */
    private void submitMessage() {
        if (msgType == -1) {
            showSnackbar(getString(R.string.should_chose_type));
            return;
        } else if (etTitle.getText().length() < 1) {
            showSnackbar(getString(R.string.should_input_title));
            return;
        } else if (etContent.getText().length() < 1) {
            showSnackbar(getString(R.string.should_input_content));
            return;
        }
        HttpHelper.getInstance()
                .sendMsg(etTitle.getText().toString(), etContent.getText().toString(), msgType)
                .to(s.x(this))
                .e(new Consumer<Object>() {
                    @Override
                    public void accept(Object baseEntity) throws Throwable {
                        showSnackbar(getString(R.string.success));
                        // Form reset for the next message; the type goes back to -1.
                        msgType = -1;
                        etTitle.setText("");
                        etContent.setText("");
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        // On failure the fields and msgType are kept, so the user can send again
                        // without retyping.
                        showSnackbar(errorInfo.getMessage());
                    }
                });
    }

    /**
     * The wheel is built from the question_types array on the first call only and reused
     * afterwards; each call restores typeSelection and sets a fresh selection listener.
     */
    public void showTypeDialog() {
        String[] items = getResources().getStringArray(R.array.question_types);
        if (wheelView == null) {
            wheelLayout = LayoutInflater.from(getActivity()).inflate(R.layout.wheel_view, null);
            wheelView = wheelLayout.findViewById(R.id.wheel_view_wv);
            wheelView.setOffset(2);
            wheelView.setItems(Arrays.asList(items));
        }
        wheelView.setSeletion(typeSelection);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Example: an onSelected index of 3 sets msgType to 3 and typeSelection to 1, and
                // 1 is what setSeletion receives the next time the dialog opens.
                tvMsgType.setText(item);
                msgType = selectedIndex;
                typeSelection = selectedIndex - 2;
            }
        });
        // The positive button has no listener, so pressing it just dismisses the dialog; the
        // choice has already been stored by onSelected.
        if (typeDialog == null) {
            typeDialog = new AlertDialog.Builder(getActivity())
                    .setView(wheelLayout)
                    .setPositiveButton(getString(R.string.confirm), null)
                    .show();
        } else {
            typeDialog.show();
        }
        // getButton is called only after show(), because the dialog's buttons are set up when it
        // is first shown.
        typeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor
                ("#0288ce"));
        typeDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.GRAY);
    }


    /**
     * Single click handler for the header, tab, delete-bar, type-picker and send views.
     */
    @OnClick({R.id.iv_back, R.id.tv_new_msg, R.id.tv_readed_msg, R.id.delete_msg, R.id.tv_msg_type, R.id.tv_send_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_new_msg:
                // Moving the tab underline, clearing the select-all box and then reloading with
                // the new showReaded keeps the two lists' selections apart.
                rlNewMsgContainer.setBackgroundResource(R.drawable.no_bottom_line_bg);
                tvReadedMsg.setBackgroundResource(0);
                showReaded = false;
                // Unchecking fires cbDelete's listener, which clears every loaded item's checked
                // flag before the reload.
                cbDelete.setChecked(false);
                refresh();
                break;
            case R.id.tv_readed_msg:
                rlNewMsgContainer.setBackgroundResource(0);
                tvReadedMsg.setBackgroundResource(R.drawable.no_bottom_line_bg);
                showReaded = true;
                cbDelete.setChecked(false);
                refresh();
                break;
            case R.id.delete_msg:
                // Joins the ids of checked items with commas, e.g. checked ids 5 and 9 build
                // "5,9," and the trailing comma is cut below to give "5,9".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < msgAdapter.getData().size(); i++) {
                    if (msgAdapter.getData().get(i).isChecked()) {
                        sb.append(msgAdapter.getData().get(i).getId() + ",");
                    }
                }
                // With nothing checked no request is sent.
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                    // The reload starts once the request succeeds; a failure is shown instead.
                    HttpHelper.getInstance().deleteMsg(sb.toString())
                            .to(s.x(this))
                            .e(new Consumer<Object>() {
                                @Override
                                public void accept(Object baseEntity) throws Throwable {
                                    refresh();
                                }
                            }, new OnError() {
                                @Override
                                public void onError(ErrorInfo errorInfo) throws Exception {
                                    showSnackbar(errorInfo.getMessage());
                                }
                            });
                }
                break;
            case R.id.tv_msg_type:
                showTypeDialog();
                break;
            case R.id.tv_send_msg:
                submitMessage();
                break;
        }
    }

    @Override
    public void initViews() {
        tvTitle.setText(getString(R.string.message_title));
        tvTitle.setAllCaps(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive through onDataLoaded after loadData.
        msgAdapter = new UserMsgAdapter(R.layout.item_user_msg, null);
        recyclerview.setAdapter(msgAdapter);
        bindAdapter(msgAdapter, refresh);
        msgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Deletes one message by its id; both handlers are empty and the row is removed
                // from the list right away without waiting for the response.
                HttpHelper.getInstance().deleteMsg(msgAdapter.getItem(position).getId() + "").subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                    }
                });
                msgAdapter.removeAt(position);
            }
        });
        // Select-all copies its state to every loaded item and rebinds all rows, so each row
        // checkbox follows through bindItem.
        cbDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < msgAdapter.getData().size(); i++) {
                    msgAdapter.getData().get(i).setChecked(isChecked);
                }
                msgAdapter.notifyDataSetChanged();
            }
        });
        // Switching tabs swaps the list and compose panes; only going back to the list tab
        // reloads.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_my_msg:
                        llUserMsg.setVisibility(View.VISIBLE);
                        llSendMsg.setVisibility(View.GONE);
                        refresh();
                        break;
                    case R.id.rb_send_msg:
                        llSendMsg.setVisibility(View.VISIBLE);
                        llUserMsg.setVisibility(View.GONE);
                        break;
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 1000, e.g. 25 characters display "25/1000".
                tvContentCount.setText(s.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitMessage();
            }
        });
    }

    @Override
    public void loadData() {
        HttpHelper.getInstance().getMsgList(pageIndex, showReaded).to(s.x(this)).e(new Consumer<ListBaseEntity<UserMsgEntity>>() {
            @Override
            public void accept(ListBaseEntity<UserMsgEntity> baseEntity) throws Throwable {
                tvNoNews.setVisibility(View.GONE);
                // Only the first page of the unread list sets the global unread count and badge
                // from the total, so later pages and the read list leave them as they are.
                if (!showReaded && pageIndex == 1) {
                    AppState.unreadCount.setValue(baseEntity.getTotal());
                    tvNewMsgCount.setVisibility(View.VISIBLE);
                    tvNewMsgCount.setText(baseEntity.getTotal() + "");
                }
                deleteMsg.setVisibility(View.VISIBLE);
                onDataLoaded(baseEntity);
            }
        }, new OnError() {

            @Override
            public void onError(ErrorInfo errorInfo) throws Exception {
                // On error the delete bar is hidden and the empty text shown; for the unread list
                // the global count is set to 0 and the badge hidden before onLoadEmpty runs.
                deleteMsg.setVisibility(View.GONE);
                tvNoNews.setVisibility(View.VISIBLE);
                if (!showReaded) {
                    AppState.unreadCount.setValue(0);
                    tvNewMsgCount.setVisibility(View.GONE);
                }
                onLoadEmpty();
            }
        });
    }
}
