/*
 * Shows five push-notification switches and keeps them in step with the server. Each switch image
 * stores its current status code (1000 on, other values off) in its view tag. A tap sends the
 * opposite status and the switch's type code (1000–1004) to the presenter. The presenter's
 * answers, a full list from queryCustomerPushSet or one bean from saveCustomerPushSet, all go
 * through setPushStatus, which sets the tag and icon. A switch therefore changes on screen only
 * when a response arrives.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.PushStatusBean;
import com.zalrivan.gart.teacher.ui.mine.contract.PushSetContract;
import com.zalrivan.gart.teacher.ui.mine.presenter.PushSetPresenter;
import com.zalrivan.gart.teacher.utils.NotificationUtils;

import java.util.List;

public class PushSetActivity extends BaseActivity<PushSetContract.Presenter> implements PushSetContract.View {

    @BindView(R.id.tv_toolbartitle)
    AppCompatTextView tvToolbartitle;
    @BindView(R.id.tv_notifystatus)
    AppCompatTextView tvNotifystatus;
    @BindView(R.id.iv_systemnotify)
    AppCompatImageView ivSystemnotify;
    @BindView(R.id.iv_couponnotify)
    AppCompatImageView ivCouponnotify;
    @BindView(R.id.iv_msg)
    AppCompatImageView ivMsg;
    @BindView(R.id.iv_replyandlike)
    AppCompatImageView ivReplyandlike;
    @BindView(R.id.iv_interest)
    AppCompatImageView ivInterest;

    @Override
    protected int setLayout() {
        return R.layout.activity_pushset;
    }

    @Override
    protected void initView() {
        tvToolbartitle.setText("推送设置");
        mPresenter = new PushSetPresenter(this);
        // Loads every switch state at start. Until it returns, the tags are null and the icons
        // show the layout defaults.
        mPresenter.queryCustomerPushSet();
        // The hint line is hidden only when system notification permission is on. Otherwise it
        // stays visible.
        if (NotificationUtils.isPermissionOpen(this)) {
            tvNotifystatus.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_systemnotify, R.id.iv_couponnotify, R.id.iv_msg, R.id.iv_replyandlike, R.id.iv_interest})
    public void onViewClicked(View view) {
        int pushStatus = 1000;
        switch (view.getId()) {
            case R.id.iv_systemnotify: {
                // A null tag (no server answer yet) counts as 1000. Example: the first tap on this
                // switch sends status 1001 with type 1000.
                pushStatus = ivSystemnotify.getTag() == null ? 1000 : (int) ivSystemnotify.getTag();
                // The second argument is the switch's type code. It must match the case values in
                // setPushStatus, or the response would update the wrong image.
                mPresenter.saveCustomerPushSet(pushStatus == 1000 ? 1001 : 1000, 1000);
            }
            break;
            case R.id.iv_couponnotify: {
                pushStatus = ivCouponnotify.getTag() == null ? 1000 : (int) ivCouponnotify.getTag();
                mPresenter.saveCustomerPushSet(pushStatus == 1000 ? 1001 : 1000, 1001);
            }
            break;
            case R.id.iv_msg: {
                pushStatus = ivMsg.getTag() == null ? 1000 : (int) ivMsg.getTag();
                mPresenter.saveCustomerPushSet(pushStatus == 1000 ? 1001 : 1000, 1002);


            }
            break;
            case R.id.iv_replyandlike: {
                pushStatus = ivReplyandlike.getTag() == null ? 1000 : (int) ivReplyandlike.getTag();
                mPresenter.saveCustomerPushSet(pushStatus == 1000 ? 1001 : 1000, 1003);

            }
            break;
            case R.id.iv_interest: {
                pushStatus = ivInterest.getTag() == null ? 1000 : (int) ivInterest.getTag();
                mPresenter.saveCustomerPushSet(pushStatus == 1000 ? 1001 : 1000, 1004);
            }
            break;
        }
    }

    @Override
    public void queryCustomerPushSet(List<PushStatusBean> list) {
        // One update per bean. Beans whose type is outside 1000–1004 match no case and are
        // ignored.
        for (PushStatusBean pushStatusBean : list) {
            setPushStatus(pushStatusBean.getPushstatus(), pushStatusBean.getPushsettype());
        }
    }

    @Override
    public void saveCustomerPushSet(PushStatusBean pushstatusbean) {
        setPushStatus(pushstatusbean.getPushstatus(), pushstatusbean.getPushsettype());
    }

    private void setPushStatus(int pushstatus, int pushsettype) {
        // Only status 1000 shows the open icon, so any other status, not just 1001, is drawn as
        // off.
        Drawable drawable = getResouceDrawable(pushstatus == 1000 ? R.drawable.icon_switchopen : R.drawable.icon_switchclose);
        switch (pushsettype) {
            case 1000: {
                // The int is boxed to an Integer in the tag. onViewClicked's (int) cast unboxes it
                // on the next tap.
                ivSystemnotify.setTag(pushstatus);
                ivSystemnotify.setImageDrawable(drawable);
            }
            break;
            case 1001: {
                ivCouponnotify.setTag(pushstatus);
                ivCouponnotify.setImageDrawable(drawable);

            }
            break;
            case 1002: {
                ivMsg.setTag(pushstatus);
                ivMsg.setImageDrawable(drawable);

            }
            break;
            case 1003: {
                ivReplyandlike.setTag(pushstatus);
                ivReplyandlike.setImageDrawable(drawable);

            }
            break;
            case 1004: {
                ivInterest.setTag(pushstatus);
                ivInterest.setImageDrawable(drawable);

            }
            break;
        }
    }

}
