// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview): one wheel of items on Android's NumberPicker.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private List<?> data = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /**
     * Shows the items (their toString()) and selects the one at position.
     */
    public void setData(List<?> data, int position) {
        this.data = data == null ? new ArrayList<>() : data;
        String[] texts = new String[Math.max(1, this.data.size())];
        texts[0] = "";
        for (int i = 0; i < this.data.size(); i++) {
            texts[i] = String.valueOf(this.data.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.max(0, Math.min(position, texts.length - 1)));
    }

    public int getCurrentPosition() {
        return getValue();
    }

    /**
     * The selected item, or null while the wheel is empty.
     */
    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }
}
