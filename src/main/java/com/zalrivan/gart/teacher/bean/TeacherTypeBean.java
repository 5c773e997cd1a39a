/*
 * Holds a name and a sort id together with a selection flag, which starts false unless the
 * three-argument constructor or setSel sets it.
 */
package com.zalrivan.gart.teacher.bean;

public class TeacherTypeBean {
    private boolean isSel = false;
    private String name;
    private String sortId;

    public TeacherTypeBean() {
    }

    public TeacherTypeBean(boolean isSel, String name, String sortId) {
        this.isSel = isSel;
        this.name = name;
        this.sortId = sortId;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    /**
     * isSel/setSel expose the flag as the JavaBean property sel, while the field is named isSel,
     * so field-based and accessor-based mappers see different names.
     */
    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
