/*
 * Declares no members of its own, so it exposes only what it inherits from BaseBean.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class CheckVcodeBean extends BaseBean {
}
