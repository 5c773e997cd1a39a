/*
 * A playback-speed picker offering 0.5x, 0.75x, 1x, 1.25x, 1.5x and 2x. A tap marks the chosen
 * option red and the rest white, passes the speed to OnSpeedListener and closes the popup.
 * resetSpeed restores the 1x mark without a callback. The two show methods resize the ll_bg panel,
 * to a 250dp side panel in landscape or full width in portrait, before showing it at the end edge
 * of the given view.
 */
package com.zalrivan.gart.teacher.weigets.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.pop.base.BasePopup;

public class MarkVideoSpeedPop extends BasePopup<MarkVideoSpeedPop> implements View.OnClickListener {
    private AppCompatTextView tvSpeedZeroPointFive,tvSpeedZeriPointSevenFive,tvSpeedOne,tvSpeedOnePointTwoFive,tvSpeedOnePointFive,tvSpeedTwo;
    private  OnSpeedListener onSpeedListener;
     /**
      * Used both for inflating the layout and for resolving colors.
      */
     private Context context;
    public MarkVideoSpeedPop(Context context){
        this.context=context;
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        // Inflated with a null root, so layout_ attributes on the layout's root element are not
        // applied.
        View rootView= LayoutInflater.from(context).inflate(R.layout.pop_markvideospeed,null);
         setContentView(rootView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected void initViews(View view, MarkVideoSpeedPop markVideoSpeedPop) {
        tvSpeedZeroPointFive=view.findViewById(R.id.tv_speed0_5);
        tvSpeedZeriPointSevenFive=view.findViewById(R.id.tv_speed0_75);
        tvSpeedOne=view.findViewById(R.id.tv_speed1);
        tvSpeedOnePointTwoFive=view.findViewById(R.id.tv_speed1_25);
        tvSpeedOnePointFive=view.findViewById(R.id.tv_speed1_5);
        tvSpeedTwo=view.findViewById(R.id.tv_speed2);
        setListenner();
    }

    private void setListenner(){
        tvSpeedZeroPointFive.setOnClickListener(this);
        tvSpeedOne.setOnClickListener(this);
        tvSpeedOnePointFive.setOnClickListener(this);
        tvSpeedTwo.setOnClickListener(this);
        tvSpeedZeriPointSevenFive.setOnClickListener(this);
        tvSpeedOnePointTwoFive.setOnClickListener(this);
    }
    private void changeTextCoclor(AppCompatTextView v){
        // Returns without any change if v or any of four of the speed views is null, as happens
        // before initViews binds them.
        if (v!=null&&tvSpeedZeroPointFive!=null&&tvSpeedOne!=null&&tvSpeedOnePointFive!=null&&tvSpeedTwo!=null){
            tvSpeedZeroPointFive.setTextColor(ContextCompat.getColor(context,R.color.white));
            tvSpeedZeriPointSevenFive.setTextColor(ContextCompat.getColor(context,R.color.white));
            tvSpeedOne.setTextColor(ContextCompat.getColor(context,R.color.white));
            tvSpeedOnePointTwoFive.setTextColor(ContextCompat.getColor(context,R.color.white));
            tvSpeedOnePointFive.setTextColor(ContextCompat.getColor(context,R.color.white));
            tvSpeedTwo.setTextColor(ContextCompat.getColor(context,R.color.white));

            // Every option is reset to white before the chosen one is marked, so exactly one
            // option is red.
            v.setTextColor(ContextCompat.getColor(context,R.color.red));
        }
    }

    public void showHorizatonLocation(View content){
        View view= getContentView();
        if (view!=null){
                LinearLayoutCompat linearLayoutCompat=view.findViewById(R.id.ll_bg);
                // Landscape layout: a 250dp-wide panel that fills the height and is pinned to the
                // parent's end.
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(SizeUtils.dp2px(250),ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                linearLayoutCompat.setLayoutParams(layoutParams);
        }
        // With zero offsets, Gravity.END places the popup against the end edge of the window that
        // holds content.
        showAtLocation(content,Gravity.END, 0,0);
    }

    public void showVerticalLocation(View content){
        View view= getContentView();
        if (view!=null){
            LinearLayoutCompat linearLayoutCompat=view.findViewById(R.id.ll_bg);
            // Portrait layout: the panel spans the width and wraps its height, with no alignment
            // rule added.
            RelativeLayout.LayoutParams layoutParams=new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayoutCompat.setLayoutParams(layoutParams);
        }
        showAtLocation(content,Gravity.END, 0, 0);
    }

    public void setOnSpeedListener(OnSpeedListener onSpeedListener){
        this.onSpeedListener=onSpeedListener;
    }

    @Override
    public void onClick(View v) {
        // Every case acts only when a listener is set; without one, a tap neither changes the
        // highlight nor closes the popup.
        switch (v.getId()){
            case R.id.tv_speed0_5:
                if (onSpeedListener!=null) {
                    changeTextCoclor(tvSpeedZeroPointFive);
                    onSpeedListener.onSpeed(0.5f);
                    dismiss();
                }
                break;
            case R.id.tv_speed0_75:
                if (onSpeedListener!=null) {
                    changeTextCoclor(tvSpeedZeriPointSevenFive);
                    onSpeedListener.onSpeed(0.75f);
                    dismiss();
                }
                break;
            case R.id.tv_speed1:
                if (onSpeedListener!=null) {
                    changeTextCoclor(tvSpeedOne);
                     onSpeedListener.onSpeed(1.0f);
                    dismiss();
                }
                break;
            case R.id.tv_speed1_25:
                if (onSpeedListener!=null) {
                    changeTextCoclor(tvSpeedOnePointTwoFive);
                    onSpeedListener.onSpeed(1.25f);
                    dismiss();
                }
                break;
            case R.id.tv_speed1_5:
                if (onSpeedListener!=null) {
                    changeTextCoclor(tvSpeedOnePointFive);
                    onSpeedListener.onSpeed(1.5f);
                    dismiss();
                }
                break;
            case R.id.tv_speed2:
                if (onSpeedListener!=null) {
                    changeTextCoclor(tvSpeedTwo);
                    onSpeedListener.onSpeed(2.0f);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Marks 1x as selected without calling the listener.
     */
    public void resetSpeed(){changeTextCoclor(tvSpeedOne);}

    /**
     * Receives the multiplier, for example 1.25f for the 1.25x option.
     */
    public interface OnSpeedListener{void onSpeed(float speed);}
}
