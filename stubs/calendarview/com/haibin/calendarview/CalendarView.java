// Stand-in for CalendarView (com.haibin.calendarview): a month grid (weeks from Sunday) with marked days, single or
// multiple selection and month paging. It selects several days once an OnCalendarMultiSelectListener is set, else one.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library, whose view holds a ViewPager of month pages that the user can swipe, this
 * stub draws one month in a single View. The month changes only through scrollToNext, scrollToPre
 * and scrollToCurrent. The grid leaves the cells of neighbouring months blank, where the library's
 * default mode fills them with those months' days.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = 0xFF2F7CF6, TEXT = 0xFF333333, GREY = 0xFF999999, OFF = 0xFFCCCCCC;

    private final int curYear, curMonth, curDay;
    private int showYear, showMonth;
    private Calendar selectedCalendar;
    private final List<Calendar> multiSelected = new ArrayList<>();
    private Map<String, Calendar> schemeDate = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;
    private OnCalendarInterceptListener calendarInterceptListener;
    private OnCalendarMultiSelectListener calendarMultiSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = showYear = today.get(java.util.Calendar.YEAR);
        curMonth = showMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        selectedCalendar = day(curYear, curMonth, curDay);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /**
     * The day picked in single selection; today until a day is clicked.
     */
    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    /**
     * Shows this month; in single selection today is selected too (reported with isClick false).
     */
    public void scrollToCurrent() {
        showMonth(curYear, curMonth);
        if (calendarMultiSelectListener == null) {
            selectedCalendar = day(curYear, curMonth, curDay);
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarSelect(selectedCalendar, false);
            }
        }
    }

    public void scrollToNext() {
        showMonth(showYear, showMonth + 1);
    }

    public void scrollToPre() {
        showMonth(showYear, showMonth - 1);
    }

    private void showMonth(int year, int month) {
        if (month > 12) {
            year++;
            month = 1;
        } else if (month < 1) {
            year--;
            month = 12;
        }
        boolean changed = year != showYear || month != showMonth;
        showYear = year;
        showMonth = month;
        invalidate();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * The marked days, keyed by Calendar.toString(); each is drawn with a dot in its schemeColor.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        this.schemeDate = schemeDate;
        invalidate();
    }

    public void putMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            if (!multiSelected.contains(calendar)) {
                multiSelected.add(calendar);
            }
        }
        invalidate();
    }

    public void removeMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            multiSelected.remove(calendar);
        }
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        calendarInterceptListener = listener;
        invalidate();
    }

    /**
     * In the library the selection mode comes from the select_mode attribute or
     * setSelectMultiMode(). Here this listener alone decides it, and passing null switches back to
     * single selection while the days already put in the multiple selection stay in the list.
     */
    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        calendarMultiSelectListener = listener;
        invalidate();
    }

    private boolean intercepted(Calendar calendar) {
        return calendarInterceptListener != null && calendarInterceptListener.onCalendarIntercept(calendar);
    }

    private boolean selected(Calendar calendar) {
        return calendarMultiSelectListener != null ? multiSelected.contains(calendar) : calendar.equals(selectedCalendar);
    }

    private java.util.Calendar monthStart() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(showYear, showMonth - 1, 1);
        return first;
    }

    /**
     * Grid cell of the 1st of the shown month (0 = Sunday).
     */
    private int firstCell() {
        return monthStart().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        return monthStart().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float headerHeight() {
        return 32 * density;
    }

    private float rowHeight() {
        return (getHeight() - headerHeight()) / 6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (headerHeight() + 6 * 48 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f, rowHeight = rowHeight(), header = headerHeight();
        paint.setTextSize(13 * density);
        paint.setColor(GREY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), header / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setTextSize(15 * density);
        int firstCell = firstCell(), days = daysInMonth();
        for (int d = 1; d <= days; d++) {
            int cell = firstCell + d - 1;
            float cx = cellWidth * (cell % 7 + 0.5f), cy = header + rowHeight * (cell / 7 + 0.5f);
            Calendar calendar = day(showYear, showMonth, d);
            boolean selected = selected(calendar);
            if (selected) {
                paint.setColor(ACCENT);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight) * 0.4f, paint);
            }
            boolean today = showYear == curYear && showMonth == curMonth && d == curDay;
            paint.setColor(selected ? 0xFFFFFFFF : intercepted(calendar) ? OFF : today ? ACCENT : TEXT);
            canvas.drawText(String.valueOf(d), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            Calendar mark = schemeDate == null ? null : schemeDate.get(calendar.toString());
            if (mark != null) {
                // A color given without alpha (e.g. 0x2d2d2d) is drawn opaque.
                paint.setColor(selected ? 0xFFFFFFFF : mark.getSchemeColor() | 0xFF000000);
                canvas.drawCircle(cx, cy + rowHeight * 0.3f, 2.5f * density, paint);
            }
        }
    }

    /**
     * A click on a day goes to the intercept listener first; a day it intercepts is only reported back to it.
     * Otherwise the day toggles in multiple selection, or becomes the selected day.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && event.getY() >= headerHeight()) {
            int cell = (int) ((event.getY() - headerHeight()) / rowHeight()) * 7 + (int) (event.getX() / (getWidth() / 7f));
            int d = cell - firstCell() + 1;
            if (d >= 1 && d <= daysInMonth()) {
                performClick();
                onDayClick(day(showYear, showMonth, d));
            }
        }
        return true;
    }

    private void onDayClick(Calendar calendar) {
        if (intercepted(calendar)) {
            calendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (calendarMultiSelectListener != null) {
            if (!multiSelected.remove(calendar)) {
                multiSelected.add(calendar);
            }
            invalidate();
            calendarMultiSelectListener.onCalendarMultiSelect(calendar, multiSelected.size(), Integer.MAX_VALUE);
        } else {
            selectedCalendar = calendar;
            invalidate();
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarSelect(calendar, true);
            }
        }
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * No date range is set here, so no day is ever out of range.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /**
     * maxSize is Integer.MAX_VALUE: any number of days may be selected, so onMultiSelectOutOfSize isn't called.
     */
    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }
}
