package com.gs.ic7.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.gs.ic7.util.DateUtil;

import java.util.Calendar;

/**
 * Picks a date, and the time of day when precise time is on, between a begin and an end time, with the
 * platform's date and time pickers. The chosen time goes to the callback.
 */
public class CustomDatePicker {
    private final Context context;
    private final Callback callback;
    private final long beginTime;
    private final long endTime;
    private boolean cancelable = true;
    private boolean canShowPreciseTime;
    private Dialog dialog;

    public CustomDatePicker(Context context, Callback callback, long beginTime, long endTime) {
        this.context = context;
        this.callback = callback;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    /**
     * The platform pickers don't loop, so there is nothing to set.
     */
    public void setScrollLoop(boolean scrollLoop) {
    }

    /**
     * The platform pickers keep their own animation, so there is nothing to set.
     */
    public void setCanShowAnim(boolean canShowAnim) {
    }

    /**
     * Opens on the time the text names (in DateUtil's format), or on the end time when it names none.
     */
    public void show(String time) {
        long current = DateUtil.str2Long(time, canShowPreciseTime);
        if (current < beginTime || current > endTime) {
            current = endTime;
        }
        Calendar calendar = Calendar.getInstance(DateUtil.ZONE);
        calendar.setTimeInMillis(current);
        DatePickerDialog datePicker = new DatePickerDialog(context, (view, year, month, day) -> {
            calendar.set(year, month, day);
            if (canShowPreciseTime) {
                dialog = new TimePickerDialog(context, (timeView, hour, minute) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    select(calendar);
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                dialog.setCancelable(cancelable);
                dialog.show();
            } else {
                select(calendar);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.getDatePicker().setMinDate(beginTime);
        datePicker.getDatePicker().setMaxDate(endTime);
        datePicker.setCancelable(cancelable);
        dialog = datePicker;
        dialog.show();
    }

    private void select(Calendar calendar) {
        long time = Math.max(beginTime, Math.min(endTime, calendar.getTimeInMillis()));
        callback.onTimeSelected(time);
    }

    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
