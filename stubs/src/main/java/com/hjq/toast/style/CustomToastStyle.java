package com.hjq.toast.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for the Toaster library (not served by any reachable registry): a toast view inflated
 * from the caller's layout.
 */
public class CustomToastStyle implements IToastStyle {
    private final int layoutId;

    public CustomToastStyle(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
