package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for the XXPermissions library (not served by any reachable registry): the answer to a
 * request.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * doNotAskAgain is true when Android will not ask again for a denied permission.
     */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
