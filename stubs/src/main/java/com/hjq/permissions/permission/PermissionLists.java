// Stand-in for the XXPermissions library, which no reachable registry serves: a small working
// replacement with only the members that this project calls (README, "stubs/").
package com.hjq.permissions.permission;

import android.content.Context;

import com.hjq.permissions.permission.base.IPermission;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One cached IPermission per permission name.
 */
public final class PermissionLists {
    private static final Map<String, IPermission> CACHE = new ConcurrentHashMap<>();

    private PermissionLists() {
    }

    public static IPermission getCachePermission(Context context, String permissionName) {
        if (permissionName == null || permissionName.isEmpty()) {
            return null;
        }
        return CACHE.computeIfAbsent(permissionName, name -> () -> name);
    }
}
