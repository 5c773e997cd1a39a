package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * Reply of the SMS code request. rtncode 30104 means the code was refused and rtnmsg says why.
 */
public class VcodeBean extends BaseBean {
}
