// Stand-in for the XXPermissions library, which no reachable registry serves: a small working
// replacement with only the members that this project calls (README, "stubs/").
package com.hjq.permissions;

import java.util.List;

/**
 * Android's answer to a request.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * doNotAskAgain is true when Android will not ask again for a denied permission.
     */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
