/*
 * Shows and edits the teacher's profile. initView first paints the cached user info, then builds
 * the sex popup and date picker, registers listeners and asks the presenter for fresh data. The
 * presenter answers through getUserInfo, which repaints via setUserInfo and writes the cache.
 * Edits wait in the current* fields until save, which packs them with the nickname and the city
 * label into a ModifyUserinfoBean. A picked avatar shows locally at once; an upload token is then
 * fetched over HTTP, the file is uploaded, and only the returned key reaches currentImg, so saving
 * before the upload finishes sends the earlier value.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.google.gson.Gson;
import com.zalrivan.gart.teacher.ZalriVanApp;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.ModifyUserinfoBean;
import com.zalrivan.gart.teacher.bean.QiniuBean;
import com.zalrivan.gart.teacher.bean.QiniuResulteBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.event.ChangeInterestEvent;
import com.zalrivan.gart.teacher.ui.mine.contract.UserInfomationConstract;
import com.zalrivan.gart.teacher.ui.mine.presenter.UserInfomationPresenter;
import com.zalrivan.gart.teacher.ui.other.bean.WechatUserInfoBean;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.OkHttpUtils;
import com.zalrivan.gart.teacher.utils.PectureSelectUtil;
import com.zalrivan.gart.teacher.utils.WechatLoginListenner;
import com.zalrivan.gart.teacher.utils.WechatUtil;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.weigets.dialog.SexTypePop;
import com.zalrivan.gart.teacher.net.ServerConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UserInfomationActivity extends BaseActivity<UserInfomationConstract.UserInfomationPresenter> implements UserInfomationConstract.UserInfomationView {


    private final static int QUEST_NICKNAMECODE = 0x01;
    /**
     * Gender codes compared with the popup's choice and the server's gender field; any other
     * value, null included, leaves the sex label empty.
     */
    private final static String MAN = "M";
    private final static String WOMAN = "F";
    /**
     * Request codes for screens whose OK result makes onActivityResult reload the profile and post
     * a ChangeInterestEvent.
     */
    private final static int QUEST_LEARNINGTIME = 18;
    private final static int QUEST_USERDENTITY = 16;
    private final static int QUEST_INTERSTING = 17;
    @BindView(R.id.tv_toolbartitle)
    AppCompatTextView tvToolbartitle;
    @BindView(R.id.iv_userimg)
    CircleImageView ivUserimg;
    @BindView(R.id.tv_nicknme)
    EditText tvNicknme;
    @BindView(R.id.tv_sex)
    AppCompatTextView tvSex;
    @BindView(R.id.tv_birthday)
    AppCompatTextView tvBirthday;
    @BindView(R.id.tv_country)
    AppCompatTextView tvCountry;
    @BindView(R.id.tv_learningtime)
    TextView tvLearningtime;


    /**
     * Pending edits start as null and change only when the user picks a value; save passes
     * currentImg, currentSex and the birthday along as they are, so untouched ones go out as null.
     */
    private String currentImg = null;
    private String currentNickname = null;
    private String currentSex = null;
    private String currentBirthday = null;
    /**
     * Set only by the address picker and used as its default selection next time; save reads the
     * city from tvCountry's text, not from these.
     */
    private String currentCity = null;
    private String currentProvince = null;

    private SexTypePop sexTypePop;
    private TimePickerView timePickerView;
    /**
     * Added to the save request's answers only when non-empty.
     */
    private String ageString;
    private String interestString;


    @Override
    protected int setLayout() {
        return R.layout.activity_userinfomation;
    }

    @Override
    protected void initView() {
        mPresenter = new UserInfomationPresenter(this);
        tvToolbartitle.setText("个人资料");
        // setUserInfo dereferences the bean, so a cached profile must exist here; it fills the
        // screen before the presenter's reply arrives.
        setUserInfo(AppDataManager.getUserInfo());

        Calendar startTime = Calendar.getInstance();
        // Birth dates are limited to 1 January 1900 through today; Calendar months count from
        // zero, so 0 is January.
        startTime.set(1900, 0, 1);
        sexTypePop = new SexTypePop(this);
        timePickerView = new TimePickerBuilder(this, (date, v) -> {
            // Stores the pick as e.g. 2001.03.09; save turns the dots into dashes, giving
            // 2001-03-09. The birthday label is not updated here.
            currentBirthday = new SimpleDateFormat("yyyy.MM.dd").format(date);
        })
                .setSubmitColor(getResourceColor(R.color.black))
                .setCancelColor(getResourceColor(R.color.black))
                .setRangDate(startTime, Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .build();
        // The listeners use sexTypePop, so they are set only after it is built.
        setListenner();
        mPresenter.getUserInfo();
    }

    private void setListenner() {
        // The WeChat result arrives through the WechatUtil singleton; on success its profile
        // fields go to bindWechat, and bindSuccess then reloads the profile.
        WechatUtil.getInstance().setWechatLoginListenner(new WechatLoginListenner() {
            @Override
            public void success(WechatUserInfoBean wechatUserInfoBean) {
                String openid = wechatUserInfoBean.getOpenid();
                mPresenter.bindWechat(openid, "1001", "1001", wechatUserInfoBean.getNickname(),
                        wechatUserInfoBean.getHeadimgurl(), wechatUserInfoBean.getUnionid(),
                        wechatUserInfoBean.getProvince(), wechatUserInfoBean.getCity(), wechatUserInfoBean.getCountry());
            }

            @Override
            public void erro(Throwable throwable) {

                toast(throwable.getMessage());
            }

            @Override
            public void cancel() {
                toast("取消授权");
            }

            @Override
            public void reject() {
                toast("拒绝授权");
            }
        });
        sexTypePop.setOnSexClickListenner(new SexTypePop.OnSexClickListenner() {
            @Override
            public void onSexClick(String sex) {
                // Same labels as setUserInfo: M and F get their text, anything else clears it.
                // Unlike setUserInfo, the text color is left as it was.
                if (MAN.equals(sex)) {
                    tvSex.setText("男");
                } else if (WOMAN.equals(sex)) {
                    tvSex.setText("女");
                } else {
                    tvSex.setText(null);
                }
                // The raw code is kept rather than the label, because save sends it as the gender.
                currentSex = sex;
                sexTypePop.dismiss();
            }
        });

    }

    @OnClick({R.id.iv_toolbarback, R.id.rl_userimg, R.id.rl_sex,
            R.id.rl_birthday, R.id.tv_save, R.id.rl_conutry, R.id.rl_learningtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_toolbarback:
                finish();
                break;
            case R.id.rl_userimg:
                // Opens the gallery for a single image; the pick comes back in onActivityResult
                // under PictureConfig.CHOOSE_REQUEST.
                PectureSelectUtil.openGallery(this, PictureMimeType.ofImage(), 1);
                break;
            case R.id.rl_sex:
                sexTypePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_conutry:
                AddressPicker picker = new AddressPicker(this);
                // province and city only
                picker.setAddressMode(1);
                // Without an earlier pick the picker opens at a fixed default; after one, it
                // reopens at that province and city.
                if (CheckUtil.isEmpty(currentProvince)) {
                    picker.setDefaultValue("北京市", "北京市", "");
                } else {
                    picker.setDefaultValue(currentProvince, currentCity, "");
                }
                picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity provinceEntity, CityEntity cityEntity, CountyEntity countyEntity) {
                        // A null province keeps the previous one; a null city falls back to the
                        // province, so a region with one level shows only once in the label.
                        if (provinceEntity != null) {
                            currentProvince = provinceEntity.getName();
                        }
                        if (cityEntity != null) {
                            currentCity = cityEntity.getName();
                        } else {
                            currentCity = currentProvince;
                        }
                        // Equal names show once; otherwise province P and city C show as P·C, and
                        // save later sends that exact text.
                        if (CheckUtil.isNotEmpty(currentProvince) && currentProvince.equals(currentCity)) {
                            tvCountry.setText(currentProvince);
                        } else {
                            tvCountry.setText(currentProvince + "·" + currentCity);
                        }
                        tvCountry.setTextColor(getResourceColor(R.color.theme_black_color));

                    }
                });
                picker.show();
                break;
            case R.id.tv_save:
                // A blank or whitespace-only nickname stops the save with a toast; the nickname
                // sent is the trimmed text.
                if (CheckUtil.isEmpty(tvNicknme.getText().toString().trim())) {
                    toast("用户名不能未空");
                    return;
                }
                ModifyUserinfoBean modifyUserinfoBean = new ModifyUserinfoBean();
                modifyUserinfoBean.setHeaderimg(currentImg);
                modifyUserinfoBean.setGender(currentSex);
                modifyUserinfoBean.setNickname(tvNicknme.getText().toString().trim());
                // Turns the picker's yyyy.MM.dd into yyyy-MM-dd, e.g. 1990.05.01 becomes
                // 1990-05-01; an unset birthday stays null.
                modifyUserinfoBean.setDateofbirth(currentBirthday == null ? null : currentBirthday.replace(".", "-"));
                // The city is read from the label, not from currentProvince/currentCity. What
                // tvCountry shows is sent: the loaded city or a picked "province·city". The
                // placeholder text is sent as null.
                modifyUserinfoBean.setCity("请选择城市".equals(tvCountry.getText().toString()) ? null : tvCountry.getText().toString());
                // The answers list is always sent, empty when ageString is empty.
                List<ModifyUserinfoBean.Answers> answerPatternDtos = new ArrayList<>();
                if (CheckUtil.isNotEmpty(ageString)) {
                    answerPatternDtos.add(new ModifyUserinfoBean.Answers(ageString));
                }
                modifyUserinfoBean.setAnswers(answerPatternDtos);
                // On success the presenter calls changeUserInfo below.
                mPresenter.changeUserInfo(modifyUserinfoBean);
                break;

        }
    }

    private void setUserInfo(UserInfoBean userInfoBean) {
        // Every profile shown, cached or fetched, is written back to AppDataManager, so the cache
        // follows the last server reply.
        AppDataManager.setUserInfo(userInfoBean);
        Glide.with(this).load(userInfoBean.getHeaderimg()).into(ivUserimg);
        tvNicknme.setText(userInfoBean.getNickname());
        // A new listener replaces the old one on each call and captures this bean; on focus the
        // cursor moves to the end of the text when that profile has a nickname.
        tvNicknme.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (CheckUtil.isNotEmpty(userInfoBean.getNickname())) {
                        tvNicknme.setSelection(tvNicknme.getText().length());
                    }
                }
            }
        });

        // An empty city shows the placeholder in grey; save recognises that exact text and sends
        // null for the city.
        if (CheckUtil.isNotEmpty(userInfoBean.getCity())) {
            tvCountry.setText(userInfoBean.getCity());
            tvCountry.setTextColor(ContextCompat.getColor(mContext, R.color.theme_black_color));
        } else {
            tvCountry.setText("请选择城市");
            tvCountry.setTextColor(ContextCompat.getColor(mContext, R.color.all_99));
        }
        if (MAN.equals(userInfoBean.getGender())) {
            tvSex.setText("男");
            tvSex.setTextColor(getResourceColor(R.color.theme_black_color));
        } else if (WOMAN.equals(userInfoBean.getGender())) {
            tvSex.setText("女");
            tvSex.setTextColor(getResourceColor(R.color.theme_black_color));
        } else {
            tvSex.setText(null);
            tvSex.setTextColor(getResourceColor(R.color.theme_color_81));
        }
        tvBirthday.setText(userInfoBean.getOrganizationname());
        tvLearningtime.setText(userInfoBean.getMobilenumber());

    }


    /**
     * ----------------------------图片选择--------------------------------------
     */
    private void getQiniuToken(String filePath) {
        // Fetches an upload policy and parses the body into a key and token; the upload itself is
        // then started on the UI thread through runOnUiThread.
        OkHttpUtils.getInstance().getDataAsynFromNet(ServerConfig.file("http://oss.example:8080/school-api-oss/qiniu/oss/policy?bucket=MI"), new OkHttpUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                QiniuBean qiniuBean = new Gson().fromJson(response.body().string(), QiniuBean.class);
                UserInfomationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The upload name is the policy key plus the file's extension, e.g. key k
                        // and /sdcard/a/b.jpg give k.jpg; with no dot, lastIndexOf gives -1, so
                        // the whole path follows k. instead.
                        uploadImg(filePath, String.format("%s.%s", qiniuBean.getKey(),
                                filePath.substring(filePath.lastIndexOf(".") + 1)), qiniuBean.getToken());
                    }
                });
            }


            @Override
            public void failed(Call call, IOException e) {
                toast(e.getMessage());
            }
        });
    }

    private void uploadImg(String filePath, String name, String token) {
        ZalriVanApp.getInstance().uploadManager.put(filePath, name, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject object) {
                // Only a successful upload changes currentImg, to the key in the response body; on
                // failure the error is toasted and the earlier key stays while the new local
                // preview remains on screen.
                if (info.isOK()) {
                    QiniuResulteBean qiniuResulteBean = new Gson().fromJson(object.toString(), QiniuResulteBean.class);
                    currentImg = qiniuResulteBean.getKey();
                } else {
                    toast(info.error);
                }

            }
        }, null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first item is used, in line with the one-image limit passed to
                    // openGallery.
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    if (localMedia != null) {
                        String uploadFilePath;
                        // Cropped and not compressed uses the crop path; neither cropped nor
                        // compressed uses the real path; any compressed result uses the compress
                        // path.
                        if (localMedia.isCut() && !localMedia.isCompressed()) {
                            // 为裁剪后文件
                            uploadFilePath = localMedia.getCutPath();
                        } else if (!localMedia.isCompressed() && !(localMedia.isCut() && localMedia.isCompressed())) {
                            // 原文件
                            uploadFilePath = localMedia.getRealPath();
                        } else {
                            //压缩后文件
                            uploadFilePath = localMedia.getCompressPath();
                        }
                        // The preview loads the local file at once, before the token request and
                        // upload finish.
                        Glide.with(this).load(uploadFilePath).into(ivUserimg);
                        getQiniuToken(uploadFilePath);
                    }
                    break;
                case QUEST_USERDENTITY:
                case QUEST_INTERSTING:
                case QUEST_LEARNINGTIME:
                    // Any of these screens returning OK reloads the profile and tells other
                    // subscribers through EventBus that it changed.
                    mPresenter.getUserInfo();
                    EventBus.getDefault().post(new ChangeInterestEvent());
                    break;


            }
        }

    }

    @Override
    public void changeUserInfo(UserInfoBean bean) {
        toast("修改成功");
        // Passes 0 to JumpHelper.setMineRefreshDate; the saved profile is not fetched again here.
        JumpHelper.setMineRefreshDate(0);
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        setUserInfo(bean);
    }

    /**
     * Unbinding and binding WeChat both end by reloading the profile, so the screen shows the
     * server's current state.
     */
    @Override
    public void unBindSuccess() {
        mPresenter.getUserInfo();
    }

    @Override
    public void bindSuccess() {
        mPresenter.getUserInfo();
    }
}
