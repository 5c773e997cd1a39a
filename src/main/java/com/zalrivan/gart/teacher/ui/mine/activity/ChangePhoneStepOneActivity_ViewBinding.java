/*
 * Binds ChangePhoneStepOneActivity's annotated fields to views found under a source view and
 * routes clicks on the send and submit views to onViewClicked. unbind reverses all of this.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class ChangePhoneStepOneActivity_ViewBinding implements Unbinder {
    private ChangePhoneStepOneActivity target;

    private View tvSendCodeView;
    private View tvSubmitView;

    public ChangePhoneStepOneActivity_ViewBinding(ChangePhoneStepOneActivity target) {
        // The activity form searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePhoneStepOneActivity_ViewBinding(final ChangePhoneStepOneActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is absent or the view has the
        // wrong type, so a layout that drops a view fails at bind time.
        target.tvToolbartitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbartitle, "field 'tvToolbartitle'", AppCompatTextView.class);
        target.etVocde = Utils.findRequiredViewAsType(source, R.id.et_vocde, "field 'etVocde'", AppCompatEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sendvcode, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_sendvcode, "field 'tvSendCode'", AppCompatTextView.class);
        // Kept so unbind can detach the listener after the target's field has been nulled.
        tvSendCodeView = view;
        // DebouncingOnClickListener drops clicks that arrive before its reset runs on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOldphone = Utils.findRequiredViewAsType(source, R.id.tv_oldphone, "field 'tvOldphone'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AppCompatTextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangePhoneStepOneActivity target = this.target;
        // A second unbind fails here instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbartitle = null;
        target.etVocde = null;
        target.tvSendCode = null;
        target.tvOldphone = null;
        target.tvSubmit = null;
        target.tvTips = null;

        // Removing the listeners drops the views' references to the target activity.
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
