/*
 * Shows a lesson playlist as an expandable list of chapters (group titles from parentList) and
 * their lessons (chirldList) inside a popup that can be placed at the screen end. The constructor
 * builds the adapter over both lists, and initViews later attaches it to the inflated list and
 * installs click handling. Tapping a lesson first marks it as the only current lesson through
 * changeData and then reports it through OnVideoItemClick. Callers pick a placement with
 * showHorizatonLocation or showVerticalLocation, and can refresh or re-mark the list from outside
 * with notifyChanged, setStarOut and changeData.
 */
package com.zalrivan.gart.teacher.weigets.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.other.adapter.CoursePlayListAdapter;
import com.zalrivan.gart.teacher.ui.other.bean.CourseListBean;
import com.zalrivan.gart.teacher.weigets.pop.base.BasePopup;

import java.util.List;

/**
 * 视频播放地列表
 */
public class VideoPlayListPop extends BasePopup<VideoPlayListPop> {
    private Context context;
    private ExpandableListView elVideoPlay;
    private List<String> parentList;
    /**
     * Indexed in parallel with parentList: entry i holds the lessons of chapter i, and the same
     * list objects are handed to the adapter and changed in place by changeData.
     */
    private List<List<CourseListBean.ChaptersBean.LessonsBean>> chirldList;
    private CoursePlayListAdapter extendableListAdapter;

    public VideoPlayListPop(Context context, boolean isBeatView,
                            List<String> parentList,
                            List<List<CourseListBean.ChaptersBean.LessonsBean>> chirldList) {
        this.context = context;
        this.parentList = parentList;
        this.chirldList = chirldList;
        // Built in the constructor, before the views exist, so initViews only has to attach it;
        // the other public methods check it for null before use.
        extendableListAdapter = new CoursePlayListAdapter(context, isBeatView, parentList, chirldList);
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        // Width is 320dp and -1 is MATCH_PARENT, so the popup takes the full height; the show
        // methods later resize the inner ll_bg panel.
        setContentView(LayoutInflater.from(context).inflate(R.layout.pop_videoplaylist, null), SizeUtils.dp2px(320), -1);
    }

    @Override
    protected void initViews(View view, VideoPlayListPop popup) {
        elVideoPlay = view.findViewById(R.id.expandlist);
        elVideoPlay.setAdapter(extendableListAdapter);
        setListenner();
    }

    /**
     * 通过选中的 章节 的 index 下标 拿到 结点并展开
     *
     * @param position 父列表下标
     */
    public void openList(int position) {
        if (elVideoPlay != null) {
            // elVideoPlay is only assigned in initViews, so a call made before the views are built
            // is ignored rather than failing.
            elVideoPlay.expandGroup(position);
        }
    }

    private OnVideoItemClick onVideoItemClick;

    private void setListenner() {
        elVideoPlay.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the click unhandled, so the list still expands or
                // collapses the chapter by default.
                return false;
            }
        });

        elVideoPlay.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The lesson is marked as current before the listener runs, so the listener
                // already sees the updated stat values.
                changeData(groupPosition, childPosition, true);
                if (onVideoItemClick != null) {
                    onVideoItemClick.onVideoClcik(groupPosition, childPosition, chirldList.get(groupPosition).get(childPosition));
                }
                // Returning true marks the child click as handled.
                return true;
            }
        });
    }

    public void showHorizatonLocation(View animateView) {
        View view = getContentView();
        if (view != null) {
            LinearLayoutCompat pk = view.findViewById(R.id.ll_bg);
            // 250dp wide and full height, pinned to the end of its parent by the ALIGN_PARENT_END
            // rule; RelativeLayout params are used, so ll_bg sits inside a RelativeLayout.
            RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(SizeUtils.dp2px(250), LinearLayout.LayoutParams.MATCH_PARENT);
            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_END);
            pk.setLayoutParams(relativeLayout);
        }
        showAtLocation(animateView, Gravity.END, 0, 0);
    }

    public void showVerticalLocation(View anchor) {
        View view = getContentView();
        if (view != null) {
            LinearLayoutCompat pk = view.findViewById(R.id.ll_bg);
            // The division runs first on ints, so a 2000px screen gives 2000 / 3 = 666, times 2 =
            // 1332px, slightly under an exact two thirds; width fills the parent.
            RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 3 * 2);
            pk.setLayoutParams(relativeLayout);
        }
        showAtLocation(anchor, Gravity.END, 0, 0);
    }


    public void notifyChanged() {
        if (extendableListAdapter != null) {
            extendableListAdapter.notifyDataSetChanged();
        }
    }

    public void setStarOut(boolean isBeat) {
        if (extendableListAdapter != null) {
            extendableListAdapter.setBeatView(isBeat);
        }
    }

    /**
     * 手动切换 可能会用到该方法
     *
     * @param groupIndex 跳转到第几章
     * @param childIndex 跳转到第几节
     * @param isClick    主要是 为了区分 调用后是需要 去点击跳转 还是 单纯的更新数据
     */
    public void changeData(int groupIndex, int childIndex, boolean isClick) {
        if (extendableListAdapter != null) {
            for (List<CourseListBean.ChaptersBean.LessonsBean> lessons :
                    chirldList) {
                for (CourseListBean.ChaptersBean.LessonsBean lesson :
                        lessons) {
                    // Every lesson in every chapter is reset to 0, so at most one lesson holds
                    // stat 1 afterwards; with isClick false the call only clears the mark.
                    lesson.setStat(0);
                }

            }
            if (isClick) {
                // For example, groupIndex 1 and childIndex 2 set stat 1 on the third lesson of the
                // second chapter; an index out of range throws here.
                chirldList.get(groupIndex).get(childIndex).setStat(1);
            }
            extendableListAdapter.setNewData(parentList, chirldList);
        }
    }

    public void setOnVideoItemClick(OnVideoItemClick onVideoItemClick) {
        this.onVideoItemClick = onVideoItemClick;
    }

    public interface OnVideoItemClick {
        void onVideoClcik(int parentPosition, int childPosition, CourseListBean.ChaptersBean.LessonsBean lessons);
    }
}
