/*
 * Binds a ProfileFragment's view fields to views found under a layout root and sends clicks on
 * eight of those views to the fragment's single onClick method. The constructor looks up each view
 * by id, casts it to its field's type and stores it on the fragment. Clickable views are also kept
 * in private fields so that unbind can detach their listeners. unbind clears the fragment's fields
 * and all listeners, and a second call throws IllegalStateException.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null while the bindings are live; unbind sets it to null and uses that to detect a
     * repeated call.
     */
    private ProfileFragment target;

    /**
     * These hold every view that got a click listener, so unbind can remove the listeners after
     * the fragment's own fields are nulled.
     */
    private View viewSetting;
    private View viewSupport;
    private View viewBalance;
    private View viewWithdraw;
    private View viewDeposit;
    private View viewWallet;
    private View viewMessage;
    private View viewLiveChat;

    @UiThread
    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class makes the lookup throw, and the quoted
        // description is used in that error message.
        target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
        // The lookup and the cast are separate steps so the same View instance can be stored on
        // the fragment and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_support, "field 'ivSupport' and method 'onClick'");
        target.ivSupport = Utils.castView(view, R.id.iv_support, "field 'ivSupport'", ImageView.class);
        viewSupport = view;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same onClick, so the fragment must tell the views
                // apart by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit' and method 'onClick'");
        target.tvDeposit = Utils.castView(view, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
        viewDeposit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        viewWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onClick'");
        target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
        viewWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
        target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        viewMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The menu list gets no listener, so it needs no private view field and unbind only nulls
        // the fragment field.
        target.recyclerviewMenu = Utils.findRequiredViewAsType(source, R.id.recyclerview_menu, "field 'recyclerviewMenu'",
                RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
        target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        viewBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view has no field on the fragment, so viewLiveChat is the only reference used to
        // clear its listener.
        view = Utils.findRequiredView(source, R.id.fab_live_chat, "method 'onClick'");
        viewLiveChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is marked cleared before the fields are reset.
        target = null;

        // Nulling the fragment's fields lets the views be released while the fragment object lives
        // on.
        fragment.tvWelcome = null;
        fragment.ivSupport = null;
        fragment.ivSetting = null;
        fragment.tvDeposit = null;
        fragment.tvWithdraw = null;
        fragment.tvWallet = null;
        fragment.tvMessage = null;
        fragment.recyclerviewMenu = null;
        fragment.tvBalance = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping the fragment reachable.
        viewSupport.setOnClickListener(null);
        viewSupport = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewDeposit.setOnClickListener(null);
        viewDeposit = null;
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
        viewWallet.setOnClickListener(null);
        viewWallet = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
        viewBalance.setOnClickListener(null);
        viewBalance = null;
        viewLiveChat.setOnClickListener(null);
        viewLiveChat = null;
    }
}
