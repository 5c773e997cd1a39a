/*
 * Feeds a two-level expandable list of course chapters and their lessons: parentList holds one
 * title per group, and childList holds, at the same index, the lessons of that group. getGroupView
 * draws a chapter header whose arrow and divider follow the expand state. getChildView numbers
 * each lesson and picks its progress labels, colors, play icon and rounded background from the
 * lesson's stat, finish flag and percent, the isPay flag and courseType. A lesson with stat 1 is
 * drawn as the current one; when courseType is 1 its BeatView is kept in selBeatView, so
 * setBeatView can later start or stop that animation without rebinding.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.other.bean.CourseListBean;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.utils.NumberUtils;
import com.zalrivan.gart.teacher.weigets.BeatView;

import java.util.List;

public class CourseListAdapter extends BaseExpandableListAdapter {
    private Context context;
    //父节点数据
    private List<String> parentList;
    /**
     * Parallel to parentList: entry i is the lesson list for group i, so both lists must have the
     * same length or getChildrenCount and getChildView will index past the end.
     */
    private List<List<CourseListBean.ChaptersBean.LessonsBean>> childList;
    ChildViewHolder childViewHolder;
    /**
     * BeatView of the most recently bound lesson with stat 1 while courseType is 1; null until
     * such a row has been bound.
     */
    BeatView selBeatView;
    /**
     * Paid flag: it decides whether the not-started check runs and which rule picks the play icon.
     */
    private boolean isPay;
    /**
     * Defaults to 1; only type 1 toggles the beat and play icons by stat and paints the current
     * lesson's title, time and percent red.
     */
    private int courseType = 1;

    //构造方法
    public CourseListAdapter(Context context, boolean isPay, List<String> parentList, List<List<CourseListBean.ChaptersBean.LessonsBean>> childList) {
        this.context = context;
        this.isPay = isPay;
        this.parentList = parentList;
        this.childList = childList;

    }

    /**
     * Keeps the caller's list objects rather than copying them, then redraws every group and
     * child.
     */
    public void setNewData(List<String> parentList, List<List<CourseListBean.ChaptersBean.LessonsBean>> childList, boolean ispay) {
        this.isPay = ispay;

        this.parentList = parentList;
        this.childList = childList;
        this.notifyDataSetChanged();
    }

    /**
     * Empties both lists in place, which are the same objects the caller handed in, and does not
     * refresh the list view by itself.
     */
    public void setClearDate() {
        this.parentList.clear();
        this.childList.clear();
    }

    public void setCourseType(int type) {
        this.courseType = type;
    }

    //获取父列表的数量
    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    //获取子列表的数量
    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Header views are inflated and looked up only for a fresh row; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.partent_courseitem, parent, false);
            groupViewHolder = new GroupViewHolder();

            groupViewHolder.tvTitle = convertView.findViewById(R.id.label_group_normal);
            groupViewHolder.ivStatus = convertView.findViewById(R.id.iv_item_status);
            groupViewHolder.vDividing = convertView.findViewById(R.id.v_dividingline);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.tvTitle.setText(parentList.get(groupPosition));
        // Expanded shows the up arrow and no divider; collapsed shows the dropdown arrow and the
        // divider.
        groupViewHolder.ivStatus.setImageResource(isExpanded ? R.drawable.icon_v2_up : R.drawable.icon_v2_dropdown);
        groupViewHolder.vDividing.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        if (groupPosition == (parentList.size() - 1)) {
            //如果是最后一个parent,将分隔线隐藏
            groupViewHolder.vDividing.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // As with groups, a fresh row inflates and caches its views, and a recycled row reads them
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.child_courseitem, parent, false);
            childViewHolder = new ChildViewHolder();

            childViewHolder.tvTitle = convertView.findViewById(R.id.expand_child);
            childViewHolder.tvTrysee = convertView.findViewById(R.id.tv_trysee);
            childViewHolder.beatView = convertView.findViewById(R.id.beatv);
            childViewHolder.tvTime = convertView.findViewById(R.id.tv_course_time);
            childViewHolder.ivCoursePlay = convertView.findViewById(R.id.iv_courseplay);
            childViewHolder.vline = convertView.findViewById(R.id.v_line);
            childViewHolder.rlExternal = convertView.findViewById(R.id.rl_external);
            childViewHolder.llStudyPercent = convertView.findViewById(R.id.ll_studypercent);
            childViewHolder.tvNoStart = convertView.findViewById(R.id.tv_no_start);
            childViewHolder.tvStudyPercent = convertView.findViewById(R.id.tv_studypercent);
            childViewHolder.tvStudyComplate = convertView.findViewById(R.id.tv_studycomplate);
            childViewHolder.ivLock = convertView.findViewById(R.id.iv_courselock);
            childViewHolder.tvLast = convertView.findViewById(R.id.tv_last);
            convertView.setTag(childViewHolder);
        } else {

            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Numbering is 1-based within the group: childPosition 0 with name "Intro" shows
        // "1.Intro".
        childViewHolder.tvTitle.setText(String.format("%s.%s", childPosition + 1, childList.get(groupPosition).get(childPosition).getName()));


        // For type 1, stat 1 shows only the beat animation and stat 0 only the play icon, and any
        // other stat hides both here; other types leave both as the layout or a previous binding
        // set them.
        if (courseType == 1) {
            childViewHolder.beatView.setVisibility(childList.get(groupPosition).get(childPosition).getStat() == 1 ? View.VISIBLE : View.GONE);
            childViewHolder.ivCoursePlay.setVisibility(childList.get(groupPosition).get(childPosition).getStat() == 0 ? View.VISIBLE : View.GONE);
        }
        // A finished lesson (flag "Y") gets the finished label and hides the percent; any other
        // lesson shows the percent text, for example "已学45%" for a percent of 45.
        childViewHolder.tvStudyComplate.setText("Y".equals(childList.get(groupPosition).get(childPosition).getLessonsstudyfinish()) ? "已学完" : "");

        childViewHolder.tvStudyPercent.setVisibility("Y".equals(childList.get(groupPosition).get(childPosition).getLessonsstudyfinish()) ? View.GONE : View.VISIBLE);
        childViewHolder.tvStudyPercent.setText(String.format("%s%s%s", "已学", childList.get(groupPosition).get(childPosition).getLessonstudypercent(), "%"));

        // The current lesson clears the finished label and, in type 1, hides the percent; every
        // other lesson applies the finished label again.
        if (childList.get(groupPosition).get(childPosition).getStat() == 1) {
            childViewHolder.tvNoStart.setVisibility(View.GONE);
            if (courseType == 1) {
                childViewHolder.tvStudyPercent.setVisibility(View.GONE);
            }
            childViewHolder.tvStudyComplate.setText("");
        } else {
            childViewHolder.tvStudyComplate.setText("Y".equals(childList.get(groupPosition).get(childPosition).getLessonsstudyfinish()) ? "已学完" : "");
            if (isPay) {
                // Not started means the percent is visible, the finished label is blank and the
                // percent text is exactly "已学0%", so this test depends on the texts set just
                // above.
                if (childViewHolder.tvStudyPercent.getVisibility() == View.VISIBLE && CheckUtil.isEmpty(childViewHolder.tvStudyComplate.getText().toString().trim())
                        && ("已学0%").equals(childViewHolder.tvStudyPercent.getText().toString().trim())) {
                    childViewHolder.tvNoStart.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.tvNoStart.setVisibility(View.GONE);
                }

            } else {
                childViewHolder.tvNoStart.setVisibility(View.GONE);
            }
        }
        // This runs after both branches, so the not-started label ends up hidden on every row,
        // whatever was decided above.
        childViewHolder.tvNoStart.setVisibility(View.GONE);
        LogUtil.e("现在播放的状态：" + childViewHolder.tvStudyPercent.getVisibility() + ":是否播放：" + childViewHolder.tvStudyPercent.getText().toString() + ":现在是否：" +
                childViewHolder.tvStudyComplate.getText().toString() + ":是否播放完成：" + childList.get(groupPosition).get(childPosition).getLessonsstudyfinish() + ":上次学到："
                + childList.get(groupPosition).get(childPosition).getLessonsstudyfinish());
        // stat 1 starts the beat animation and paints the row red, with a bold title in type 1;
        // any other stat cancels the animation and restores dark, regular text, so a recycled view
        // loses an earlier highlight.
        if (childList.get(groupPosition).get(childPosition).getStat() == 1) {
            childViewHolder.beatView.start();
            if (courseType == 1) {
                childViewHolder.beatView.setVisibility(View.VISIBLE);
                selBeatView = childViewHolder.beatView;
                setTextColorRed(childViewHolder.tvTitle);
                setTextTypeface(childViewHolder.tvTitle);
                setTextColorRed(childViewHolder.tvTime);
                setTextColorRed(childViewHolder.tvStudyPercent);
            }
            setTextColorRed(childViewHolder.tvStudyComplate);
        } else {
            childViewHolder.beatView.cancel();
            childViewHolder.beatView.setVisibility(View.GONE);
            setTextColorBack(childViewHolder.tvTitle);
            setTextTypefaceNo(childViewHolder.tvTitle);
            childViewHolder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.mark_indicator_2d2d2d_15));
            childViewHolder.tvStudyComplate.setTextColor(ContextCompat.getColor(context, R.color.home_like));
            childViewHolder.tvStudyPercent.setTextColor(ContextCompat.getColor(context, R.color.home_like));
        }
        //设置子item的圆角
        if (childList.get(groupPosition).size() == 1) {//只有一个
            childViewHolder.rlExternal.setBackgroundResource(R.drawable.common_white_4_bg);
        } else {
            // The first child gets the top-rounded shape, the last the bottom-rounded one, and
            // middle rows a plain fill, so the group reads as one card.
            if (childPosition == 0) {
                childViewHolder.rlExternal.setBackgroundResource(R.drawable.round2_t2_r4_f7);
            } else if (isLastChild) {
                childViewHolder.rlExternal.setBackgroundResource(R.drawable.round2_b2_r4_f7);
            } else {
                childViewHolder.rlExternal.setBackgroundResource(R.color.while_fff7f7f7);
            }
        }

        // Paid: the black play icon marks a lesson that is finished or shows any progress other
        // than "已学0%", and the other icon marks an untouched one. Unpaid: the choice follows
        // whether the lock icon is currently visible.
        if (isPay) {
            if ("Y".equals(childList.get(groupPosition).get(childPosition).getLessonsstudyfinish())
                    || !"已学0%".equals(childViewHolder.tvStudyPercent.getText().toString().trim())) {
                childViewHolder.ivCoursePlay.setImageResource(R.drawable.icon_blackcourseplay);
            } else {
                childViewHolder.ivCoursePlay.setImageResource(R.drawable.icon_courseplay);
            }
        } else {
            if (childViewHolder.ivLock.getVisibility() != View.VISIBLE) {
                childViewHolder.ivCoursePlay.setImageResource(R.drawable.icon_blackcourseplay);
            } else {
                childViewHolder.ivCoursePlay.setImageResource(R.drawable.icon_courseplay);
            }
        }

        // formatElapsedTime reads the length as seconds, so 125 becomes "02:05" and the line reads
        // "时长 02:05 / N 人学过", with N from the play-count formatter.
        childViewHolder.tvTime.setText(String.format("%s%s%s%s%s", "时长 ",
                DateUtils.formatElapsedTime(childList.get(groupPosition).get(childPosition).getTimelength()),
                " / ", NumberUtils.getformatNumber(childList.get(groupPosition).get(childPosition).getVplaycount()), " 人学过"));
        // The separator is made INVISIBLE rather than GONE under the last child, so it still takes
        // up its space.
        childViewHolder.vline.setVisibility(isLastChild ? View.INVISIBLE : View.VISIBLE);

        return convertView;
    }


    public static class GroupViewHolder {
        AppCompatTextView tvTitle;
        AppCompatImageView ivStatus;
        View vDividing;
    }

    public static class ChildViewHolder {
        AppCompatTextView tvTitle;
        AppCompatTextView tvTrysee;
        BeatView beatView;
        AppCompatTextView tvTime;
        AppCompatTextView tvNoStart;
        AppCompatTextView tvStudyPercent;
        AppCompatTextView tvStudyComplate;
        AppCompatTextView tvLast;
        AppCompatImageView ivLock;
        AppCompatImageView ivCoursePlay;
        LinearLayoutCompat llStudyPercent;
        View vline;
        RelativeLayout rlExternal;
    }

    private void setTextColorRed(AppCompatTextView tv) {
        tv.setTextColor(ContextCompat.getColor(context, R.color.mark_indicator_C9373D));

    }

    private void setTextTypeface(AppCompatTextView tv) {
        tv.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void setTextTypefaceNo(AppCompatTextView tv) {
        tv.setTypeface(Typeface.DEFAULT);
    }

    private void setTextColorBack(AppCompatTextView tv) {
        tv.setTextColor(ContextCompat.getColor(context, R.color.mark_indicator_2d2d2d));
    }

    /**
     * Starts or cancels the remembered current-lesson animation without rebinding; does nothing
     * until a type 1 lesson with stat 1 has been bound.
     */
    public void setBeatView(boolean isPlay) {
        if (selBeatView != null) {
            if (isPlay) {
                selBeatView.start();
            } else {
                selBeatView.cancel();
            }

        }
    }
}
