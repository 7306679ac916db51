/*
 * Connects MessageFragment's view fields and click handler to a layout root, and later undoes
 * that. The constructor finds each required view by id, casts it to the field's type and assigns
 * the fragment's public fields; six clickable views also send clicks to onViewClicked through
 * debouncing listeners and are kept in fields. unbind clears every field and listener and may run
 * only once after construction.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the binding as cleared.
   */
  private MessageFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View viewIvBack;

  private View viewTvNewMsg;

  private View viewTvReadedMsg;

  private View viewDeleteMsg;

  private View viewTvMsgType;

  private View viewTvSendMsg;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // Reused for every lookup that also gets a click listener.
    View view;
    // findRequiredView throws an IllegalStateException whose message includes this description
    // when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbMyMsg = Utils.findRequiredViewAsType(source, R.id.rb_my_msg, "field 'rbMyMsg'", RadioButton.class);
    target.rbSendMsg = Utils.findRequiredViewAsType(source, R.id.rb_send_msg, "field 'rbSendMsg'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvNewMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_new_msg_count, "field 'tvNewMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_msg, "field 'tvNewMsg' and method 'onViewClicked'");
    target.tvNewMsg = Utils.castView(view, R.id.tv_new_msg, "field 'tvNewMsg'", TextView.class);
    viewTvNewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNewMsgContainer = Utils.findRequiredViewAsType(source, R.id.rl_new_msg_container, "field 'rlNewMsgContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_readed_msg, "field 'tvReadedMsg' and method 'onViewClicked'");
    target.tvReadedMsg = Utils.castView(view, R.id.tv_readed_msg, "field 'tvReadedMsg'", TextView.class);
    viewTvReadedMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbDelete = Utils.findRequiredViewAsType(source, R.id.cb_delete, "field 'cbDelete'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete_msg, "field 'deleteMsg' and method 'onViewClicked'");
    target.deleteMsg = Utils.castView(view, R.id.delete_msg, "field 'deleteMsg'", LinearLayout.class);
    viewDeleteMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNoNews = Utils.findRequiredViewAsType(source, R.id.tv_no_news, "field 'tvNoNews'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.llUserMsg = Utils.findRequiredViewAsType(source, R.id.ll_user_msg, "field 'llUserMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_type, "field 'tvMsgType' and method 'onViewClicked'");
    target.tvMsgType = Utils.castView(view, R.id.tv_msg_type, "field 'tvMsgType'", TextView.class);
    viewTvMsgType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg' and method 'onViewClicked'");
    target.tvSendMsg = Utils.castView(view, R.id.tv_send_msg, "field 'tvSendMsg'", Button.class);
    viewTvSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSendMsg = Utils.findRequiredViewAsType(source, R.id.ll_send_msg, "field 'llSendMsg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after its view is gone.
    target.ivBack = null;
    target.tvTitle = null;
    target.rbMyMsg = null;
    target.rbSendMsg = null;
    target.radioGroup = null;
    target.tvNewMsgCount = null;
    target.tvNewMsg = null;
    target.rlNewMsgContainer = null;
    target.tvReadedMsg = null;
    target.cbDelete = null;
    target.deleteMsg = null;
    target.tvNoNews = null;
    target.recyclerview = null;
    target.refresh = null;
    target.llUserMsg = null;
    target.tvMsgType = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvContentCount = null;
    target.tvSendMsg = null;
    target.llSendMsg = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvNewMsg.setOnClickListener(null);
    viewTvNewMsg = null;
    viewTvReadedMsg.setOnClickListener(null);
    viewTvReadedMsg = null;
    viewDeleteMsg.setOnClickListener(null);
    viewDeleteMsg = null;
    viewTvMsgType.setOnClickListener(null);
    viewTvMsgType = null;
    viewTvSendMsg.setOnClickListener(null);
    viewTvSendMsg = null;
  }
}
