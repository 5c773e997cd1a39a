/*
 * Shows the comments a teacher has received as a paged pull-to-refresh list, with a summary header
 * of totals and star distribution and two dropdown filters. initView creates the presenter, sends
 * the count and first list requests, and wires adapters; the presenter reports back through
 * getList, getCount and onCourseCommentSet. questListBean is shared request state: the filter taps
 * write actiontype or businesstype into it, and getData stamps the page fields just before each
 * request. Item taps either toggle a comment's featured flag after a confirmation dialog, open
 * appeal screens, or open a course detail page.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import android.app.Dialog
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.bean.CommentCountBean
import com.zalrivan.gart.teacher.bean.CommentListSetBean
import com.zalrivan.gart.teacher.bean.CourseSortBean
import com.zalrivan.gart.teacher.bean.MyCommentQuestBean
import com.zalrivan.gart.teacher.bean.TeacherInfoEvaluateBean
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.activity.CourseDetailsActivity
import com.zalrivan.gart.teacher.ui.home.activity.EvaluationAppealActivity
import com.zalrivan.gart.teacher.ui.home.activity.OfflineCourseDetailsActivity
import com.zalrivan.gart.teacher.ui.home.adapter.TeacherEvaluateAdapter
import com.zalrivan.gart.teacher.ui.mine.adapter.CourseTypeAdapter
import com.zalrivan.gart.teacher.ui.mine.contract.IMyCommentContract
import com.zalrivan.gart.teacher.ui.mine.presenter.MyCommentPresenter
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.weigets.decoretion.ListItemDecoration
import com.zalrivan.gart.teacher.weigets.decoretion.UniversalVerticalDecoration
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_my_comment.*

class MyCommentActivity : BaseActivity<MyCommentPresenter>(), IMyCommentContract.View {
    override fun setLayout(): Int {
        return R.layout.activity_my_comment
    }

    // Assigned in initView after the first getData call; getList dereferences it with !!, so list
    // results must only arrive once initView has set it.
    private var refreshManager: RefreshManager<TeacherInfoEvaluateBean.RowsBean>? = null
    // Bound in setSkeleton and hidden on every list result; hiding an already hidden skeleton is
    // harmless because of the safe call.
    private  var skeletonScreen: SkeletonScreen? = null
    var listAdapter = TeacherEvaluateAdapter(1, mContext)

    override fun initView() {
        setToolbar("评价")
        tv_right.text = "申诉记录"
        tv_right.setTextColor(getResourceColor(R.color.theme_red))
        tv_right.visibility = View.INVISIBLE
        mPresenter = MyCommentPresenter(this)
        mPresenter.getCount()
        // Both defaults "0" equal the domainid of the first entry in data1 and data2, which
        // setTagData selects with setIndex(0), so the first request matches the filters shown.
        questListBean.actiontype = "0"
        questListBean.businesstype ="0"
        getData()
        refreshManager = RefreshManager(smart_comment, listAdapter)
        rv_comment_list.adapter = listAdapter
        rv_comment_list.layoutManager = LinearLayoutManager(mContext)
        rv_comment_list.addItemDecoration(
            UniversalVerticalDecoration(
                16,
                0,
                0,
                0,
                24,
                16
            )
        )
        // Runs after rv_comment_list gets listAdapter, because the skeleton shows placeholder rows
        // in that list until getList calls hide and listAdapter is displayed again.
        setSkeleton()

        // rv1 and rv2 share the ll_dialog dropdown; the click handler keeps at most one of them
        // visible.
        rv1.layoutManager = LinearLayoutManager(mContext)
        rv1.addItemDecoration(ListItemDecoration(mContext, 0.5f, R.color.theme_rv_line))
        rv1.adapter = commentTypeAdapter_1
        rv2.layoutManager = LinearLayoutManager(mContext)
        rv2.addItemDecoration(ListItemDecoration(mContext, 0.5f, R.color.theme_rv_line))
        rv2.adapter = commentTypeAdapter_2

        courses_bar.setClick(false)
        setTagData()
        setListener()
        listAdapter.emptyView = JumpHelper.setNullRvHome(mContext, "暂无评价")

    }

    var commentTypeAdapter_1 = CourseTypeAdapter()
    var commentTypeAdapter_2 = CourseTypeAdapter()
    // Filled once by setTagData; calling it again would append duplicate entries to both lists.
    var data1: MutableList<CourseSortBean> = ArrayList()
    var data2: MutableList<CourseSortBean> = ArrayList()
    var questListBean = MyCommentQuestBean()

    // Page fields are copied in at send time, so the paging change made by getRefresh or
    // getLoadMore must happen before this call, as every caller does.
    fun getData() {
        questListBean.pageNum = mPageNum
        questListBean.pageSize = mPageSize

        mPresenter.getList(questListBean)
    }

    private fun setSkeleton() {
        // Ten placeholder rows of item_teacher_evaluate_s are drawn with a shimmer that is never
        // frozen.
        skeletonScreen = Skeleton.bind(rv_comment_list)
            .adapter(listAdapter)
            .shimmer(true)
            .angle(20)//shimmer的倾斜角度
            .frozen(false)

            .duration(1200)
            .color(R.color.shimmer_color_app)
            .count(10)
            .load(R.layout.item_teacher_evaluate_s)
            .show()
    }

    fun setListener() {
        smart_comment.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            // getLoadMore runs first so that getData reads the updated mPageNum; the same order
            // holds for onRefresh.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getLoadMore()
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getRefresh()
                getData()
            }

        })
        // The tapped position is stored for onCourseCommentSet, which updates that row when the
        // server answers.
        listAdapter.setOnItemChildClickListener { adapter,view,position->
            selIndex = position
            when (view.id) {
                R.id.item_set_add_tv -> {
                    // The dialog text depends on the row's current flag: "Y" gets the
                    // remove-from-featured message, and any other value gets the make-featured
                    // one.
                    var msg = if ("Y" == listAdapter.getItem(position)!!.selected) {
                        "将该条评论从精选评价移除，仅有你可以查看此条评价"
                    } else {
                        "设为精选评价，该条评价对所有用户可见"
                    }
                    CommonDialog(mContext, msg, object : CommonDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog?, confirmed: Boolean) {
                            if (confirmed) {
                                // The flag is flipped, not set: "Y" becomes "N", and anything
                                // else, including null, becomes "Y".
                                val selected = if ("Y" == listAdapter.getItem(position)!!.selected) {
                                    "N"
                                } else {
                                    "Y"
                                }
                                var map = java.util.HashMap<String, Any>()
                                map["commentid"] = listAdapter.getItem(position)!!.commentid
                                map["selected"] = selected
                                // The list row is not changed here; it changes only when the
                                // presenter calls onCourseCommentSet with the saved value.
                                mPresenter.getCourseCommentSet( map)

                            }
                        }
                    }).show()
                }
                R.id.item_set_add_btn -> {
                    var bean = listAdapter.getItem(position)!!
                    // With complaintflag "Y" the existing complaint is opened by comment id;
                    // otherwise a new appeal screen gets the comment's author, avatar, time as
                    // text, content and star rating.
                    if ("Y" == bean.complaintflag) {
                        ComplainDetailsActivity.getInstance(mContext,listAdapter.getItem(position)!!.commentid,1)
                    } else {
                        EvaluationAppealActivity.startActivity(
                            mContext,bean.commentid,bean.nickname,bean.headerimg,bean.createdtimestamp.toString()+"",bean.content,bean.star.toFloat())
                    }

                }
                R.id.courses_title->{
                    // Only businesstype 1000 or 1001 opens CourseDetailsActivity and 1005 or 1006
                    // opens OfflineCourseDetailsActivity; taps on other types do nothing.
                    if (listAdapter.getItem(position)!!.businesstype==1000 || listAdapter.getItem(position)!!.businesstype==1001){
                        CourseDetailsActivity.startActivity(mContext,listAdapter.getItem(position)!!.businessid,1)
                    }else if (listAdapter.getItem(position)!!.businesstype==1005 || listAdapter.getItem(position)!!.businesstype==1006){
                        OfflineCourseDetailsActivity.startActivity(mContext,listAdapter.getItem(position)!!.businessid)
                    }

                }
            }

        }
        setOnClickListener(
            ll2, ll1, ll_dialog, tv_right
        ) {
            when (it) {
                // The other filter's arrow is reset first. If the dropdown is open, for either
                // filter, tapping here closes it rather than switching lists.
                ll1 -> {
                    iv2.setImageDrawable(getResouceDrawable(R.drawable.icon_arrow_down))
                    if (ll_dialog.visibility == View.VISIBLE) {
                        ll_dialog.visibility = View.GONE
                        iv1.setImageDrawable(getResouceDrawable(R.drawable.icon_arrow_down))
                    } else {
                        ll_dialog.visibility = View.VISIBLE
                        iv1.setImageDrawable(getResouceDrawable(R.drawable.icon_arrow_up))
                        rv1.visibility = View.VISIBLE
                        rv2.visibility = View.GONE

                    }
                }
                // Mirrors ll1 with the roles of rv1/iv1 and rv2/iv2 swapped.
                ll2 -> {
                    iv1.setImageDrawable(getResouceDrawable(R.drawable.icon_arrow_down))
                    if (ll_dialog.visibility == View.VISIBLE) {
                        ll_dialog.visibility = View.GONE
                        iv2.setImageDrawable(getResouceDrawable(R.drawable.icon_arrow_down))
                    } else {
                        ll_dialog.visibility = View.VISIBLE
                        iv2.setImageDrawable(getResouceDrawable(R.drawable.icon_arrow_up))

                        rv2.visibility = View.VISIBLE
                        rv1.visibility = View.GONE
                    }
                }
                // Tapping the dropdown backdrop closes it and resets both arrows.
                ll_dialog -> {
                    ll_dialog.visibility = View.GONE
                    iv2.setImageDrawable(getResouceDrawable(R.drawable.icon_arrow_down))
                    iv1.setImageDrawable(getResouceDrawable(R.drawable.icon_arrow_down))
                }
                tv_right->{
                    gotoActivity(ComplainActivity::class.java)
                }
            }
        }
    }

    // Each CourseSortBean holds a domainid code and a label; the code of the tapped entry becomes
    // the request filter value.
    fun setTagData() {
        val tag_1 = arrayOf("全部评价", "在线课程", "线下培训", "线上点评", "1V1面授")
        val tag_2 = arrayOf("全部类型", "好评", "差评", "精选评价")

        data1.add(CourseSortBean("0", tag_1[0], 1))
        data1.add(CourseSortBean("1000", tag_1[1], 0))
        data1.add(CourseSortBean("1001", tag_1[2], 0))
        data1.add(CourseSortBean("1002", tag_1[3], 0))
        data1.add(CourseSortBean("1003", tag_1[4], 0))
        commentTypeAdapter_1.setNewData(data1)
        commentTypeAdapter_1.setIndex(0)

        data2.add(CourseSortBean("0", tag_2[0], 1))
        data2.add(CourseSortBean("1000", tag_2[1], 0))
        data2.add(CourseSortBean("1001", tag_2[2], 0))
        data2.add(CourseSortBean("1002", tag_2[3], 0))
        commentTypeAdapter_2.setNewData(data2)
        commentTypeAdapter_2.setIndex(0)
        // Closes the dropdown, marks the entry, shows its label, stores its code in actiontype,
        // then reloads from the first page path through getRefresh and getData.
        commentTypeAdapter_1.setOnItemClickListener { adapter,view,position->
            ll_dialog.visibility = View.GONE
            iv1.setImageDrawable(getResouceDrawable(R.drawable.icon_arrow_down))
            commentTypeAdapter_1.setIndex(position)
            tv_tag1.text = commentTypeAdapter_1.getItem(position)!!.shortnamecn
            questListBean.actiontype= commentTypeAdapter_1.getItem(position)!!.domainid
            getRefresh()
            getData()
        }

        // Same flow as the first filter, but the code goes into businesstype.
        commentTypeAdapter_2.setOnItemClickListener {adapter,view,position->
            ll_dialog.visibility = View.GONE
            iv2.setImageDrawable(getResouceDrawable(R.drawable.icon_arrow_down))
            commentTypeAdapter_2.setIndex(position)
            tv_tag2.text = commentTypeAdapter_2.getItem(position)!!.shortnamecn
            questListBean.businesstype= commentTypeAdapter_2.getItem(position)!!.domainid
            getRefresh()
            getData()
        }
    }

    override fun getList(bean: TeacherInfoEvaluateBean) {
        // refreshType is passed unchanged so the manager can decide between replacing and
        // appending rows.
        refreshManager!!.changeData(refreshType, bean.rows)
        skeletonScreen?.hide()
    }

    // tv_right and the rating header are hidden when there are no comments, so the
    // complaint-records link appears only once comments exist.
    override fun getCount(bean: CommentCountBean) {
        tv_count.text = String.format("%s条评价", bean.total)
        tv_score.text = bean.star.toString()
        courses_bar.setStarMark(bean.star)
        rl_top.visibility = if (bean.total > 0) View.VISIBLE else View.GONE
        tv_right.visibility = if (bean.total > 0) View.VISIBLE else View.GONE
        if (bean.total>0){
            // Each bar is that star's share in whole percent with integer division, e.g. 3
            // five-star out of 8 gives 300 / 8 = 37; the total > 0 check keeps the division from
            // running on zero.
            progressBar5.progress = bean.fiveStarCount * 100 / bean.total
            progressBar4.progress = bean.fourStarCount * 100 / bean.total
            progressBar3.progress = bean.thereStarCount * 100 / bean.total
            progressBar2.progress = bean.twoStarCount * 100 / bean.total
            progressBar1.progress = bean.oneStarCount * 100 / bean.total
        }else{
            progressBar5.progress = 0
            progressBar4.progress = 0
            progressBar3.progress = 0
            progressBar2.progress = 0
            progressBar1.progress = 0

        }


    }

    // Written by the item child click handler and read by onCourseCommentSet; it refers to the row
    // that was tapped most recently.
    var selIndex = 0
    override fun onCourseCommentSet(bean: CommentListSetBean) {
        // Uses the server's returned selected value rather than the toggled value sent, so the row
        // matches what was saved.
        listAdapter.getItem(selIndex)!!.selected = bean.selected
        listAdapter.notifyItemChanged(selIndex)
    }

}
