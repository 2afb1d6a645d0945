package com.hjq.permissions.permission.base;

/**
 * Stand-in for the XXPermissions library (not served by any reachable registry): one Android
 * permission.
 */
public interface IPermission {
    String getPermissionName();
}
