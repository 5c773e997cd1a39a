/*
 * Wires a WebActivity's toolbar title and end icon into its fields and routes taps on the back
 * icon to the activity's onViewClicked. It keeps that icon so unbind can later detach the listener
 * and clear the fields. Construct one binding per activity and call unbind exactly once, since a
 * second call throws.
 */
package com.zalrivan.gart.teacher.ui.other.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View viewToolbarBack;

    public WebActivity_ViewBinding(WebActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set; otherwise the required view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbartitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbartitle, "field 'tvToolbartitle'", AppCompatTextView.class);
        target.ivToolbarend = Utils.findRequiredViewAsType(source, R.id.iv_toolbarend, "field 'ivToolbarend'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbarback, "method 'onViewClicked'");
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // Because target is nulled right after this check, the check is what makes a second unbind
        // fail instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbartitle = null;
        target.ivToolbarend = null;

        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
    }
}
