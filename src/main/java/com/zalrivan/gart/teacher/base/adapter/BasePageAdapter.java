/*
 * Base ViewPager adapter that inflates one layout per page from the data list and passes each view
 * to the subclass's conver for filling. bindViewPage attaches the adapter to a pager and registers
 * a listener that forwards page selections, with the selected item, to an optional callback. Pages
 * are the inflated views themselves, which is why isViewFromObject compares by identity and
 * destroyItem removes the object as a View.
 */
package com.zalrivan.gart.teacher.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public abstract class BasePageAdapter<T> extends PagerAdapter {


    /**
     * 默认资源文件ID
     */
    protected static final int NON = -1;
    /**
     * 数据
     */
    protected List<T> datas;
    /**
     * 布局Id
     */
    protected int layoutId;
    protected Context mContext;

    public BasePageAdapter(Context mContext, List<T> datas, @LayoutRes int layoutId) {
        this.mContext = mContext;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    public interface onPageChangeListenner<T> {
        void onPageChange(int position, T data);
    }

    private onPageChangeListenner<T> onPageChangeListenner;

    protected ViewPager mViewPage;

    public void bindViewPage(ViewPager bindView) {
        mViewPage = bindView;
        // Each call registers another page listener on the pager, and earlier ones stay
        // registered.
        mViewPage.setAdapter(this);
        setPageChangeListenner();
    }

    private void setPageChangeListenner() {
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The callback is read when the event fires, so it may be set before or after
                // binding; position indexes datas directly, so datas must match the pages the
                // pager shows.
                if (onPageChangeListenner != null) {
                    onPageChangeListenner.onPageChange(position, datas.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Called once per page as it is created, after inflation and before the view is added to the
     * container.
     */
    protected abstract void conver(View parent, int position, T data);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * @param container ViewPage
     * @param position  当前位置
     * @return 当前Item
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Subclasses constructed with NON must override this method.
        if (layoutId == -1) {
            throw new RuntimeException("layoutId is null");
        }
        T t = datas.get(position);
        View view = LayoutInflater.from(mContext).inflate(layoutId, container, false);
        conver(view, position, t);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnPageChangeListenner(BasePageAdapter.onPageChangeListenner<T> mPageChangeListenner) {
        this.onPageChangeListenner = mPageChangeListenner;
    }
}
