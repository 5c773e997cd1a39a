/*
 * Plain holder for four String fields of a chat message, all null until set, with a toString for
 * logging.
 */
package com.zalrivan.gart.teacher.chat;

public class ChatTextBean {

    private String businessID;
    private String text;
    private String orderStatue;
    private String types;

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getOrderStatue() {
        return orderStatue;
    }

    public void setOrderStatue(String orderStatue) {
        this.orderStatue = orderStatue;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    @Override
    public String toString() {
        // Lists text first and businessID last, not in field order; each value is quoted, and a
        // null field prints as null inside the quotes.
        return "ChatTextBean{" +
                "text='" + text + '\'' +
                ", orderStatue='" + orderStatue + '\'' +
                ", types='" + types + '\'' +
                ", businessID='" + businessID + '\'' +
                '}';
    }
}
