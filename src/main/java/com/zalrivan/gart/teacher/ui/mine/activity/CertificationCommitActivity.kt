/*
 * Lets the user pick up to nine certificate images and uploads them one at a time to Qiniu
 * storage. The returned keys are then submitted for review, either as a new submission or as a
 * change to an existing one. The chosen paths live in upLoads next to the upload-button entry, and
 * localPaths filters that entry out. Submitting fetches a token, uploads one image and stores its
 * key, then repeats for the next path until every path has a key. It then calls the presenter.
 * Success posts UserRefreshEvent(1) and closes the screen.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.ZalriVanApp
import com.zalrivan.gart.teacher.appmanager.AppDataManager
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.bean.CerficationCommitQuestBean
import com.zalrivan.gart.teacher.bean.QiniuBean
import com.zalrivan.gart.teacher.bean.QiniuResulteBean
import com.zalrivan.gart.teacher.bean.RealNameResultBean
import com.zalrivan.gart.teacher.event.UserRefreshEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.net.progress.LatteLoader
import com.zalrivan.gart.teacher.ui.mine.adapter.CommunityUpLoadImgAdapter
import com.zalrivan.gart.teacher.ui.mine.contract.ICertificationCommitContract
import com.zalrivan.gart.teacher.ui.mine.presenter.CertificationCommitPresenter
import com.zalrivan.gart.teacher.utils.OkHttpUtils
import com.zalrivan.gart.teacher.utils.PectureSelectUtil
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog
import com.zalrivan.gart.teacher.net.ServerConfig
import kotlinx.android.synthetic.main.activity_certification_commit.*
import okhttp3.Call
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.IOException

/**
 * 专业资质上传：选图（最多9张），逐张传七牛后把 key 提交审核
 */
class CertificationCommitActivity : BaseActivity<CertificationCommitPresenter>(), ICertificationCommitContract.View {

    companion object {
        const val TYPE = "type"

        /**
         * @param type 0 首次提交，1 修改已提交的证书
         */
        @JvmStatic
        fun getInstance(context: Context, type: Int) {
            // Returns nothing; it only starts the screen with type stored under TYPE, which
            // initView reads back.
            val intent = Intent(context, CertificationCommitActivity::class.java)
            intent.putExtra(TYPE, type)
            ActivityUtils.startActivity(intent)
        }
    }

    lateinit var imgAdapter: CommunityUpLoadImgAdapter
    /**
     * The total image limit handed to the adapter. selectCount starts at this value and is passed
     * to the gallery as the most images it may return.
     */
    val imgMaxCount: Int = 9
    var selectCount = imgMaxCount
    /**
     * Decides between commit and modify in uploadImg: only 1 means modify, and any other value
     * commits.
     */
    var mType = 0
    // 最后一项是上传按钮
    var upLoads = arrayListOf(CommunityUpLoadImgAdapter.TAG)
    /**
     * Keys are added in upload order, so key i belongs to localPaths()[i]. The list's size is also
     * the index of the next path to upload.
     */
    private val uploadKeys = arrayListOf<String>() //七牛存储id

    override fun setLayout() = R.layout.activity_certification_commit

    override fun initView() {
        setToolbar("专业资质")
        mType = getIntentInt(TYPE)
        mPresenter = CertificationCommitPresenter(this)

        // The adapter receives upLoads itself, both here and in setNewData, and localPaths reads
        // that same list.
        imgAdapter = CommunityUpLoadImgAdapter(imgMaxCount, upLoads)
        rv_img.adapter = imgAdapter
        rv_img.layoutManager = GridLayoutManager(mContext, 3)
        imgAdapter.setNewData(upLoads)
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rl_upload) {
                // The pick is capped at selectCount, which takes the values returned by addSource
                // and removeSource.
                PectureSelectUtil.openGalleryNoCamera(this, PictureMimeType.ofImage(), selectCount)
            } else {
                CommonDialog(mContext, "确定删除这张图片吗？", object : CommonDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog?, confirm: Boolean) {
                        if (confirm) {
                            // Any other child view counts as delete. The clicked position is
                            // removed and the commit button is checked again, so it turns off once
                            // no image is left.
                            selectCount = imgAdapter.removeSource(position)
                            checkCommitBtn()
                        }
                    }
                }).show()
            }
        }
        setOnClickListener(tv_commit) {
            if (this == tv_commit) {
                // Clearing the keys first makes a retry after a failed upload start again from the
                // first image.
                uploadKeys.clear()
                LatteLoader.startLoading(mContext, "上传中...")
                // Only the first path is started here; uploadImg carries the chain on to the rest.
                getQiniuToken(localPaths()[0])
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            PictureSelector.obtainMultipleResult(data).forEach { media ->
                // 压缩过的用压缩图，否则用原图
                selectCount = imgAdapter.addSource(if (media.isCompressed) media.compressPath else media.realPath)
            }
            checkCommitBtn()
        }
    }

    /**
     * 已选图片的本地路径（去掉上传按钮）
     */
    private fun localPaths() = upLoads.filter { it != CommunityUpLoadImgAdapter.TAG }

    private fun checkCommitBtn() {
        tv_commit.isEnabled = localPaths().isNotEmpty()
    }

    /**
     * 获取七牛凭证，拿到后上传这张图片
     */
    private fun getQiniuToken(path: String) {
        // The request runs asynchronously, and both callbacks switch to the UI thread before
        // touching views or starting the upload.
        OkHttpUtils.getInstance().getDataAsynFromNet(ServerConfig.file("http://oss.school.example:8080/api-oss/qiniu/oss/policy?bucket=MI"),
                object : OkHttpUtils.MyNetCall {
                    override fun success(call: Call, response: Response) {
                        val qiniuBean = Gson().fromJson(response.body()!!.string(), QiniuBean::class.java)
                        runOnUiThread {
                            // The storage key is the server's key plus the file's extension: for
                            // key k1 and path /a/b.jpeg it is k1.jpeg.
                            uploadImg(path, String.format("%s.%s", qiniuBean.key,
                                    path.substring(path.lastIndexOf(".") + 1)), qiniuBean.token)
                        }
                    }

                    override fun failed(call: Call, e: IOException) {
                        runOnUiThread {
                            LatteLoader.stopLoading()
                            // A failed token request ends the whole chain. No further images are
                            // tried, and keys already stored stay until the next submit clears
                            // them.
                            toast(e.message ?: "获取上传凭证失败")
                        }
                    }
                })
    }

    /**
     * 按顺序一张张上传，全部完成后提交
     */
    private fun uploadImg(path: String, key: String, token: String) {
        ZalriVanApp.getInstance().uploadManager.put(path, key, token, { _, info, res ->
            if (info.isOK) {
                uploadKeys.add(Gson().fromJson(res.toString(), QiniuResulteBean::class.java).getKey())
                val paths = localPaths()
                // Trace with three images: after the first success uploadKeys holds 1 key and 1 <
                // 3, so paths[1] goes next. After the third success 3 is not below 3, so the
                // request is built.
                if (uploadKeys.size < paths.size) {
                    getQiniuToken(paths[uploadKeys.size])
                } else {
                    LatteLoader.stopLoading()
                    val questBean = CerficationCommitQuestBean()
                    questBean.photo = uploadKeys
                    if (mType == 1) {
                        // Modifying needs the id of the existing certification from the cached
                        // user. The id is null if there is no cached user or no materials.
                        questBean.customercertificationid = AppDataManager.getUserInfo()?.completeMater?.customercertificationid
                        mPresenter.modify(questBean)
                    } else {
                        mPresenter.commit(questBean)
                    }
                }
            } else {
                LatteLoader.stopLoading()
                toast(info.error)
            }
        }, null)
    }

    override fun commit(bean: RealNameResultBean) {
        toast("提交成功")
        EventBus.getDefault().post(UserRefreshEvent(1))
        finish()
    }

    override fun modify(bean: RealNameResultBean) {
        toast("修改成功")
        EventBus.getDefault().post(UserRefreshEvent(1))
        finish()
    }
}
