package com.zalrivan.gart.teacher.core;

/**
 * app 用到的固定值
 */
public class AppKey {
    /**
     * 下载文件存放的目录名（外部存储根目录下）
     */
    public static final String STRORAG_ZALRIVAN = "zalrivan";
}
