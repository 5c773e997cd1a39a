/*
 * Binds ImChatActivity's chat list, input field, face button, panel and send label from a view
 * tree to the activity's fields, and routes clicks on the toolbar back icon and the image icon to
 * the activity's one onViewClicked handler. unbind undoes both steps: it nulls the fields and
 * detaches the two listeners, and it can succeed only once per binding.
 */
package com.zalrivan.gart.teacher.ui.home.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class ImChatActivity_ViewBinding implements Unbinder {
    private ImChatActivity target;

    /**
     * The clicked views are kept so unbind can later remove their listeners.
     */
    private View view2131363634;
    private View view2131363140;

    /**
     * With no source given, lookups search the whole window decor view, so the activity's content
     * view has to be set before this runs.
     */
    public ImChatActivity_ViewBinding(ImChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImChatActivity_ViewBinding(final ImChatActivity target, View source) {
        this.target = target;

        View view;
        target.rvImcgat = Utils.findRequiredViewAsType(source, R.id.rv_imcgat, "field 'rvImcgat'", RecyclerView.class);
        target.etCommend = Utils.findRequiredViewAsType(source, R.id.et_commend, "field 'etCommend'", AppCompatEditText.class);
        target.ivFace = Utils.findRequiredViewAsType(source, R.id.face_btn_news, "field 'ivFace'", ImageView.class);
        target.mInputMoreView = Utils.findRequiredViewAsType(source, R.id.chat_face, "field 'mInputMoreView'", RelativeLayout.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
        // Both clickable views share onViewClicked, so the handler tells them apart by the view it
        // receives; the debouncing listener ignores rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.iv_toolbarback, "method 'onViewClicked'");
        view2131363634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_img, "method 'onViewClicked'");
        view2131363140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImChatActivity target = this.target;
        // A null target means this binding was already undone, so a second unbind fails here
        // instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvImcgat = null;
        target.etCommend = null;
        target.ivFace = null;
        target.mInputMoreView = null;
        target.tvSend = null;

        // Detaching the listeners drops their references to the activity, which the views would
        // otherwise keep alive.
        view2131363634.setOnClickListener(null);
        view2131363634 = null;
        view2131363140.setOnClickListener(null);
        view2131363140 = null;
    }
}
