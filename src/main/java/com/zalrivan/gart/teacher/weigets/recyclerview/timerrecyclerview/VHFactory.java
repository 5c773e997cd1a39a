/*
 * Single-method factory that builds a BaseVH for a given context and parent.
 */
package com.zalrivan.gart.teacher.weigets.recyclerview.timerrecyclerview;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 按 type 创建对应的 ViewHolder
 */
public interface VHFactory {
    BaseVH createVH(Context context, ViewGroup parent);
}
