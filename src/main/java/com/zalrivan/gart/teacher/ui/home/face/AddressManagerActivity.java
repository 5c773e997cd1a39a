/*
 * Shows the saved offline addresses and returns the one the user taps. Each onResume asks the
 * presenter for addresses. The getAddress callback stores the rows in addressBeans, hands the same
 * list to the adapter, and enables the add row only while there are fewer than 5 rows. Tapping a
 * row posts an AddressEvent carrying that row through EventBus and closes the screen. The edit
 * icon opens AddActivity with the row, and the add row opens it without one. The click listeners
 * read addressBeans by position, so they depend on it being the list the adapter shows.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.OfflineAddressBean;
import com.zalrivan.gart.teacher.event.AddressEvent;
import com.zalrivan.gart.teacher.ui.home.adapter.AddressListAdapter;
import com.zalrivan.gart.teacher.ui.home.face.contract.ISelectAddressConstract;
import com.zalrivan.gart.teacher.ui.home.face.presenter.SelectAddressPresenter;
import com.zalrivan.gart.teacher.utils.JumpHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressManagerActivity extends BaseActivity<ISelectAddressConstract.Presenter> implements ISelectAddressConstract.View {
    @BindView(R.id.rv_address)
    RecyclerView rv_address;
    AddressListAdapter adapter;
    @BindView(R.id.ll_add_address)
    LinearLayout llAdd;

    @Override
    protected void initView() {
        setToolbar("地址管理");
        mPresenter = new SelectAddressPresenter(this);
        adapter = new AddressListAdapter();
        // An empty result shows a placeholder view instead of a blank list.
        adapter.setEmptyView(JumpHelper.setNullRv(mContext, null, "暂无地址信息"));
        rv_address.setLayoutManager(new LinearLayoutManager(this));
        rv_address.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressEvent addressEvent = new AddressEvent();
                // position indexes addressBeans, which is the same list passed to setNewData, so
                // the row tapped is the row posted.
                addressEvent.setAddressBean(addressBeans.get(position));
                EventBus.getDefault().post(addressEvent);
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_edit:
                        Bundle bundle = new Bundle();
                        // The row is passed under the key "bean"; the add row opens AddActivity
                        // with no extras.
                        bundle.putSerializable("bean", addressBeans.get(position));
                        startActivity(new Intent(AddressManagerActivity.this, AddActivity.class).putExtras(bundle));
                        break;
                }
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_address;
    }

    /**
     * Null until the first getAddress callback, and replaced on each later one.
     */
    List<OfflineAddressBean.RowsBean> addressBeans;

    @OnClick({R.id.ll_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_address:
                startActivity(new Intent(this, AddActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from AddActivity reloads the list.
        mPresenter.getAddress(5, 1);
    }

    @Override
    public void getAddress(OfflineAddressBean bean) {
        addressBeans = bean.getRows();
        adapter.setNewData(addressBeans);
        // With 4 rows, 4 < 5 keeps the add row enabled; with 5 rows it is disabled.
        llAdd.setEnabled(addressBeans.size() < 5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
