package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * Reply of the app review query. Its receivers ignore the content, so only the BaseBean result is
 * kept.
 */
public class AuditingAppBean extends BaseBean {
}
