/*
 * Shows the teacher's profile page: name, organization and level, avatar, average rating and
 * balance, plus entry rows to the service application, wallet, orders, reviews, help pages, about
 * and settings. User data is requested through MinePresenter.getMineDate on first lazy load, on
 * pull-to-refresh and on login or refresh events, and returns through onMineDate or onMineOnError.
 * setUserInfo renders the bean and caches it in AppDataManager. When the IM SDK is not logged in,
 * it also asks the presenter for a user signature, which comes back through userSign and drives
 * imLogin. The click handler reads the cached user info rather than this fragment's fields.
 */
package com.zalrivan.gart.teacher.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.zalrivan.gart.teacher.LoginActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.AppVersionBean;
import com.zalrivan.gart.teacher.bean.AuditingAppBean;
import com.zalrivan.gart.teacher.bean.SignForNumBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.event.UserLoginEvent;
import com.zalrivan.gart.teacher.event.UserRefreshEvent;
import com.zalrivan.gart.teacher.ui.home.activity.TeacherInfoActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.AboutUsActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyForOpenServiceActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyStatusActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.CommitServiceDataActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.MyCommentActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.MyWalletActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.OrderActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.SettingActivity;
import com.zalrivan.gart.teacher.ui.mine.contract.MineContract;
import com.zalrivan.gart.teacher.ui.mine.presenter.MinePresenter;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.utils.NumberUtils;
import com.zalrivan.gart.teacher.utils.TencentImUtils;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.net.ServerConfig;
import com.igexin.sdk.PushManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.mine_head)
    CircleImageView ivHead;
    @BindView(R.id.eva_num)
    AppCompatTextView tvEvaNum;
    @BindView(R.id.mine_coupon)
    AppCompatTextView tvMoney;
    @BindView(R.id.mine_status)
    AppCompatTextView tvStatus;
    @BindView(R.id.mine_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_open_service)
    AppCompatTextView tvOpenService;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout; //刷新框架

    /**
     * Filled by setUserInfo from the latest rendered bean.
     */
    private String customerId;
    /**
     * Filled by setUserInfo; while it is empty, the avatar row shows a re-login toast instead of
     * opening the teacher page.
     */
    private String teacherId;
    /**
     * IM profile mode taken from the last UserRefreshEvent: 0 makes setUserInfo push the profile
     * with no signature, and 1 skips the update; it starts at 0.
     */
    private int IMType = 0;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Registers for EventBus events, paired with unregister in onDestroy; the presenter must be
     * built before linkDevice and before any refresh can call getMineDate.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mPresenter = new MinePresenter(_mActivity, this);
        //绑定设备
        mPresenter.linkDevice(PushManager.getInstance().getClientid(_mActivity));
        setListener();
        // Until the network result arrives, logged-in users see the cached user info and others
        // see the logged-out placeholders.
        if (AppManager.isLogin()) {
            setUserInfo(AppDataManager.getUserInfo());
        } else {
            setLoginFail();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getDate();
    }


    /**
     * 登录成功时通知刷新数据
     *
     * @param userLoginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginRefresh(UserLoginEvent userLoginEvent) {
        getDate();
    }


    /**
     * 刷新用户信息
     *
     * @param userRefreshEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userRefresh(UserRefreshEvent userRefreshEvent) {
        // Ignored unless AppManager reports a login; the event type is stored before fetching so
        // that setUserInfo, run when the data returns, reads the new IMType.
        if (AppManager.isLogin()) {
            IMType = userRefreshEvent.getType();
            getDate();
        }
    }

    /**
     * Single entry point for loading user data; results arrive in onMineDate or onMineOnError.
     */
    private void getDate() {
        mPresenter.getMineDate();
    }


    @OnClick({R.id.mine_head_line, R.id.mine_line_1, R.id.mine_line_2, R.id.mine_line_3, R.id.mine_line_4,
            R.id.mine_line_5, R.id.mine_line_6, R.id.mine_line_7, R.id.mine_set})
    public void setOncik(View v) {
        switch (v.getId()) {
            case R.id.mine_head_line://头像
                // teacherId stays null until setUserInfo has run, as when only the logged-out
                // placeholders were shown.
                if (CheckUtil.isEmpty(teacherId)) {
                    showToast("登录已失效，请重新登录！");
                } else {
                    TeacherInfoActivity.startActivity(mContext, teacherId);
                }
                break;
            case R.id.mine_line_1: //开通服务
                //0：未提交     1000：资料填写阶段       1001：资料审核阶段        1002：已开通


                if ("N".equals(AppDataManager.getUserInfo().getAuditingflag())) {
                    gotoActivity(ApplyForOpenServiceActivity.class);
                    return;
                }

                // Statuses 1000 and 1001 share the status page; any value other than the three
                // listed opens nothing.
                switch (AppDataManager.getUserInfo().getAuditing().getStatus()) {
                    case 1000://资料填写阶段
                    case 1001://资料审核阶段
                        ApplyStatusActivity.getInstance(mContext,
                                AppDataManager.getUserInfo().getAuditing().getStatus());
                        break;
                    case 1002://已开通
                        UserInfoBean userInfoBean = AppDataManager.getUserInfo();
                        // The service data page opens only when the profile, qualification and
                        // real-name checks are all 1002 and at least one scheduling flag is Y;
                        // every other 1002 case falls back to the status page.
                        if (userInfoBean.getCompleteMater().getProfileStatus() == 1002 && userInfoBean.getCompleteMater().getQualificationStatus() == 1002 && userInfoBean.getCompleteMater().getRealNameAuthenticationStatus() == 1002) {
                            if ("Y".equals(AppDataManager.getUserInfo().getSchedulingflag())
                                    || "Y".equals(AppDataManager.getUserInfo().getSchedulingfaceflag())) {

                                gotoActivity(CommitServiceDataActivity.class);
                            } else {
                                ApplyStatusActivity.getInstance(mContext,
                                        AppDataManager.getUserInfo().getAuditing().getStatus());
                            }
                        } else {
                            ApplyStatusActivity.getInstance(mContext,
                                    AppDataManager.getUserInfo().getAuditing().getStatus());

                        }
                        break;
                    default:
                }
                break;
            case R.id.mine_line_2://钱包
                gotoActivity(MyWalletActivity.class);
                break;
            case R.id.mine_line_3://我的订单
                gotoActivity(OrderActivity.class);
                break;
            case R.id.mine_line_4://我的评价
                gotoActivity(MyCommentActivity.class);
                break;
            case R.id.mine_line_5://常见问题
                // Passes a relative path, unlike the customer service row, which builds its
                // address through ServerConfig.h5.
                openH5WebView("/teacher/common/question/question");
                break;
            case R.id.mine_line_6://客户服务
                openWebView(ServerConfig.h5("http://test.school.example:10012/#/common/mine/serve"));
                break;
            case R.id.mine_line_7://关于我们
                gotoActivity(AboutUsActivity.class);
                break;
            case R.id.mine_set://设置
                gotoActivity(SettingActivity.class);
                break;
            default:
        }
    }

    private void setListener() {
        // Pull-to-refresh reloads user data; load-more is disabled just below, so onLoadMore is
        // left empty.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDate();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMineDate(UserInfoBean bean) {
        // A null bean leaves the current display unchanged but still ends the refresh spinner.
        if (bean != null) setUserInfo(bean);
        refreshLayout.finishRefresh();
    }

    /**
     * Logged-out placeholders: status and avatar hidden, a default rating of 5.0 and a zero
     * balance; tvMoney's visibility is left as it was.
     */
    private void setLoginFail() {
        tvName.setText("立即登录");
        tvStatus.setVisibility(View.GONE);
        ivHead.setVisibility(View.GONE);
        tvEvaNum.setText("5.0");
        tvMoney.setText(String.format("%s%s", "¥", "0.00"));
    }

    /**
     * Removes the stored Authorization preference, then shows a dialog that neither outside
     * touches nor back can dismiss; its only button opens LoginActivity.
     */
    private void setTokenDialog() {
        SPUtils.getInstance().remove("Authorization");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("登录过期").content("用户登录已过期,请重新登录").onPositive(((dialog, which) -> startActivity(new Intent(getContext(), LoginActivity.class)))).canceledOnTouchOutside(false).cancelable(false).positiveText("确定");
        builder.show();
    }

    private void setUserInfo(UserInfoBean bean) {
        //app 账号 登录进来之后判断是否开通服务 已开通就显示我的认证 否则显示开通服务
        if ("N".equals(bean.getAuditingflag())) {
            tvOpenService.setText("开通服务");
        } else {
            tvOpenService.setText("我的认证");
        }
        customerId = bean.getCustomerid();
        teacherId = bean.getTeacherid();

        // If the IM SDK is already logged in, only the profile may be updated, according to
        // IMType; otherwise a signature is requested and the login happens later in userSign.
        if (TencentImUtils.getInstance().isLogin()) {
            switch (IMType) {
                case 0:

                    TencentImUtils.getInstance().updateImProfile(null);
                    break;
                case 1:

                    break;
                default:
            }
        } else {
            mPresenter.userSign(bean.getCustomerid());
        }

        // A blank name keeps whatever text is shown, such as the login prompt set by setLoginFail.
        if (CheckUtil.isNotEmpty(bean.getCustomername())) {
            tvName.setText(bean.getCustomername());
        }
        // Shows organization and level separated by a dot, with the level passed through
        // CheckUtil.isTextview before display.
        tvStatus.setText(String.format("%s %s %s", bean.getOrganizationname(), "·",//getOrganizationname()获取机构
                CheckUtil.isTextview(bean.getLevencn())));//获取等级
        // Re-shows the views that setLoginFail hides.
        tvStatus.setVisibility(View.VISIBLE);
        ivHead.setVisibility(View.VISIBLE);
        // Without an image URL, Glide is not called and the previous avatar stays.
        if (CheckUtil.isNotEmpty(bean.getHeaderimg())) {
            Glide.with(_mActivity).load(bean.getHeaderimg()).into(ivHead);
        }

        String evaNum;
        // Zero reviews show the default 5.0 and avoid dividing by zero; otherwise the star total
        // per review is formatted, for example 45 stars over 9 reviews gives 5.
        if (bean.getEvaluationcount() == 0) {
            evaNum = "5.0";
        } else {
            evaNum = NumberUtils.setEvaluation(bean.getStaringcount() / bean.getEvaluationcount());
        }
        tvEvaNum.setText(evaNum);
        //定义余额
        if (bean.getIcrmCustomeraccountbalance() != null) {
            if (bean.getIcrmCustomeraccountbalance().getEffectivebalance() == 0) {
                tvMoney.setVisibility(View.GONE);
            } else {
                tvMoney.setVisibility(View.VISIBLE);
            }
            tvMoney.setText(String.format("%s%s", "¥",
                    NumberUtils.setMoney(bean.getIcrmCustomeraccountbalance().getEffectivebalance())));
        } else {
            tvMoney.setVisibility(View.GONE);
            tvMoney.setText(String.format("%s%s", "¥", "0.00"));
        }

        // Caches the bean so the click handlers, which read AppDataManager.getUserInfo(), act on
        // the latest audit and scheduling state.
        AppDataManager.setUserInfo(bean);
        LogUtil.e("用户id:" + bean.getCustomerid());

    }

    /**
     * This page does nothing with sign-in counts, app version or audit results, so these callbacks
     * are empty.
     */
    @Override
    public void onCodeSignIn(SignForNumBean bean) {

    }

    @Override
    public void queryAppVersion(AppVersionBean bean) {

    }

    @Override
    public void queryAuditingApp(AuditingAppBean bean) {

    }

    /**
     * Presenter reply to userSign: the signature for the customer id, used at once for the IM
     * login.
     */
    @Override
    public void userSign(String id, String sign) {
        imLogin(id, sign);
    }

    @Override
    public void onMineOnError(int code, String msg) {
        // Any error resets the header to the logged-out placeholders; the listed codes also remove
        // the stored Authorization value and force the re-login dialog.
        setLoginFail();
        if (code == 100504 || code == 60044 || code == 60044) { //0060044 Token不合法  100504 token过期
            setTokenDialog();
        }
        // The spinner ends and the server message is shown for every error, not only the token
        // ones.
        refreshLayout.finishRefresh();
        showToast(msg);
    }

    /**
     * On success, the same id and signature go to TUIKitImpl and the profile is updated with the
     * signature; on failure, only the error code is shown as a toast and the description is
     * dropped.
     */
    private void imLogin(String customerId, String userSign) {

        TencentImUtils.getInstance().login(customerId, userSign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitImpl.setLogin(customerId, userSign);
                TencentImUtils.getInstance().updateImProfile(userSign);
            }

            @Override
            public void onError(int code, String desc) {
                toast("code : " + code);
            }
        });

    }


}
