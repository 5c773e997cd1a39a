package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * 修改手机号绑定的实体类
 */
public class ModifyPhoneBean extends BaseBean {
}
