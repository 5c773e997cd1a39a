/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.Permission): the outcome of a
 * permission request: its name, whether it was granted, and whether Android would still show the
 * request again (denied without "don't ask again").
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
