/*
 * Lets each page item report the type that chooses its layout.
 */
package com.zalrivan.gart.teacher.base.adapter;

public interface BaseMultiPageBean {
    int getItemType();
}
