/*
 * Plays one video whose address arrives as the "url" intent extra, set by the static startActivity
 * helper. initView reads that extra, loads it into the player and starts playback immediately. The
 * lifecycle callbacks then resume, pause and finally release playback through static calls on
 * NewArtCourseVideoPlay rather than through the bound instance.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.weigets.video.NewArtCourseVideoPlay;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.videoplayer)
    NewArtCourseVideoPlay videoDanymic;

    private String url;

    /**
     * The extra key "url" must match the key read in initView, or the player gets no address.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", url);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void initView() {


        url = getIntentString("url");

        videoDanymic.setUp(url, "");

        videoDanymic.startVideo();

        // The back view only finishes the activity; the player is released afterwards in
        // onDestroy.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        videoDanymic.setMsgInfo(true);

    }


    @Override
    protected void onResume() {
        super.onResume();

        NewArtCourseVideoPlay.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        NewArtCourseVideoPlay.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        NewArtCourseVideoPlay.releaseAllVideos();
    }

    @Override
    protected int setLayout() {
        return R.layout.act_video_paly;
    }
}
