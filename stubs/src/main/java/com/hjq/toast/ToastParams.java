package com.hjq.toast;

import com.hjq.toast.style.IToastStyle;

/**
 * Stand-in for the Toaster library (not served by any reachable registry): one toast's text and,
 * if set, its style.
 */
public class ToastParams {
    public CharSequence text;
    public IToastStyle style;
}
