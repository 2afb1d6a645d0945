// Stand-in for the Toaster library, which no reachable registry serves: a small working
// replacement with only the members that this project calls (README, "stubs/").
package com.hjq.toast.style;

import android.content.Context;
import android.view.View;

/**
 * The view a toast shows. Its text goes into the view with id android.R.id.message.
 */
public interface IToastStyle {
    View createView(Context context);
}
