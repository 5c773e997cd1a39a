package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * Reply of the platform information query. Nothing reads its content, so only the BaseBean result
 * is kept.
 */
public class AboutInfoBean extends BaseBean {
}
