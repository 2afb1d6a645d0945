package com.hjq.toast.style;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Toaster library (not served by any reachable registry): the view a toast shows.
 * Its text goes into the view with id android.R.id.message.
 */
public interface IToastStyle {
    View createView(Context context);
}
