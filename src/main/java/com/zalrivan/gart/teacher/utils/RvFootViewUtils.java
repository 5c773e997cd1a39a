package com.zalrivan.gart.teacher.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 列表底部留白
 */
public class RvFootViewUtils {

    /**
     * @param height 留白高度，单位dp
     */
    public static View getFootView(Context context, int height) {
        // The view has no content. Its height is converted from dp to pixels, and its width fills
        // the parent.
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(height)));
        return view;
    }
}
