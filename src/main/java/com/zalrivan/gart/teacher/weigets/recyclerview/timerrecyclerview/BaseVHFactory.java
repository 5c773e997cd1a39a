/*
 * Creates a BaseVH around a blank View built in code, full width and wrap-content height, so the
 * item has no content of its own.
 */
package com.zalrivan.gart.teacher.weigets.recyclerview.timerrecyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 普通项：没有内容的空行
 */
public class BaseVHFactory implements VHFactory {
    @Override
    public BaseVH createVH(Context context, ViewGroup parent) {
        View view = new View(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseVH(view);
    }
}
