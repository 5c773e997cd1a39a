// Stand-in for the YXing scanner (com.yxing): the screen area the scanner reads codes from, in pixels.
package com.yxing.bean;

public class ScanRect {
    public final int left, top, right, bottom;

    public ScanRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
