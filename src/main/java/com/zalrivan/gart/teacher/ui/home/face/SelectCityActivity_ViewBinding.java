/*
 * Connects SelectCityActivity to its layout. It assigns the overlay text, the side letter bar and
 * the RecyclerView by id, and routes clicks on the back and search views to setOncilk. The
 * one-argument constructor uses the window's decor view as the search root. unbind clears the
 * fields and listeners and may run only once.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.SideLetterBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    private View view7f0b029b;

    private View view7f0b019d;

    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
        this.target = target;

        View view;
        target.overlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'overlay'", TextView.class);
        target.mLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'mLetterBar'", SideLetterBar.class);
        target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'setOncilk'");
        view7f0b029b = view;
        // DebouncingOnClickListener ignores a second click that arrives right after the first, so
        // the back and search actions cannot run twice from one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOncilk(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.city_search, "method 'setOncilk'");
        view7f0b019d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOncilk(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectCityActivity target = this.target;
        // A second unbind call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.overlay = null;
        target.mLetterBar = null;
        target.mRvCity = null;

        view7f0b029b.setOnClickListener(null);
        view7f0b029b = null;
        view7f0b019d.setOnClickListener(null);
        view7f0b019d = null;
    }
}
