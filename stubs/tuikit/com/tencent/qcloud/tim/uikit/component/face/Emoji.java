/*
 * Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): one emoji face, its name in text ("[微笑]")
 * and its picture, a colored circle drawn in code.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class Emoji {
    private final String filter;
    private final int color;

    Emoji(String filter, int color) {
        this.filter = filter;
        this.color = color;
    }

    public String getFilter() {
        return filter;
    }

    /** A new picture of the face; it takes the size of the bounds set on it. */
    Drawable newDrawable() {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }
}
