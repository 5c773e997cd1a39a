/*
 * Pages through image addresses, loading each one into a zoomable PhotoView with Glide. Taps on
 * any page are reported to a single optional listener.
 */
package com.zalrivan.gart.teacher.ui.other.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.adapter.BasePageAdapter;

import java.util.List;

/**
 * Describe: 点击图片的适配器
 */
public class PhotoViewAdapter extends BasePageAdapter<String> {
    public PhotoViewAdapter(Context mContext, List<String> mDatas) {
        super(mContext, mDatas, R.layout.adapter_photoview);
    }

    /**
     * The listener is read when a tap happens, not when the page is bound, so one set after pages
     * are built still receives taps; while it is null, taps are ignored.
     */
    private OnPhotoClickListenner onPhotoClickListenner;
    @Override
    protected void conver(View view, int position, String item) {
        PhotoView photoView = view.findViewById(R.id.photoview);
        Glide.with(mContext)
                .load(item)
                .into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onPhotoClickListenner !=null)
                    onPhotoClickListenner.onPhotoClick();
            }
        });


    }

    public interface OnPhotoClickListenner{
        void onPhotoClick();
    }

    /**
     * Replaces any previous listener; passing null stops tap reporting.
     */
    public void setOnPhotoClickListenner(OnPhotoClickListenner onPhotoClickListenner){
        this.onPhotoClickListenner = onPhotoClickListenner;
    }
}
