// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): a layout of three linked wheels, each with a label
// after it; turning a wheel refills the wheels after it from the LinkageProvider.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * The wheels here are Android NumberPickers that report each turn through onValueChange, unlike
 * AndroidPicker, whose WheelView is its own scrolling View with its own change listener.
 */
public class LinkageWheelLayout extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private final WheelView firstWheelView, secondWheelView, thirdWheelView;
    private final TextView firstLabelView, secondLabelView, thirdLabelView;
    private LinkageProvider provider;
    private OnLinkageSelectedListener onLinkageSelectedListener;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    /**
     * XML attributes reach only the LinearLayout in this stub, so no wheel or label styling is
     * read from them, unlike AndroidPicker, whose layout reads that styling from its attributes.
     */
    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        firstWheelView = addWheel(context);
        firstLabelView = addLabel(context);
        secondWheelView = addWheel(context);
        secondLabelView = addLabel(context);
        thirdWheelView = addWheel(context);
        thirdLabelView = addLabel(context);
    }

    private WheelView addWheel(Context context) {
        WheelView wheelView = new WheelView(context);
        wheelView.setOnValueChangedListener(this);
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheelView;
    }

    private TextView addLabel(Context context) {
        TextView textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Fills the wheels with the provider's data, first item of each level selected, and hides the levels it
     * doesn't show.
     */
    public void setData(LinkageProvider provider) {
        this.provider = provider;
        int first = provider.firstLevelVisible() ? VISIBLE : GONE;
        int third = provider.thirdLevelVisible() ? VISIBLE : GONE;
        firstWheelView.setVisibility(first);
        firstLabelView.setVisibility(first);
        thirdWheelView.setVisibility(third);
        thirdLabelView.setVisibility(third);
        firstWheelView.setData(provider.provideFirstData(), 0);
        fillSecond(0, 0);
    }

    /**
     * Selects the given items; a value the provider can't find selects that level's first item.
     */
    public void setDefaultValue(Object first, Object second, Object third) {
        int firstIndex = Math.max(0, provider.findFirstIndex(first));
        int secondIndex = Math.max(0, provider.findSecondIndex(firstIndex, second));
        firstWheelView.setData(provider.provideFirstData(), firstIndex);
        fillSecond(secondIndex, Math.max(0, provider.findThirdIndex(firstIndex, secondIndex, third)));
    }

    private void fillSecond(int secondIndex, int thirdIndex) {
        secondWheelView.setData(provider.linkageSecondData(firstWheelView.getCurrentPosition()), secondIndex);
        fillThird(thirdIndex);
    }

    private void fillThird(int thirdIndex) {
        if (provider.thirdLevelVisible()) {
            thirdWheelView.setData(provider.linkageThirdData(firstWheelView.getCurrentPosition(),
                    secondWheelView.getCurrentPosition()), thirdIndex);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == firstWheelView) {
            fillSecond(0, 0);
        } else if (picker == secondWheelView) {
            fillThird(0);
        }
        if (onLinkageSelectedListener != null) {
            onLinkageSelectedListener.onLinkageSelected(firstWheelView.getCurrentItem(), secondWheelView.getCurrentItem(),
                    provider.thirdLevelVisible() ? thirdWheelView.getCurrentItem() : null);
        }
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener onLinkageSelectedListener) {
        this.onLinkageSelectedListener = onLinkageSelectedListener;
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    public TextView getFirstLabelView() {
        return firstLabelView;
    }

    public TextView getSecondLabelView() {
        return secondLabelView;
    }

    public TextView getThirdLabelView() {
        return thirdLabelView;
    }
}
