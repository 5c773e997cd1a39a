/*
 * Empty subclass of BaseBean that adds no fields or behaviour of its own.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class NewsNumBean extends BaseBean {
}
