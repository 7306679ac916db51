/*
 * A digit keypad view that builds an amount as a string and reports it to a NumberCallBack. Digit
 * keys append through subNumber, the 100, 300 and 500 keys replace the whole amount, and the
 * delete key resets it to "0"; each of these then reports the new value through onNumber. The done
 * key instead reports the current value through onFinish. The callback must be set before any key
 * is tapped or setNumber is called, because both call it without a null check.
 */
package com.gs.ic7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gs.ic7.R;

public class NumberKeyboardView extends LinearLayout implements View.OnClickListener {
    private NumberCallBack callBack;
    /**
     * Starts empty rather than "0", so the first digit tapped is simply appended; for example,
     * tapping 0 first gives "0".
     */
    private String number = "";

    public NumberKeyboardView(Context context) {
        super(context);
    }

    public NumberKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates the key layout and wires the click listeners; the other
        // constructors leave the view without keys.
        init(context);
    }

    public NumberKeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context mContext) {
        LayoutInflater.from(mContext).inflate(R.layout.number_keyboard, this);
        TextView tv_number_1 = findViewById(R.id.tv_number_1);
        TextView tv_number_2 = findViewById(R.id.tv_number_2);
        TextView tv_number_3 = findViewById(R.id.tv_number_3);
        TextView tv_number_4 = findViewById(R.id.tv_number_4);
        TextView tv_number_5 = findViewById(R.id.tv_number_5);
        TextView tv_number_6 = findViewById(R.id.tv_number_6);
        TextView tv_number_7 = findViewById(R.id.tv_number_7);
        TextView tv_number_8 = findViewById(R.id.tv_number_8);
        TextView tv_number_9 = findViewById(R.id.tv_number_9);
        TextView tv_number_0 = findViewById(R.id.tv_number_0);

        TextView tv_number_100 = findViewById(R.id.tv_number_100);
        TextView tv_number_300 = findViewById(R.id.tv_number_300);
        TextView tv_number_500 = findViewById(R.id.tv_number_500);


        LinearLayout tv_number_delete = findViewById(R.id.tv_number_delete);
        TextView tv_number_done = findViewById(R.id.tv_number_done);

        tv_number_0.setOnClickListener(this);
        tv_number_1.setOnClickListener(this);
        tv_number_2.setOnClickListener(this);
        tv_number_3.setOnClickListener(this);
        tv_number_4.setOnClickListener(this);
        tv_number_5.setOnClickListener(this);
        tv_number_6.setOnClickListener(this);
        tv_number_7.setOnClickListener(this);
        tv_number_8.setOnClickListener(this);
        tv_number_9.setOnClickListener(this);
        tv_number_100.setOnClickListener(this);
        tv_number_300.setOnClickListener(this);
        tv_number_500.setOnClickListener(this);

        tv_number_delete.setOnClickListener(this);
        tv_number_done.setOnClickListener(this);

    }


    /**
     * Appends the digit, except that a lone "0" is replaced so the amount never gets a leading
     * zero: "0" then 7 gives "7", while "12" then 3 gives "123".
     */
    private void subNumber(int pos) {
        if (!number.equals("0")) {
            number = number + pos;
        } else {
            number = String.valueOf(pos);
        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_number_0:
                subNumber(0);
                break;
            case R.id.tv_number_1:
                subNumber(1);
                break;
            case R.id.tv_number_2:
                subNumber(2);
                break;
            case R.id.tv_number_3:
                subNumber(3);
                break;
            case R.id.tv_number_4:
                subNumber(4);
                break;
            case R.id.tv_number_5:
                subNumber(5);
                break;
            case R.id.tv_number_6:
                subNumber(6);
                break;
            case R.id.tv_number_7:
                subNumber(7);
                break;
            case R.id.tv_number_8:
                subNumber(8);
                break;
            case R.id.tv_number_9:
                subNumber(9);
                break;


            case R.id.tv_number_100:
                number = "100";
                break;
            case R.id.tv_number_300:
                number = "300";
                break;
            case R.id.tv_number_500:
                number = "500";
                break;

            case R.id.tv_number_delete:
                // Delete clears the whole amount to "0" rather than removing one digit.
                number = "0";
                break;
            case R.id.tv_number_done:
                // Done reports the amount and returns early, so onNumber is not also called for
                // this tap.
                callBack.onFinish(String.valueOf(number));
                return ;
        }
        callBack.onNumber(number);

    }


    /**
     * Resets the stored amount without notifying the callback.
     */
    public void resetNumber() {
        this.number = "0";
    }

    /**
     * Replaces the amount and reports it at once through onNumber; for example, setNumber(250)
     * followed by tapping 4 produces "2504".
     */
    public void setNumber(int amount) {
        this.number = String.valueOf(amount);
        callBack.onNumber(number);
    }

    public void setNumberCallBack(NumberCallBack callBack) {
        this.callBack = callBack;
    }

    public interface NumberCallBack {

        void onNumber(String number);

        void onFinish(String number);

    }
}
