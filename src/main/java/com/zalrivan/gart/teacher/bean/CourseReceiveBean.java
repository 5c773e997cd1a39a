/*
 * Declares no members, so instances carry only inherited BaseBean state.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class CourseReceiveBean extends BaseBean {
}
