/*
 * Shows an offline course's teacher card, rich-text introduction, sign-up and teaching dates,
 * teaching address and hosting organization, all filled from the bean the caller passes to
 * initData. The follow button sends a request through the presenter, and the answer comes back in
 * onTeacherInfoFollow. LiveDetailsEvent posts on the EventBus also reach setFollowType, so both
 * paths keep the button's look in step. teacherId is shared state: initData sets it and both click
 * listeners read it, so before initData runs they act with a null id. The EventBus registration in
 * initView is paired with the unregistration in onDestroy.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.FollowBean;
import com.zalrivan.gart.teacher.bean.OfflineCourseDetailsBean2;
import com.zalrivan.gart.teacher.event.LiveDetailsEvent;
import com.zalrivan.gart.teacher.ui.home.activity.NavigationActivity;
import com.zalrivan.gart.teacher.ui.home.activity.TeacherInfoActivity;
import com.zalrivan.gart.teacher.ui.home.contract.OfflineCourseTroductionContract;
import com.zalrivan.gart.teacher.ui.home.presenter.OfflineCourseTroductionPresenter;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.utils.GlideUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.utils.NumberUtils;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineCourseIntroductionFragment extends BaseFragment<OfflineCourseTroductionPresenter> implements OfflineCourseTroductionContract.View {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_title1)
    AppCompatTextView tvTitle1;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.tv_introduction)
    AppCompatTextView tvIntroduction;
    @BindView(R.id.tv_follow)
    AppCompatTextView tvFollow;
    @BindView(R.id.teacher_info)
    LinearLayoutCompat llTeacherInfo;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_study_time)
    TextView tv_study_time;
    @BindView(R.id.tv_study_time2)
    TextView tv_study_time2;
    @BindView(R.id.tv_study_address)
    TextView tv_study_address;

    @BindView(R.id.ll_navigation)
    LinearLayout ll_navigation;

    @BindView(R.id.iv_organization)
    ImageView iv_organization;

    @BindView(R.id.tv_organization_name)
    TextView tv_organization_name;

    @BindView(R.id.tv_organization_time)
    TextView tv_organization_time;

    @BindView(R.id.tv_organization_address)
    TextView tv_organization_address;

    @BindView(R.id.tv_organization_distance)
    TextView tv_organization_distance;


    /**
     * Teacher id from the last non-null bean given to initData. It is null until then and is sent
     * as is by the follow and teacher-home clicks.
     */
    private String teacherId;

    @Override
    protected int setLayout() {
        return R.layout.fragment_offline_course_introduction;
    }

    @Override
    protected void initView() {
        // Registers for LiveDetailsEvent. onDestroy must unregister, or the bus keeps a reference
        // to this destroyed fragment.
        EventBus.getDefault().register(this);
        mPresenter = new OfflineCourseTroductionPresenter(_mActivity, this);
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow request is sent only when checkState2Login returns true. Its response
                // is handled in onTeacherInfoFollow, not here.
                if (checkState2Login()) {
                    // Request parameters are the teacher id, read at tap time, and a fixed
                    // subscription type value.
                    Map<String, Object> map = new HashMap<>();
                    map.put("referencevalue", teacherId);
                    map.put("subscribetype", 1000);
                    mPresenter.getTeacherInfoFollow(map);
                }
            }
        });
        // Opens the teacher's home page with whatever teacherId holds at tap time.
        llTeacherInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//老师主页
                TeacherInfoActivity.startActivity(mContext, teacherId);
            }
        });

    }

    //刷新关注数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefreshDate(LiveDetailsEvent event) {
        // Runs on the main thread, as the annotation asks, because it changes views. The event's
        // type is read as a follow flag, where "Y" means followed.
        setFollowType(event.getType());
    }


    /**
     * A null bean does nothing and leaves the views as they were. Each call installs a fresh
     * navigation listener that captures this bean, so a later call replaces the earlier data.
     */
    public void initData(OfflineCourseDetailsBean2 courseListBean) {
        if (courseListBean != null) {

            ll_navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the organization name, the course address and the two coordinates,
                    // each parsed with Double.valueOf, to the navigation screen. The parsing
                    // happens only when the row is tapped.
                    startActivity(new Intent(_mActivity, NavigationActivity.class)
                            .putExtra("title",courseListBean.getOrganizationname())
                            .putExtra("address",courseListBean.getAddress())
                            .putExtra("locationy", Double.valueOf(courseListBean.getLocationx()))
                            .putExtra("locationx", Double.valueOf(courseListBean.getLocationy())));



                }
            });



            if (tvFollow != null)
            tvFollow.setVisibility(View.VISIBLE);

            // Keeps the bean on the fragment.
            this.courseListBean = courseListBean;
            teacherId = courseListBean.getTeacherid();
            GlideUtil.loadImg(_mActivity, courseListBean.getTeachericonimg(), ivHead);
            tvTitle.setText(courseListBean.getTeachername());
            // For example, organization "A" and title "B" give "A · B". The title first goes
            // through CheckUtil.isTextview.
            tvTitle1.setText(courseListBean.getOrganizationname() + " · " + CheckUtil.isTextview(courseListBean.getTeachertitle()));
            // For example, 3 courses reads "3课程 · ", followed by the fan count as formatted by
            // NumberUtils and then "粉丝".
            tvContent.setText(courseListBean.getCoursecount() + "课程 · " + NumberUtils.getformatNumber(courseListBean.getFanscount()) + "粉丝");
            setFollowType(courseListBean.getSubscribe());
            if (tvIntroduction != null) {
                LogUtil.e("课程简介：" + courseListBean.getMemo());
                // An empty memo skips rendering, so the introduction view keeps its previous
                // content.
                if (CheckUtil.isNotEmpty(courseListBean.getMemo())) {
                    RichText.from(courseListBean.getMemo()).size(Integer.MAX_VALUE, Integer.MIN_VALUE).bind(this).into(tvIntroduction);
                }
            }
            // Both ranges format timestamps with the "yyyy.MM.dd" pattern. The sign-up range uses
            // the start and end time points, and the teaching range uses the start and end times.
            tvSignTime.setText(String.format("报名时间：%s - %s", DateUtils.timeStamp2Date(courseListBean.getStarttimepoint(), "yyyy.MM.dd"), DateUtils.timeStamp2Date(courseListBean.getEndtimepoint(), "yyyy.MM.dd")));
            tv_study_time.setText(String.format("授课时间：%s - %s", DateUtils.timeStamp2Date(courseListBean.getStarttime(), "yyyy.MM.dd"), DateUtils.timeStamp2Date(courseListBean.getEndtime(), "yyyy.MM.dd")));
            tv_study_time2.setText(courseListBean.getActivitytimedes());
            tv_study_address.setText(String.format("授课地点：%s", courseListBean.getAddress()));

            GlideUtil.loadImg(mContext, courseListBean.getOrganizationiconimg(), 4, iv_organization);
            tv_organization_name.setText(courseListBean.getOrganizationname());
            tv_organization_time.setText(courseListBean.getBusinesshours());
            tv_organization_address.setText(courseListBean.getOrganizationAddress());

            // JumpHelper.getRange fills the distance text from the organization's two parsed
            // coordinates.
            JumpHelper.getRange(tv_organization_distance, Double.valueOf(courseListBean.getOrganizationLocationx()), Double.valueOf(courseListBean.getOrganizationLocationy()));

        }
    }

    /**
     * Any value other than "Y", null included, shows the unfollowed text, background and color.
     * Calling equals on the literal avoids a null check.
     */
    private void setFollowType(String subscribe) {
        if ("Y".equals(subscribe)) {
            tvFollow.setText("已关注");
            tvFollow.setBackgroundResource(R.drawable.follow_gar_red_bg);
            tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.mark_indicator_2d2d2d));
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackgroundResource(R.drawable.follow_sel_red_bg);
            tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
        }
    }

    /**
     * Holds the last non-null bean passed to initData.
     */
    OfflineCourseDetailsBean2 courseListBean;

    //关注老师
    @Override
    public void onTeacherInfoFollow(FollowBean bean) {
        // The button takes the subscribe value returned by the server instead of flipping its own
        // state, then JumpHelper.setMineRefreshDate is called with 1.
        setFollowType(bean.getSubscribe());
        JumpHelper.setMineRefreshDate(1);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, mirroring the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
