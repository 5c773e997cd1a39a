/*
 * Animates head bitmaps that rise from the bottom of the view while drifting sideways. Callers add
 * heads with crateLikeHead or the throttled crateiIntervalLikeHead. Each onDraw draws and advances
 * every live head, drops heads that reached the top, and schedules another frame while any remain,
 * so the animation stops by itself once the list drains.
 */
package com.zalrivan.gart.teacher.weigets.likeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.zalrivan.gart.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class LikeView extends View {
    private List<LikeHeadBean> likeHeadBeans;
    private Bitmap mBitmap;
    private Paint paint;
    /**
     * A countdown shared across crateiIntervalLikeHead calls; starting it at INTERVALCOUNT delays
     * the first batch.
     */
    private int intervalCount=INTERVALCOUNT;
    //每隔10帧
    private static final int INTERVALCOUNT=10;

    public LikeView(Context context) {
        super(context);
        init(context);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i=0;i<likeHeadBeans.size();i++){
             LikeHeadBean item=likeHeadBeans.get(i);
             // Heads still above dismissHeight, which is 0 for every head created here, are drawn
             // and then moved up by speedY. Drawing reads getLocationX, which also advances the
             // sideways step. Heads at or above the top are removed.
             if (item.getLocationY()>item.getDismissHeight()){
                 paint.setAlpha(item.getAlpha());
                 canvas.drawBitmap(item.getBitmap(), item.getLocationX(), item.getLocationY(), paint);
                 item.setLocationY(item.getLocationY()-item.getSpeedY());
             }else {
                 likeHeadBeans.remove(i);
             }
         }
        // Another frame is requested only while heads remain, which ends the loop when the last
        // head leaves.
        if (!likeHeadBeans.isEmpty()) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 创建数量
     * */
    public void crateLikeHead(int count){
        // The view size is read at call time, so the view must already be laid out; with a width
        // of 0, the random x range would be negative.
        int width=getWidth();
        int height=getHeight();
         for (int i=0;i<count;i++){
             likeHeadBeans.add(LikeHeadFactory.createLikeHead(mBitmap,0, width, height));
         }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * 创建数量
     * */
    public void crateiIntervalLikeHead(int count){
        // Spawns a batch only once the countdown has run out. Starting from 10, the first batch
        // comes on the 11th call and then one batch every 10 calls, because the reset value is
        // decremented in the same call.
        if (intervalCount<=0){
            intervalCount=INTERVALCOUNT;
            int width=getWidth();
            int height=getHeight();
            for (int i=0;i<count;i++){
                likeHeadBeans.add(LikeHeadFactory.createLikeHead(mBitmap,0, width, height));
            }
            ViewCompat.postInvalidateOnAnimation(this);
        }
        intervalCount--;
    }

    //参数初始化
    private void init(Context context) {
        paint=new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);
        paint.setDither(true);
        likeHeadBeans =new ArrayList<>();
        // One decoded bitmap is shared by every head.
        mBitmap=BitmapFactory.decodeResource(context.getResources(),R.drawable.icon_likehead);
    }

}
