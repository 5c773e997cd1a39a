// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): told when the user turns a wheel of a linked picker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    /**
     * third is null when the provider shows no third level.
     */
    void onLinkageSelected(Object first, Object second, Object third);
}
