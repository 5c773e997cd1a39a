/*
 * Fills TeacherInfoActivity's view fields by looking up ids under a root view, and sends clicks
 * from six views to the activity's setOncilk handler. Those six are the follow label, the top back
 * and share icons, the course-more and evaluation-more views, and the organization view. Every
 * lookup is required, so the constructor must run after the layout is in place. The six clickable
 * views are kept in fields only so that unbind can detach their listeners. unbind then nulls every
 * bound field and can succeed only once.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.weigets.RoundImageView;
import com.zalrivan.gart.teacher.weigets.expendtext.ExpandableTextView;
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private TeacherInfoActivity target;

    /**
     * This field and the five below keep a clickable view only so unbind can remove its listener;
     * the activity has no field for most of them.
     */
    private View view7f0a0603;

    private View view7f0a02dd;

    private View view7f0a02de;

    private View view7f0a0103;

    private View view7f0a0163;

    private View view7f0a0105;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups below fail.
     */
    public TeacherInfoActivity_ViewBinding(TeacherInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeacherInfoActivity_ViewBinding(final TeacherInfoActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up, stored in its own field and given a
        // listener before moving to the next one.
        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error message.
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scroll'", NestedScrollView.class);
        target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayoutCompat.class);
        target.starBar = Utils.findRequiredViewAsType(source, R.id.home_bar, "field 'starBar'", StarBar.class);
        target.vStatebar = Utils.findRequiredView(source, R.id.v_immersion_news, "field 'vStatebar'");
        target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", ExpandableTextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        // tv_follow is both a field and a click source, so it is found once as a plain View, cast
        // for the field, then kept and wired to a listener.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'setOncilk'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", AppCompatTextView.class);
        view7f0a0603 = view;
        // Every listener here forwards the clicked view to the same setOncilk, so telling the six
        // sources apart has to be done there from the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOncilk(p0);
            }
        });
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.home_sort, "field 'tvSort'", AppCompatTextView.class);
        target.tvHomeNum = Utils.findRequiredViewAsType(source, R.id.home_num, "field 'tvHomeNum'", AppCompatTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
        target.tvCoursecount = Utils.findRequiredViewAsType(source, R.id.tv_coursecount, "field 'tvCoursecount'", AppCompatTextView.class);
        target.tvFanscount = Utils.findRequiredViewAsType(source, R.id.tv_fanscount, "field 'tvFanscount'", AppCompatTextView.class);
        target.mRvService = Utils.findRequiredViewAsType(source, R.id.teacher_rv, "field 'mRvService'", RecyclerView.class);
        target.mRvCourseType = Utils.findRequiredViewAsType(source, R.id.course_rv_type, "field 'mRvCourseType'", RecyclerView.class);
        target.tvRvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_rv_num_1, "field 'tvRvNum1'", AppCompatTextView.class);
        target.tvRvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_rv_num_2, "field 'tvRvNum2'", AppCompatTextView.class);
        target.tvRvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_rv_num_3, "field 'tvRvNum3'", AppCompatTextView.class);
        target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'mRvCourse'", RecyclerView.class);
        target.ivTeamHead = Utils.findRequiredViewAsType(source, R.id.courses_head, "field 'ivTeamHead'", RoundImageView.class);
        target.mRvEvaluate = Utils.findRequiredViewAsType(source, R.id.evaluate_rv, "field 'mRvEvaluate'", RecyclerView.class);
        target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", AppCompatTextView.class);
        target.tvAdContent = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'tvAdContent'", AppCompatTextView.class);
        target.tvAdAddress = Utils.findRequiredViewAsType(source, R.id.tv_ad_address, "field 'tvAdAddress'", AppCompatTextView.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", AppCompatTextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service_title, "field 'llService'", LinearLayoutCompat.class);
        target.vService = Utils.findRequiredView(source, R.id.ll_service_view, "field 'vService'");
        target.evaluateView = Utils.findRequiredView(source, R.id.evaluate_view, "field 'evaluateView'");
        // This view is bound only for its click, so it gets no field on the activity and the error
        // text names only the method.
        view = Utils.findRequiredView(source, R.id.iv_topback, "method 'setOncilk'");
        view7f0a02dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOncilk(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_topshare, "method 'setOncilk'");
        view7f0a02de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOncilk(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_more, "method 'setOncilk'");
        view7f0a0103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOncilk(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.eva_more, "method 'setOncilk'");
        view7f0a0163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOncilk(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_organization, "method 'setOncilk'");
        view7f0a0105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOncilk(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets the rest of unbind still reach the activity after this.target is
        // cleared; a second call sees null and throws.
        TeacherInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references to its views keeps them from being used after unbind.
        target.scroll = null;
        target.llToolbar = null;
        target.starBar = null;
        target.vStatebar = null;
        target.tvProfile = null;
        target.ivHead = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvFollow = null;
        target.tvSort = null;
        target.tvHomeNum = null;
        target.tvContent = null;
        target.tvCoursecount = null;
        target.tvFanscount = null;
        target.mRvService = null;
        target.mRvCourseType = null;
        target.tvRvNum1 = null;
        target.tvRvNum2 = null;
        target.tvRvNum3 = null;
        target.mRvCourse = null;
        target.ivTeamHead = null;
        target.mRvEvaluate = null;
        target.tvAdTitle = null;
        target.tvAdContent = null;
        target.tvAdAddress = null;
        target.tvRange = null;
        target.refreshLayout = null;
        target.llService = null;
        target.vService = null;
        target.evaluateView = null;

        // Each listener is removed before its view reference is dropped, so these views no longer
        // call back into the activity.
        view7f0a0603.setOnClickListener(null);
        view7f0a0603 = null;
        view7f0a02dd.setOnClickListener(null);
        view7f0a02dd = null;
        view7f0a02de.setOnClickListener(null);
        view7f0a02de = null;
        view7f0a0103.setOnClickListener(null);
        view7f0a0103 = null;
        view7f0a0163.setOnClickListener(null);
        view7f0a0163 = null;
        view7f0a0105.setOnClickListener(null);
        view7f0a0105 = null;
    }
}
