/*
 * Connects LoginByVcodeV2Activity to its layout. The constructor finds each view by id under a
 * root view, stores it in the activity's fields, and attaches debounced click listeners that
 * forward six views to onViewClicked. The click-target views are also kept here so unbind can
 * detach their listeners. unbind clears the activity's fields and the kept views, and a second
 * unbind throws.
 */
package com.zalrivan.gart.teacher.ui.other.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class LoginByVcodeV2Activity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, which marks the bindings as cleared.
     */
    private LoginByVcodeV2Activity target;

    /**
     * These references exist only so unbind can remove the listeners attached below.
     */
    private View tvNextView;
    private View ivLoginByWechatView;
    private View ivLoginByWeiboView;
    private View llAreaCodeView;
    private View tvPrivacyAgreementView;
    private View tvUserAgreementView;

    public LoginByVcodeV2Activity_ViewBinding(LoginByVcodeV2Activity target) {
        // With no root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LoginByVcodeV2Activity_ViewBinding(final LoginByVcodeV2Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted text names the field in that error.
        target.etPhoneemail = Utils.findRequiredViewAsType(source, R.id.et_phoneemail, "field 'etPhoneemail'", AppCompatEditText.class);
        target.tvArecode = Utils.findRequiredViewAsType(source, R.id.tv_arecode, "field 'tvArecode'", AppCompatTextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayoutCompat.class);
        View view;
        // tv_next is both a field and a click target, so it is found once, cast for the field and
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", AppCompatTextView.class);
        tvNextView = view;
        // A debouncing listener drops repeated taps that arrive before the previous click has been
        // handled, so next cannot start LoginActivity twice from one fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
        // This view has only a click handler, so nothing is assigned to the activity.
        view = Utils.findRequiredView(source, R.id.iv_loginbywechat, "method 'onViewClicked'");
        ivLoginByWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_loginbyweibo, "method 'onViewClicked'");
        ivLoginByWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_areacode, "method 'onViewClicked'");
        llAreaCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacyagreement, "method 'onViewClicked'");
        tvPrivacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_useragreement, "method 'onViewClicked'");
        tvUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginByVcodeV2Activity target = this.target;
        // A second unbind throws instead of clearing fields that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity holding no views once it is unbound.
        target.etPhoneemail = null;
        target.tvArecode = null;
        target.llBottom = null;
        target.tvNext = null;
        target.tvTitle = null;
        target.tvTips = null;

        // Each listener holds the target, so removing it stops the views from keeping the activity
        // reachable.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        ivLoginByWechatView.setOnClickListener(null);
        ivLoginByWechatView = null;
        ivLoginByWeiboView.setOnClickListener(null);
        ivLoginByWeiboView = null;
        llAreaCodeView.setOnClickListener(null);
        llAreaCodeView = null;
        tvPrivacyAgreementView.setOnClickListener(null);
        tvPrivacyAgreementView = null;
        tvUserAgreementView.setOnClickListener(null);
        tvUserAgreementView = null;
    }
}
