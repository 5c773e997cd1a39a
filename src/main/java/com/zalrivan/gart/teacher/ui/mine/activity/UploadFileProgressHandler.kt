/*
 * Receives per-file upload progress from the Qiniu uploader through one shared instance and only
 * writes the key and fraction to the log.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import com.qiniu.android.storage.UpProgressHandler
import com.zalrivan.gart.teacher.utils.LogUtil

/**
 * 七牛单个文件的上传进度（0~1），只打日志；弹窗里的进度按已传完的张数算
 */
object UploadFileProgressHandler : UpProgressHandler {
    override fun progress(key: String?, percent: Double) {
        LogUtil.e("$key 上传进度：$percent")
    }
}
