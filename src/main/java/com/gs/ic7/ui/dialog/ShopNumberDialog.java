/*
 * Bottom dialog for editing four numeric values and reporting them to a ShopNumberListener.
 * newInstance packs the starting values into the arguments. onCreateDialog inflates the layout,
 * initView looks up the views and fills the four fields, and setupClickListeners then wires reset
 * and save. Reset restores 10, 50, 100 and 500 and reports them with onReset, while save dismisses
 * and reports the current text with onSave. When the fragment stops, a listener that has been set
 * gets onDismiss, after the keyboard is hidden if it looks open.
 */
package com.gs.ic7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.button.MaterialButton;
import com.gs.ic7.R;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.widget.InputNumberEditText;

public class ShopNumberDialog extends AppCompatDialogFragment {

   private Context context;

   private InputNumberEditText numberEdit1;
   private InputNumberEditText numberEdit2;
   private InputNumberEditText numberEdit3;
   private InputNumberEditText numberEdit4;
   private MaterialButton resetButton;
   private MaterialButton saveButton;
   private RelativeLayout rootLayout;
   private TextView titleView;
   private ImageView closeButton;

   private View contentView;

   public ShopNumberDialog() {
      // Required empty public constructor
   }

   /**
    * Use this factory method to create a new instance of
    * this fragment using the provided parameters.
    *
    * @return A new instance of fragment ShopNumberDialog.
    */
   public static ShopNumberDialog newInstance(String num1, String num2, String num3, String num4) {
      ShopNumberDialog fragment = new ShopNumberDialog();
      Bundle args = new Bundle();
      args.putString("num1", num1);
      args.putString("num2", num2);
      args.putString("num3", num3);
      args.putString("num4", num4);
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * Reads the four values from the arguments without a null check, so the dialog must be created
    * through newInstance. A missing key leaves its field with null text.
    */
   private void initView(View view){
      Bundle bundle = getArguments();
      String num1 = bundle.getString("num1");
      String num2 = bundle.getString("num2");
      String num3 = bundle.getString("num3");
      String num4 = bundle.getString("num4");

      // 设置点击事件
      view.findViewById(R.id.iv_edit_close).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dismiss();
         }
      });

      rootLayout = view.findViewById(R.id.rl_edit_parent);
      titleView = view.findViewById(R.id.tv_edit_title);
      closeButton = view.findViewById(R.id.iv_edit_close);
      numberEdit1 = view.findViewById(R.id.edit_number1);
      numberEdit2 = view.findViewById(R.id.edit_number2);
      numberEdit3 = view.findViewById(R.id.edit_number3);
      numberEdit4 = view.findViewById(R.id.edit_number4);
      resetButton = view.findViewById(R.id.btn_edit_reset);
      saveButton = view.findViewById(R.id.btn_save);

      numberEdit1.setText(num1);
      numberEdit2.setText(num2);
      numberEdit3.setText(num3);
      numberEdit4.setText(num4);
   }

   /**
    * Must run after initView, which assigns resetButton and saveButton. Both handlers call the
    * listener without checking it, so setListener has to be called before the user can tap either
    * button.
    */
   private void setupClickListeners() {
      // 重置按钮
      resetButton.setOnClickListener(v -> {
         // The defaults are written first so that onReset receives the restored values rather than
         // the previous input.
         setDefaultNumbers();
         listener.onReset(numberEdit1.getText().toString(), numberEdit2.getText().toString(), numberEdit3.getText().toString(), numberEdit4.getText().toString());
      });

      // 保存按钮
      saveButton.setOnClickListener(v -> {
         // onStop follows this dismiss, so the listener sees onSave before onDismiss.
         dismiss();
         listener.onSave(numberEdit1.getText().toString(), numberEdit2.getText().toString(), numberEdit3.getText().toString(), numberEdit4.getText().toString());
      });
   }

   /**
    * Treats the keyboard as open when the bottom of the visible display frame sits above two
    * thirds of the decor view height. Example: a decor height of 1800 gives 1800*2/3 = 1200, so a
    * frame bottom of 1000 returns true and a bottom of 1800 returns false. The multiplication
    * happens before the integer division.
    */
   private boolean isKeyboardVisible() {
      int screenHeight = getActivity().getWindow().getDecorView().getHeight();
      Rect r = new Rect();
      getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
      int visibleHeight = r.bottom;
      return screenHeight * 2 / 3 > visibleHeight;
   }

   private void setDefaultNumbers() {
      // 设置默认的数字
      numberEdit1.setText("10");
      numberEdit2.setText("50");
      numberEdit3.setText("100");
      numberEdit4.setText("500");
   }

   @NonNull
   @Override
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      context = getContext();
      LayoutInflater layoutInflater = LayoutInflater.from(context);
      contentView = layoutInflater.inflate(R.layout.dialog_shop_number_layout, null, false);

      initView(contentView);
      setupClickListeners();
      AppCompatDialog dialog = new AppCompatDialog(context, R.style.DialogNoTitle);
      dialog.setContentView(contentView);
      Window window = dialog.getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.gravity = Gravity.BOTTOM;
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      // The height is fixed at 150dp, at the bottom of the screen and at full width.
      params.height = ScreenUtil.dp2px(150);
      window.setAttributes(params);
      return dialog;
   }

   /**
    * onStop runs whenever the fragment stops, both after dismiss and when the host goes to the
    * background, so onDismiss can arrive in either case. Nothing here runs unless a listener has
    * been set.
    */
   @Override
   public void onStop() {
      super.onStop();
      if (listener != null) {
         if (isKeyboardVisible()){
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state, so it is only called when
            // isKeyboardVisible reports the keyboard open.
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
         }
         listener.onDismiss();
      }
   }

   public interface ShopNumberListener {
      void onSave(String num1, String num2, String num3, String num4);
      void onReset(String num1, String num2, String num3, String num4);
      void onDismiss();
   }

   /**
    * Callback target, null until setListener is called.
    */
   private ShopNumberListener listener;

   public void setListener(ShopNumberListener listener) {
      this.listener = listener;
   }

}
