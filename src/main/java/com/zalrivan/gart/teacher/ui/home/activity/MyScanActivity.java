/*
 * Extends the library scan screen with a back button and a flashlight toggle laid out in
 * act_my_scan. initData runs the parent setup first, then looks up these views and wires them.
 * isOpenFlash tracks the torch state across taps.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalrivan.gart.teacher.R;
import com.yxing.ScanCodeActivity;

public class MyScanActivity extends ScanCodeActivity {


    AppCompatImageView ivBack;
    AppCompatTextView tvOpen;
    AppCompatImageView ivOpen;
    LinearLayoutCompat llOpen;

    private boolean isOpenFlash;

    @Override
    public void initData() {
        super.initData();
        ivBack = findViewById(R.id.scan_back);
        tvOpen = findViewById(R.id.scan_open);
        ivOpen = findViewById(R.id.iv_open);
        llOpen = findViewById(R.id.scan_open_line);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag starts false, so the first tap turns the light on and switches to the
                // "关闭手电筒" label and the off icon. Each later tap flips the light, label and icon
                // back.
                isOpenFlash = !isOpenFlash;
                setFlashStatus(isOpenFlash);
                tvOpen.setText(isOpenFlash ? "关闭手电筒" : "开启手电筒");
                ivOpen.setImageDrawable(isOpenFlash ? getDrawable(R.drawable.ic_home_flashlight_off) :
                        getDrawable(R.drawable.ic_home_flashlight));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_scan;
    }
}
