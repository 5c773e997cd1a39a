/*
 * Immutable event carrying one int status that selects what the wallet reloads.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 钱包刷新：status 0 余额和明细，其它为银行卡
 */
public class MyWalletEvent {
    private int status;

    public MyWalletEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
