package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Activity;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The QR scanner (MyScanActivity), started by the scanner library from the home screen's scan button: the torch switches
 * on and off, back leaves.
 */
public class MyScanActivityTest extends JobTest {

    @Test
    public void theTorchSwitchesAndBackLeaves() {
        Activity scan = open(MyScanActivity.class, null);
        scan.findViewById(R.id.scan_open_line).performClick();
        assertEquals("关闭手电筒", text(scan, R.id.scan_open));
        scan.findViewById(R.id.scan_open_line).performClick();
        assertEquals("开启手电筒", text(scan, R.id.scan_open));
        scan.findViewById(R.id.scan_back).performClick();
        assertTrue(scan.isFinishing());
    }
}
