/*
 * A small drop-down menu with cast-to-screen and share actions for the live video player. Share is
 * hidden in portrait and shown in landscape. This is checked when the views are bound and again on
 * every showViewDown, so it follows the current orientation. Each tap forwards to
 * OnControlListenner if one is set, then closes the menu.
 */
package com.zalrivan.gart.teacher.weigets.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.pop.base.BasePopup;

/**
 * 直播详情更多
 */
public class LiveVideoPlayMorePop extends BasePopup<LiveVideoPlayMorePop> {
    private AppCompatTextView tvCastScreen,tvShare;
    public LiveVideoPlayMorePop(Context context){
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        // Wraps content in both directions, so the menu is only as large as its items.
        setContentView(R.layout.pop_livevideoplaymore,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT );

    }

    @Override
    protected void initViews(View view, LiveVideoPlayMorePop shareVideoPop) {
        tvCastScreen=view.findViewById(R.id.tv_castscreen);
        tvShare=view.findViewById(R.id.tv_share);
         tvShare.setVisibility(ScreenUtils.isPortrait()?View.GONE:View.VISIBLE);
        setListenner();
    }

    private void setListenner(){
        tvCastScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onControlListenner!=null){
                    onControlListenner.onCastScreen();
                }
                dismiss();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onControlListenner!=null){
                    onControlListenner.onShare();
                }
                dismiss();
            }
        });
    }

    public void showViewDown(View anchor, int xoff,int yoff){
        showAsDropDown(anchor, xoff, yoff);
        // tvShare is assigned only in initViews; this check skips the visibility update while it
        // is still null.
        if (tvShare!=null){
            tvShare.setVisibility(ScreenUtils.isPortrait()?View.GONE:View.VISIBLE);
        }
    }
    public void setOnControlListenner(OnControlListenner onControlListenner) {
        this.onControlListenner = onControlListenner;
    }

    /**
     * May be null; taps then only dismiss the menu.
     */
    private OnControlListenner onControlListenner;

    public interface  OnControlListenner{
        void onCastScreen();
        void onShare();
    }

}
