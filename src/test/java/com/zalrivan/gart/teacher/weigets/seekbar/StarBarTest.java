/*
 * Builds a StarBar laid out at its own preferred size and checks how setStarMark rounds and clamps
 * values. It also checks how taps along the bar set the mark. setUp measures and lays it out so
 * that getWidth and getHeight are real before any tap maps a position to a star. By default a
 * started star counts as whole; with integer mark off, fractions are kept, and marks stay within 0
 * to 5.
 */
package com.zalrivan.gart.teacher.weigets.seekbar;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StarBarTest {

    private StarBar starBar;

    @Before
    public void setUp() {
        starBar = new StarBar(RuntimeEnvironment.getApplication());
        // UNSPECIFIED lets the bar choose its own size from its star drawing.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        starBar.measure(unspecified, unspecified);
        starBar.layout(0, 0, starBar.getMeasuredWidth(), starBar.getMeasuredHeight());
    }

    private void tap(float x) {
        long now = SystemClock.uptimeMillis();
        float y = starBar.getHeight() / 2f;
        // A down and an up at the same point make a tap; both are needed, since a down alone does
        // not complete a tap.
        starBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        starBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void integerMarkCountsAStartedStarAsWhole() {
        starBar.setStarMark(3.2f);

        // Integer mark is on by default and rounds up: 3.2 becomes 4.
        assertEquals(4f, starBar.getStarMark(), 0f);
    }

    @Test
    public void fractionalMarkIsKeptWhenIntegerMarkIsOff() {
        starBar.setIntegerMark(false);

        starBar.setStarMark(3.5f);

        assertEquals(3.5f, starBar.getStarMark(), 0f);
    }

    @Test
    public void markStaysWithinFiveStars() {
        starBar.setStarMark(7f);
        assertEquals(5f, starBar.getStarMark(), 0f);

        starBar.setStarMark(-2f);
        assertEquals(0f, starBar.getStarMark(), 0f);
    }

    @Test
    public void tapInTheMiddleStarGivesThreeWhenClickable() {
        // five equal stars with four equal gaps: the middle of the bar is the middle of star 3
        tap(starBar.getWidth() / 2f);

        assertEquals(3f, starBar.getStarMark(), 0f);
    }

    @Test
    public void tapIsIgnoredWhenNotClickable() {
        starBar.setStarMark(2f);
        starBar.setClick(false);

        // Near the right end this tap would give 5 stars if the bar were clickable.
        tap(starBar.getWidth() - 1);

        assertEquals(2f, starBar.getStarMark(), 0f);
    }
}
