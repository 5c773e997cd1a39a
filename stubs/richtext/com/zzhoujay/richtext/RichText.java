/*
 * Stand-in for RichText (com.zzhoujay.richtext.RichText): shows an HTML text in a TextView through
 * Android's Html parser, with links clickable; each <img> is loaded by Glide and put into the text
 * when it arrives, at most the TextView's width and kept in proportion (the size the app asks for,
 * Integer.MAX_VALUE by Integer.MIN_VALUE). recycle() cancels the image loads still running.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class RichText {

    private static Context sContext;
    private static final List<CustomTarget<Drawable>> sLoads = new ArrayList<>();

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    /** Images are fetched and cached by Glide under this application context. */
    public static void initCacheDir(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void recycle() {
        for (CustomTarget<Drawable> load : sLoads) {
            Glide.with(sContext).clear(load);
        }
        sLoads.clear();
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText size(int width, int height) {
        return this;
    }

    /** The loads are released together by recycle(), so the owner needs no bookkeeping here. */
    public RichText bind(Object tag) {
        return this;
    }

    public RichText into(final TextView textView) {
        if (sContext == null) {
            sContext = textView.getContext().getApplicationContext();
        }
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                final LevelListDrawable holder = new LevelListDrawable();
                CustomTarget<Drawable> load = new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        sLoads.remove(this);
                        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        int w = available > 0 ? Math.min(available, resource.getIntrinsicWidth()) : resource.getIntrinsicWidth();
                        int h = w * resource.getIntrinsicHeight() / Math.max(1, resource.getIntrinsicWidth());
                        resource.setBounds(0, 0, w, h);
                        holder.addLevel(1, 1, resource);
                        holder.setBounds(0, 0, w, h);
                        holder.setLevel(1);
                        // lay the text out again so the line makes room for the picture
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                };
                sLoads.add(load);
                Glide.with(sContext).load(src).into(load);
                return holder;
            }
        };
        textView.setText(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
