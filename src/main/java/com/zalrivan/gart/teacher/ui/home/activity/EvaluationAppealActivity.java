/*
 * Shows one evaluation (avatar, name, star score, formatted time and text) taken from intent
 * extras, and lets the teacher type an appeal and attach up to three images from the gallery or
 * the camera. The list `uploads` backs the image grid. It holds the picked paths plus a trailing
 * "up" placeholder tile that opens the source chooser. `selectList` keeps gallery picks and
 * `mVideo` keeps camera shots, and the grid is rebuilt from both. On confirm, an appeal without
 * images is sent straight away. Otherwise each image first gets an upload token and is uploaded,
 * and the appeal is sent once a key has come back for every image. On success a value is posted on
 * the SUBSCRIBE_REF bus channel and the screen closes.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zalrivan.gart.teacher.ZalriVanApp;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.QiniuBean;
import com.zalrivan.gart.teacher.bean.QiniuResulteBean;
import com.zalrivan.gart.teacher.bean.StudentListNewBean;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.ui.home.adapter.UploadImgAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.EvaluationAppealContract;
import com.zalrivan.gart.teacher.ui.home.presenter.EvaluationAppealPresenter;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.utils.GlideUtil;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.utils.MediaTypeUtils;
import com.zalrivan.gart.teacher.utils.OkHttpUtils;
import com.zalrivan.gart.teacher.utils.PectureSelectUtil;
import com.zalrivan.gart.teacher.utils.SafeClickListener;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog;
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar;
import com.zalrivan.gart.teacher.net.ServerConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Of the two contract callbacks, only onEvaluationAppeal does any work; onStudentList has an empty
 * body.
 */
public class EvaluationAppealActivity extends BaseActivity<EvaluationAppealPresenter> implements EvaluationAppealContract.View{

    //返回订阅参数
    public static final String SUBSCRIBE_REF = "subscribe_ref";
    //申述
    public static final String NUM = "num";
    /**
     * Intent extra keys written by startActivity and read back in initView; NUM carries a float
     * and the others carry strings.
     */
    public static final String EVALUATIONID = "evaluationId";
    public static final String NAME = "name";
    public static final String HEAD = "head";
    public static final String TIME = "time";
    public static final String CONTENT = "content";
    /**
     * These fields are filled by EvaluationAppealActivity_ViewBinding, which fails if any of these
     * ids is missing from the layout.
     */
    @BindView(R.id.courses_head)
    CircleImageView mHead;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.StarBar)
    StarBar mStarBar;
    @BindView(R.id.tv_num)
    AppCompatTextView tvNum;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.confirm_button)
    AppCompatTextView tvConfirm;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.et_num)
    AppCompatTextView etNum;
    @BindView(R.id.image_rv)
    RecyclerView rvPicture;

    //相册
    private static final int CAMERA_PERMISSIONS_REQUEST_FOUR = 4;//相机申请权限
    /**
     * Maximum number of gallery picks handed to the picker. setSelectCount keeps it at 3 minus the
     * camera shots, so one shot leaves two gallery slots.
     */
    private int selectCount = 3;
    /**
     * Last gallery result. It is passed back to openGallery as the preselected set, and it is
     * matched by compress path when a tile is deleted.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * First item of the latest gallery result; only its real path is read, to check whether the
     * selection is a picture.
     */
    private LocalMedia selectPhoto;
    /**
     * File paths delivered by CameraActivity's callback in gotoCamera.
     */
    private List<String> mVideo = new ArrayList<>();
    private UploadImgAdapter uploadImgAdapter;
    /**
     * Grid data: image paths followed by the literal "up" entry while there are fewer than three
     * images.
     */
    private List<String> uploads;
    /**
     * Rebuilt on each confirm from `uploads`; its size is the count that uploadImg waits for.
     */
    List<String> selImage;//选择的图片地址
    /**
     * Storage keys returned by finished uploads. It is cleared before each batch and compared with
     * selImage's size to detect when the batch is complete.
     */
    private List<String> addList = new ArrayList<>();
    /**
     * Chooser with three buttons: gallery, camera and cancel.
     */
    private BaseDialog dialog;

    private String name,evaluationId,head,time,content;
    private float num;
    /**
     * True while the appeal text is non-empty; the confirm click does nothing while it is false.
     */
    private boolean isConfirm = false;

    /**
     * Packs the evaluation fields into extras. num goes in as a float, so initView must read it
     * with getIntentFloat.
     */
    public static void startActivity(Context context,String evaluationId,String name,String head,String time,String content,float num) {
        Intent intent = new Intent(context, EvaluationAppealActivity.class);
        intent.putExtra(EVALUATIONID,evaluationId);
        intent.putExtra(NAME,name);
        intent.putExtra(HEAD,head);
        intent.putExtra(TIME,time);
        intent.putExtra(CONTENT,content);
        intent.putExtra(NUM,num);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.act_evaluation_appeal;
    }

    @Override
    protected void initView() {
        setToolbar("申述");
        mPresenter = new EvaluationAppealPresenter(this,this);

        softKeyboardAdaptive();

        name = getIntentString(NAME);
        evaluationId = getIntentString(EVALUATIONID);
        head = getIntentString(HEAD);
        time = getIntentString(TIME);
        content = getIntentString(CONTENT);
        num = getIntentFloat(NUM);

        setContent();
        setEtContent();
        setDialog();
        setImageAdapter();
    }

    private void setContent(){

        GlideUtil.loadImg(mContext,head,mHead);
        tvName.setText(name);
        // Turns the timestamp string into year/month/day hour:minute text.
        tvTime.setText(DateUtils.timeStamp2Date(time,"yyyy/MM/dd HH:mm"));
        tvContent.setText(content);
        // Float concatenation always shows a decimal part, so a score of 4 appears as "4.0".
        tvNum.setText(num+"");
        mStarBar.setStarMark(num);
        // Makes the star bar display-only so the score cannot be changed here.
        mStarBar.setClick(false);
    }

    private void setImageAdapter(){
        uploads = new ArrayList<>();
        // The adapter gets this same list instance, so later edits to `uploads` are visible to it.
        // Its 3 matches the grid span and the three-image limit used elsewhere.
        uploadImgAdapter = new UploadImgAdapter(uploads, 3);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvPicture.setLayoutManager(gridLayoutManager);
        rvPicture.setItemAnimator(new DefaultItemAnimator());
        rvPicture.setAdapter(uploadImgAdapter);
        uploadImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping the placeholder tile opens the source chooser.
                    case R.id.rl_upload:
                        dialog.show();
                        break;
                    // The tapped path is removed from whichever source holds it: camera paths are
                    // matched by equality and gallery items by compress path. Then the tile is
                    // dropped and the gallery allowance is recomputed.
                    case R.id.ll_delete:

                        for (int i = 0; i < mVideo.size(); i++) {
                            if(mVideo.get(i).equals(uploads.get(position))){
                                mVideo.remove(i);
                            }
                        }

                        for (int i = 0; i < selectList.size(); i++) {
                            if(selectList.get(i).getCompressPath().equals(uploads.get(position))){
                                selectList.remove(i);
                            }
                        }

                        uploadImgAdapter.removeSource(position);

                        setSelectCount();
                        break;
                }
            }
        });
        // The grid starts with only the placeholder, so it shows a single add tile.
        resetPhotos();
    }

    private void setEtContent(){

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count of the appeal text.
                etNum.setText(s.length()+"");
                // Any non-empty text enables submission and turns the button red; empty text greys
                // it out again.
                if (s.length()>0){
                    isConfirm = true;
                    tvConfirm.setBackgroundDrawable(getResouceDrawable(R.drawable.theme_red_8_bg));
                }else {
                    isConfirm = false;
                    tvConfirm.setBackgroundDrawable(getResouceDrawable(R.drawable.theme_gay_8_bg));
                }
            }
        });

        tvConfirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (isConfirm){
                    // The loader stays up until onEvaluationAppeal, a failed token request or a
                    // failed upload stops it.
                    LatteLoader.startLoading(mContext, "提交中");
                    selImage = new ArrayList<>();
                    // Copies every real path and skips the "up" placeholder.
                    for (int i = 0; i <uploads.size(); i++) {
                        if (!"up".equals(uploads.get(i))){
                            selImage.add(uploads.get(i));
                        }
                    }
                    // With no images, the appeal is sent at once with only businessid and
                    // description.
                    if (selImage.size()==0){
                        Map<String, Object> evaluationAppealParam = new HashMap<>();
                        evaluationAppealParam.put("businessid", evaluationId);
                        evaluationAppealParam.put("description",etContent.getText().toString().trim());

                        mPresenter.getEvaluationAppeal(evaluationAppealParam);
                    }else {
                        // Collected keys are reset so a repeated confirm counts from zero. Each
                        // image then requests its own token and uploads through its own
                        // asynchronous callback, so keys can arrive in any order.
                        addList.clear();
                        for (int i = 0; i < selImage.size(); i++) {
                            getQiniuToken(selImage.get(i));
                        }
                    }
                }
            }
        });
    }

    /**
     * Cuts the grid down to the single placeholder entry and pushes the list to the adapter.
     */
    private void resetPhotos() {
        uploads.clear();
        uploads.add("up");
        uploadImgAdapter.setData(uploads, 3);
        uploadImgAdapter.notifyDataSetChanged();
    }

    // 自定义对话框
    private void setDialog(){
        // The chooser is built from dialog_cover_confirm; its three buttons are found below by id.
        dialog = new BaseDialog(2, mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_cover_confirm;
            }
        };
        dialog.findViewById(R.id.tv_confirm_1).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens the gallery restricted to images, with selectCount as the maximum and the
                // current selectList preselected; the result is read in onActivityResult's
                // CHOOSE_REQUEST case.
                PectureSelectUtil.openGallery(EvaluationAppealActivity.this, PictureMimeType.ofImage(), selectCount, selectList);//图片
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_confirm_2).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                autoObtainCameraPermission();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_confirm_3).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the camera at once if permission is already held. Otherwise it requests permission,
     * and onRequestPermissionsResult opens the camera when the first result is granted.
     */
    private void autoObtainCameraPermission() {

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA);

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSIONS_REQUEST_FOUR);

        } else {
            gotoCamera();
        }
    }

    /**
     * The photo comes back through the static CameraActivity.mCallBack, not through
     * onActivityResult, so the callback is set before the screen is started.
     */
    private void gotoCamera(){
        Intent intent = new Intent(mContext, CameraActivity.class);
        // 257：仅拍照
        intent.putExtra("camera_type", 257);
        CameraActivity.mCallBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

                LogUtil.e("返回的图片地址：" + Uri.fromFile(new File(data.toString())));
                // The grid is rebuilt in a fixed order: gallery compress paths, then camera paths,
                // then the placeholder if there are fewer than three entries. For example, one
                // pick and one shot give [pick, shot, "up"].
                mVideo.add(data.toString());

                uploads.clear();
                uploadImgAdapter.getData().clear();
                for (int i = 0; i < selectList.size(); i++) {
                    uploads.add(selectList.get(i).getCompressPath());
                }
                for (int i = 0; i < mVideo.size(); i++) {
                    uploads.add(mVideo.get(i));
                }

                if (uploads.size() < 3) {
                    uploads.add("up");
                }
                uploadImgAdapter.setNewData(uploads);
                // With the new shot counted, the gallery limit drops by one.
                setSelectCount();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }

        };
        startActivity(intent);
    }

    //mVideo和selectList的总长度不能超过3
    private void setSelectCount() {
        // Only camera shots are subtracted. Two shots leave a gallery limit of 1, and three leave
        // 0.
        selectCount = 3-mVideo.size();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is handled; if permission is denied, the screen stays as it
        // is.
        if (requestCode == CAMERA_PERMISSIONS_REQUEST_FOUR && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            gotoCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择
                    // Replaces the stored gallery selection with the picker's new result.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    selectPhoto = selectList.get(0);
                    if (selectPhoto != null) {
                        String path = selectPhoto.getRealPath();

                        uploads.clear();
                        uploadImgAdapter.getData().clear();

                        // Here camera paths come first and gallery paths follow, the opposite of
                        // the order gotoCamera uses.
                        for (int i = 0; i < mVideo.size(); i++) {
                            uploads.add(mVideo.get(i));
                        }

                        // The type is judged from the first item's real path alone; if it is not a
                        // picture, none of the grid refill below runs.
                        boolean isPictrue = MediaTypeUtils.isPictrue(path);
                        if (isPictrue) {
                            for (LocalMedia localMedia : selectList) {
                                //是否裁剪过
                                String imgPath = "";
                                // Picks the path to upload: the crop path for items that are cut
                                // but not compressed, the compress path for compressed items, and
                                // the real path otherwise.
                                if (localMedia.isCut() && !localMedia.isCompressed()) {
                                    imgPath = localMedia.getCutPath();
                                } else if (localMedia.isCompressed()) {
                                    imgPath = localMedia.getCompressPath();
                                } else {
                                    imgPath = localMedia.getRealPath();
                                }
                                uploads.add(imgPath);
                            }

                            // The placeholder is added only while there is room for another image.
                            if (uploads.size() < 3) {
                                uploads.add("up");
                            }
                            uploadImgAdapter.setNewData(uploads);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * On success: stops the loader, posts an empty value on the SUBSCRIBE_REF channel, shows a
     * toast and closes the screen.
     */
    @Override
    public void onEvaluationAppeal(CommonBean data) {
        LatteLoader.stopLoading();
        LiveDataBus.get().with(SUBSCRIBE_REF).setValue("");
        showToast("提交成功");
        finish();
    }

    @Override
    public void onStudentList(StudentListNewBean data) {

    }

    /**
     * 获取七牛云的token
     */
    private void getQiniuToken(String path) {

        // Asks the server for an upload policy asynchronously. The response is parsed into
        // QiniuBean, and the code switches to the UI thread before starting the upload.
        OkHttpUtils.getInstance().getDataAsynFromNet(ServerConfig.file("http://oss.app.example:8080/api-oss/qiniu/oss/policy?bucket=MI")
                , new OkHttpUtils.MyNetCall() {
                    @Override
                    public void success(Call call, Response response) throws IOException {
                        Gson gson = new Gson();
                        QiniuBean userInfo = gson.fromJson(response.body().string(), QiniuBean.class);
                        // The upload key is the server key plus the local file's extension: key
                        // "abc" and path "/x/p.jpg" give "abc.jpg".
                        runOnUiThread(() -> uploadImg(path, String.format("%s.%s", userInfo.getKey(),
                                path.substring(path.lastIndexOf(".")+1)), userInfo.getToken()));
                    }

                    @Override
                    public void failed(Call call, IOException e) {
                        runOnUiThread(LatteLoader::stopLoading);
                        toast(e.getMessage());
                    }
                });
    }

    /**
     * 开始上传
     */
    private void uploadImg(String imagePath, String key, String token) {
        // Uploads the local file under the given key. On success, the key is parsed from the
        // response and appended to addList.
        ZalriVanApp.getInstance().uploadManager.put(imagePath, key, token, (key1, info, response) -> {
            if (info.isOK()) {
                QiniuResulteBean qiniuResulteBean = new Gson().fromJson(response.toString(), QiniuResulteBean.class);
                addList.add(qiniuResulteBean.getKey());
                LogUtil.e("图片地址七牛云:" + qiniuResulteBean.getKey());

                // The appeal is sent only after keys for every selected image have arrived; with
                // three images, the third successful callback sends it.
                if (addList.size() == selImage.size()) {

                    Map<String, Object> evaluationAppealParam = new HashMap<>();
                    evaluationAppealParam.put("businessid", evaluationId);
                    // The collected storage keys travel as the sourceUrls list next to the trimmed
                    // description.
                    evaluationAppealParam.put("sourceUrls", addList);
                    evaluationAppealParam.put("description",etContent.getText().toString().trim());

                    mPresenter.getEvaluationAppeal(evaluationAppealParam);

                }

            } else {
                // A failed upload stops the loader and shows the error, and the appeal is not
                // sent.
                LatteLoader.stopLoading();
                toast(info.error);
            }

        }, null);
    }

}
