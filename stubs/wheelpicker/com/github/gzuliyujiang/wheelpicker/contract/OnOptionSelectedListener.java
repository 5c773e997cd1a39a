// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): told when the user turns an option wheel.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
