// Stand-in for the Toaster library, which no reachable registry serves: a small working
// replacement with only the members that this project calls (README, "stubs/").
package com.hjq.toast;

import com.hjq.toast.style.IToastStyle;

/**
 * One toast's text and, if set, its style.
 */
public class ToastParams {
    public CharSequence text;
    public IToastStyle style;
}
