/*
 * Loads images into ImageViews through Glide, each request begun with Glide.with(context) so it
 * follows that context's lifecycle. The variants differ only in the options chained before into:
 * one default drawable used as both placeholder and error image, caller-given drawables, the
 * corner options from ConerTranfomerUtils.getAllCorners, or a video frame used as a cover. The
 * loadImgScale pair instead takes the decoded Bitmap in a CustomTarget and resizes the view's
 * height to keep the picture's aspect ratio at the view's current width.
 */
package com.zalrivan.gart.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalrivan.gart.teacher.R;

public class GlideUtil {
    /**
     * The same drawable shows while loading and on failure; url is an Object, so any model Glide
     * accepts, such as a String, Uri, File or resource id, can be passed.
     */
    public static void loadImg(Context context, Object url, ImageView imageView) {

        Glide.with(context).load(url).placeholder(R.drawable.ic_icon_userlogo_defaulte).error(R.drawable.ic_icon_userlogo_defaulte).into(imageView);

    }

    /**
     * Unlike the three-argument overload, this sets no placeholder or error drawable and only adds
     * the corner options.
     */
    public static void loadImg(Context context, Object url, int roundingRadius, ImageView imageView) {

        Glide.with(context).load(url).apply(ConerTranfomerUtils.getAllCorners(roundingRadius)).into(imageView);

    }

    /**
     * roundingRadius 表示圆角弧度
     */
    public static void loadImgCover(Context context, Object url, int roundingRadius, ImageView imageView) {

        // Options from both apply calls are merged into one request, and the frame option only
        // matters when url points to a video.
        Glide.with(context).load(url).apply(new RequestOptions()//取视频第1秒（1000000微秒）的帧作为封面
                .frame(1000000).centerCrop()).apply(ConerTranfomerUtils.getAllCorners(roundingRadius)).into(imageView);

    }

    /**
     * Only an error drawable is set, so resourceId appears only after a failed load and not while
     * loading.
     */
    public static void loadImgDef(Context context, Object url, @DrawableRes int resourceId, ImageView imageView) {

        Glide.with(context).load(url).error(resourceId).into(imageView);

    }

    public static void loadImgDef(Context context, Object url, @DrawableRes int placeholdRes, @DrawableRes int errorRes, ImageView imageView) {

        Glide.with(context).load(url).placeholder(placeholdRes).error(errorRes).into(imageView);

    }

    public static void loadImgDefRound(Context context, Object url, int roundingRadius, @DrawableRes int resourceId, ImageView imageView) {

        Glide.with(context).load(url).apply(ConerTranfomerUtils.getAllCorners(roundingRadius)).error(resourceId).into(imageView);

    }

    public static void loadImgScale(Context context, Object url, ImageView imageView) {

        // asBitmap hands a decoded Bitmap at its original size to the CustomTarget, which sets the
        // image itself rather than letting Glide fit it to the view.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                float width = resource.getWidth(); // 源图片的宽度
                float height = resource.getHeight(); // 源图片的高度

                // 按控件宽度等比缩放高度
                float ratio = (float) (imageView.getWidth() * 0.1) / (float) (width * 0.1);
                // The 0.1 factors cancel, so ratio is the view width over the bitmap width: a
                // 540x300 bitmap in a 1080 px wide view gives a ratio of 2 and a height of 600,
                // and the int cast drops any fraction.
                int dstHeight = (int) (height * ratio);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = dstHeight;
                // The new height takes effect only once the params are passed back through
                // setLayoutParams, which requests a new layout before the bitmap is set.
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(resource);

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }

    /**
     * The body matches the ImageView overload; since AppCompatImageView extends ImageView, an
     * AppCompatImageView argument resolves to this more specific overload.
     */
    public static void loadImgScale(Context context, Object url, AppCompatImageView imageView) {

        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                float width = resource.getWidth(); // 源图片的宽度
                float height = resource.getHeight(); // 源图片的高度

                // 按控件宽度等比缩放高度
                float ratio = (float) (imageView.getWidth() * 0.1) / (float) (width * 0.1);
                int dstHeight = (int) (height * ratio);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = dstHeight;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(resource);

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }

}
