/*
 * Shows three course tabs in a ViewPager with an indicator bound to it, a horizontal row of three
 * sort choices above them, and header counts filled from the presenter's title data. initView
 * wires these in order and then requests that data; the presenter answers through onHomeTitleDate,
 * which writes the course count and trainee count. The activity talks to the tab pages over
 * EventBus: tapping a sort choice posts a CourseListEvent with the current tab index and a sort
 * key, and incoming CourseEvent values decide, per tab, whether the sort row is shown.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.bean.HomeTitleBean;
import com.zalrivan.gart.teacher.event.CourseEvent;
import com.zalrivan.gart.teacher.event.CourseListEvent;
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.CourseListContract;
import com.zalrivan.gart.teacher.ui.home.fragment.CourseListFragment;
import com.zalrivan.gart.teacher.ui.home.presenter.CourseListPresenter;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseListActivity extends BaseActivity<CourseListPresenter> implements CourseListContract.View {
    @BindView(R.id.appbarlayout)
    AppBarLayout rootView;
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;//指示器
    @BindView(R.id.v_statebar)
    View vStatebar;
    @BindView(R.id.vp_main)
    ViewPager mViewPager;
    @BindView(R.id.home_type_rv)
    RecyclerView mHomeTypeRv;//类型
    private BaseQuickAdapter<String, BaseViewHolder> mTypeAdapter;
    /**
     * mType_0 is the position highlighted in the sort row, while mType_1, mType_2 and mType_3
     * remember the chosen position for tabs 0, 1 and 2, so switching tabs restores that tab's
     * choice; all start at the first choice.
     */
    private int mType_0 = 0;
    private int mType_1 = 0;
    private int mType_2 = 0;
    private int mType_3 = 0;
    private String[] title;
    /**
     * Index of the selected pager page, 0 to 2; it picks which remembered sort and which size
     * value apply.
     */
    private int selIndex = 0;
    private ArrayList<BaseFragment> list;
    private SkeletonScreen skeletonScreen;
    @BindView(R.id.tv_num_1)
    AppCompatTextView tvNum1;
    @BindView(R.id.tv_num_2)
    AppCompatTextView tvNum2;
    /**
     * Last status reported by CourseEvent for tabs 0, 1 and 2; while a tab is shown, zero hides
     * the sort row and any other value shows it.
     */
    private int size_0 = 0;
    private int size_1 = 0;
    private int size_2 = 0;

    @Override
    protected int setLayout() {
        return R.layout.act_course;
    }

    /**
     * Registers with EventBus first, so a CourseEvent posted at any later point reaches refData;
     * the presenter is created before the title request, which is sent with an empty parameter
     * map.
     */
    @Override
    protected void initView() {
        setToolbar("在线课程");
        EventBus.getDefault().register(this);
        mPresenter = new CourseListPresenter(this, this);
        setIndicator();
        setToolbar();
        setmHomeTypeRv();
        HashMap<String, Object> paraMap = new HashMap<>();
        ((CourseListPresenter) mPresenter).getHomeTitleDate(paraMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refData(CourseEvent event) {
        // Types 0 and 1 go to their own slots and any other type goes to size_2. Example: on tab 1
        // with size_1 at 0, an event of type 1 with status 5 stores 5 and shows the row, while an
        // event of type 0 only updates size_0.
        if (event.getType() == 0) {
            size_0 = event.getStatus();
        } else if (event.getType() == 1) {
            size_1 = event.getStatus();
        } else {
            size_2 = event.getStatus();
        }
        // Row visibility follows the stored status of the tab selected at that moment.
        setHomeTypeRvV(selIndex == 0 ? size_0 : selIndex == 1 ? size_1 : size_2);
    }

    private void setSkeleton() {
        skeletonScreen = Skeleton.bind(rootView)
                .load(R.layout.act_course_s)
                .duration(0)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }

    /**
     * Any non-zero value, negative ones included, makes the row visible.
     */
    private void setHomeTypeRvV(int i) {
        if (i == 0) {
            mHomeTypeRv.setVisibility(View.GONE);
        } else {
            mHomeTypeRv.setVisibility(View.VISIBLE);
        }
    }

    private void setIndicator() {
        // The page list is built from this array, so page i gets CourseListFragment.getIntent(0,
        // i, "") and the titles and pages stay in the same order and count.
        title = new String[]{"全部", "公益课程", "付费课程"};
        list = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            list.add(CourseListFragment.getIntent(0, i, ""));
        }
        HomePageAdapter commentPageAdapter = new HomePageAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(commentPageAdapter);
        // A limit equal to the page count keeps all three pages alive, so each tab keeps its list
        // while another tab is shown.
        mViewPager.setOffscreenPageLimit(list.size());
        JumpHelper.setIndicator(mContext, title, mIndicator, mViewPager, 0);
        ViewPagerHelper.bind(mIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selIndex = i;
                if (i == 0) {
                    mType_0 = mType_1;
                    setHomeTypeRvV(size_0);
                } else if (i == 1) {
                    mType_0 = mType_2;
                    setHomeTypeRvV(size_1);
                } else {
                    mType_0 = mType_3;
                    setHomeTypeRvV(size_2);
                }
                mTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setToolbar() {
        // The spacer's height is set to the status bar height reported by ImmersionBar, and its
        // width fills the parent.
        int statusBarHeight=ImmersionBar.getStatusBarHeight(this);
        vStatebar.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
    }

    private void setmHomeTypeRv() {
        LinearLayoutManager mTypeLayoutManager = new LinearLayoutManager(mContext);
        mTypeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomeTypeRv.setLayoutManager(mTypeLayoutManager);
        List<String> list = new ArrayList<>();
        list.add("最新发布");
        list.add("最高评分");
        list.add("学员最多");
        // convert styles each item by comparing its adapter position with mType_0, so after
        // mType_0 changes the whole list must be redrawn with notifyDataSetChanged to clear the
        // old highlight.
        mTypeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_list_home_type) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                final AppCompatTextView tvName = helper.getView(R.id.tv_name);
                tvName.setText(item);
                if (helper.getAdapterPosition() == mType_0) {
                    tvName.setBackgroundResource(R.drawable.home_btn_sel_bg);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
                    tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tvName.setBackgroundResource(R.drawable.home_btn_nor_bg);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_575757));
                    tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        };
        mHomeTypeRv.setAdapter(mTypeAdapter);
        mTypeAdapter.setNewData(list);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped position both as the shown highlight and as the current tab's
                // remembered choice, then maps it to a sort key: 0 to creation time, 1 to score,
                // anything else to trainee count. Example: tapping the second item on tab 2 sets
                // mType_3 to 1 and posts CourseListEvent(2, "score").
                mType_0 = position;
                if (selIndex == 0) {
                    mType_1 = position;
                } else if (selIndex == 1) {
                    mType_2 = position;
                } else {
                    mType_3 = position;
                }
                String sortby;
                if (position == 0) {
                    sortby = "createdtimestamp";
                } else if (position == 1) {
                    sortby = "score";
                } else {
                    sortby = "traineescount";
                }
                mTypeAdapter.notifyDataSetChanged();
                // No data is loaded here; any reordering depends on the subscribers that receive
                // this event.
                EventBus.getDefault().post(new CourseListEvent(selIndex, sortby));
            }
        });
    }

    @Override
    public void onCourseListDate(HomeCourseListBean courseListBean) {

    }

    @Override
    public void onHomeTitleDate(HomeTitleBean homeTitleBean) {
        // Appending an empty string turns the course count into text, while the trainee count is
        // formatted by NumberUtils.
        tvNum1.setText(homeTitleBean.getCoursecount() + "");
        tvNum2.setText(NumberUtils.getformatNumber(homeTitleBean.getTraineescount()));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView; EventBus keeps a reference to each registered
        // subscriber until it is unregistered.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
