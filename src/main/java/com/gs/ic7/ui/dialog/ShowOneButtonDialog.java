/*
 * Centered one-button message dialog that reports its outcome to an optional OneButtonListener.
 * newInstance stores the message and a type code. onCreateDialog inflates the layout, initView
 * fills the text and wires the confirm button, and bindCloseButton then wires the close icon that
 * initView has just looked up. Back presses and outside touches are ignored, so the two buttons
 * are the only way out. onStart sets the window to 320dp wide.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import com.gs.ic7.R;
import com.gs.ic7.util.ScreenUtil;

/**
 * 单按钮弹窗，居中显示
 */
public class ShowOneButtonDialog extends AppCompatDialogFragment {

   private Context context;
   private ImageView closeButton;

   public ShowOneButtonDialog() {
      // Required empty public constructor
   }

   public static ShowOneButtonDialog newInstance(String msg, int type) {
      ShowOneButtonDialog fragment = new ShowOneButtonDialog();
      Bundle args = new Bundle();
      args.putString("msg", msg);
      args.putInt("type", type);
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * Needs closeButton, which initView assigns, so it is called after initView. Here the
    * listener's dismiss runs before this dialog dismisses, which is the reverse of the confirm
    * order.
    */
   private void bindCloseButton(){
      closeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if(getListener() != null){
               getListener().dismiss();
            }
            dismiss();
         }
      });
   }

   private void initView(View view){
      Bundle bundle = getArguments();

      TextView msgView = view.findViewById(R.id.msg);
      ImageView logoIcon = view.findViewById(R.id.iv_logo);
      Button btnConfirm = view.findViewById(R.id.bt_deposit);
      if (bundle != null) {
            msgView.setText(bundle.getString("msg"));

         // Type 2 switches to the success icon and the close label. Any other type keeps the
         // layout's defaults.
         if (bundle.getInt("type") == 2) {
            logoIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_success));
            btnConfirm.setText(getString(R.string.close));
         }
      }
      closeButton = view.findViewById(R.id.iv_close);
      // Confirm closes the dialog first and then calls onConfirm. Without a listener, it only
      // closes.
      btnConfirm.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dismiss();
            if(getListener() != null){
               getListener().onConfirm();
            }
         }
      });
   }

   /** 监听器 */
   public interface OneButtonListener {
      void onConfirm();
      void dismiss();
   }

   private OneButtonListener listener;

   public void setListener(OneButtonListener listener) {
      this.listener = listener;
   }

   private OneButtonListener getListener(){
      return listener;
   }

   @NonNull
   @Override
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      context = getContext();

      LayoutInflater layoutInflater = LayoutInflater.from(context);
      View view = layoutInflater.inflate(R.layout.fragment_one_button, null, false);
      initView(view);
      bindCloseButton();
      AppCompatDialog dialog = new AppCompatDialog(context, R.style.DialogNoTitle);
      dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      dialog.setCanceledOnTouchOutside(false);

      // Returning true for the back key consumes it, so back never closes the dialog. Other keys
      // fall through.
      dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

      return dialog;
   }

/**
 * Sizing is applied in onStart, once getDialog returns the created dialog: 320dp wide, with the
 * height wrapping the content.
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
