/*
 * Shows one course's students by placing a StudentListFragment, given 0 and the intent's courseId,
 * into fl_content.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.ui.home.fragment.StudentListFragment;

/**
 * 课程的学员列表，列表本身在 StudentListFragment
 */
public class StudentListActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.act_student_list;
    }

    @Override
    protected void initView() {
        setToolbar("学员列表");
        // A recreated activity gets its fragment back from the manager, so adding only when
        // fl_content is empty avoids two stacked lists.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, StudentListFragment.getInstance(0, getIntentString("courseId")))
                    .commit();
        }
    }
}
