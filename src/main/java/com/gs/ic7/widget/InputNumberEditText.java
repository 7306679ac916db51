/*
 * Keeps a numeric input free of leading zeros: a text watcher drops the first character whenever
 * the text is longer than one character and starts with "0", and gaining focus moves the cursor to
 * the end. Both constructors run init, which also installs an InputFilterMinMax as the only input
 * filter.
 */
package com.gs.ic7.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 去掉开头0的数字输入框
 */
public class InputNumberEditText extends AppCompatEditText {
    public InputNumberEditText(@NonNull Context context) {
        super(context);
        init();
    }

    public InputNumberEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        // setFilters replaces the whole filter array, so filters set from layout attributes do not
        // survive this call.
        setFilters(new InputFilter[]{ new InputFilterMinMax()});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();

                if (s.toString().length() > 1) {    //长度判定
                    if (txt.startsWith("0")) {//判断第一个数字是否是0
                        // Editing inside afterTextChanged runs this watcher again, so "007"
                        // becomes "07" and then "7"; a lone "0" stays because the length check
                        // needs two characters.
                        s.replace(0, 1, "");//如果是0则去掉
                    }
                }
            }
        });
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    Editable etext = getText();
                    if(etext!=null && etext.length()>0){
                        setSelection(etext.length());//将光标移至文字末尾
                    }
                }
            }
        });
    }
}
