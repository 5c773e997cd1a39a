/*
 * Builds a LikeHeadBean that starts on the bottom row of a view at a random x, with a random
 * direction and random speeds. The bean's bounds are the view size minus the bitmap size, which
 * keeps the whole bitmap inside the view.
 */
package com.zalrivan.gart.teacher.weigets.likeview;

import android.graphics.Bitmap;

import java.util.Random;

class LikeHeadFactory {
    private static final int APLHA = 255;
    private static final float SCALE = 1.0f;
    //一次X移动最小/大距离
    private static final int SPEESX_MIN = 2;
    private static final int SPEESX_MAX = 5;
    //一次Y移动最小/大距离
    private static final int SPEES_MIN = 4;
    private static final int SPEES_MAX = 8;

    static LikeHeadBean createLikeHead(Bitmap bitmap, int dismissHeight, int width, int height) {
        // Truncating the random values gives x speeds of 2 to 4 and y speeds of 4 to 7, because
        // Math.random() is always below 1. The starting y equals the height bound, so alpha starts
        // at 255 and scale at 1.
        return new LikeHeadBean(randomMode(), bitmap, APLHA, SCALE, randomLocationX(bitmap, width), height-bitmap.getHeight(), dismissHeight,
                width - bitmap.getWidth(), height - bitmap.getHeight(), (int) (SPEESX_MIN + Math.random() * (SPEESX_MAX - SPEESX_MIN)),
                (int) (SPEES_MIN + Math.random() * (SPEES_MAX - SPEES_MIN)));
    }

    private static int randomLocationX(Bitmap bitmap, int width) {
        return (int) (Math.random()*(width-bitmap.getWidth()));
    }

    /**
     * 随机 0 左 1 右
     */
    private static int randomMode() {
        Random r = new Random();
        return  r.nextInt(2);
    }
}
