/*
 * Centered confirmation dialog with a yes button, a close icon and an optional TwoButtonListener.
 * newInstance stores the message, onCreateDialog inflates the layout, and initView shows the
 * message and wires both controls. The yes button dismisses and then calls onYes, while the close
 * icon calls the listener's dismiss and then dismisses. Back presses and outside touches are
 * ignored, and onStart sizes the window to 320dp wide.
 */
package com.gs.ic7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.gs.ic7.R;
import com.gs.ic7.util.ScreenUtil;

public class ShowTwoButtonDialog extends AppCompatDialogFragment {

   private Context context;

   public ShowTwoButtonDialog() {
      // Required empty public constructor
   }

   public static ShowTwoButtonDialog newInstance(String msg) {
      ShowTwoButtonDialog fragment = new ShowTwoButtonDialog();
      Bundle args = new Bundle();
      args.putString("msg", msg);
      fragment.setArguments(args);
      return fragment;
   }

   private void initView(View view){
      Bundle bundle = getArguments();

      TextView msgView = view.findViewById(R.id.msg);
      if (bundle != null) {
         msgView.setText(bundle.getString("msg"));
      }

      // Declining is reported through the listener's dismiss, which is called before the dialog
      // itself closes. Without a listener, the icon only closes the dialog.
      view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if(getListener() != null){
               getListener().dismiss();
            }
            dismiss();
         }
      });

      view.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dismiss();
            if(getListener() != null){
               getListener().onYes();
            }
         }
      });
   }

   /** 监听器 */
   public interface TwoButtonListener {
      void onYes();
      void dismiss();
   }

   private TwoButtonListener listener;

   public void setListener(TwoButtonListener listener) {
      this.listener = listener;
   }

   private TwoButtonListener getListener(){
      return listener;
   }

   private void setupListeners() {

   }

   @NonNull
   @Override
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      context = getContext();

      LayoutInflater layoutInflater = LayoutInflater.from(context);
      View view = layoutInflater.inflate(R.layout.dialog_two_button_layout, null, false);
      initView(view);
      setupListeners();
      AppCompatDialog dialog = new AppCompatDialog(context, R.style.DialogNoTitle);
      dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      dialog.setCanceledOnTouchOutside(false);

      // Consumes the back key so that only the two controls can close the dialog.
      dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

      return dialog;
   }

/**
 * Once the dialog exists, the width is fixed at 320dp and the height wraps the content.
 */
@Override
   public void onStart() {
      super.onStart();

      Dialog dialog = getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            int width = ScreenUtil.dp2px(320);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, height);
         }
      }
   }

}
