/*
 * A bottom-anchored text-entry dialog fragment that hands what the user typed to a
 * SendClicListerInterface. onCreateDialog inflates the layout, then initView finds the views and
 * installs the length filter. initData then fills in the optional starting text and calls
 * initClickLister, which attaches the send handler and the text watcher. This order lets the
 * filter act on the starting text while the watcher ignores it. onDestroy notifies
 * CloseDialogView.
 */
package com.gs.ic7.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.gs.ic7.R;

public class SendMessageDialogFragment extends AppCompatDialogFragment {
    private TextView dialog_send;
    private EditText dialog_edit;
    /**
     * The limit is in weighted units, where characters below 128 count 1 and others count 2, so it
     * allows 4 of the first kind or 2 of the second.
     */
    private int maxLength = 4;
    private Context mContent;
    private String normalTitle;

    /**
     * The title is stored under "normalEdit", the key initData reads back.
     */
    public static SendMessageDialogFragment newFragment(String normalTitle) {
        Bundle args = new Bundle();
        SendMessageDialogFragment fragment = new SendMessageDialogFragment();
        args.putString("normalEdit", normalTitle);
        fragment.setArguments(args);
        return fragment;
    }

    private CloseDialogView closeDialogView;
    private SendClicListerInterface sendClicListerInterface;

    private void initClickLister() {
        dialog_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is ignored, but the untrimmed text is what gets sent; the
                // dialog stays open if no listener is set.
                if (TextUtils.isEmpty(dialog_edit.getText().toString().trim())) {
                    return;
                }
                if (sendClicListerInterface != null) {
                    sendClicListerInterface.lickListerMessage(dialog_edit.getText().toString());
                    dismiss();
                }
            }
        });

        dialog_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The send label turns grey before every edit, and afterTextChanged turns it blue
                // again only if text remains, so clearing the field leaves it grey.
                dialog_send.setTextColor(getResources().getColor(R.color.color_2F3242));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(dialog_edit.getText().toString())) {
                    dialog_send.setTextColor(getResources().getColor(R.color.color_4A90E2));
                }
                // This check uses the plain character count, not the filter's weighted count, so
                // "ab你" (weight 4, length 3) does not raise the tip.
                if (dialog_edit.getText().toString().length() >= maxLength) {
                    if (sendClicListerInterface != null) {
                        sendClicListerInterface.maxLenthTip();
                    }
                }
            }
        });
    }

    //构造一个过滤器，判断是否可以输入
    public InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The first pass weighs the text that stays, skipping the span from dstart to dend
            // that the edit replaces, and stops early once the limit is passed.
            int dindex = 0;
            int count = 0;

                    /*
                     * 该循环的功能： 1.对源字符串中的既有字符数进行技术
                     * 2.同时查看是否已经超过可设置的最大字符数
                     */
            while (count <= maxLength && dindex < dest.length()) {
                if (dindex >= dstart && dindex < dend) {
                    dindex++;
                    continue;
                }
                char c = dest.charAt(dindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }

                      /* 已经超过可输入的最大字符数，不能再输入 */
            if (count > maxLength) {
                // When the kept text alone is already over the limit, the replacement returned is
                // the existing text up to one character before where counting stopped.
                return dest.subSequence(0, dindex - 1);
            }

            int sindex = 0;
            // The second pass adds new characters one by one. With "ab" kept (weight 2) and "你好"
            // typed, 你 brings the count to 4 and 好 to 6, so the loop stops with sindex 2; the
            // overshoot lowers it to 1 and only "你" is inserted. With "abcd" kept, any new
            // character is dropped.
            while (count <= maxLength && sindex < source.length()) {
                char c = source.charAt(sindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }
            if (count > maxLength) {
                //整个字符串输入进去已经超过长度，需要截断
                sindex--;
            }
            return source.subSequence(0, sindex);
        }
    };

    public void initData() {
        Bundle params = getArguments();
        if (params != null) {
            normalTitle = params.getString("normalEdit");
        }
        if (!TextUtils.isEmpty(normalTitle)) {
            // setText passes through the filter installed in initView, so an overlong starting
            // title is cut to the limit; the watcher is not attached yet, so this does not call
            // maxLenthTip.
            dialog_edit.setText(normalTitle);
            dialog_edit.setSelection(dialog_edit.getText().toString().length());
            dialog_send.setTextColor(getResources().getColor(R.color.color_4A90E2));
        } else {
            dialog_send.setTextColor(getResources().getColor(R.color.color_2F3242));
        }
        initClickLister();
    }

    public void initView(View view) {
        dialog_send = view.findViewById(R.id.dialog_send);
        dialog_edit = view.findViewById(R.id.dialog_edit);
        dialog_edit.setFilters(new InputFilter[]{filter});
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContent = getContext();
        View view = LayoutInflater.from(mContent).inflate(R.layout.send_message_dialog_layout, null);

        initView(view);
        initData();
        AppCompatDialog dialog = new AppCompatDialog(mContent, R.style.DialogNoTitle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The soft keyboard is asked to show with the dialog, which is stretched to full width at
        // the bottom of the screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (closeDialogView != null) {
            closeDialogView.closeView();
        }
    }

    public void setCloseDialogView(CloseDialogView closeDialogView) {
        this.closeDialogView = closeDialogView;
    }

    public interface CloseDialogView {
        void closeView();
    }

    public void setSendClicListerInterface(SendClicListerInterface sendClicListerInterface) {
        this.sendClicListerInterface = sendClicListerInterface;
    }

    public interface SendClicListerInterface {
        void lickListerMessage(String text);

        void maxLenthTip();
    }
}
