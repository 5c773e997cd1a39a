package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Activity;
import android.view.View;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.video.ArtCourseVideoPlay;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Playing a course's lessons (CourseDetailsPlayActivity), opened from a lesson tapped in the course details: the tapped
 * lesson plays, "next" goes on to the following lesson (into the next chapter), and the catalogue switches lessons.
 */
public class CourseDetailsPlayActivityTest extends JobTest {
    private Activity player;
    private ArtCourseVideoPlay video;

    @Before
    public void playSecondLesson() {
        login();
        tapLesson(openCourse("CO1001"), 0, 1);
        player = open(CourseDetailsPlayActivity.class, nextStarted());
        layout(player.getWindow().getDecorView());
        video = player.findViewById(R.id.artVideo);
        waitUntil(() -> playing("l2.mp4"));
    }

    private boolean playing(String file) {
        return video.jzDataSource != null && String.valueOf(video.jzDataSource.getCurrentUrl()).endsWith(file);
    }

    @Test
    public void theTappedLessonPlays() {
        assertEquals(View.GONE, player.findViewById(R.id.iv_cover).getVisibility());
    }

    @Test
    public void nextGoesOnIntoTheFollowingChapter() {
        click(player.findViewById(R.id.iv_playnext));
        waitUntil(() -> playing("l3.mp4"));
    }

    @Test
    public void theCatalogueSwitchesLessons() {
        tapLesson(player, 0, 0);
        waitUntil(() -> playing("l1.mp4"));
        assertTrue(player.findViewById(R.id.ll_outtab).getVisibility() == View.GONE);
    }
}
