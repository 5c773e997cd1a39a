/*
 * Connects AllClassifyActivity's annotated fields to views found by id in a root view, and routes
 * clicks on tv_cancel and tv_right2 to viewClick. The constructor assigns every field and keeps
 * the two clickable views; unbind nulls the fields and detaches those listeners. A second unbind
 * throws.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;

public class AllClassifyActivity_ViewBinding implements Unbinder {
    private AllClassifyActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view7f0a05c2;
    private View view7f0a0671;

    public AllClassifyActivity_ViewBinding(AllClassifyActivity target) {
        // By default the window's decor view is the root, so any id in the activity's layout can
        // be found.
        this(target,target.getWindow().getDecorView());
    }

    public AllClassifyActivity_ViewBinding(final AllClassifyActivity target, View source) {
        this.target=target;

        // Required lookups throw when an id is missing or has the wrong type, and the message
        // names the field.
        target.vImmersion = Utils.findRequiredView(source,R.id.v_immersion,"field 'vImmersion'");
        target.ivToolbarback = Utils.findRequiredViewAsType(source,R.id.iv_toolbarback,"field 'ivToolbarback'",AppCompatImageView.class);
        target.tvToolbartitle = Utils.findRequiredViewAsType(source,R.id.tv_toolbartitle,"field 'tvToolbartitle'",AppCompatTextView.class);
        target.ivToolbarend = Utils.findRequiredViewAsType(source,R.id.iv_toolbarend,"field 'ivToolbarend'",AppCompatImageView.class);
        target.llBg = Utils.findRequiredViewAsType(source,R.id.ll_bg,"field 'llBg'",LinearLayoutCompat.class);
        target.rvFirstlevel = Utils.findRequiredViewAsType(source,R.id.rv_firstlevel,"field 'rvFirstlevel'",RecyclerView.class);
        target.rvSecondlevel = Utils.findRequiredViewAsType(source,R.id.rv_secondlevel,"field 'rvSecondlevel'",RecyclerView.class);
        target.rvSelect = Utils.findRequiredViewAsType(source,R.id.rv_select,"field 'rvSelect'",RecyclerView.class);
        target.llTips = Utils.findRequiredViewAsType(source,R.id.ll_tips,"field 'llTips'",LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source,R.id.et_search,"field 'etSearch'",EditText.class);
        target.llRoot = Utils.findRequiredViewAsType(source,R.id.ll_root,"field 'llRoot'",LinearLayoutCompat.class);
        // One lookup serves both the tvCancel field and its click handler; the description names
        // both.
        View view=Utils.findRequiredView(source,R.id.tv_cancel,"field 'tvCancel' and method 'viewClick'");
        target.tvCancel = Utils.castView(view,R.id.tv_cancel,"field 'tvCancel'",TextView.class);
        view7f0a05c2 = view;
        // The debouncing listener drops rapid repeated clicks before passing a click to viewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });
        View view1=Utils.findRequiredView(source,R.id.tv_right2,"field 'tv_right2' and method 'viewClick'");
        target.tv_right2 = Utils.castView(view1,R.id.tv_right2,"field 'tv_right2'",TextView.class);
        view7f0a0671 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source,R.id.rv,"field 'rv'",RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllClassifyActivity target = this.target;
        // The target is cleared on the first call, so calling unbind again throws instead of
        // failing silently.
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;

        target.vImmersion=null;
        target.ivToolbarback=null;
        target.tvToolbartitle=null;
        target.ivToolbarend=null;
        target.llBg=null;
        target.rvFirstlevel=null;
        target.rvSecondlevel=null;
        target.rvSelect=null;
        target.llTips=null;
        target.etSearch=null;
        target.llRoot=null;
        target.tvCancel=null;
        target.tv_right2=null;
        target.rv=null;
        // Detaching the listeners drops their references to the activity.
        view7f0a05c2.setOnClickListener(null);
        view7f0a05c2=null;
        view7f0a0671.setOnClickListener(null);
        view7f0a0671=null;
    }
}
