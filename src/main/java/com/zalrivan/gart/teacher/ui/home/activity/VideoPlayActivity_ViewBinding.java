/*
 * Binds VideoPlayActivity's single player field to the view with id videoplayer and clears it
 * again on unbind. The one-argument constructor searches the window's decor view, so the layout
 * must already be set. unbind throws if it is called a second time.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.video.NewArtCourseVideoPlay;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        this.target = target;

        // A missing videoplayer id or a view of another class makes this lookup throw.
        target.videoDanymic = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoDanymic'", NewArtCourseVideoPlay.class);
    }

    @Override
    public void unbind() {
        VideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoDanymic = null;
    }
}
