/*
 * Binds DeleteUserVerifyActivity's three view fields and routes clicks on the get-code view to its
 * no-argument onViewClicked. unbind clears the fields and the listener.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.ZEditText;

public class DeleteUserVerifyActivity_ViewBinding implements Unbinder {
    private DeleteUserVerifyActivity target;

    private View tvGetvcodeView;

    public DeleteUserVerifyActivity_ViewBinding(DeleteUserVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeleteUserVerifyActivity_ViewBinding(final DeleteUserVerifyActivity target, View source) {
        this.target = target;

        target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", AppCompatTextView.class);
        // Only bound here; the activity sets the edit-complete listener in setListenner.
        target.zeditVcode = Utils.findRequiredViewAsType(source, R.id.zedit_vcode, "field 'zeditVcode'", ZEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_getvcode, "field 'tvGetvcode' and method 'onViewClicked'");
        target.tvGetvcode = Utils.castView(view, R.id.tv_getvcode, "field 'tvGetvcode'", AppCompatTextView.class);
        tvGetvcodeView = view;
        // Debounced, so a rapid double tap triggers a single send request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target method takes no View, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DeleteUserVerifyActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhonenumber = null;
        target.zeditVcode = null;
        target.tvGetvcode = null;

        // Detaching the listener drops the view's reference to the activity.
        tvGetvcodeView.setOnClickListener(null);
        tvGetvcodeView = null;
    }
}
