/*
 * Base class for fragments that inflate a layout, bind views with ButterKnife and optionally show
 * a paged list. Subclasses supply getLayoutId and initViews, and for lists call bindAdapter,
 * override loadData to fetch the page in pageIndex, then report back through onDataLoaded or
 * onLoadEmpty. Pull-to-refresh and the adapter's load-more listener both end in loadData, with
 * refresh first resetting pageIndex to 1. bindAdapter must run before refresh, onDataLoaded or
 * onLoadEmpty, since these use the adapter without a null check. It also offers navigation,
 * dialogs, a loading indicator shared by every instance, clipboard copy, captcha loading and time
 * formatting.
 */
package com.gs.ic7;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;
import com.gs.ic7.widget.CustomDialog;
import com.gs.ic7.widget.LoadingDialog;

import g.d.a.c.a.t.k_2;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import com.bumptech.glide.Glide;

/**
 * T is the item type of the bound adapter and of the ListBaseEntity pages passed to onDataLoaded.
 */
public abstract class BaseFragment<T> extends Fragment {
    public View rootView;
    private Unbinder unbinder;
    /**
     * Next page to request: refresh resets it to 1 and each onDataLoaded increments it, so after
     * page 1 arrives a load-more call asks for page 2.
     */
    public int pageIndex = 1;
    private BaseAdapter<T> adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static, so one loading dialog is shared by all fragments. It is built with the activity of
     * the fragment that calls showLoading and reused until a fragment in another activity calls it.
     */
    private static LoadingDialog sLoadingDialog;
    /**
     * Held weakly so the shared dialog can be matched against the current activity without keeping
     * that activity alive.
     */
    private static WeakReference<Activity> sLoadingActivity;

    /**
     * Static entry point used by the load-more listener set in bindAdapterWithRefresh.
     */
    public static void onLoadMore(BaseFragment baseFragment) {
        baseFragment.loadMore();
    }

    /**
     * Load-more needs no separate logic because onDataLoaded has already advanced pageIndex to the
     * next page.
     */
    private void loadMore() {
        loadData();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment hands the view back for the framework to
        // attach.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Views can only be bound after inflation; the Unbinder is kept so onDestroy can release
        // the bindings.
        unbinder = ButterKnife.bind(BaseFragment.this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView ran.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // peekDecorView does not create the decor view, so when none exists yet there is no window
        // token and nothing is hidden.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs here so ButterKnife-bound fields are already set when subclasses use
        // them.
        initViews();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public int getEmptyViewLayout() {
        return R.layout.empty_view;
    }

    public abstract void initViews();

    /**
     * Called by subclasses when a load returns nothing: stops the refresh spinner, marks load-more
     * as failed, sets the adapter data to null and shows getEmptyViewLayout.
     */
    public void onLoadEmpty() {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
        adapter.setNewInstance(null);
        adapter.setEmptyView(getEmptyViewLayout());
    }

    public void refresh() {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Load-more is disabled while page 1 reloads so a scroll cannot start a second request;
        // onDataLoaded or onLoadEmpty enables it again.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageIndex = 1;
        loadData();
    }

    /**
     * Empty by default; list subclasses override it to request pageIndex and must answer with
     * onDataLoaded or onLoadEmpty.
     */
    public void loadData() {

    }

    /**
     * For example, with pageIndex 1 the list is replaced; with pageIndex 3 the items are appended,
     * and if hasNextPage is false load-more is marked ended; either way pageIndex then becomes 2
     * or 4.
     */
    public void onDataLoaded(ListBaseEntity<T> pageBaseEntity) {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageIndex == 1) {
            adapter.setList(pageBaseEntity.getList());
        } else {
            adapter.addData(pageBaseEntity.getList());
        }
        if (!pageBaseEntity.isHasNextPage()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // Incremented even on the last page; once load-more has ended, no further load is
        // requested until refresh resets it.
        pageIndex++;
    }

    public void bindAdapter(BaseAdapter<T> baseAdapter, SwipeRefreshLayout swipeRefreshLayout) {
        bindAdapterWithRefresh(baseAdapter, swipeRefreshLayout, true);
    }

    /**
     * Passing callRefresh false binds the listeners without loading, leaving the first load to the
     * caller.
     */
    public void bindAdapterWithRefresh(BaseAdapter<T> baseAdapter, SwipeRefreshLayout swipeRefreshLayout, boolean callRefresh) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.adapter = baseAdapter;
        if (null != this.swipeRefreshLayout) {
            this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
        // refresh can run here because the adapter field was assigned above; the load-more
        // listener is attached right after.
        if (callRefresh) refresh();
        // The listener is a method reference to a() of an anonymous k_2, which forwards to
        // onLoadMore for this fragment.
        baseAdapter.getLoadMoreModule().setOnLoadMoreListener(new k_2() {
            @Override
            public void a() {
                onLoadMore(BaseFragment.this);
            }
        }::a);
        baseAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }

    public void navigate(int pageId) {
        navigate(pageId, null);
    }

    public void navigate(int pageId, Bundle bundle) {
        // Single-top launch keeps a second copy of the current destination from being stacked when
        // it is navigated to again.
        NavOptions navOptions = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                .build();
        // Needs rootView, so it only works after onCreateView has run.
        Navigation.findNavController(rootView).navigate(pageId, bundle, navOptions);
    }

    public void popAndNavigate(int pageId, Bundle bundle) {
        NavOptions navOptions = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                .build();
        // The pop must come first; popping after the navigate would remove the destination just
        // opened, so the current screen is replaced instead of stacked.
        NavHostFragment.findNavController(BaseFragment.this).popBackStack();
        NavHostFragment.findNavController(BaseFragment.this).navigate(pageId, bundle, navOptions);
    }

    public void goBack() {
        getActivity().onBackPressed();
    }

    public void showConfirmDialog(String message, ConfirmListener confirmListener) {
        CustomDialog mCustomDialog;
        mCustomDialog = new CustomDialog(getContext(), R.style.customDialog, R.layout.action_dialog);
        mCustomDialog.show();
        // Not cancelable, so the dialog closes only through its two buttons, each dismissing it
        // before calling the listener.
        mCustomDialog.setCancelable(false);
        TextView cancelBtn = (TextView) mCustomDialog.findViewById(R.id.bt_cancel);
        TextView confirmBtn = (TextView) mCustomDialog.findViewById(R.id.bt_confirm);
        TextView tvContent = (TextView) mCustomDialog.findViewById(R.id.tv_content);
        tvContent.setText(message);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
                confirmListener.confirm();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
                confirmListener.cancel();
            }
        });
    }

    /**
     * 显示数组dialog
     *
     * @param charSequence 数组
     * @param listener     监听
     */
    public void showListDialog(String[] charSequence, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setTitle("");
        builder.setItems(charSequence, listener);
        builder.show();
    }


    public void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public void showMessageDialog(String message) {
        SpannableString title = new SpannableString(message);
        // Colors the whole message white by spanning from 0 to its full length.
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertDialog dialog = new MaterialAlertDialogBuilder(getContext(), R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge)
                .setIcon(R.drawable.ic_account_manage)
                .setBackground(getResources().getDrawable(R.drawable.dialog_bg))
                .setMessage(title)
                .setPositiveButton(getString(R.string.confirm), null)
                .show();

        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnPositive.setTextColor(getResources().getColor(R.color.white));
        Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnNegative.setTextColor(getResources().getColor(R.color.white));
    }

    public void showLoading() {
        // Rebuilt when no dialog exists, the weak reference was cleared, or the calling fragment
        // sits in another activity; fragments of one activity reuse the same dialog.
        if (sLoadingDialog == null || sLoadingActivity == null || sLoadingActivity.get() != getActivity()) {
            sLoadingActivity = new WeakReference<Activity>(getActivity());
            sLoadingDialog = new LoadingDialog.Builder(getActivity())
                    .setMessage(getString(R.string.loading))
                    .setCancelable(false)
                    .setCancelable(true).create();
        }
        // Any exception thrown by show is printed and swallowed, so a failed show never reaches
        // the caller.
        try {
            sLoadingDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        // Dismisses only a dialog that is showing, so extra calls do nothing.
        if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
            sLoadingDialog.dismiss();
        }
    }

    public void copyToClipboard(String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("text", content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // The copy is confirmed through a long Snackbar on rootView.
        showSnackbar(getString(R.string.copying_successed));
    }

    /**
     * The timestamp sent with the most recent captcha image; each loadCaptcha call replaces it.
     */
    public String captchaTimestamp;

    public void loadCaptcha(ImageView ivCaptcha) {
        captchaTimestamp = System.currentTimeMillis() + "";
        // For example, a timestamp of 123 gives baseUrl followed by
        // "/api/guest/defaultKaptcha?timestamp=123", so every call builds a new URL.
        String captcha = HttpHelper.baseUrl + "/api/guest/defaultKaptcha?timestamp=" + captchaTimestamp;
        Glide.with(getContext()).load(captcha).into(ivCaptcha);
    }

    public String formatTime(long serverTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The zone is fixed at GMT+5:30 whatever the device zone is, so an input of 0 milliseconds
        // formats with the time 05:30.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        return formatter.format(serverTime);
    }

    /**
     * Callback for showConfirmDialog: confirm or cancel runs after the dialog is dismissed by the
     * matching button.
     */
    public interface ConfirmListener {
        void confirm();

        void cancel();
    }

}
