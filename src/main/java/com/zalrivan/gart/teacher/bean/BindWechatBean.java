package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * Reply of the WeChat binding. Only reaching onNext matters to the callers, so only the BaseBean
 * result is kept.
 */
public class BindWechatBean extends BaseBean {
}
