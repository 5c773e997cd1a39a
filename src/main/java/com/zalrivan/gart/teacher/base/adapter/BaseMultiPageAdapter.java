/*
 * Pager adapter that picks each page's layout from the item's own type. Subclasses register
 * type-to-layout pairs with addItemLayout, and instantiateItem inflates the layout matching the
 * item's type and hands it to conver.
 */
package com.zalrivan.gart.teacher.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.List;

public abstract class BaseMultiPageAdapter<T extends BaseMultiPageBean> extends BasePageAdapter<T> {

    private SparseArray<Integer> layouts;

    public BaseMultiPageAdapter(Context mContext, List<T> datas) {
        // Passing NON makes the parent's single-layout path reject every page, so this class must
        // supply its own instantiateItem.
        super(mContext, datas, NON);
    }

    protected int getLayoutId(int position) {
        return layouts.get(datas.get(position).getItemType());
    }

    protected void addItemLayout(int type, @LayoutRes int layout) {
        if (layouts == null)
            layouts = new SparseArray<>();
        layouts.put(type, layout);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T t = datas.get(position);
        // Every type an item reports must be registered first; layouts is created on the first
        // addItemLayout call, so it stays null until then.
        View view = LayoutInflater.from(mContext).inflate(layouts.get(datas.get(position).getItemType()), container, false);
        conver(view, position, t);
        container.addView(view);
        return view;
    }
}
