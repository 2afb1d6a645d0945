// Stand-in for the XXPermissions library, which no reachable registry serves: a small working
// replacement with only the members that this project calls (README, "stubs/").
package com.hjq.permissions.permission.base;

/**
 * One Android permission, by its name.
 */
public interface IPermission {
    String getPermissionName();
}
