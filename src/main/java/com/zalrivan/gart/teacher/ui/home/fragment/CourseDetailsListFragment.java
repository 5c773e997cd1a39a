/*
 * Shows a course's chapters and lessons in an expandable list and keeps each lesson's play state
 * in step with the player through LiveDataBus channels. The host fills the list with
 * initExpandList: its first call builds the adapter and the child-click listener, and later calls
 * only swap the data. Clicks post a CoursePlayEvent on "changePlay". When the fragment was created
 * with type 1, it also listens for play, pause and change events and marks the playing lesson. The
 * click handler, both changeData methods and the sort toggle all work on the same parent and child
 * lists, in place.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.event.CoursePlayEvent;
import com.zalrivan.gart.teacher.event.CourseStatusEvent;
import com.zalrivan.gart.teacher.ui.home.adapter.CourseListAdapter;
import com.zalrivan.gart.teacher.ui.other.bean.CourseListBean;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.weigets.NetstedExpandableListView;

import java.util.Collections;
import java.util.List;

/**
 * 作用：课程目录列表
 */
public class CourseDetailsListFragment extends BaseFragment {
    @BindView(R.id.expandList)
    NetstedExpandableListView expandableListView;
    @BindView(R.id.iv_sort)
    AppCompatImageView ivSort;
    @BindView(R.id.tv_sort)
    AppCompatTextView tvSort;

    /**
     * type类型   0正常播放模式  1不是正常播放模式
     */
    private int mType;
    /**
     * Created on the first initExpandList call; setStartOut and the sort toggle dereference it, so
     * that call must have run before them.
     */
    private CourseListAdapter courselistAdapter;

    private boolean isPay = false; //是否购买课程
    private boolean isPlay; //当前是否正在播放视频

    private int currentSelectChild, currentSelectParent;//当前播放的layout布局

    private boolean isFirst = true; //是否是第一次加载

    public static final String TYPE = "type";
    private static final int SORT_UP = 0;
    private static final int SORT_DOWN = 1;
    /**
     * 是升序还是降序
     */
    private int sort = SORT_UP;
    /**
     * 父级列表数据
     */
    private List<String> parentList;
    /**
     * 子级列表数据
     */
    private List<List<CourseListBean.ChaptersBean.LessonsBean>> chirldList;
    /**
     * Mode read from the arguments set by getInstance; 1 enables the player listeners and marks
     * the tapped lesson. It is separate from mType, which setType sets and which decides how
     * repeat taps are handled.
     */
    private int type;

    /**
     * Stores type in the arguments bundle rather than a field, so initView can read it back when
     * the fragment's view is created.
     */
    public static CourseDetailsListFragment getInstance(int type) {
        CourseDetailsListFragment chapterFragment = new CourseDetailsListFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        chapterFragment.setArguments(args);
        return chapterFragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.act_course_details_list;
    }

    @Override
    protected void initView() {
        // Requires creation through getInstance, because otherwise getArguments() returns null
        // here; it must also run before setListenner, which branches on type.
        type = getArguments().getInt(TYPE);
        setListenner();
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public void setStartOut(boolean b) {
        courselistAdapter.setBeatView(b);
    }

    /**
     * The lists are stored by reference, so later reversal and stat changes alter the caller's
     * lists too. selectParent and currentSelectChild are used only on the first call and only for
     * courseType 0.
     */
    public void initExpandList(boolean isPay, List<String> parentList, List<List<CourseListBean.ChaptersBean.LessonsBean>> chirldList, int selectParent, int courseType, int currentSelectChild) {
        this.isPay = isPay;
        this.parentList = parentList;
        this.chirldList = chirldList;
        // Adapter and listener are set up once; later calls reuse them, and the listener reads the
        // fields, so it sees the new lists.
        if (isFirst) {
            isFirst = false;
            courselistAdapter = new CourseListAdapter(_mActivity, this.isPay, parentList, chirldList);
            courselistAdapter.setCourseType(courseType);
            expandableListView.setAdapter(courselistAdapter);
            //展开当前选中的章节
            if (courseType == 0) {
                // Only courseType 0 restores the selection; other course types leave the groups
                // collapsed and the stored selection unchanged.
                expandableListView.expandGroup(selectParent);
                this.currentSelectParent = selectParent;
                this.currentSelectChild = currentSelectChild;
            }
            // ListView 子项点击时的回调函数
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Nothing happens unless checkState2Login() returns true, yet the click is
                    // consumed either way by returning true.
                    if (checkState2Login()) {
                        if (mType == 1) {
                            // In mode 1, tapping the lesson already selected posts no event; e.g.
                            // with selection 2,0 a tap on 2,0 does nothing, while a tap on 2,1
                            // posts one.
                            if (currentSelectParent != groupPosition || CourseDetailsListFragment.this.currentSelectChild != childPosition) {
                                isPlay = true;
                                currentSelectParent = groupPosition;
                                CourseDetailsListFragment.this.currentSelectChild = childPosition;
                                CourseListBean.ChaptersBean.LessonsBean lesson = CourseDetailsListFragment.this.chirldList.get(groupPosition).get(childPosition);
                                // Only type 1 marks the tapped lesson here; in type 0 the stats
                                // are not touched by a tap.
                                if (type == 1) changeData(groupPosition, childPosition, true);
                                CoursePlayEvent coursePlayEvent = new CoursePlayEvent(mType, lesson, groupPosition, childPosition, true);
                                LiveDataBus.get().with("changePlay").setValue(coursePlayEvent);
                            }
                        } else {
                            // Any other mode posts an event on every tap, even for the lesson
                            // already selected.
                            isPlay = true;
                            currentSelectParent = groupPosition;
                            CourseDetailsListFragment.this.currentSelectChild = childPosition;
                            CourseListBean.ChaptersBean.LessonsBean lesson = CourseDetailsListFragment.this.chirldList.get(groupPosition).get(childPosition);
                            if (type == 1) changeData(groupPosition, childPosition, true);
                            CoursePlayEvent coursePlayEvent = new CoursePlayEvent(mType, lesson, groupPosition, childPosition, true);
                            LiveDataBus.get().with("changePlay").setValue(coursePlayEvent);
                        }
                    }
                    return true;
                }
            });
        } else {
            courselistAdapter.setNewData(parentList, chirldList, isPay);
        }
    }

    private void setListenner() {
        // Play, pause and change-play events are followed only in type 1. All three store the
        // state and call the three-argument changeData, and changePlayCourse also expands the
        // chapter that holds the lesson.
        if (type == 1) {
            LiveDataBus.get()
                    .with("changePlayCourse", CoursePlayEvent.class)
                    .observe(this, new Observer<CoursePlayEvent>() {
                        @Override
                        public void onChanged(CoursePlayEvent coursePlayEvent) {
                            isPlay = coursePlayEvent.isPlay();
                            currentSelectParent = coursePlayEvent.getSelectParent();
                            currentSelectChild = coursePlayEvent.getSelectChirld();
                            expandableListView.expandGroup(currentSelectParent);
                            changeData(coursePlayEvent.getSelectParent(), coursePlayEvent.getSelectChirld(), coursePlayEvent.isPlay());
                        }
                    });
            LiveDataBus.get()
                    .with("course_play", CoursePlayEvent.class)
                    .observe(this, new Observer<CoursePlayEvent>() {
                        @Override
                        public void onChanged(CoursePlayEvent coursePlayEvent) {
                            isPlay = coursePlayEvent.isPlay();
                            currentSelectParent = coursePlayEvent.getSelectParent();
                            currentSelectChild = coursePlayEvent.getSelectChirld();
                            changeData(coursePlayEvent.getSelectParent(), coursePlayEvent.getSelectChirld(), coursePlayEvent.isPlay());
                        }
                    });
            LiveDataBus.get()
                    .with("course_pause", CoursePlayEvent.class)
                    .observe(this, new Observer<CoursePlayEvent>() {
                        @Override
                        public void onChanged(CoursePlayEvent coursePlayEvent) {
                            isPlay = coursePlayEvent.isPlay();
                            currentSelectParent = coursePlayEvent.getSelectParent();
                            currentSelectChild = coursePlayEvent.getSelectChirld();
                            changeData(coursePlayEvent.getSelectParent(), coursePlayEvent.getSelectChirld(), coursePlayEvent.isPlay());
                        }
                    });
        }

        // 课程是否学习完成
        LiveDataBus.get()
                .with("changeListItem", CourseStatusEvent.class)
                .observe(this, new Observer<CourseStatusEvent>() {
                    // Registered in every type: a progress update sets the lesson's finish flag
                    // and percent through the four-argument changeData.
                    @Override
                    public void onChanged(CourseStatusEvent courseStatusEvent) {
                        changeData(courseStatusEvent.getSelectParent(), courseStatusEvent.getSelectChild(), courseStatusEvent.getIsFinished(),courseStatusEvent.getPlayPercent());
                    }
                });

    }

    /**
     * Clears stat on every lesson, then sets stat 1 on the selected one only when isPlay, so at
     * most one lesson shows as playing; e.g. a pause event for 1,2 leaves all stats at 0. The
     * indices must be in range of the current, possibly reversed, lists.
     */
    private void changeData(int selectParent, int selectChirld, boolean isPlay) {
        for (List<CourseListBean.ChaptersBean.LessonsBean> data : chirldList) {
            for (CourseListBean.ChaptersBean.LessonsBean l : data) {
                l.setStat(0);
            }
        }
        if (isPlay) {
            chirldList.get(selectParent).get(selectChirld).setStat(1);
        }
        // setNewData redraws with the same list objects after their contents changed.
        courselistAdapter.setNewData(parentList, chirldList, this.isPay);
    }

    /**
     * Unlike the three-argument version, this leaves the other lessons' stat as it is. The percent
     * is truncated by the int cast, so 57.9 becomes 57.
     */
    private void changeData(int selectParent, int selectChirld, String isFinished, double currentTime) {
        chirldList.get(selectParent).get(selectChirld).setStat(1);
        chirldList.get(selectParent).get(selectChirld).setLessonsstudyfinish(isFinished);
        chirldList.get(selectParent).get(selectChirld).setLessonstudypercent((int) currentTime);
        courselistAdapter.setNewData(parentList, chirldList, this.isPay);

    }

    /**
     * 排序切换
     */
    @OnClick(R.id.ll_sort)
    public void onViewClicked() {
        // Each tap flips between ascending and descending, but the data is only reversed, not
        // re-sorted, so the shown order depends on how the caller supplied it.
        sort = sort == SORT_UP ? SORT_DOWN : SORT_UP;
        ivSort.setImageDrawable(getResouceDrawable(sort == SORT_UP ? R.drawable.icon_coursesortup : R.drawable.icon_coursesort));
        tvSort.setText(sort == SORT_UP ? "升序" : "降序");
        // Turns off the adapter's beat view before reordering.
        courselistAdapter.setBeatView(false);
        changeSort(currentSelectParent, currentSelectChild);
    }

    /**
     * Records the selected lesson's id before reversing, then scans the reversed lists to find its
     * new indices. Only the chapter order is reversed, and lessons keep their order inside a
     * chapter; e.g. with three chapters, selection 0,1 moves to 2,1. With an empty chirldList
     * nothing is reordered, though the icon and label have already flipped.
     */
    private void changeSort(int selectParent, int selectChirld) {
        if (CheckUtil.isListNotEmpty(chirldList)) {
            List<CourseListBean.ChaptersBean.LessonsBean> selected = chirldList.get(selectParent);
            // An out-of-range child index gives a null id, so the loop below clears every lesson's
            // stat.
            String lessonid = selectChirld < selected.size() ? selected.get(selectChirld).getLessonid() : null;
            Collections.reverse(parentList);
            Collections.reverse(chirldList);
            for (int i = 0; i < chirldList.size(); i++) {
                List<CourseListBean.ChaptersBean.LessonsBean> data = chirldList.get(i);
                for (int j = 0; j < data.size(); j++) {
                    if (lessonid != null && lessonid.equals(chirldList.get(i).get(j).getLessonid())) {
                        currentSelectParent = i;
                        currentSelectChild = j;

                        // Type 0 always marks the selected lesson; other types mark it only while
                        // isPlay is true.
                        if (type == 0) {
                            chirldList.get(i).get(j).setStat(1);
                        } else {
                            chirldList.get(i).get(j).setStat(isPlay ? 1 : 0);
                        }
                        LogUtil.e("排序现在播放的状态上id:" + j + "：现在的播放status：" + chirldList.get(i).get(j).getStat());
                    } else {
                        chirldList.get(i).get(j).setStat(0);
                        LogUtil.e("排序现在播放的状态下id:" + j + "：现在的播放status：" + chirldList.get(i).get(j).getStat());
                    }

                }
            }
            // Redraws once, after all stats are set.
            courselistAdapter.setNewData(parentList, chirldList, isPay);
        }

    }
}
