/*
 * Shows a bottom sheet with one page per date in the supplied list, each page a
 * TimeSelectFragment, under a tab strip that shows the weekday and date of each page. Every page
 * reports a pick to the one shared listener, which keeps the latest SelectTimeEventBean and
 * enables commit. Commit hands that bean to mListener and then slides the sheet down; close and
 * touches outside the content also slide it down, and dismiss runs only after the animation ends.
 * The dates, teacherId and type are always read from the arguments in onViewCreated, so a dialog
 * the system recreates builds the same pages.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.GetDateBean;
import com.zalrivan.gart.teacher.event.SelectTimeEventBean;
import com.zalrivan.gart.teacher.ui.home.adapter.TeacherRemarkPageAdapter;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.weigets.customview.RoundIndicaor;
import com.zalrivan.gart.teacher.weigets.customview.TextPageTitle;
import com.zalrivan.gart.teacher.weigets.dialog.AnimationUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 *  选择时间的弹窗
 *
 * */
public class TimeSelectDialogFragment extends DialogFragment implements View.OnClickListener {

    ImageView close;
    List<BaseFragment> list = new ArrayList<>();
    MagicIndicator mag;
    ViewPager vp;
    List<GetDateBean> dateBeanList;
    private String teacherId;
    TextView commit;
    SelectTimeEventBean eventBean;
    int type;
    /**
     * Shared by every page, so eventBean holds only the most recent pick across all dates,
     * whichever page it came from.
     */
    TimeSelectFragment.SelectTimeListener listener=new TimeSelectFragment.SelectTimeListener() {
        @Override
        public void onSelectTime(SelectTimeEventBean eventBean) {
            TimeSelectDialogFragment.this.eventBean=eventBean;
            commit.setEnabled(true);
        }
    };
    public interface OnDialogListener {
        void onDialogClick(SelectTimeEventBean eventBean);
    }


    /**
     * Receives the committed pick. It stays null until setOnDialogListener is called.
     */
    public OnDialogListener mListener;
    public TimeSelectDialogFragment(List<GetDateBean> list,String teacherId,int type) {
        // Kept in the arguments, so that the dialog the system rebuilds shows the same days.
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable value.
        // The copy also means later changes to the caller's list do not reach the dialog.
        args.putSerializable("list", new ArrayList<>(list));
        args.putString("teacherId", teacherId);
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * The system needs this no-argument constructor to recreate the fragment, which then gets its
     * data from the saved arguments.
     */
    public TimeSelectDialogFragment() {
    }

    /** A page the system rebuilt reports its pick here too. */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        ((TimeSelectFragment) childFragment).setListener(listener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Throws a NullPointerException if the dialog was built with the no-argument constructor
        // and never given arguments.
        dateBeanList = (List<GetDateBean>) getArguments().getSerializable("list");
        teacherId = getArguments().getString("teacherId");
        type = getArguments().getInt("type");
        close = (ImageView) view.findViewById(R.id.iv_close);
        mag = (MagicIndicator) view.findViewById(R.id.magoc_indicator);
        vp = (ViewPager) view.findViewById(R.id.vp);
        commit = (TextView) view.findViewById(R.id.tv_commit);
        // mListener is called without a null check, so setOnDialogListener must be called before
        // commit can be tapped; OnlineCommentsInfoActivity sets it again on a rebuilt dialog.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDialogClick(eventBean);
                slideDown();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideDown();
            }
        });
        // onViewCreated can run again when the view is recreated, so clearing first stops the
        // pages from being added twice.
        list.clear();
        for (int i = 0; i < dateBeanList.size(); i++) {
            // Each page gets the date's appointmentdate turned into a string, along with the same
            // teacherId and type.
            TimeSelectFragment f1=new TimeSelectFragment(teacherId,String.valueOf(dateBeanList.get(i).getAppointmentdate()),type);
            f1.setListener(listener);
            list.add(f1);
        }
        TeacherRemarkPageAdapter adapter = new TeacherRemarkPageAdapter(getChildFragmentManager(), list);
        vp.setAdapter(adapter);
        // Keeps about half the days loaded on each side of the current page. Example: 7 dates give
        // a limit of 3, and 1 date gives 0, which ViewPager raises to its minimum of 1.
        vp.setOffscreenPageLimit( dateBeanList.size()/2);
        // Links the tab strip to page scrolls. Tapping a title moves the pager through
        // vp.setCurrentItem in the title's click listener.
        ViewPagerHelper.bind(mag, vp);
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            //item的总数
            @Override
            public int getCount() {
                return  dateBeanList.size();
            }
            //每个item的视图
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getContext());
                commonPagerTitleView.setContentView(R.layout.time_select_title);
                TextPageTitle t1 = (TextPageTitle) commonPagerTitleView.findViewById(R.id.title1);
                TextPageTitle t2 = (TextPageTitle) commonPagerTitleView.findViewById(R.id.title2);
                // The same timestamp is formatted twice: as "MM月dd" for the date line, and as
                // "yyyy-MM-dd" so getWeek can turn it into the weekday line.
                t2.setText(DateUtils.timeStamp2Date(dateBeanList.get(index).getAppointmentdate(),"MM月dd"));
                t1.setText(DateUtils.getWeek(DateUtils.timeStamp2Date(dateBeanList.get(index).getAppointmentdate(),"yyyy-MM-dd")));
                t1.setTextSize(14);
                t1.setTextSelectSize(16);
                t1.setTextUnSelectSize(14);
                // The selected tab's weekday text is set to 18 and goes back to 14 when the tab is
                // deselected.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        t1.setTextSize(18);
                    }
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        t1.setTextSize(14);
                    }
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }
            //位置导航器
            @Override
            public IPagerIndicator getIndicator(Context context) {
                RoundIndicaor indicator = new RoundIndicaor(context);
                // The indicator is 15dp wide and 4dp tall with 2dp rounded corners; the y offset
                // of 10 is passed without dp conversion.
                indicator.setLineWidth(SizeUtils.dp2px(15));
                indicator.setLineHeight(SizeUtils.dp2px(4));
                indicator.setYOffset(10);
                indicator.setRoundRadius(SizeUtils.dp2px(2));//圆角
                indicator.setColors(ContextCompat.getColor(getContext(),R.color.theme_red));//颜色
                indicator.setMode(2);//长度模式
                return indicator;
            }
            //权重
            @Override
            public float getTitleWeight(Context context, int index) {
                float f = 1;
                return f;
            }
        });
        mag.setNavigator(commonNavigator);
    }
    /**
     * Kept so slideDown can animate the same root view that slideToUp animated in.
     */
    private View mRootView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the content is added, which is why this
        // call comes before the inflate.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the size of the layout's root is ignored; onStart sizes
        // the window instead.
        mRootView = inflater.inflate(R.layout.dialog_time_select, null);
        AnimationUtil.slideToUp(mRootView);
        return mRootView;
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Window layout is set here, where the dialog window exists. The result is a sheet pinned to
     * the bottom, full width and 581dp tall, on a transparent background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;//设置在底部显示
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        View view = window.getDecorView();
        view.setBackground(new ColorDrawable(0x00000000));
        // Touches that no child view handles reach the decor view. A release there slides the
        // dialog down, and returning true consumes every such event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    slideDown();
                }
                return true;
            }
        });

        // getAttributes returns the window's live parameters, so these fields change in place.
        // setLayout then replaces the MATCH_PARENT height with 581dp, which is 1743px at a density
        // of 3.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;//设置在底部显示
        getDialog().getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                UIUtil.dip2px(getContext(),581)
        );

    }
    /**
     * Used by commit, close and outside touches, so each of them dismisses only after the
     * slide-down animation finishes.
     */
    private void slideDown() {
        AnimationUtil.slideToDown(mRootView, new AnimationUtil.AnimationEndListener() {
            @Override
            public void onFinish() {
                TimeSelectDialogFragment.this.dismiss();
            }
        });
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, so it is set here in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fragment_dialog);
    }

    @Override
    public void onClick(View view) {

    }
}
