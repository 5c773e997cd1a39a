/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.Permission): the outcome of a
 * permission request: whether it was granted, and whether Android would still show the
 * request again (denied without "don't ask again").
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
