/*
 * Assigns a CommentMaterialTextFragment's refreshLayout and mRv from views found under a given
 * root, and sets both fields back to null on unbind.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentMaterialTextFragment_ViewBinding implements Unbinder {
    private CommentMaterialTextFragment target;

    public CommentMaterialTextFragment_ViewBinding(CommentMaterialTextFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
        // type, and names the field in the message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommentMaterialTextFragment target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mRv = null;
    }
}
