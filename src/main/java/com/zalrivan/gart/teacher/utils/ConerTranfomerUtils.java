/*
 * Builds Glide request options that first center-crop the bitmap to the target size and then round
 * all four corners.
 */
package com.zalrivan.gart.teacher.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 圆角
 */
public class ConerTranfomerUtils {

    /**
     * 居中裁剪后四个角都切圆角
     *
     * @param radius 圆角半径，单位dp
     */
    public static RequestOptions getAllCorners(float radius) {
        // MultiTransformation applies its steps in order, so the crop runs first and the corners
        // are cut on the final visible bounds. The radius is converted from dp to pixels.
        return RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))));
    }
}
