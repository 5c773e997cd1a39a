/*
 * Binds the view with id confirm into ForcedUpdateActivity's tvConfirm field when constructed and
 * nulls that field on unbind; the one-argument constructor searches the activity window's decor
 * view.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class ForcedUpdateActivity_ViewBinding implements Unbinder {
    private ForcedUpdateActivity target;

    public ForcedUpdateActivity_ViewBinding(ForcedUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForcedUpdateActivity_ViewBinding(ForcedUpdateActivity target, View source) {
        this.target = target;

        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'tvConfirm'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ForcedUpdateActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
    }
}
