/*
 * Empty class with no fields or methods, not derived from BaseBean.
 */
package com.zalrivan.gart.teacher.bean;

public class NullBean {
}
