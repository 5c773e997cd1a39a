/*
 * Shows a small player menu with three entries: cast screen, sharpness and share. The constructor
 * stores the first two labels, and initViews writes them into the views, hides share in portrait
 * and shows it otherwise, and wires the click handlers. Each click forwards to OnControlListenner
 * if one is set and then dismisses the popup. setClarityTxt and setShareVisible update the menu
 * once its views exist.
 */
package com.zalrivan.gart.teacher.weigets.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.pop.base.BasePopup;

/**
 * 视频播放地更多控制面板
 */
public class VideoPlayMorePop extends BasePopup<VideoPlayMorePop> {

    private String txtOne, txtTwo;
    private OnControlListenner onControlListenner;
    private AppCompatTextView tvCastScreen, tvShapness,tvShare;

    public VideoPlayMorePop(Context context, String txtOne, String txtTwo) {
        this.txtOne = txtOne;
        this.txtTwo = txtTwo;
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        // Both sizes are WRAP_CONTENT, so the popup takes the size of the inflated layout.
        setContentView(R.layout.pop_videoplaymore, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }


    @Override
    protected void initViews(View view, VideoPlayMorePop popup) {
        tvCastScreen = view.findViewById(R.id.tv_castscreen);
        tvShapness = view.findViewById(R.id.tv_sharpness);
        tvShare = view.findViewById(R.id.tv_share);

        tvCastScreen.setText(txtOne);
        tvShapness.setText(txtTwo);
        // Visibility is based on orientation when the views are built; setShareVisible can change
        // it later.
        tvShare.setVisibility(ScreenUtils.isPortrait()? View.GONE : View.VISIBLE);
        setListenner();
    }

    public void setClarityTxt(String name) {
        // Has no null check, so calling it before initViews has assigned tvShapness throws.
        tvShapness.setText(name);
    }

    private void setListenner() {

        tvCastScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it may be set at any point before the
                // user taps.
                if (onControlListenner != null) {
                    onControlListenner.onCastScreen();
                }
                // Runs whether or not a listener is set, so a tap always closes the menu.
                dismiss();
            }
        });

        tvShapness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onControlListenner != null) {
                    onControlListenner.onShapness();
                }
                dismiss();
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onControlListenner != null) {
                    onControlListenner.onShare();
                }
                dismiss();
            }
        });
    }

    public void setShareVisible(boolean visible){
        if(tvShare!=null){
            tvShare.setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }


    public interface OnControlListenner {
        void onCastScreen();

        void onShapness();

        void onShare();
    }

    public void setOnControlListenner(OnControlListenner onControlListenner) {
        this.onControlListenner = onControlListenner;
    }
}
