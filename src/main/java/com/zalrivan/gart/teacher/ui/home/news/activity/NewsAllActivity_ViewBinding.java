/*
 * Looks up NewsAllActivity's refresh layout and list in a view tree and assigns them to its
 * fields; the one-argument constructor searches the window decor view. unbind nulls both fields
 * and throws if it is called twice.
 */
package com.zalrivan.gart.teacher.ui.home.news.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsAllActivity_ViewBinding implements Unbinder {
    private NewsAllActivity target;

    public NewsAllActivity_ViewBinding(NewsAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsAllActivity_ViewBinding(NewsAllActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsAllActivity target = this.target;
        // The target is cleared first, so a second unbind fails here rather than writing to a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mRv = null;
    }
}
