/*
 * Handles the token response for one image of RealNameActivity. On success it builds the storage
 * key and passes path, key and token to the activity's uploadFile on the UI thread. On failure it
 * resets the activity's currentCount, closes its progress popup and shows the error.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import com.google.gson.Gson
import com.zalrivan.gart.teacher.bean.QiniuBean
import com.zalrivan.gart.teacher.utils.OkHttpUtils
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

/**
 * 七牛上传凭证回调：拿到 key 和 token 后回到主线程上传 path 指向的图片。
 * 存储名为 key 加文件后缀，例如 key "abc" 与 "/sdcard/p.jpg" 得到 "abc.jpg"。
 */
class UploadQiniuCall(val activity: RealNameActivity, val path: String) : OkHttpUtils.MyNetCall {

    override fun success(call: Call, response: Response) {
        // 响应体只能读一次，这里直接解析
        val qiniuBean = Gson().fromJson(response.body()!!.string(), QiniuBean::class.java)
        activity.runOnUiThread {
            activity.uploadFile(path, String.format("%s.%s", qiniuBean.key,
                    path.substring(path.lastIndexOf(".") + 1)), qiniuBean.token)
        }
    }

    override fun failed(call: Call, e: IOException) {
        activity.runOnUiThread {
            activity.currentCount = 0
            activity.progressPop.dismiss()
            activity.toast(e.message ?: "获取上传凭证失败")
        }
    }
}
