/*
 * Opens a reason picker dialog for refusing an order and submits the chosen reason. Reasons are
 * loaded by the presenter into a two-column grid; one tap selects an item by index. Confirm sends
 * the reason code and text with the order id under a key that depends on orderType. Either success
 * path posts a list-refresh event, sets RESULT_OK and dismisses, and dismissing finishes the page.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.RefuseOrderBean;
import com.zalrivan.gart.teacher.event.MarkMineEvent;
import com.zalrivan.gart.teacher.event.MarkMineFaceEvent;
import com.zalrivan.gart.teacher.ui.home.contract.RefuseOrderContract;
import com.zalrivan.gart.teacher.ui.home.presenter.RefuseOrderPresenter;
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:拒绝订单弹窗，选一个拒绝原因后提交
 * orderType -1 线上点评订单（customerworkid），其它为面授指派订单（订单号）
 */
public class RefuseOrderDialogActivity extends BaseActivity<RefuseOrderPresenter> implements RefuseOrderContract.View {
    private String customerworkid;
    private int orderType;
    private BaseDialog dialog;
    /**
     * -1 means no reason is chosen yet; confirm refuses to submit in that state.
     */
    private int selIndex = -1;
    private BaseQuickAdapter<RefuseOrderBean, BaseViewHolder> reasonAdapter;

    @Override
    protected int setLayout() {
        return R.layout.common_dialog_act;
    }

    @Override
    protected void initView() {
        customerworkid = getIntentString("customerworkid");
        orderType = getIntentInt("orderType");
        mPresenter = new RefuseOrderPresenter(this, this);
        setDialog();
        // Called after setDialog, because onRefuseOrder fills reasonAdapter, which only exists
        // once setDialog has run.
        mPresenter.getRefuseOrder();
    }

    private void setDialog() {
        dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_title_list;
            }
        };
        TextView titleTv = dialog.findViewById(R.id.dialog_title);
        titleTv.setText("拒绝原因");
        RecyclerView rv = dialog.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        reasonAdapter = new BaseQuickAdapter<RefuseOrderBean, BaseViewHolder>(R.layout.teacher_type_item) {
            @Override
            protected void convert(BaseViewHolder helper, RefuseOrderBean item) {
                TextView tvType = helper.getView(R.id.tv_type);
                // Highlights only the row whose position equals selIndex.
                tvType.setSelected(helper.getAdapterPosition() == selIndex);
                tvType.setText(item.getShortnamecn());
            }
        };
        rv.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener((adapter, view, position) -> {
            selIndex = position;
            // Redraws every row so the previously chosen reason loses its highlight.
            reasonAdapter.notifyDataSetChanged();
        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        View confirm = dialog.findViewById(R.id.tv_confirm);
        confirm.setVisibility(View.VISIBLE);
        confirm.setOnClickListener(v -> {
            if (selIndex < 0) {
                toast("请选择拒绝原因");
                return;
            }
            RefuseOrderBean bean = reasonAdapter.getItem(selIndex);
            Map<String, Object> map = new HashMap<>();
            map.put("refusetype", bean.getDomaincode());
            map.put("description", bean.getShortnamecn());
            // The same intent value goes to the server under "customerworkid" for -1 and under
            // "referencevalue" for any other orderType.
            if (orderType == -1) {
                map.put("customerworkid", customerworkid);
                mPresenter.getRefuseOrderConfirm(map);
            } else {
                map.put("referencevalue", customerworkid);
                mPresenter.faceRefuse1(map);
            }
        });
        // 弹窗关闭即结束本页；拒绝成功时已先 setResult
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    @Override
    public void onRefuseOrder(List<RefuseOrderBean> bean) {
        // Replaces the list shown in the grid with the loaded reasons.
        reasonAdapter.setNewData(bean);
    }

    @Override
    public void onRefuseOrderConfirm(CommonBean bean) {
        // Online review refusals refresh through MarkMineEvent; face-to-face refusals use
        // MarkMineFaceEvent below.
        refused(new MarkMineEvent());
    }

    @Override
    public void faceRefuse1() {
        refused(new MarkMineFaceEvent());
    }

    /**
     * 通知订单列表刷新，打开本页的详情页按 RESULT_OK 刷新
     */
    private void refused(Object event) {
        EventBus.getDefault().post(event);
        // Set before dismiss, whose listener finishes the page, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        dialog.dismiss();
    }
}
