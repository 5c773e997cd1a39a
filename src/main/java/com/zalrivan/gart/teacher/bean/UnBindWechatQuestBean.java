/*
 * Carries an account type and an account subtype as two ints; the one-argument constructor leaves
 * the subtype at 0.
 */
package com.zalrivan.gart.teacher.bean;

public class UnBindWechatQuestBean {
    private int accounttype;
    private int accountsubtype;

    /**
     * No no-argument constructor exists, so every instance gets its account type when it is
     * constructed.
     */
    public UnBindWechatQuestBean(int accounttype) {
        this.accounttype = accounttype;
    }

    public UnBindWechatQuestBean(int accounttype, int accountsubtype) {
        this.accounttype = accounttype;
        this.accountsubtype = accountsubtype;
    }

    public int getAccounttype() {
        return accounttype;
    }

    public void setAccounttype(int accounttype) {
        this.accounttype = accounttype;
    }

    public int getAccountsubtype() {
        return accountsubtype;
    }

    public void setAccountsubtype(int accountsubtype) {
        this.accountsubtype = accountsubtype;
    }
}
