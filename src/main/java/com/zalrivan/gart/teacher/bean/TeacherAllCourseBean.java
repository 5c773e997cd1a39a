/*
 * Declares no members of its own, so it carries only what BaseBean provides.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class TeacherAllCourseBean extends BaseBean {
}
