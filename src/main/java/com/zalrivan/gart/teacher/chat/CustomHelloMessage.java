/*
 * Data holder for a custom chat message whose businessID and text start with preset values and
 * whose two status strings start null.
 */
package com.zalrivan.gart.teacher.chat;

public class CustomHelloMessage {

    /**
     * The fields are package-private, so CustomHelloTIMUIController reads text directly instead of
     * calling getText.
     */
    String businessID = "text_link";
    String text = "欢迎加入云通信IM大家庭！";
    String ordStatue;
    String statue;

    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }

    public String getOrdStatue() {
        return ordStatue;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setOrdStatue(String ordStatue) {
        this.ordStatue = ordStatue;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * version has no getter or setter and stays 0 in this class; it only appears in toString.
     */
    int version = 0;

    @Override
    public String toString() {
        return "CustomHelloMessage{" +
                "businessID='" + businessID + '\'' +
                ", text='" + text + '\'' +
                ", ordStatue='" + ordStatue + '\'' +
                ", statue='" + statue + '\'' +
                ", version=" + version +
                '}';
    }
}
