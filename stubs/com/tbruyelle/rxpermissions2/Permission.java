/* Stand-in for RxPermissions' result (see RxPermissions.java). */
package com.tbruyelle.rxpermissions2;

public class Permission {
    /**
     * RxPermissions' Permission also has a name field, which this one lacks.
     */
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
