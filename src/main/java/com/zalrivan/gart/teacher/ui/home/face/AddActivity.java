/*
 * Adds, edits or deletes an offline address. initView picks add mode when the intent carries no
 * "bean" extra, and edit mode otherwise. In edit mode it prefills the form and the request from
 * the existing address. A location picked in SelectAddressActivity comes back as an AddressEvent
 * on the main thread and fills the shared questBean. Save and delete both send that same questBean
 * through mPresenter.addAddress. The addAddress view callback then toasts according to isDelete
 * and closes the screen. EventBus registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.AddAddressQuestBean;
import com.zalrivan.gart.teacher.bean.OfflineAddressBean;
import com.zalrivan.gart.teacher.event.AddressEvent;
import com.zalrivan.gart.teacher.ui.home.face.contract.IAddContract;
import com.zalrivan.gart.teacher.ui.home.face.presenter.AddPresenter;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.zalrivan.gart.teacher.weigets.pop.SingleTitlePop;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddActivity extends BaseActivity<IAddContract.Presenter> implements IAddContract.View {
    private static final Pattern REX_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    @BindView(R.id.tv_save)
    TextView save;
    @BindView(R.id.tv_delete)
    TextView delete;
    @BindView(R.id.tv_address1)
    TextView tv_address1;
    @BindView(R.id.et_street)
    EditText etStreet;

    /**
     * The single request object shared by the event handler, save and delete. Fields set earlier,
     * such as the location, persist until the request is sent.
     */
    AddAddressQuestBean questBean;
    /**
     * The address being edited; it is null in add mode, and every edit-only branch tests it.
     */
    OfflineAddressBean.RowsBean bean;
    /**
     * The last location picked from the event; in add mode, save requires it to be non-null.
     */
    PoiItem poiItem;
    //是否为删除操作
    boolean isDelete = false;
    private SingleTitlePop quitPop;
    private Pattern rex_phone = REX_PHONE;

    @Override
    protected int setLayout() {
        return R.layout.activity_add;
    }

    @Override
    protected void initView() {
        // Registers before anything else, so an AddressEvent posted while this screen is alive
        // reaches address().
        EventBus.getDefault().register(this);
        bean = (OfflineAddressBean.RowsBean) getIntent().getSerializableExtra("bean");
        questBean = new AddAddressQuestBean();
        // In add mode the delete button is hidden, so the delete paths below are only reachable
        // when bean is non-null.
        if (bean == null) {
            setToolbar("新增地址");
            delete.setVisibility(View.GONE);
        } else {
            setToolbar("修改地址");
            tv_address1.setText(bean.getAddress());
            tv_address1.setTextColor(getResourceColor(R.color.theme_black_color));
            etStreet.setText(bean.getStreet());
            // Copies the stored coordinates and address, so saving an edit without picking a new
            // location keeps the old position.
            questBean.setLocationx(bean.getLocationx());
            questBean.setLocationy(bean.getLocationy());
            questBean.setIsdefault("N");
            questBean.setAddress(bean.getAddress());
            delete.setVisibility(View.VISIBLE);
            quitPop = new SingleTitlePop(this, "确认删除该地址信息吗？", "暂不删除","确认删除");
            quitPop.setOnComfirListenner(new SingleTitlePop.OnComfirListenner() {
                @Override
                public void onComfir() {
                    questBean.setStatus("9999");
                    isDelete = true;
                    questBean.setAddressid(bean.getAddressid());
                    mPresenter.addAddress(questBean);
                }
            });
        }
        // Assigned after the listeners are set up; those listeners read mPresenter only when
        // clicked, by which time it is set.
        mPresenter = new AddPresenter(this);
    }

    @OnClick({R.id.ll_get_address, R.id.tv_save, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_get_address:
                startActivity(new Intent(this, SelectAddressActivity.class));
                break;
            case R.id.tv_delete:
                // Delete reuses addAddress with status "9999" and the existing address id, and
                // sets isDelete so the callback shows the deletion message.
                new CommonDialog(mContext, "确认删除该地址信息吗？", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            questBean.setStatus("9999");
                            isDelete = true;
                            questBean.setAddressid(bean.getAddressid());
                            mPresenter.addAddress(questBean);
                        }
                    }
                }).setNegativeButton("暂不删除").setPositiveButton("确认删除").show();
                break;
            case R.id.tv_save:
                // Requires either an existing address (edit) or a freshly picked location (add);
                // otherwise it asks the user to choose an address.
                if (bean != null||poiItem!=null) {
                    // The street is trimmed before checking, so input of only spaces counts as
                    // empty; "  12号 " is sent as "12号".
                    if (etStreet.getText().toString().trim().length() > 0) {
                        questBean.setStreet(etStreet.getText().toString().trim());
                        // Save always sends status "1000" and address type 2000. The address id is
                        // set only in edit mode, so a new address is sent without one.
                        questBean.setStatus("1000");
                        if (bean != null) {
                            questBean.setAddressid(bean.getAddressid());
                        }
                        questBean.setAddresstype(2000);
                        mPresenter.addAddress(questBean);
                    } else {
                        toast("请填写详细地址");
                    }
                } else {
                    toast("请选择地址");
                }
                break;
        }
    }

    /**
     * Runs on the main thread because it updates views. A null PoiItem is ignored, which keeps any
     * earlier choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void address(AddressEvent event) {
        PoiItem picked = event.getPoiItem();
        if (picked != null) {
            poiItem = picked;
            tv_address1.setText(poiItem.getTitle());
            tv_address1.setTextColor(getResourceColor(R.color.theme_black_color));
            questBean.setAddress(poiItem.getTitle());
            // Longitude is stored in locationx and latitude in locationy, the same fields that
            // edit mode copies from the existing address.
            questBean.setLocationx(String.valueOf(poiItem.getLatLonPoint().getLongitude()));
            questBean.setLocationy(String.valueOf(poiItem.getLatLonPoint().getLatitude()));
            questBean.setIsdefault("N");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters on destroy to match the register call in initView, so a closed activity
        // receives no further events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void addAddress() {
        // isDelete is set only by the delete paths, so a plain save shows the add message. Either
        // way the screen finishes.
        if(isDelete){
            toast("删除成功");
        }else {
            toast("添加成功");
        }
        finish();
    }
}
