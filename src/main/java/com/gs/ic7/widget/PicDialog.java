/*
 * A dialog that shows one image loaded from a URL, plus a cancel control. A tap on the image is
 * forwarded to ConfirmCallBack.confirm and a tap on cancel to ConfirmCallBack.cancel. The callback
 * is read only at click time, so setConfirmCallBack must be called before the user can tap.
 */
package com.gs.ic7.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gs.ic7.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;


public class PicDialog extends Dialog {
    private TextView mTv_cancel;
    private ImageView mIv_window;


    public PicDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(View.inflate(context, R.layout.dialog_pic, null));
        initView();
    }

    public PicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(View.inflate(context, R.layout.dialog_pic, null));
        initView();
        // This constructor also turns off back-key and outside-touch cancelling, so neither of
        // them closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {

        mIv_window = findViewById(R.id.iv_window);

        mTv_cancel = findViewById(R.id.tv_cancel);
        mTv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmCallBack.cancel();
            }
        });
        mIv_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmCallBack.confirm();
            }
        });
    }

    private void initData() {

    }

    private void initEvent() {
    }


    public void setConfirmCallBack(ConfirmCallBack mConfirmCallBack) {
        this.mConfirmCallBack = mConfirmCallBack;
    }

    public ConfirmCallBack mConfirmCallBack;

    /**
     * Subclasses must implement confirm; cancel does nothing unless it is overridden.
     */
    public static abstract class ConfirmCallBack {
        public abstract void confirm();
        public void cancel(){

        }
    }


    public void setIv_window(String url) {
        // Loads the image with Glide using its memory cache, caches both source and transformed
        // data on disk, and center-crops the result to the view at high priority.
        Glide.with(getContext()).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().into(mIv_window);
    }
}
