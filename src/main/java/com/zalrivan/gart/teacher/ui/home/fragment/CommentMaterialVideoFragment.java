/*
 * Lists video material items page by page and lets the user add, edit, delete, play or send one.
 * getDate asks the presenter for a page, and onCommentMaterialList hands the rows to
 * RefreshManager, which replaces or appends them according to refreshType. Adding or editing runs
 * through a dialog. The picker result in onActivityResult fills pathImage with a first-frame
 * thumbnail file, and also fills videoUrl and length. Confirming then chains getQiniuToken,
 * uploadImg, getQiniuToken again, uploadVideo, and finally the presenter's add or modify call. The
 * fields status, isConfirm, rowsBean, materialid and selIndex are shared by the row click handler,
 * the dialog listeners and these callbacks.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zalrivan.gart.teacher.ZalriVanApp;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.CommentMaterialBean;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.QiniuBean;
import com.zalrivan.gart.teacher.bean.QiniuResulteBean;
import com.zalrivan.gart.teacher.event.RefreshVideoEvent;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.ui.home.activity.VideoPlayActivity;
import com.zalrivan.gart.teacher.ui.home.contract.CommentMaterialContract;
import com.zalrivan.gart.teacher.ui.home.presenter.CommentMaterialPresenter;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.utils.GlideUtil;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.utils.MediaTypeUtils;
import com.zalrivan.gart.teacher.utils.OkHttpUtils;
import com.zalrivan.gart.teacher.utils.PectureSelectUtil;
import com.zalrivan.gart.teacher.utils.SafeClickListener;
import com.zalrivan.gart.teacher.weigets.RoundImageView;
import com.zalrivan.gart.teacher.weigets.decoretion.UniversalVerticalDecoration;
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.zalrivan.gart.teacher.weigets.pop.ProgressPop;
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager;
import com.zalrivan.gart.teacher.net.ServerConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CommentMaterialVideoFragment extends BaseFragment<CommentMaterialPresenter> implements CommentMaterialContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRv)
    RecyclerView mRv;

    /**
     * Renders each row with item_list_material_video; the modify, send and row-body views of every
     * row report to the single child-click listener set in setQuickAdapter.
     */
    private BaseQuickAdapter<CommentMaterialBean.RowsBean, BaseViewHolder> quickAdapter;
    /**
     * Wraps refreshLayout and quickAdapter so a page of results can be merged into the list
     * according to refreshType.
     */
    private RefreshManager<CommentMaterialBean.RowsBean> refreshManager;

    private ProgressPop progressPop;
    /**
     * Rebuilt on every setAddDialog call, so the result callbacks dismiss whichever dialog was
     * created last.
     */
    private BaseDialog addDialog;

    /**
     * These dialog views are reassigned each time setAddDialog runs; onActivityResult writes into
     * the current ones.
     */
    AppCompatTextView tvConfirm;
    RelativeLayout mLlVideo;
    AppCompatEditText etTitle;
    private RoundImageView ivCover;

    /**
     * Passed to the picker as its selection list on every open.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    /**
     * pathImage is the local file of the thumbnail taken from the picked video, and videoUrl is
     * the picked video's local path; the dialog's dismiss listener empties both.
     */
    private String pathImage, videoUrl;//图片、视频地址
    /**
     * Keys returned by the upload service for the cover (imgsrc) and the video (soundtrack),
     * filled in by uploadImg and uploadVideo and sent to the presenter.
     */
    private String imgsrc, soundtrack;
    /**
     * Duration of the picked video in whole seconds, e.g. a duration of 75400 ms gives 75.
     */
    private int length = 0;
    /**
     * Row most recently clicked; modify mode reads its title, cover, length and video URL from it.
     */
    CommentMaterialBean.RowsBean rowsBean;
    CommentMaterialBean.RowsBean.IcrmVideoDTOBean videoDTOBean;
    private String title;
    /**
     * Id of the row most recently clicked, sent by both delete and modify requests.
     */
    private String materialid;

    /**
     * Adapter position of the last clicked row; onCommentMaterialDelete removes this position from
     * the list.
     */
    private int selIndex = -1;
    /**
     * Besides the text watcher, uploadVideo reads this to choose between the add and modify
     * presenter calls.
     */
    private int status = 0;//0添加 1修改
    /**
     * Gates the dialog's confirm button; set by the title watcher and by a video pick, cleared
     * when the dialog is dismissed.
     */
    private boolean isConfirm = false;

    @Override
    protected int setLayout() {
        return R.layout.frg_online_comments_video;
    }

    @Override
    protected void initView() {
        // The presenter is created here, before onLazyInitView issues the first list request
        // through it.
        mPresenter = new CommentMaterialPresenter(_mActivity, this);
        progressPop = new ProgressPop(_mActivity);
        setQuickAdapter();
        setRefreshLayout();

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The first page is requested here rather than in initView.
        getDate();
    }

    /**
     * Sends the current mPageNum and mPageSize, so callers adjust paging through getRefresh or
     * getLoadMore before calling this.
     */
    private void getDate() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        params.put("materialtype", 1003);
        mPresenter.getCommentMaterialList(params);
    }

    private void setQuickAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new UniversalVerticalDecoration(16, 0, 0
                , 0, 16, 16));

        quickAdapter = new BaseQuickAdapter<CommentMaterialBean.RowsBean, BaseViewHolder>(R.layout.item_list_material_video) {
            @Override
            protected void convert(BaseViewHolder helper, CommentMaterialBean.RowsBean item) {
                RoundImageView imgCover = helper.getView(R.id.iv_image);
                // Duration text comes from the video DTO's length via DateUtils.formatTimeS; the
                // three listed child views are registered so their clicks reach onItemChildClick.
                helper.setText(R.id.tv_text_type, DateUtils.formatTimeS(item.getIcrmVideoDTO().getLength()))
                        .setText(R.id.tv_title, item.getTitle())
                        .addOnClickListener(R.id.tv_btn_modify)
                        .addOnClickListener(R.id.tv_btn_send)
                        .addOnClickListener(R.id.ll_fra);

                // The cover is loaded only when the row has a non-empty image source.
                if (CheckUtil.isNotEmpty(item.getIcrmVideoDTO().getImgsrc()))
                    GlideUtil.loadImg(mContext, item.getIcrmVideoDTO().getImgsrc(), imgCover);
            }
        };
        mRv.setAdapter(quickAdapter);

        refreshManager = new RefreshManager<>(refreshLayout, quickAdapter);

        quickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Position, material id and row are recorded before branching, because the dialog,
                // the delete confirmation and the result callbacks read them later.
                selIndex = position;
                materialid = quickAdapter.getItem(selIndex).getMaterialid();
                rowsBean = quickAdapter.getItem(position);

                if (view.getId() == R.id.tv_btn_modify) {
                    status = 1;
                    setAddDialog(1);
                } else if (view.getId() == R.id.tv_btn_send) {
                    // Sending posts the row's video URL on EventBus in a RefreshVideoEvent and
                    // closes the host activity.
                    EventBus.getDefault().post(new RefreshVideoEvent(rowsBean.getIcrmVideoDTO().getVideosrc4k()));

                    getActivity().finish();

                } else if (view.getId() == R.id.ll_fra) {
                    // Tapping the row body plays the row's video.
                    VideoPlayActivity.startActivity(mContext, rowsBean.getIcrmVideoDTO().getVideosrc4k());
                }
            }
        });
    }

    private void setRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // getLoadMore and getRefresh adjust the paging state and refreshType first, so
                // getDate requests the right page and the result is appended or replaces the list.
                getLoadMore();
                getDate();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefresh();
                getDate();
            }
        });

        // A "send_dialog_two" message opens the dialog in add mode; the observer is tied to this
        // fragment's lifecycle.
        LiveDataBus.get().with("send_dialog_two", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                status = 0;
                setAddDialog(0);
            }
        });
    }

    /**
     * type 0 opens an empty add dialog, and type 1 opens an edit dialog prefilled from rowsBean
     * with the cover, delete button and video area shown and the add button hidden; type is also
     * captured by the confirm and cover listeners.
     */
    private void setAddDialog(int type) {
        addDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_material_video;
            }
        };

        TextView dialogTitle = addDialog.findViewById(R.id.dialog_title);

        ivCover = addDialog.findViewById(R.id.iv_cover);
        mLlVideo = addDialog.findViewById(R.id.video_line);
        AppCompatTextView tvDelete = addDialog.findViewById(R.id.tv_delete);
        AppCompatTextView tvAdd = addDialog.findViewById(R.id.tv_add);
        etTitle = addDialog.findViewById(R.id.tv_title);
        tvConfirm = addDialog.findViewById(R.id.tv_confirm);

        dialogTitle.setText("编辑视频素材");
        if (type == 1) {
            ivCover.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            mLlVideo.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            // The title is filled in before the TextWatcher is attached below, so prefilling does
            // not set isConfirm; in edit mode the button enables only once the title is edited.
            etTitle.setText(rowsBean.getTitle());
            GlideUtil.loadImg(mContext, rowsBean.getIcrmVideoDTO().getImgsrc(), ivCover);
        }
        addDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDialog.dismiss();


            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The material is deleted only when the user confirms; the result arrives in
                // onCommentMaterialDelete.
                new CommonDialog(mContext, "确认删除该视频素材吗！", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("materialid", materialid);
                            mPresenter.getCommentMaterialDelete(params);
                        }
                    }
                }).show();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm taps do nothing until isConfirm is set.
                if (isConfirm) {
                    // Captured now because uploadVideo sends it after two asynchronous uploads.
                    title = etTitle.getText().toString().trim();
                    LatteLoader.startLoading(mContext, "保存中");

                    /**
                     * token = 上传标识 0图片 1视频
                     */
                    if (type == 0) {
                        //添加，先上传封面
                        getQiniuToken(pathImage, 0);
                    } else {
                        //修改 如果不上传视频，用修改前视频信息，否则先上传视频
                        if (CheckUtil.isNotEmpty(videoUrl)) {
                            // A newly picked video in edit mode goes through the same
                            // cover-then-video upload chain; status 1 makes uploadVideo send a
                            // modify request with materialid.
                            getQiniuToken(pathImage, 0);
                        } else {
                            // Without a new video, the existing cover, length and video URL are
                            // reused, and the video URL is sent as soundtrack.
                            Map<String, Object> params = new HashMap<>();
                            params.put("materialtype", 1003);
                            params.put("imgsrc", rowsBean.getIcrmVideoDTO().getImgsrc());
                            params.put("length", rowsBean.getIcrmVideoDTO().getLength());
                            params.put("title", title);
                            params.put("soundtrack", rowsBean.getIcrmVideoDTO().getVideosrc4k());
                            params.put("materialid", materialid);
                            mPresenter.getCommentMaterialModify(params);
                        }
                    }

                    hideSoftInput();
                }
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Add mode requires both a title and a picked video's thumbnail, while edit mode
                // requires only a non-empty title.
                if (status == 0) {
                    if (editable.length() > 0 && CheckUtil.isNotEmpty(pathImage)) {
                        tvConfirm.setBackgroundResource(R.drawable.theme_red_8_bg);
                        isConfirm = true;
                    } else {
                        tvConfirm.setBackgroundResource(R.drawable.theme_gay_8_bg);
                        isConfirm = false;
                    }
                } else {
                    if (editable.length() > 0) {
                        tvConfirm.setBackgroundResource(R.drawable.theme_red_8_bg);
                        isConfirm = true;
                    } else {
                        tvConfirm.setBackgroundResource(R.drawable.theme_gay_8_bg);
                        isConfirm = false;
                    }
                }
            }
        });

        addDialog.findViewById(R.id.iv_new_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker result returns to this fragment's onActivityResult.
                PectureSelectUtil.openVideo(CommentMaterialVideoFragment.this, 600, selectList);
            }
        });
        tvAdd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                PectureSelectUtil.openVideo(CommentMaterialVideoFragment.this, 600, selectList);
            }
        });

        /**
         * 播放远程视频 修改的时候优先播放新上传，然后播放远程视频，添加时播放新上传视频
         */
        ivCover.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                String videoU;
                if (type == 1) {
                    if (CheckUtil.isNotEmpty(videoUrl)) {
                        videoU = videoUrl;
                    } else {
                        videoU = rowsBean.getIcrmVideoDTO().getVideosrc4k();
                    }
                } else {
                    videoU = videoUrl;
                }
                // In add mode before any pick videoU is empty, so tapping the cover does nothing.
                if (CheckUtil.isNotEmpty(videoU)) {
                    VideoPlayActivity.startActivity(mContext, videoU);
                }
            }
        });

        addDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing these makes the next dialog start disabled with no picked video;
                // imgsrc, soundtrack and length keep their last values.
                videoUrl = "";
                pathImage = "";
                isConfirm = false;
            }
        });

        addDialog.show();
    }

    @Override
    public void onCommentMaterialList(CommentMaterialBean bean) {
        // A null or empty rows list leaves the adapter untouched, so an empty page neither clears
        // nor appends anything.
        if (CheckUtil.isListNotNull(bean.getRows())) {
            refreshManager.changeData(refreshType, bean.getRows());
        }
    }

    @Override
    public void onCommentMaterialAdd(CommonBean bean) {
        // After adding, the list is reloaded from a refresh so the new item appears.
        LatteLoader.stopLoading();
        addDialog.dismiss();

        getRefresh();
        getDate();
    }

    @Override
    public void onCommentMaterialDelete(CommonBean bean) {
        addDialog.dismiss();
        // Deletion only removes the row locally at selIndex; no reload is made.
        quickAdapter.remove(selIndex);
    }

    @Override
    public void onCommentMaterialModify(CommonBean bean) {
        // Same as after adding: stop the loader, close the dialog and reload the list.
        LatteLoader.stopLoading();
        addDialog.dismiss();

        getRefresh();
        getDate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful CHOOSE_REQUEST result is handled, and only its first item is used.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> imgList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = imgList.get(0);
                    if (media != null) {
                        String videoPath = media.getRealPath();
                        if (MediaTypeUtils.isPictrue(videoPath)) {
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                String path = media.getCutPath();
                            } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                                // 原图
                                String path = media.getRealPath();
                            } else {
                                // 压缩过的
                                String path = media.getCompressPath();
                            }
                        } else if (MediaTypeUtils.isVideo(videoPath)) {
                            // The duration is cast to int before dividing, giving whole seconds.
                            length = (int) media.getDuration() / 1000;
                            String timeVideo = media.getPath();
                            // The thumbnail is saved to a file via FileUtil.saveBitmap under
                            // "JCamera", and that file path becomes the cover uploaded first on
                            // confirm.
                            Bitmap bitmap = getVideoThumb(videoPath);
                            pathImage = FileUtil.saveBitmap("JCamera", bitmap);
                            videoUrl = videoPath;
                            ivCover.setVisibility(View.VISIBLE);
                            mLlVideo.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, pathImage, ivCover);
                            LogUtil.e("视频长度地址：" + timeVideo);

                            //视频选取完成，判断按钮是否需要设置可点击
                            if (CheckUtil.isNotEmpty(etTitle.getText().toString().trim())) {
                                tvConfirm.setBackgroundResource(R.drawable.theme_red_8_bg);
                                isConfirm = true;
                            }
                        } else {
                            // Files that are neither pictures nor videos are rejected with a
                            // toast.
                            showToast("暂不支持本地语音发送！");
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Reads a frame chosen by MediaMetadataRetriever from the video at path. The retriever is
     * released in finally whether or not reading succeeds. An error from release is only logged,
     * but an error from setDataSource reaches the caller.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();

        try {
            media.setDataSource(path);

            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                LogUtil.e(String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * type 0 asks the policy endpoint for an image-bucket policy and type 1 for a video-bucket
     * one. The JSON reply supplies an upload token and a key. The object key is that key plus the
     * extension after the last dot of path, e.g. key "abc" and "/x/thumb.jpg" give "abc.jpg".
     */
    private void getQiniuToken(final String path, final int type) {
        String token;
        if (type == 0) {
            token = ServerConfig.file("http://oss.upload-host.example:8080/iart-api-oss/qiniu/oss/policy?" + "bucket=MI");
        } else {
            token = ServerConfig.file("http://oss.upload-host.example:8080/iart-api-oss/qiniu/oss/policy?" + "bucket=MV");
        }
        OkHttpUtils.getInstance().getDataAsynFromNet(token, new OkHttpUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                // Parsing happens on the network callback thread, and the upload is started on the
                // UI thread; if the fragment is no longer attached to an activity, the chain stops
                // here.
                final QiniuBean qiniuBean = gson.fromJson(response.body().string(), QiniuBean.class);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 0) {
                            uploadImg(path, String.format("%s.%s", qiniuBean.getKey(),
                                    path.substring(path.lastIndexOf(".") + 1)), qiniuBean.getToken());
                        } else {
                            uploadVideo(path, String.format("%s.%s", qiniuBean.getKey(),
                                    path.substring(path.lastIndexOf(".") + 1)), qiniuBean.getToken());
                        }


                    }
                });
            }

            @Override
            public void failed(Call call, IOException e) {
                // On failure the loader is stopped on the UI thread when an activity is still
                // attached, and the error message is shown.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(LatteLoader::stopLoading);
                }
                toast(e.getMessage());
            }
        });
    }

    private void uploadImg(String path, String key, String token) {
        // Uploads through the app-wide Qiniu UploadManager. On success it stores the returned key
        // in imgsrc and then requests a video token for videoUrl, so the cover always goes up
        // before the video. On failure it stops the loader and shows info.error.
        ZalriVanApp.getInstance().uploadManager.put(path, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // info.error中包含了错误信息，可打印调试
                // 上传成功后将key值上传到自己的服务器
                if (info.isOK()) {
                    Gson gson = new Gson();
                    QiniuResulteBean doBean = gson.fromJson(response.toString(), QiniuResulteBean.class);
                    imgsrc = doBean.getKey();
                    LogUtil.e("七牛云返回imageUrl地址11：" + imgsrc);
                    //上传视频
                    getQiniuToken(videoUrl, 1);
                } else {
                    LatteLoader.stopLoading();
                    toast(info.error);
                }
            }
        }, null);
    }

    private void uploadVideo(String path, String key, String token) {
        ZalriVanApp.getInstance().uploadManager.put(path, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // info.error中包含了错误信息，可打印调试
                // 上传成功后将key值上传到自己的服务器
                if (info.isOK()) {
                    Gson gson = new Gson();
                    QiniuResulteBean doBean = gson.fromJson(response.toString(), QiniuResulteBean.class);
                    // The returned key becomes soundtrack, and together with imgsrc, length and
                    // the title captured at confirm time it forms the save request.
                    soundtrack = doBean.getKey();
                    //提交服务器
                    Map<String, Object> params = new HashMap<>();
                    params.put("materialtype", 1003);
                    params.put("imgsrc", imgsrc);
                    params.put("length", length);
                    params.put("title", title);
                    params.put("soundtrack", soundtrack);
                    // status selects the call: 0 adds a new material, 1 modifies the one
                    // identified by materialid.
                    if (status == 0) {
                        mPresenter.getCommentMaterialAdd(params);
                    } else {
                        params.put("materialid", materialid);
                        mPresenter.getCommentMaterialModify(params);
                    }
                    LogUtil.e("七牛云返回imageUrl地址22：" + imgsrc);
                    LogUtil.e("七牛云返回videoUrl地址：" + soundtrack);
                } else {
                    // A failed video upload ends the chain with no save request.
                    LatteLoader.stopLoading();
                    toast(info.error);
                }
            }
        }, null);
    }
}
