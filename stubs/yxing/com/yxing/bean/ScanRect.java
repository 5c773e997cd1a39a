// Stand-in for the YXing scanner (com.yxing): the screen area the scanner reads codes from, in pixels. There is no
// camera here, so the area has nothing to limit.
package com.yxing.bean;

public class ScanRect {

    public ScanRect(int left, int top, int right, int bottom) {
    }
}
