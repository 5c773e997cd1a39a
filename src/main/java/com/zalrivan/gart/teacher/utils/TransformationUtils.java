package com.zalrivan.gart.teacher.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private ImageView target;

    /**
     * Scales the target's height to keep the loaded bitmap's aspect ratio.
     *
     * @param view The {@link ImageView} this helper will load {@link Bitmap}s into.
     */
    public TransformationUtils(ImageView view) {
        super(view);
        target=view;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        //获取原图的宽，高
        int mWidth = resource.getWidth();
        int mHeight = resource.getHeight();
        //获取imageView的宽
        int imageViewWidth = target.getWidth()*10/10;
        //计算缩放比例
        float sy = (float) (imageViewWidth*0.1) / (float) (mWidth*0.1);
        //计算高度
        int imageViewHeight = (int) (mHeight * sy);
        //-----------如果发现有头的图片充满屏幕后，顶部有空白，可以直接使用matrix-----------
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = imageViewHeight;
        target.setLayoutParams(params);
    }
}
