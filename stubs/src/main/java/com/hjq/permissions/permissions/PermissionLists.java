package com.hjq.permissions.permissions;

import android.content.Context;

import com.hjq.permissions.permission.base.IPermission;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the XXPermissions library (not served by any reachable registry): one cached
 * IPermission per permission name.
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
