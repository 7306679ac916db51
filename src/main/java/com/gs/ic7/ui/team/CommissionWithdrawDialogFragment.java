/*
 * Dialog that collects a commission amount and submits it as a withdrawal through HttpHelper. The
 * caller passes the available amount as the "amount" argument; it becomes the hint and is the
 * value filled in by tapping the total. The Consumer given for the request shows a toast,
 * dismisses the dialog and casts the parent fragment to TeamFragment to reload it. The dialog
 * therefore has to be hosted as a child of a TeamFragment.
 */
package com.gs.ic7.ui.team;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

public class CommissionWithdrawDialogFragment extends AppCompatDialogFragment {
    @BindView(R.id.et_amount)
    public EditText etAmount;

    /**
     * Available amount read from the arguments in setupDialog and reused by the total shortcut.
     */
    private String amount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_commission_withdraw_dialog, container);
        // Binding must come before setupDialog, which writes to etAmount.
        ButterKnife.bind(this, root);
        setupDialog();
        return root;
    }

    private void setupDialog() {
        // Replaces the window's default background with a fully transparent one, so only the
        // inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // getArguments() must be non-null here. A missing "amount" key leaves the field null, and
        // the total shortcut would then fail on amount.length().
        amount = getArguments().getString("amount");
        etAmount.setHint(getString(R.string.amount_to_withdraw, amount));
    }

    @OnClick({R.id.iv_close,R.id.tv_total,R.id.bt_withdraw})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_withdraw) {
            submitWithdraw();
        } else if (id == R.id.iv_close) {
            getDialog().dismiss();
        } else if (id == R.id.tv_total){
            etAmount.setText(amount);
            // Places the cursor after the filled-in text; for an amount of "120.50" the selection
            // goes to index 6.
            etAmount.setSelection(amount.length());
        }

    }

    /**
     * Toast with a custom layout, centred and shifted 20 pixels down.
     */
    private void showToast(String msg) {
        View toastView = LayoutInflater.from(getContext()).inflate(R.layout.toast_view, null);
        TextView tv = toastView.findViewById(R.id.tv_toast);
        tv.setText(msg);
        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.CENTER, 0, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }

    private void submitWithdraw() {
        // This local shadows the field, so the request sends what the user typed, trimmed, not the
        // argument value.
        String amount = etAmount.getText().toString().trim();
        // Only emptiness is checked: any non-blank text, numeric or not, is passed to
        // commissionWithdraw unchanged.
        if (amount.length() <  1) {
            Snackbar.make(etAmount, getString(R.string.commission_withdraw_limit), Snackbar.LENGTH_LONG).show();
            return;
        }

        // The Consumer shows the success text, closes the dialog and reloads the parent
        // TeamFragment. The OnError only shows the message from ErrorInfo, leaving the dialog open
        // with the typed amount.
        HttpHelper.getInstance().commissionWithdraw(amount)
                .to(s.x(this))
                .e(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Throwable {
                        showToast(getString(R.string.success));
                        getDialog().dismiss();
                        ((TeamFragment) getParentFragment()).loadData();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showToast(error.getMessage());
                    }
                });
    }
}
