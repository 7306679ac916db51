/*
 * Dialog that asks for a phone number and submits it to the server. onCreateView inflates the
 * content and initView wires the confirm and close controls. submitPhone checks the length, shows
 * a loading dialog and sends the number. The Consumer callback hides loading, shows a snackbar and
 * dismisses, while the OnError callback shows the message in an alert and hides loading. onStart
 * sizes the window and turns off cancelling, so the dialog closes only through that callback's
 * dismiss or when the close icon finishes the host activity.
 */
package com.gs.ic7.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.widget.LoadingDialog;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

public class UpdatePhoneFragment extends DialogFragment {
    private View rootView;

    private EditText etPhone;

    private LoadingDialog loadingDialog;

    public UpdatePhoneFragment() {
        // Required empty public constructor
    }

    public static UpdatePhoneFragment newInstance() {
        UpdatePhoneFragment fragment = new UpdatePhoneFragment();
        return fragment;
    }

    private void initView(View view){
        Button button = view.findViewById(R.id.bt_confirm);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        etPhone = view.findViewById(R.id.et_phone_number);
        button.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPhone();
            }
        }));

        ivClose.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing finishes the whole host activity, not just this dialog.
                getActivity().finish();
            }
        }));
    }

    private void submitPhone() {
        String sequence = etPhone.getText().toString().trim();
        // Only the trimmed length is checked. Exactly 10 characters go ahead; anything else shows
        // a snackbar and sends nothing.
        if (sequence.length() != 10) {
            Snackbar.make(rootView, getString(R.string.input_correct_phone_number), Snackbar.LENGTH_LONG).show();
        } else {
            showLoading();
            HttpHelper.getInstance().confrimPhone(sequence,"").to(s.x(this)).e(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                    // Hides loading, confirms with a snackbar on rootView and then closes the
                    // dialog.
                    dismissLoading();
                    Snackbar.make(rootView, getString(R.string.success), Snackbar.LENGTH_LONG).show();
                    dismiss();
                }
            }, new OnError() {

                @Override
                public void onError(@NonNull ErrorInfo errorInfo) throws Exception {
                    // The server message is shown in an alert before the loading dialog is hidden.
                    // This dialog stays open, so the number can be edited and submitted again.
                    showErrorDialog(errorInfo.getMessage());
                    dismissLoading();
                }
            });
        }
    }
    /**
     * Does nothing when the loading dialog was never built or is already hidden.
     */
    public void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds the loading dialog once and reuses it on later calls. Exceptions from show are
     * printed and swallowed, so a failed show does not stop the request that follows in
     * submitPhone.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(getActivity())
                    .setMessage(getString(R.string.loading))
                    .setCancelable(false)
                    .setCancelable(true).create();
        }
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Colors the whole message white with a span from 0 to its length. It then shows the message
     * in a Material alert whose single confirm button has no listener and only closes the alert.
     * The button text colors are set after show, because AlertDialog creates its buttons only when
     * the dialog is shown.
     */
    public void showErrorDialog(String error) {
        SpannableString spannableString = new SpannableString(error);

        // 设置内容文字颜色 ffffff
        ForegroundColorSpan messageColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
        spannableString.setSpan(messageColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialog dialog = new MaterialAlertDialogBuilder(getContext(), R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge)
                .setIcon(R.drawable.ic_account_manage)
                .setBackground(getResources().getDrawable(R.drawable.dialog_bg))
                .setMessage(spannableString)
                .setPositiveButton(getString(R.string.confirm),null)
                .show();

        // 设置内容按钮文字颜色 ffffff
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.white));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.white));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.dialog_update_phone, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // 设置弹窗宽度填满父容器
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // First sizes the window to the display width, keeping its current height.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        // 设置窗口背景为透明色
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        // A transparent window background means only the layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(d);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // With cancelable off, the back key no longer closes the dialog either.
            dialog.setCancelable(false); // 禁止点击外部关闭
            dialog.setCanceledOnTouchOutside(false); // 禁止点击外部关闭
            Window window = dialog.getWindow();
            if (window != null) {
                // This later setLayout replaces the display-width sizing above, so the final
                // window is 320dp wide and wraps its content.
                int width = ScreenUtil.dp2px(320);
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setLayout(width, height);
            }
        }
    }
}
