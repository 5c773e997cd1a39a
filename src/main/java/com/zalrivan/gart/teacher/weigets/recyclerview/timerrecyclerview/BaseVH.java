/*
 * ViewHolder base with empty display and onRecycled hooks that subclasses override; a plain BaseVH
 * binds nothing and releases nothing.
 */
package com.zalrivan.gart.teacher.weigets.recyclerview.timerrecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项 ViewHolder：display 绑定数据，onRecycled 在回收前释放这一项的状态（如计时）
 */
public class BaseVH extends RecyclerView.ViewHolder {

    public BaseVH(@NonNull View itemView) {
        super(itemView);
    }

    public void display(BaseItemBean bean) {
    }

    public void onRecycled() {
    }
}
