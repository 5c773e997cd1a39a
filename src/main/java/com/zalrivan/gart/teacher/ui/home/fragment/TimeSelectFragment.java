/*
 * Shows one day's bookable time slots as a grid and reports the slot the user picks. initView
 * reads the teacher, date and mode from the arguments and asks the presenter for slots. The
 * presenter answers through setTime or offlineSetTime, which replace the list the adapter shows. A
 * tap marks one slot, posts it on EventBus and calls the listener. Every registered page receives
 * that post in search, and pages for other dates clear their marks, so only one slot stays marked
 * across days.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.GetTimeBean;
import com.zalrivan.gart.teacher.bean.GetTimeQuestBean;
import com.zalrivan.gart.teacher.bean.OfflineGetTimeBean;
import com.zalrivan.gart.teacher.event.SelectTimeEventBean;
import com.zalrivan.gart.teacher.ui.home.adapter.TimeSelectAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.TimeSelectContract;
import com.zalrivan.gart.teacher.ui.home.presenter.TimeSelectedPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeSelectFragment extends BaseFragment<TimeSelectContract.Presenter> implements TimeSelectContract.View{

    @BindView(R.id.rv_time_list)
    RecyclerView rvTimeList;

    public interface SelectTimeListener{
        void onSelectTime(SelectTimeEventBean selectTimeEventBean);
    }

    /**
     * Called on every tap after the EventBus post; the click handler calls it without a null
     * check, so set it before the grid can be tapped.
     */
    public SelectTimeListener listener;

    public void setListener(SelectTimeListener listener) {
        this.listener = listener;
    }

    TimeSelectAdapter adapter;
    /**
     * Once a response arrives this is the same list instance the adapter shows, so adapter
     * positions index straight into it.
     */
    List<GetTimeBean.DomaindataDTO> data = new ArrayList<>();
    /**
     * Index of the slot marked on this page, or -1 before the first tap.
     */
    int currentSelected = -1;
    private String teacherId;
    private String appointmentdate;
    int type;

    /**
     * 请求哪个老师，哪天的时间
     * @param teacherId
     * @param appointmentdate
     * @param type 0表示线上，1表示线下
     */
    public TimeSelectFragment(String teacherId, String appointmentdate,int type) {
        // Kept in the arguments, so that the page the system rebuilds asks for the same day.
        Bundle args = new Bundle();
        args.putString("teacherId", teacherId);
        args.putString("appointmentdate", appointmentdate);
        args.putInt("type", type);
        setArguments(args);
    }

    public TimeSelectFragment() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_time_select;
    }

    @Override
    protected void initView() {
        // The arguments come from the three-argument constructor or from the system's restore; the
        // no-argument constructor alone sets none.
        teacherId = getArguments().getString("teacherId");
        appointmentdate = getArguments().getString("appointmentdate");
        type = getArguments().getInt("type");
        // Registered here and unregistered in onDestroy, so this page hears selections made on
        // other pages for as long as it exists.
        EventBus.getDefault().register(this);
        mPresenter = new TimeSelectedPresenter(_mActivity,this);
        GetTimeQuestBean getTimeQuestBean = new GetTimeQuestBean();
        getTimeQuestBean.setAppointmentdate(appointmentdate);
        getTimeQuestBean.setBusinessid(teacherId);
        if (type==0) {
            mPresenter.getTime(getTimeQuestBean);
        }else {
            // The offline query carries only the date under queryDate; the teacher id is not sent.
            Map<String,Object> params = new HashMap<>();
            params.put("queryDate",appointmentdate);
            mPresenter.offlineGetTime(params);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        rvTimeList.setLayoutManager(gridLayoutManager);
        adapter = new TimeSelectAdapter();
        rvTimeList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with slot 2 marked, tapping slot 5 unmarks and redraws slot 2, then
                // marks and redraws slot 5, leaving currentSelected at 5.
                if (currentSelected >= 0) {
                    data.get(currentSelected).setSelected(false);
                    adapter.setData(currentSelected, data.get(currentSelected));
                }
                data.get(position).setSelected(true);
                currentSelected = position;
                adapter.setData(position, data.get(position));
                // The third argument is this page's date, which search compares to tell this
                // page's own event from another page's.
                SelectTimeEventBean selectTimeEventBean = new SelectTimeEventBean(data.get(position).getDomaincode(),data.get(position).getShortnamecn(),appointmentdate);
                // The post also reaches this page's own search, where the matching date keeps the
                // new mark in place.
                EventBus.getDefault().post(selectTimeEventBean);
                listener.onSelectTime(selectTimeEventBean);
            }
        });

    }

    @Override
    public void setTime(GetTimeBean getTimeBean) {
        // Keeping one list in both data and the adapter lets tap positions map to the right slot.
        data = getTimeBean.getDomaindata();
        adapter.setNewData(getTimeBean.getDomaindata());
    }

    @Override
    public void offlineSetTime(OfflineGetTimeBean offlineGetTimeBean) {
        data = offlineGetTimeBean.getDomaindata();
        adapter.setNewData(offlineGetTimeBean.getDomaindata());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A time was picked on another day's page: clear the selection shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(SelectTimeEventBean selectTimeEventBean){
        // A null date skips the clearing, as does an event from this page's own date; otherwise
        // every slot is unmarked and the whole list redrawn.
        if (appointmentdate != null && !appointmentdate.equals(selectTimeEventBean.getFragmentCode())){
            for (int i = 0; i<data.size();i++){
                data.get(i).setSelected(false);
            }
            adapter.setNewData(data);
        }
    }
}
