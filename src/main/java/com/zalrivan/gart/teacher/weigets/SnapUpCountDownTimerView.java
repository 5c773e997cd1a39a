/*
 * Counts down from the time given to setTime and shows it as HH:mm:ss. start() cancels any current
 * timer and runs a new CountDownTimer over totalMillis that ticks once per second. Each tick
 * rewrites the text, and onFinish shows zero and calls the listener. setTime only updates the
 * shown text and the next starting value; it does not change a timer that is already running.
 */
package com.zalrivan.gart.teacher.weigets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalrivan.gart.teacher.R;

/**
 * 倒计时 HH:mm:ss，每秒刷新，到 0 时回调 onFinsh
 */
public class SnapUpCountDownTimerView extends AppCompatTextView {
    private long totalMillis;
    private CountDownTimer countDownTimer;
    private OnFinshListener onFinshListener;

    public SnapUpCountDownTimerView(Context context) {
        this(context, null);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ContextCompat.getColor(context, R.color.theme_red));
    }

    public void setTime(int hour, int minute, int second) {
        // Long arithmetic keeps large hour values from overflowing int; 1h 2m 3s gives 3,723,000
        // ms.
        totalMillis = (hour * 3600L + minute * 60L + second) * 1000L;
        showTime(totalMillis);
    }

    /**
     * 从 setTime 的时间开始倒数，重复调用会重新开始
     */
    public void start() {
        stop();
        countDownTimer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                if (onFinshListener != null) {
                    onFinshListener.onFinsh();
                }
            }
        };
        countDownTimer.start();
    }

    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void showTime(long millis) {
        // 向上取整到秒，开始时显示完整的设定时间
        long seconds = (millis + 999) / 1000;
        // Hours are not limited to 24, and %02d prints all digits, so 100 hours shows as
        // 100:00:00.
        setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }

    public void setOnFinshListener(OnFinshListener onFinshListener) {
        this.onFinshListener = onFinshListener;
    }

    public interface OnFinshListener {
        void onFinsh();
    }
}
