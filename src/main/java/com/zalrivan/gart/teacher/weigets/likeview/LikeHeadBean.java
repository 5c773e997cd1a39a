/*
 * Holds the state of one floating head drawn by LikeView: its image, its position, its per-frame
 * speeds and the bounds it moves within. Opacity and scale are computed from locationY relative to
 * height. Reading the X position also advances a left/right zigzag, so each getLocationX call is
 * one animation step rather than a plain read.
 */
package com.zalrivan.gart.teacher.weigets.likeview;

import android.graphics.Bitmap;

public class LikeHeadBean {
    private int mode;
    /**
     * Direction values for mode: 0 steps x down by speedX, 1 steps it up.
     */
    private static final int MODE_LEFT=0;
    private static final int MODE_RIGHT=1;
    private Bitmap bitmap;
    private int alpha;
    private float scale;
    private int locationX;
    private int locationY;
    private int dismissHeight;
    private int width;
    private int height;
    private int speedX;
    private int speedY;

    public LikeHeadBean(int mode,Bitmap bitmap,int alpha,float scale,int locationX,int locationY,int dismissHeight,int width,int height,int speedX,int speedY){
        this.mode=mode;
        this.bitmap=bitmap;
        this.alpha=alpha;
        this.scale=scale;
        this.locationX=locationX;
        this.locationY=locationY;
        this.dismissHeight=dismissHeight;
        this.width=width;
        this.height=height;
        this.speedX=speedX;
        this.speedY=speedY;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getAlpha() {
        // Opacity follows the height ratio: a head starts at locationY == height, which gives 255,
        // and fades as it rises. For example, height 1000 and locationY 500 give 0.5 * 255, which
        // truncates to 127.
        float a = locationY / (float) (height);
        return (int) (a * 255);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public float getScale() {
        // Uses the same ratio as getAlpha, so scale is 1.0 on the starting row and 0.0 at the top
        // edge.
        float a = locationY/ (float) (height);
        return a;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getLocationX() {
        // Each call moves x by speedX in the current direction. When x has passed a bound, the
        // call only flips mode and returns x unchanged, so x can overshoot a bound by up to
        // speedX. For example, in left mode with x 1 and speed 3, the next call gives -2, the one
        // after flips to right and returns -2, and the next gives 1.
        switch (mode){
            case MODE_LEFT:
                if (locationX>=0){
                    locationX=locationX-speedX;
                }else {
                    mode=MODE_RIGHT;
                }
                break;
            case MODE_RIGHT:
                if (locationX<=width){
                    locationX=locationX+speedX;
                }else {
                    mode=MODE_LEFT;
                }
                break;
        }
        return locationX;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public int getDismissHeight() {
        return dismissHeight;
    }

    public void setDismissHeight(int dismissHeight) {
        this.dismissHeight = dismissHeight;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSpeedX() {
        return speedX;
    }

    public void setSpeedX(int speedX) {
        this.speedX = speedX;
    }

    public int getSpeedY() {
        return speedY;
    }

    public void setSpeedY(int speedY) {
        this.speedY = speedY;
    }
}
