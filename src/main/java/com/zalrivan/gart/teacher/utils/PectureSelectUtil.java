package com.zalrivan.gart.teacher.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zalrivan.gart.teacher.weigets.glideload.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

/**
 * Each method opens the PictureSelector picker and reports through onActivityResult with
 * OPEN_GALLERY_REQUESTCODE, so callers cannot tell the pickers apart by request code. openVideo
 * alone takes a Fragment, so its result arrives through that fragment. It passes
 * PictureMimeType.ofVideo() to both sides of the format test, so its captures are always
 * "video/mp4". Its length cap comes from SELECT_MAX_SECONDS.
 */
public class PectureSelectUtil {
    /**
     * Every picker shares this code. Changing it means changing every onActivityResult that checks
     * it.
     */
    public static final int OPEN_GALLERY_REQUESTCODE = 188;
    /**
     * 相册选择
     */
    public static void openGallery(Activity mActivity, int CHOOSE_TYPE, int SELECT_MAX_NUM) {
        // Leaves isCamera and videoMaxSecond unset, unlike the other pickers. The capture format
        // follows CHOOSE_TYPE, so any type but ofVideo, ofAll included, saves captures as
        // "image/png". minSelectNum(1) with isReturnEmpty(false) means confirming needs at least
        // one item. maxVideoSelectNum(1) allows only one video even when SELECT_MAX_NUM is higher.
        // The -1 orientation is SCREEN_ORIENTATION_UNSPECIFIED. The video width and height flag
        // gets true only when checkedAndroid_Q() is false.
        PictureSelector.create(mActivity)
                .openGallery(CHOOSE_TYPE)// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启蒙层
                .maxSelectNum(SELECT_MAX_NUM)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// Android Q版本下获取图片的真实的宽和高，默认为false，如设为true 会影响原视频大小 这个字段代表是否在Android Q版本下获取图片或视频的真实宽高。
                .setRequestedOrientation(-1)//Activity屏幕方向 例如：ActivityInfo.SCREEN_ORIENTATION_PORTRAIT 等
                .isOriginalImageControl(true)// 是否显示原图按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(CHOOSE_TYPE == PictureMimeType.ofVideo()?"video/mp4":"image/png")// 拍照保存图片格式后缀,默认jpeg
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .recordVideoSecond(600)//录制视频秒数 默认60s
                .forResult(OPEN_GALLERY_REQUESTCODE);//结果回调onActivityResult code
    }

    /**
     * 相册选择
     */
    public static void openGalleryOnline(Activity mActivity, int CHOOSE_TYPE, int SELECT_MAX_NUM) {
        // Same as openGalleryNoCamera except videoMaxSecond(60). That caps picked videos at 60
        // seconds, while recordVideoSecond still allows 600 for recording.
        PictureSelector.create(mActivity)
                .openGallery(CHOOSE_TYPE)// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isCamera(false)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启蒙层
                .maxSelectNum(SELECT_MAX_NUM)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(3)// 每行显示个数
                .videoMaxSecond(60)//视频的最大秒数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// Android Q版本下获取图片的真实的宽和高，默认为false，如设为true 会影响原视频大小 这个字段代表是否在Android Q版本下获取图片或视频的真实宽高。
                .setRequestedOrientation(-1)//Activity屏幕方向 例如：ActivityInfo.SCREEN_ORIENTATION_PORTRAIT 等
                .isOriginalImageControl(true)// 是否显示原图按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(CHOOSE_TYPE == PictureMimeType.ofVideo()?"video/mp4":"image/png")// 拍照保存图片格式后缀,默认jpeg
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .recordVideoSecond(600)//录制视频秒数 默认60s
                .forResult(OPEN_GALLERY_REQUESTCODE);//结果回调onActivityResult code
    }

    /**
     * 相册选择
     */
    public static void openGalleryNoCamera(Activity mActivity, int CHOOSE_TYPE, int SELECT_MAX_NUM) {
        // Has no camera entry and no video length cap, and otherwise matches the three-argument
        // openGallery.
        PictureSelector.create(mActivity)
                .openGallery(CHOOSE_TYPE)// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isCamera(false)//不要相机
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启蒙层
                .maxSelectNum(SELECT_MAX_NUM)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// Android Q版本下获取图片的真实的宽和高，默认为false，如设为true 会影响原视频大小 这个字段代表是否在Android Q版本下获取图片或视频的真实宽高。
                .setRequestedOrientation(-1)//Activity屏幕方向 例如：ActivityInfo.SCREEN_ORIENTATION_PORTRAIT 等
                .isOriginalImageControl(true)// 是否显示原图按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(CHOOSE_TYPE == PictureMimeType.ofVideo()?"video/mp4":"image/png")// 拍照保存图片格式后缀,默认jpeg
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .recordVideoSecond(600)//录制视频秒数 默认60s
                .forResult(OPEN_GALLERY_REQUESTCODE);//结果回调onActivityResult code
    }

    /**
     * 相册选择
     */
    public static void openGallery(Activity mActivity, int CHOOSE_TYPE, int SELECT_MAX_NUM, List<LocalMedia> selectoedList) {
        // Turns the camera on and passes selectoedList as the starting selection, so a reopened
        // picker shows the earlier choices.
        PictureSelector.create(mActivity)
                .openGallery(CHOOSE_TYPE)// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isCamera(true)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启蒙层
                .maxSelectNum(SELECT_MAX_NUM)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// Android Q版本下获取图片的真实的宽和高，默认为false，如设为true 会影响原视频大小 这个字段代表是否在Android Q版本下获取图片或视频的真实宽高。
                .setRequestedOrientation(-1)//Activity屏幕方向 例如：ActivityInfo.SCREEN_ORIENTATION_PORTRAIT 等
                .isOriginalImageControl(true)// 是否显示原图按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(CHOOSE_TYPE == PictureMimeType.ofVideo()?"video/mp4":"image/png")// 拍照保存图片格式后缀,默认jpeg
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .recordVideoSecond(600)//录制视频秒数 默认60s
                .selectionData(selectoedList)//选中的数据
                .forResult(OPEN_GALLERY_REQUESTCODE);//结果回调onActivityResult code
    }

    /**
     * 视频选择
     */
    public static void openVideo(Fragment mFragment, int SELECT_MAX_SECONDS, List<LocalMedia> selectoedList) {
        //ofAll()、ofImage()、ofVideo()、ofAudio()
        PictureSelector.create(mFragment)
                .openGallery(PictureMimeType.ofVideo())
                .isCamera(false)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启蒙层
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .videoMaxSecond(SELECT_MAX_SECONDS)
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// Android Q版本下获取图片的真实的宽和高，默认为false，如设为true 会影响原视频大小 这个字段代表是否在Android Q版本下获取图片或视频的真实宽高。
                .setRequestedOrientation(-1)//Activity屏幕方向 例如：ActivityInfo.SCREEN_ORIENTATION_PORTRAIT 等
                .isOriginalImageControl(true)// 是否显示原图按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(PictureMimeType.ofVideo() == PictureMimeType.ofVideo()?"video/mp4":"image/png")// 拍照保存图片格式后缀,默认jpeg
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .recordVideoSecond(600)//录制视频秒数 默认60s
                .selectionData(selectoedList)//选中的数据
                .forResult(OPEN_GALLERY_REQUESTCODE);//结果回调onActivityResult code
    }

    /**
     * 封面选择
     */
    public static void openGalleryCover(Activity mActivity, int CHOOSE_TYPE, int SELECT_MAX_NUM) {
        // Crops to a 10:7 aspect ratio, which the existing note says the user can cancel. Video
        // preview is off, and no maxVideoSelectNum is set here.
        PictureSelector.create(mActivity)
                .openGallery(CHOOSE_TYPE)// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启蒙层
                .maxSelectNum(SELECT_MAX_NUM)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// Android Q版本下获取图片的真实的宽和高，默认为false，如设为true 会影响原视频大小 这个字段代表是否在Android Q版本下获取图片或视频的真实宽高。
                .setRequestedOrientation(-1)//Activity屏幕方向 例如：ActivityInfo.SCREEN_ORIENTATION_PORTRAIT 等
                .isOriginalImageControl(true)// 是否显示原图按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(false)// 是否可预览视频
                .isCamera(false)//是否调取相机
                .isEnableCrop(true)
                .withAspectRatio(10, 7)//当设置长宽比后剪切后长宽会改变,当设置后,可以被取消
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(CHOOSE_TYPE == PictureMimeType.ofVideo()?"video/mp4":"image/png")// 拍照保存图片格式后缀,默认jpeg
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .recordVideoSecond(600)//录制视频秒数 默认60s
                .forResult(OPEN_GALLERY_REQUESTCODE);//结果回调onActivityResult code
    }
}
