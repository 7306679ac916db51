/*
 * Shows the user's recent betting records in a dialog anchored to the bottom of the screen.
 * onCreateDialog inflates the layout and calls initView, which reads the type argument, wires the
 * close controls and attaches the adapter with a footer. initView then requests the first 10
 * records of the last three months for that type. The Consumer callback sizes the panel and fills
 * the adapter, and showEmptyState handles errors with an empty view. The footer hands off to the
 * full history screen through gameFragment, which callers supply with setGameFragment.
 */
package com.gs.ic7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.MyBettingHistoryEntity;
import com.gs.ic7.ui.adapter.MyBettingHistoryAdapter;
import com.gs.ic7.ui.games.BettingGameFragment;
import com.gs.ic7.util.DateUtil;
import com.gs.ic7.util.ScreenUtil;

import app.core.AppState;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class MyBetsListFragment extends AppCompatDialogFragment {
    private Context context;

    private RecyclerView recyclerView;
    private MyBettingHistoryAdapter adapter;

    /**
     * Default type filter. initView replaces it with the "type" argument whenever arguments exist,
     * and the value becomes null if that key is absent.
     */
    private String bettingType = "3";
    /**
     * Host used by the footer click to navigate. While it is null, the footer click does nothing,
     * and the dialog is not dismissed either.
     */
    public BettingGameFragment gameFragment;

    private View parentView;

    public MyBetsListFragment() {

    }

    /**
     * Builds the footer shown below the list. It is inflated against recyclerView without
     * attaching, so recyclerView must already be assigned; this is why initView calls it only
     * after findViewById.
     */
    private View createFooterView(){
        //添加底部加载更多按钮
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_foot_bets,recyclerView,false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(gameFragment != null){
                    // The dialog is dismissed before the login check. It therefore closes even
                    // when navigation stops because checkLoginOrRedirect returned false.
                    dismiss();
                    if (!AppState.checkLoginOrRedirect(getContext())){
                        return;
                    }
                    // The current type is forwarded under the key lotteryType rather than type, so
                    // the history screen gets the same filter this dialog used.
                    Bundle bundle = new Bundle();
                    bundle.putString("lotteryType", bettingType);
                    gameFragment.navigate(R.id.my_betting_history_fragment, bundle);
                }
            }
        });
        return view;
    }

    private void initView(View view) {
        Bundle bundle = getArguments();
        if(bundle != null){
            bettingType = bundle.getString("type");
        }
        parentView = view.findViewById(R.id.ll_parent);

        recyclerView = view.findViewById(R.id.recycler_view);

        // 关闭按钮点击
        view.findViewById(R.id.iv_edit_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Tapping rl_layout also closes the dialog, alongside the close icon and outside touches.
        view.findViewById(R.id.rl_layout).setOnClickListener(this::onLayoutClick);


        adapter = new MyBettingHistoryAdapter(null, getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The footer is attached before any data arrives, so it appears even when the list stays
        // empty.
        adapter.setFooterView(createFooterView());
        //获取数据
        Date now = new Date();
        // Requests page 0 with 10 rows, from the zero-clock timestamp of DateUtils.addMonths(now, -3) up to now,
        // filtered by bettingType.
        HttpHelper.getInstance().userBetRecords(0, 10,
                        DateUtil.getZeroClockTimestamp(DateUtils.addMonths(now, -3).getTime()),
                        now.getTime(), "", "", bettingType)
                .to(s.x(this)).e(new Consumer<ListBaseEntity<MyBettingHistoryEntity>>() {
                    @Override
                    public void accept(@NonNull ListBaseEntity<MyBettingHistoryEntity> myBettingHistoryEntityListBaseEntity)  {
                        // Sets the panel height by row count. More than one row gives 560dp, and
                        // zero or one row gives the shorter 340dp; for example, 2 rows gives 560dp
                        // and 1 row gives 340dp.
                        if (myBettingHistoryEntityListBaseEntity.getList().size() > 1){
                            ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
                            layoutParams.height = ScreenUtil.dp2px(560);
                            parentView.setLayoutParams(layoutParams);
                        }else {
                            ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
                            layoutParams.height = ScreenUtil.dp2px(340);
                            parentView.setLayoutParams(layoutParams);
                        }
                        // The list replaces the adapter's data only after the panel height has
                        // been set.
                        adapter.setNewInstance(myBettingHistoryEntityListBaseEntity.getList());
                    }
                }, (OnError) this::showEmptyState);
    }

    private void onLayoutClick(View view) {
        dismiss();
    }

    /**
     * Error handler, passed as an OnError method reference. It marks load-more as failed, clears
     * the rows and swaps in the empty_view layout, so a failed request looks the same as an empty
     * history.
     */
    private void showEmptyState(ErrorInfo errorInfo) throws Exception{
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
        adapter.setNewInstance(null);
        adapter.setEmptyView(R.layout.empty_view);
    }

    /**
     * Stores lotteryType under the "type" argument key, which is the key initView reads.
     */
    public static MyBetsListFragment newInstance(String lotteryType) {
        MyBetsListFragment fragment = new MyBetsListFragment();
        Bundle args = new Bundle();
        args.putString("type", lotteryType);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        context = getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null parent because the view only gets one when dialog.setContentView
        // runs below.
        View view = layoutInflater.inflate(R.layout.dialog_list_my_bets, null, false);
        // initView runs here, so the records request starts as soon as the dialog is created,
        // before it is shown.
        initView(view);
        emptyHook();

        AppCompatDialog dialog = new AppCompatDialog(context, R.style.DialogNoTitle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is anchored to the bottom, spans the full width, takes its height from the
        // content and can be dismissed by touching outside.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void setGameFragment(BettingGameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    private void emptyHook() {

    }
}
