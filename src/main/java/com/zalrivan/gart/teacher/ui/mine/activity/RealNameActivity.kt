/*
 * Runs an identity-verification screen with three image slots. Each slot is filled from the camera
 * or the gallery, and its path is stored in both localPath and imgPath1..3. Committing uploads the
 * non-empty localPath entries one at a time: each upload first fetches a token over OkHttpUtils,
 * then uploadFile puts the file through the app's Qiniu upload manager. The completion handler of
 * each upload records the returned key in uploadKeys and starts the next file. After the last
 * upload, the keys and Base64 copies of the three displayed bitmaps go through RealNamePresenter,
 * as modify when a certification id is set and as realNameCommit otherwise. selectIndex is the
 * shared state that tells the camera and gallery callbacks which slot to fill.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.zalrivan.gart.teacher.ZalriVanApp
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.bean.QiniuResulteBean
import com.zalrivan.gart.teacher.bean.RealNameCommitQuestBean
import com.zalrivan.gart.teacher.bean.RealNameResultBean
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.mine.contract.IRealNameContract
import com.zalrivan.gart.teacher.ui.mine.presenter.RealNamePresenter
import com.zalrivan.gart.teacher.utils.GlideUtil
import com.zalrivan.gart.teacher.utils.ImageBase64Utils
import com.zalrivan.gart.teacher.utils.LogUtil
import com.zalrivan.gart.teacher.utils.OkHttpUtils
import com.zalrivan.gart.teacher.utils.PectureSelectUtil
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog
import com.zalrivan.gart.teacher.weigets.pop.ProgressPop
import com.zalrivan.gart.teacher.net.ServerConfig
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadOptions
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity

import java.io.File
import java.io.Serializable

import kotlinx.android.synthetic.main.activity_real_name.*

/**
 * 实名认证
 */
class RealNameActivity : BaseActivity<RealNamePresenter>(), IRealNameContract.View {

    // Slot (1 to 3) chosen by the last click; the camera and gallery callbacks treat any value
    // below 1 as slot 1.
    var selectIndex= 0
    // Read from the ID extra; when non-null and non-empty, a finished upload is submitted through
    // modify instead of realNameCommit.
    var customercertificationid: String? = ""
    // Zero-based position of the upload in progress among the non-empty localPath entries; reset
    // to 0 at each commit and after a failed upload.
    var currentCount = 0
    // Number of non-empty localPath entries, recomputed in upLoadQiniu; the initial 3 only holds
    // until the first commit.
    var totalCount = 3
    // Cancelling this popup sets isCancelleds, which the upload's cancellation signal polls.
    var progressPop = ProgressPop(this)
    lateinit var cameraDialog: BaseDialog
    // Three entries, one per slot; each holds either the resourceurl loaded in getRealNameResult
    // or the key returned by a finished upload, and the whole list is sent as the photo field.
    private val uploadKeys = arrayListOf<String>() //七牛存储id
    // What each slot currently shows: a newly picked local path or a loaded server resource;
    // non-empty means filled, which decides whether the rl or the tv_reset click for that slot
    // reacts.
    var imgPath1=""
    var imgPath2=""
    var imgPath3=""
    // Returned by the UpCancellationSignal in uploadFile; set by the progress popup's cancel and
    // cleared at the start of each commit.
    var isCancelleds = false
    // Request code sent with the camera permission request and matched again in
    // onRequestPermissionsResult.
    val CAMERA_PERMISSIONS_REQUEST_FOUR = 4
    // Three entries where "" means no new local image for that slot; only non-empty entries are
    // uploaded, and indexOf on this list maps a finished upload back to its slot.
    var localPath : MutableList<String> = arrayListOf()
    var realNameStatus : Int = 0
    companion object {
        const val REAL_NAME_STATUS = "real_name_status"
        const val ID = "id"
        @JvmStatic
        fun getInstance(context: Context, real_name_status : Int?, id: String?) {
            var intent = Intent(context, RealNameActivity::class.java)
            intent.putExtra(REAL_NAME_STATUS,real_name_status as Serializable?)
            intent.putExtra(ID,id)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun setLayout(): Int {
        return R.layout.activity_real_name
    }


    override fun initView() {
        setToolbar("实名认证")
        // All three placeholder entries must exist before any callback calls set(index, …) on
        // these lists, or that call throws IndexOutOfBoundsException.
        localPath.add("")
        localPath.add("")
        localPath.add("")
        uploadKeys.add("")
        uploadKeys.add("")
        uploadKeys.add("")
        // The presenter must exist before the status check below, which may call it right away.
        mPresenter = RealNamePresenter(this, this)

        realNameStatus = getIntentInt(REAL_NAME_STATUS)
        customercertificationid = getIntentString(ID)
        // Status 0 or 1000 opens an empty form; any other value, for example 2, loads the earlier
        // submission into the slots.
        if (realNameStatus!= 0&&realNameStatus!=1000){  //已经认证
            mPresenter.getRealNameResult()
        }

        // Built here so that setListener can look up the dialog's own tv_camera and tv_phone_album
        // views.
        cameraDialog = object : BaseDialog(2, mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.community_img_select_dialog
            }

        }
        setListener()
    }

    fun setListener() {
        progressPop.setOnCancelListenner { isCancelleds = true }
        cameraDialog.findViewById<View>(R.id.tv_camera).setOnClickListener {
            autoObtainCameraPermission()
            cameraDialog.dismiss()
        }
        cameraDialog.findViewById<View>(R.id.tv_phone_album).setOnClickListener {
            PectureSelectUtil.openGalleryNoCamera(this, PictureMimeType.ofImage(), 1)
            cameraDialog.dismiss()
        }
        // Slot clicks only act on an empty slot and reset clicks only on a filled one; both set
        // selectIndex before showing the dialog so the later result lands in the right slot.
        setOnClickListener(rl1, rl2, rl3,tv_commit,tv_reset1,tv_reset2,tv_reset3) //设置监听
                {

                    if (this === rl1) {
                        if (imgPath1.isNullOrEmpty()) {
                            selectIndex= 1
                            cameraDialog.show()
                        }
                    } else if (this === tv_reset1) {//证件
                        if (imgPath1.isNotEmpty()) {
                            selectIndex= 1
                            cameraDialog.show()
                        }
                    } else if (this === rl2) {
                        if (imgPath2.isNullOrEmpty()) {
                            selectIndex= 2
                            cameraDialog.show()
                        }
                    }else if (this === tv_reset2) {//证件
                        if (imgPath2.isNotEmpty()) {
                            selectIndex= 2
                            cameraDialog.show()
                        }
                    } else if (this === rl3) {
                        if (imgPath3.isNullOrEmpty()) {
                            selectIndex= 3
                            cameraDialog.show()
                        }
                    }else if (this === tv_reset3) {//证件
                        if (imgPath3.isNotEmpty()) {
                            selectIndex= 3
                            cameraDialog.show()
                        }
                    } else if (this === tv_commit) {
                        // Commit does not check the slots itself; the button is only enabled by
                        // checkCommitBtn.
                        upLoadQiniu()
                    }


                }
    }

    /**
     * 动态获取Camera权限，并跳转到拍摄页面
     */
    private fun autoObtainCameraPermission() {
        // With permission already granted the camera opens at once; otherwise it opens from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSIONS_REQUEST_FOUR)
        } else {
            gotoCamera()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The camera opens only for this request code with the first result granted; a denial or
        // an empty result does nothing.
        if (requestCode == CAMERA_PERMISSIONS_REQUEST_FOUR && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            gotoCamera()
        }
    }

    // The photo comes back through the static CameraActivity.mCallBack rather than
    // onActivityResult, so the callback is set before the activity starts.
    private fun gotoCamera() {
        val intent = Intent(mContext, CameraActivity::class.java)
        intent.putExtra("camera_type", 257)
        CameraActivity.mCallBack= object : IUIKitCallBack {
            override fun onSuccess(data: Any) {
                LogUtil.e("返回的图片地址：" + Uri.fromFile(File(data.toString())))
                if(selectIndex<1){
                    selectIndex=1
                }
                //本地路径地址
                localPath.set(selectIndex-1,data.toString())
                // Same slot update as the gallery branch in onActivityResult: store the path, show
                // the image, hide the placeholder and reveal the reset button.
                when (selectIndex) {
                    1 -> {
                        imgPath1=data.toString()
                        GlideUtil.loadImg(mContext, imgPath1, 4, iv1)
                        ll1.visibility = View.GONE
                        iv1.visibility = View.VISIBLE
                        tv_reset1.visibility = View.VISIBLE
                    }
                    2 -> {
                        imgPath2=data.toString()
                        GlideUtil.loadImg(mContext, imgPath2, 4, iv2)
                        ll2.visibility = View.GONE
                        iv2.visibility = View.VISIBLE
                        tv_reset2.visibility = View.VISIBLE
                    }
                    3 -> {
                        imgPath3=data.toString()
                        GlideUtil.loadImg(mContext, imgPath3, 4, iv3)
                        ll3.visibility = View.GONE
                        iv3.visibility = View.VISIBLE
                        tv_reset3.visibility = View.VISIBLE
                    }
                }
                // Re-evaluated after every slot change so the commit button follows the three
                // imgPath values.
                checkCommitBtn()
            }

            override fun onError(module: String, errCode: Int, errMsg: String) {

            }
        }

        startActivity(intent)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request code handled as the picture selector's result; any other code, or a
                // result other than RESULT_OK, is ignored.
                188 -> {
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)

                    // Only the first selected item is used, matching the gallery being opened with
                    // a limit of 1.
                    val path = selectList[0].realPath
                    if(selectIndex<1){
                        selectIndex=1
                    }
                    localPath.set(selectIndex-1,path)
                    when (selectIndex) {
                        1 -> {
                            imgPath1=path
                            GlideUtil.loadImg(mContext, imgPath1, 4, iv1)
                            ll1.visibility = View.GONE
                            iv1.visibility = View.VISIBLE
                            tv_reset1.visibility = View.VISIBLE
                        }

                        2 -> {
                            imgPath2=path
                            GlideUtil.loadImg(mContext, imgPath2, 4, iv2)
                            ll2.visibility = View.GONE
                            iv2.visibility = View.VISIBLE
                            tv_reset2.visibility = View.VISIBLE
                        }

                        3 -> {
                            imgPath3=path
                            GlideUtil.loadImg(mContext, imgPath3, 4, iv3)
                            ll3.visibility = View.GONE
                            iv3.visibility = View.VISIBLE
                            tv_reset3.visibility = View.VISIBLE
                        }
                    }
                    checkCommitBtn()
                }
            }

        }
    }


    // Each entry is mapped to a slot by businesstype (4000 to slot 1, 4001 to slot 2, 4002 to slot
    // 3); the image is shown from ServerConfig.file's prefix plus the resource, while imgPath and
    // uploadKeys keep the raw resource. localPath stays "", so loaded slots are not uploaded
    // again.
    override fun getRealNameResult(bean: RealNameResultBean) {

        for (index in 0 until bean.list.size){
            if (bean.list.get(index).businesstype==4000){
                imgPath1=bean.list.get(index).resourceurl
                GlideUtil.loadImg(mContext, ServerConfig.file("https://mpicture.school.example/")+imgPath1, 4, iv1)
                ll1.visibility = View.GONE
                iv1.visibility = View.VISIBLE
                tv_reset1.visibility = View.VISIBLE
                uploadKeys.set(0,imgPath1)
            }else if (bean.list.get(index).businesstype==4001){
                imgPath2=bean.list.get(index).resourceurl
                GlideUtil.loadImg(mContext, ServerConfig.file("https://mpicture.school.example/")+imgPath2, 4, iv2)
                ll2.visibility = View.GONE
                iv2.visibility = View.VISIBLE
                tv_reset2.visibility = View.VISIBLE
                uploadKeys.set(1,imgPath2)
            }else if (bean.list.get(index).businesstype==4002){
                imgPath3=bean.list.get(index).resourceurl
                GlideUtil.loadImg(mContext, ServerConfig.file("https://mpicture.school.example/")+imgPath3, 4, iv3)
                ll3.visibility = View.GONE
                iv3.visibility = View.VISIBLE
                tv_reset3.visibility = View.VISIBLE
                uploadKeys.set(2,imgPath3)
            }
        }

        // Loading all three types enables commit; if any type is missing, the button stays
        // disabled until the user fills that slot.
        checkCommitBtn()
    }

    // Both realNameCommit and modify end the flow the same way: show a toast and close the screen.
    override fun realNameCommit(bean: RealNameResultBean) {
        toast("认证成功")
        finish()
    }

    override fun modify(bean: RealNameResultBean) {
        toast("认证成功")
       finish()
    }


    /**
     * 上传图片到七牛
     */
    private fun uploadQiniu(url: String, path: String) {
        // The token request runs asynchronously; its response goes to UploadQiniuCall, which is
        // given the path of the file to upload.
        OkHttpUtils.getInstance().getDataAsynFromNet(url, UploadQiniuCall(this, path))
    }

    // Uploads one file with the given token; the completion handler either submits everything
    // after the last file or chains the next upload.
    fun uploadFile(path: String, format: String, token: String) {
        val upCompletionHandler = UpCompletionHandler { key, info, res ->
            //res包含hash、key等信息，具体字段取决于上传策略的设置
            LogUtil.e("info.isOK============>" + info.isOK)
            LogUtil.e("currentCount============>" + currentCount)
            LogUtil.e("totalCount============>" + totalCount)
            if (info.isOK) {
                // Example with two new images, so totalCount is 2: the first completion has
                // currentCount 0 and goes to the else branch; the second has currentCount 1, equal
                // to 2 - 1, and submits.
                if (currentCount == totalCount - 1) {
                    progressPop.dismiss()
                    val qiniuResulteBean = Gson().fromJson<QiniuResulteBean>(res.toString(), QiniuResulteBean::class.java!!)
                    //上传七牛成功后获得返回的key
                    uploadKeys.set(localPath.indexOf(path),qiniuResulteBean.getKey())

                    val realNameCommitQuestBean = RealNameCommitQuestBean()
                    var localPaths : MutableList<String>  = arrayListOf()
                    // localPaths is the same list object as uploadKeys, so the submitted photo
                    // list holds the keys, one per slot.
                    localPaths = uploadKeys
                    // The Base64 images come from the bitmaps the ImageViews currently display, so
                    // each slot's drawable must be a BitmapDrawable at this point.
                    val iv =findViewById<ImageView>(R.id.iv1)
                    val bitmapDrawable1 : BitmapDrawable = iv.getDrawable() as BitmapDrawable
                    val bitmap1 : Bitmap = bitmapDrawable1.getBitmap()
                    val iv2 =findViewById<ImageView>(R.id.iv2)
                    val bitmapDrawable2 : BitmapDrawable = iv2.getDrawable() as BitmapDrawable
                    val bitmap2 : Bitmap = bitmapDrawable2.getBitmap()
                    val iv3 =findViewById<ImageView>(R.id.iv3)
                    val bitmapDrawable3 : BitmapDrawable = iv3.getDrawable() as BitmapDrawable
                    val bitmap3 : Bitmap = bitmapDrawable3.getBitmap()
                    val images : MutableList<String> = arrayListOf()
                    images.add(ImageBase64Utils.bitmapToBase64(bitmap1))
                    images.add(ImageBase64Utils.bitmapToBase64(bitmap2))
                    images.add(ImageBase64Utils.bitmapToBase64(bitmap3))
                    realNameCommitQuestBean.setImage(images)
                    realNameCommitQuestBean.setPhoto(localPaths)
                    if (customercertificationid != null && customercertificationid != ""){
                        realNameCommitQuestBean.setCustomercertificationid(customercertificationid)
                        mPresenter.modify(realNameCommitQuestBean)
                    }else{
                        mPresenter.realNameCommit(realNameCommitQuestBean)
                    }

                } else {
                    //循环调用七牛接口
                    currentCount++
                    val qiniuResulteBean = Gson().fromJson<QiniuResulteBean>(res.toString(), QiniuResulteBean::class.java!!)
                    //上传七牛成功后获得返回的key
                    uploadKeys.set(localPath.indexOf(path),qiniuResulteBean.getKey())
                    if (totalCount > 1) {
                        // With three uploads, after the first one currentCount is 1, giving 1.0 /
                        // 3.0 * 100 = 33.
                        val progress = (currentCount.toDouble() / totalCount.toDouble() * 100).toInt()
                        progressPop.setProgress(progress)
                    }
                    // Finds the currentCount-th non-empty localPath entry, skipping "" slots; with
                    // paths ["", a, b] and currentCount 1, index reaches 1 at b, so b is uploaded
                    // next.
                    var index = -1
                    for (i in localPath.indices) {
                        if (!localPath.get(i).isEmpty()) {
                            index++//上传不为‘’的
                            if (index == currentCount) {
                                getQiniuToken(localPath[i])
                                break
                            }
                        }
                    }
                }

            } else {
                //上传失败
                currentCount = 0
                progressPop.setProgress(0)
                progressPop.dismiss()
                toast(info.error)
            }
        }
        // The options carry the progress handler and a cancellation signal that reads
        // isCancelleds, so cancelling the popup stops the upload in progress.
        val uploadOptions = UploadOptions(null, null, false, UploadFileProgressHandler, object : UpCancellationSignal {
            override fun isCancelled(): Boolean {
                return isCancelleds
            }
        })
        // The format argument is passed as the upload key; the handler above runs when this put
        // completes.
        ZalriVanApp.getInstance().uploadManager.put(path, format, token, upCompletionHandler, uploadOptions //配置一个UploadOptions的对象，可以指定progress，nofity等参数
        )
    }

    /**
     * 检查上传图片（图片位置空为默认）
     */
    private fun upLoadQiniu() {
        // Any slot with a new local image starts the upload chain; otherwise the loaded server
        // resources are submitted directly.
        if (localPath[0].isNotEmpty() || localPath[1].isNotEmpty() || localPath[2].isNotEmpty()) {
            //从不为空的图片开始
            totalCount = 0
            // Example: localPath ["", "/a.jpg", "/b.jpg"] gives totalCount 2.
            for (name in localPath) {
                if (name.isNotEmpty() ) {
                    totalCount++     //上传次数赋值
                }
            }
            currentCount = 0
            isCancelleds = false
            progressPop.showLocation(getWindow().getDecorView())
            //第一次获取七牛token
            for (index in localPath.indices) {
                if (localPath[index].isNotEmpty()) {
                    getQiniuToken(localPath[index])
                    return
                }
            }
        }else{
            val realNameCommitQuestBean = RealNameCommitQuestBean()

            // This local list shadows the uploadKeys field; it is built from imgPath1..3, which in
            // this branch hold the resources loaded by getRealNameResult.
            var uploadKeys : MutableList<String>  = arrayListOf()
            uploadKeys.add(imgPath1)
            uploadKeys.add(imgPath2)
            uploadKeys.add(imgPath3)
            val iv =findViewById<ImageView>(R.id.iv1)
            val bitmapDrawable1 : BitmapDrawable = iv.getDrawable() as BitmapDrawable
            val bitmap1 : Bitmap = bitmapDrawable1.getBitmap()
            val iv2 =findViewById<ImageView>(R.id.iv2)
            val bitmapDrawable2 : BitmapDrawable = iv2.getDrawable() as BitmapDrawable
            val bitmap2 : Bitmap = bitmapDrawable2.getBitmap()
            val iv3 =findViewById<ImageView>(R.id.iv3)
            val bitmapDrawable3 : BitmapDrawable = iv3.getDrawable() as BitmapDrawable
            val bitmap3 : Bitmap = bitmapDrawable3.getBitmap()
            val images : MutableList<String> = arrayListOf()
            images.add(ImageBase64Utils.bitmapToBase64(bitmap1))
            images.add(ImageBase64Utils.bitmapToBase64(bitmap2))
            images.add(ImageBase64Utils.bitmapToBase64(bitmap3))
            realNameCommitQuestBean.setCustomercertificationid(customercertificationid)
            realNameCommitQuestBean.setPhoto(uploadKeys)
            realNameCommitQuestBean.setImage(images)

            // This path always goes through modify with the current customercertificationid,
            // unlike the upload path, which chooses between modify and realNameCommit.
            mPresenter.modify(realNameCommitQuestBean)
        }


    }

    //根据本地地址获取鉴权
    private fun getQiniuToken(path: String) {
        // Every upload fetches a fresh token from this endpoint; ServerConfig.file builds the
        // final URL from the given one.
        val qiNiuUrl = ServerConfig.file("http://oss.school.example:8080/api-oss/qiniu/oss/policy?bucket=MI")
        uploadQiniu(qiNiuUrl, path)
    }

    fun checkCommitBtn() {
        // Commit is allowed only when all three slots hold a path, whether local or loaded from
        // the server.
        tv_commit.isEnabled =( imgPath1.isNotEmpty()&& imgPath2.isNotEmpty() && imgPath3.isNotEmpty())
    }
}
