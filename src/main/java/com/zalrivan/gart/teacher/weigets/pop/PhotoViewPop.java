/*
 * Full-screen image viewer: a ViewPager over a list of URLs with an index label kept in sync by a
 * page-change listener, closed by tapping an image. The pager and label exist only after the base
 * class runs initViews on first show, so setNewPotoDataAndshow shows the popup before touching
 * them.
 */
package com.zalrivan.gart.teacher.weigets.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.other.adapter.PhotoViewAdapter;
import com.zalrivan.gart.teacher.weigets.pop.base.BasePopup;

import java.util.List;

/**
 * 全屏看大图，左右滑动切换，底部显示 当前/总数，点图片关闭
 */
public class PhotoViewPop extends BasePopup<PhotoViewPop> {
    private Context context;
    private ViewPager vpPhoto;
    private AppCompatTextView tvIndex;
    /**
     * Size of the current URL list, used only as the label's denominator.
     */
    private int total;

    public PhotoViewPop(Context context) {
        this.context = context;
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_photoview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopAnimation);
    }

    @Override
    protected void initViews(View view, PhotoViewPop popup) {
        vpPhoto = view.findViewById(R.id.vp_photo);
        tvIndex = view.findViewById(R.id.tv_index);
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndex(position);
            }
        });
    }

    /**
     * 换一组图片并从 position 张开始显示
     */
    public void setNewPotoDataAndshow(View parent, List<String> urls, int position) {
        // Must come first: showing creates the content view and assigns vpPhoto and tvIndex, which
        // are null before that.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        total = urls.size();
        PhotoViewAdapter photoViewAdapter = new PhotoViewAdapter(context, urls);
        photoViewAdapter.setOnPhotoClickListenner(new PhotoViewAdapter.OnPhotoClickListenner() {
            @Override
            public void onPhotoClick() {
                dismiss();
            }
        });
        vpPhoto.setAdapter(photoViewAdapter);
        // Jumps without animation; setIndex is also called directly so the label is right even
        // when no page change is reported.
        vpPhoto.setCurrentItem(position, false);
        setIndex(position);
    }

    private void setIndex(int position) {
        // Position is zero-based: position 2 of 5 images shows 3/5.
        tvIndex.setText(String.format("%s/%s", position + 1, total));
    }
}
