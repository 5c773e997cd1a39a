/*
 * Binds DeleteUserActivity's two view fields and sends clicks on the agreement and next views to
 * onViewClicked. unbind clears the fields and detaches both listeners.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class DeleteUserActivity_ViewBinding implements Unbinder {
    private DeleteUserActivity target;

    private View tvUserserviceView;
    private View tvNextView;

    public DeleteUserActivity_ViewBinding(DeleteUserActivity target) {
        // Uses the activity window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public DeleteUserActivity_ViewBinding(final DeleteUserActivity target, View source) {
        this.target = target;

        target.tvToolbartitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbartitle, "field 'tvToolbartitle'", AppCompatTextView.class);
        View view;
        // The missing-view message names both the field and the method, because this one view
        // serves both.
        view = Utils.findRequiredView(source, R.id.tv_userservice, "field 'tvUserservice' and method 'onViewClicked'");
        target.tvUserservice = Utils.castView(view, R.id.tv_userservice, "field 'tvUserservice'", AppCompatTextView.class);
        tvUserserviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_next has no field in the activity. It is looked up only to attach the click listener,
        // so its error message names only the method.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        tvNextView = view;
        // The debouncing listener drops a repeat click that arrives before its main-thread reset,
        // so a double tap opens a single verify screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeleteUserActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbartitle = null;
        target.tvUserservice = null;

        // Listeners are detached through the views kept here, because tv_next cannot be reached
        // through any target field.
        tvUserserviceView.setOnClickListener(null);
        tvUserserviceView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
