/*
 * Shows a course's chapters as expandable groups with their lessons as children, backed by two
 * parallel lists. parentList holds chapter titles, and childList holds that chapter's lessons at
 * the same index. Group rows show the title, lesson count and an arrow for the expanded state;
 * child rows show numbering, try-watch and lock markers driven by isPay, a playing indicator,
 * study progress and duration. Both row types reuse convertView through a holder stored as its
 * tag, and setNewData swaps both lists together before refreshing.
 */
package com.zalrivan.gart.teacher.ui.other.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.other.bean.CourseListBean;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.utils.NumberUtils;
import com.zalrivan.gart.teacher.weigets.BeatView;

import java.util.List;

public class CoursePlayListAdapter extends BaseExpandableListAdapter {


    private Context context;
    private List<String> parentList;
    /**
     * Must have at least as many entries as parentList, because every group position indexes into
     * it; a shorter list makes getChildrenCount and the row binders throw.
     */
    private List<List<CourseListBean.ChaptersBean.LessonsBean>> childList;
    /**
     * When true, every lesson has both the try-watch marker and the lock icon hidden.
     */
    private boolean isPay;
    private boolean beatView = true;

    public CoursePlayListAdapter(Context context, boolean isPay, List<String> parentList, List<List<CourseListBean.ChaptersBean.LessonsBean>> list) {
        super();
        this.context = context;
        this.isPay = isPay;
        this.parentList = parentList;
        this.childList = list;
    }

    /**
     * Stores the passed lists themselves and redraws, so pass both together to keep their indices
     * aligned.
     */
    public void setNewData(List<String> parentList, List<List<CourseListBean.ChaptersBean.LessonsBean>> childList) {
        this.parentList = parentList;
        this.childList = childList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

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
        GroupViewHolder groupViewHolder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are cached in a holder set as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.partentplay_courseitem, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = (AppCompatTextView) convertView
                    .findViewById(R.id.label_group_normal);
            groupViewHolder.ivStatus = (AppCompatImageView) convertView
                    .findViewById(R.id.iv_trysee);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The count comes from the child list at the same index, so a title "Basics" with 3
        // lessons renders as "Basics (3讲)".
        groupViewHolder.tvTitle.setText(String.format("%s (%s讲)", parentList.get(groupPosition), childList.get(groupPosition).size()));
        groupViewHolder.ivStatus.setImageResource(isExpanded?R.drawable.icon_v2whilte_up:R.drawable.icon_whiltev2_dropdown);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.childplay_courseitem, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvTitle = (AppCompatTextView) convertView.findViewById(R.id.expand_child);
            childViewHolder.tvTrysee = convertView.findViewById(R.id.tv_trysee);
            childViewHolder.beatView = convertView.findViewById(R.id.beatv);
            childViewHolder.tvTime = convertView.findViewById(R.id.tv_time);
            childViewHolder.ivCoursePlay = convertView.findViewById(R.id.iv_courseplay);
            childViewHolder.llStudyPercent = convertView.findViewById(R.id.ll_studypercent);
            childViewHolder.tvStudyPercent = convertView.findViewById(R.id.tv_studypercent);
            childViewHolder.tvStudyComplate = convertView.findViewById(R.id.tv_studycomplate);
            childViewHolder.ivLock = convertView.findViewById(R.id.iv_courselock);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Numbering is 1-based: childPosition 0 with name "Intro" shows "1.Intro".
        childViewHolder.tvTitle.setText(String.format("%s.%s", childPosition + 1, childList.get(groupPosition).get(childPosition).getName()));

        // The try-watch marker shows only for unpaid courses whose lesson has a non-null
        // needLogin; the value itself is not inspected.
        childViewHolder.tvTrysee.setVisibility(isPay || childList.get(groupPosition).get(childPosition).getNeedLogin()==null ?View.INVISIBLE:View.VISIBLE);
        //0未播放 1播放
        childViewHolder.beatView.setVisibility(childList.get(groupPosition).get(childPosition).getStat()==1?View.VISIBLE:View.GONE);
        // This reads the visibility set just above, so the two lines must stay in this order. The
        // net effect is that the lock shows only when the course is unpaid and needLogin is null.
        childViewHolder.ivLock.setVisibility(isPay || childViewHolder.tvTrysee.getVisibility() != View.INVISIBLE ?View.GONE:View.VISIBLE);

        // Only a finish flag of exactly "Y" hides the percentage and labels the lesson finished.
        // Any other value, including null, keeps the percentage and the partial label.
        childViewHolder.tvStudyPercent.setVisibility("Y".equals(childList.get(groupPosition).get(childPosition).getLessonsstudyfinish())?View.GONE:View.VISIBLE);
        childViewHolder.tvStudyComplate.setText("Y".equals(childList.get(groupPosition).get(childPosition).getLessonsstudyfinish())?"已学完":"已学");
        // A percent value of 45 becomes "45%"; the doubled percent sign is the format escape.
        childViewHolder.tvStudyPercent.setText(String.format("%s%%", childList.get(groupPosition).get(childPosition).getLessonstudypercent()));
        // Starting or cancelling on every bind keeps a recycled row from animating for a lesson
        // that is not playing.
        if(childList.get(groupPosition).get(childPosition).getStat() == 1){
            childViewHolder.beatView.start();
        }else {
            childViewHolder.beatView.cancel();
        }
        // The play icon shows only for stat 0 and the beat indicator only for stat 1, so any other
        // stat hides both.
        childViewHolder.ivCoursePlay.setVisibility(childList.get(groupPosition).get(childPosition).getStat() == 0? View.VISIBLE:View.GONE);
        // formatElapsedTime takes seconds, so a length of 125 reads "02:05", giving "时长 02:05 / N
        // 人学过" with the play count formatted by NumberUtils.
        childViewHolder.tvTime.setText(String.format("%s%s%s%s%s", "时长 ", DateUtils.formatElapsedTime(childList.get(groupPosition).get(childPosition).getTimelength()), " / ", NumberUtils.getformatNumber(childList.get(groupPosition).get(childPosition).getVplaycount()), " 人学过"));
        return convertView;
    }

    public void setBeatView(boolean beatView) {
        this.beatView = beatView;
        LogUtil.e("这是播放的状态："+beatView);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class ChildViewHolder {
        AppCompatTextView tvTitle;
        AppCompatTextView tvTrysee;
        BeatView beatView;
        AppCompatTextView tvTime;
        AppCompatImageView ivCoursePlay;
        AppCompatTextView tvStudyPercent;
        AppCompatTextView tvStudyComplate;
        LinearLayoutCompat llStudyPercent;
        AppCompatImageView ivLock;
    }

    public static class GroupViewHolder {
        AppCompatTextView tvTitle;
        AppCompatImageView ivStatus;
    }
}
