/*
 * Builds layout params for square thumbnails sized from the screen width, three to a row, plus one
 * full-width params object for a chat list.
 */
package com.zalrivan.gart.teacher.utils;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.tools.ScreenUtils;

public class ImageSizeUtils {

    public static FrameLayout.LayoutParams getMarkMineIvSize(Context context) {

        // The width left after an 88 dp allowance is split into three squares: on a 1080 px screen
        // at density 3, 88 dp is 264 px, so each side is (1080-264)/3 = 272 px, and integer
        // division drops any remainder. The 4 px margins are raw pixels, not dp.
        int itemHalfWidth = (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(88)) / 3;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemHalfWidth, itemHalfWidth);
        lp.setMargins(4, 4, 4, 4);

        return lp;

    }

    public static LinearLayoutCompat.LayoutParams getComplainIvSize(Context context) {

        // Uses an 80 dp allowance with horizontal margins only, for a LinearLayoutCompat parent.
        int itemHalfWidth = (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(80)) / 3;

        LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(itemHalfWidth, itemHalfWidth);
        lp.setMargins(4, 0, 4, 0);

        return lp;

    }

    public static FrameLayout.LayoutParams getMarkMineIvSizeNew(Context context) {

        int itemHalfWidth = (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(80)) / 3;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemHalfWidth, itemHalfWidth);
        lp.setMargins(4, 4, 4, 4);

        return lp;

    }

    public static FrameLayout.LayoutParams getFaceIvSizeNew(Context context) {

        // The 70 dp allowance gives larger squares than the 80 dp and 88 dp variants on the same
        // screen.
        int itemHalfWidth = (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(70)) / 3;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemHalfWidth, itemHalfWidth);
        lp.setMargins(4, 4, 4, 4);

        return lp;

    }

    public static RelativeLayout.LayoutParams getChatRvSize(Context context) {

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 200 px bottom margin is in raw pixels, so the gap it leaves changes with screen
        // density.
        lp.setMargins(0, 0, 0, 200);

        return lp;

    }
}
