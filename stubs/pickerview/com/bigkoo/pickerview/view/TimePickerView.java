// Stand-in for Android-PickerView (com.bigkoo.pickerview, time picker): a year/month/day picker on Android's DatePickerDialog.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Picks only year, month and day in Android's date dialog, not in the library's wheel view.
 */
public class TimePickerView {
    private final DatePickerDialog dialog;
    private final int submitColor;
    private final int cancelColor;

    /**
     * The picked day keeps the time of day of the opening date. Colors of 0 keep the dialog's own.
     */
    public TimePickerView(Context context, final OnTimeSelectListener listener, Calendar date, Calendar startDate,
                          Calendar endDate, int submitColor, int cancelColor) {
        final Calendar picked = (Calendar) (date == null ? Calendar.getInstance() : date).clone();
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            picked.set(year, month, dayOfMonth);
            if (listener != null) {
                // This passes the DatePicker, whereas the library's show() without a view passes
                // null here.
                listener.onTimeSelect(picked.getTime(), view);
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
    }

    public void show() {
        dialog.show();
        if (submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
        if (cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}
