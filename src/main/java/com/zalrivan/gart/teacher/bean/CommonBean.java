/*
 * Declares no members; instances carry only inherited BaseBean state.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class CommonBean extends BaseBean {
}
