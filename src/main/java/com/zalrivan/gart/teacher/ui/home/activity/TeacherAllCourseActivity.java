/*
 * Shows a teacher's courses as swipeable pages under a tab indicator. initView reads the teacher
 * id from the intent and builds one TeacherAllCourseFragment per JumpHelper.teacherSort entry. It
 * hands that list to a HomePageAdapter, then links the MagicIndicator to the ViewPager. The bound
 * views must be set before initView runs.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter;
import com.zalrivan.gart.teacher.ui.home.fragment.TeacherAllCourseFragment;
import com.zalrivan.gart.teacher.utils.JumpHelper;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 老师的全部课程：全部 / 在线课程 / 面授课程
 */
public class TeacherAllCourseActivity extends BaseActivity {
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Page fragments in tab order; the adapter reads both pages and page count from this same
     * list.
     */
    private ArrayList<BaseFragment> list;

    @Override
    protected int setLayout() {
        return R.layout.act_teacher_all_course;
    }

    @Override
    protected void initView() {
        setToolbar("全部课程");
        String teacherId = getIntentString(TeacherInfoActivity.TEACHERID);
        // 页序与 JumpHelper.teacherSort 一致，status 0/1/2 对应全部/在线/面授
        list = new ArrayList<>();
        for (int i = 0; i < JumpHelper.teacherSort.length; i++) {
            list.add(TeacherAllCourseFragment.getInstance(0, i, teacherId, ""));
        }
        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every tab's fragment alive, so switching tabs does
        // not rebuild or reload them.
        mViewPager.setOffscreenPageLimit(list.size());
        JumpHelper.setIndicator(mContext, JumpHelper.teacherSort, mIndicator, mViewPager, 1);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }
}
