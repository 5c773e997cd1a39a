/*
 * Immutable event carrying one chosen text string, set once in the constructor.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 选中的文字素材
 */
public class RefreshTexteEvent {
    private String text;

    public RefreshTexteEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
