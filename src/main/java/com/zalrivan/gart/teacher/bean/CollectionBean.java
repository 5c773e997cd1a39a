package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * Collection state after a collect or uncollect; only "Y" means collected.
 */
public class CollectionBean extends BaseBean {

    private String collection;

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }
}
