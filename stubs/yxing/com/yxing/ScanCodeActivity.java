// Stand-in for the YXing scanner (com.yxing): the scanner screen a subclass lays out (getLayoutId) and sets up
// (initData). There is no camera here, so no code is ever read and there is no flash to switch: the screen only closes,
// giving its caller RESULT_CANCELED.
package com.yxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ScanCodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
    }

    public abstract int getLayoutId();

    public void initData() {
    }

    public void setFlashStatus(boolean open) {
    }
}
