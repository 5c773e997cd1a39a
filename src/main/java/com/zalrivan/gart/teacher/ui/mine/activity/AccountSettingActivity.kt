/*
 * Shows the phone number, links to the phone change and account deletion screens, and binds or
 * unbinds WeChat. The phone text comes first from the cached user and then from the presenter's
 * getUserInfo, whose callback also updates the cache. A ModifyUserInfoEvent repeats that fetch.
 * Binding starts a WeChat login, and the success callback registered on the WechatUtil singleton
 * passes the returned profile to the presenter's bindWechat. onDestroy removes that callback.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import android.app.Dialog
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.appmanager.AppDataManager
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.bean.UserInfoBean
import com.zalrivan.gart.teacher.event.ModifyUserInfoEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.mine.contract.AccountSettingConstract
import com.zalrivan.gart.teacher.ui.mine.presenter.AccountSettingPresenter
import com.zalrivan.gart.teacher.ui.other.bean.WechatUserInfoBean
import com.zalrivan.gart.teacher.utils.LoginUtil
import com.zalrivan.gart.teacher.utils.WechatLoginListenner
import com.zalrivan.gart.teacher.utils.WechatUtil
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog
import kotlinx.android.synthetic.main.activity_account_setting.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账户与安全：更换手机号、绑定/解绑微信、注销账号
 */
class AccountSettingActivity : BaseActivity<AccountSettingConstract.AccountSettingPresenter>(),
        AccountSettingConstract.AccountSettingView {

    /** 微信的 accounttype 和 accountsubtype，与个人资料页绑定时一致 */
    private val WECHAT = 1001

    override fun setLayout() = R.layout.activity_account_setting

    override fun initView() {
        setToolbar("账户与安全")
        // This registration is what lets onModifyUserInfo receive events posted from other
        // screens.
        EventBus.getDefault().register(this)
        // The presenter is created before getUserInfo is called on it and before any click or
        // login callback can reach it.
        mPresenter = AccountSettingPresenter(this)
        // 先显示缓存的用户，接口返回后再刷新
        tv_phone.text = AppDataManager.getUserInfo()?.mobilenumber
        setListener()
        mPresenter.getUserInfo()
    }

    private fun setListener() {
        // 微信授权成功后把 openid 和资料交给后台绑定
        WechatUtil.getInstance().setWechatLoginListenner(object : WechatLoginListenner {
            override fun success(info: WechatUserInfoBean) {
                // The value 1001 is sent as a string for both type fields here, while unbinding
                // passes the same value as ints.
                mPresenter.bindWechat(info.openid, WECHAT.toString(), WECHAT.toString(), info.nickname,
                        info.headimgurl, info.unionid, info.province, info.city, info.country)
            }

            override fun cancel() {
                toast("取消授权")
            }

            override fun erro(throwable: Throwable) {
                toast(throwable.message ?: "授权失败")
            }

            override fun reject() {
                toast("拒绝授权")
            }
        })
        // One block serves all four views, and its receiver is compared against each view in turn.
        setOnClickListener(rl_phone, tv_wechat_bind, tv_wechat_unbind, rl_deleteuser) {
            if (this == rl_phone) {
                gotoActivity(ChangePhoneStepOneActivity::class.java)
            } else if (this == tv_wechat_bind) {
                LoginUtil.getInstance().loginByWechat()
            } else if (this == tv_wechat_unbind) {
                // Unbinding asks for confirmation first, and only a confirmed dialog sends the
                // request.
                CommonDialog(mContext, "解除绑定后将不能使用微信登录，确定解除绑定吗？", object : CommonDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog?, confirm: Boolean) {
                        if (confirm) {
                            mPresenter.unBindWechatAndEmail(WECHAT, WECHAT)
                        }
                    }
                }).show()
            } else if (this == rl_deleteuser) {
                gotoActivity(DeleteUserActivity::class.java)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 监听挂在单例上，离开页面后不再接收授权结果
        WechatUtil.getInstance().setWechatLoginListenner(null)
    }

    override fun getUserInfo(userInfoBean: UserInfoBean) {
        // 更换手机号后缓存也要更新，下次进更换页显示的才是新号码
        AppDataManager.setUserInfo(userInfoBean)
        tv_phone.text = userInfoBean.mobilenumber
    }

    override fun bindSuccess() {
        toast("绑定成功")
    }

    override fun unBindSuccess() {
        toast("解绑成功")
    }

    /**
     * 更换手机号成功后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyUserInfo(event: ModifyUserInfoEvent) {
        // This only starts the fetch; the phone text and the cache change when getUserInfo is
        // called back.
        mPresenter.getUserInfo()
    }
}
