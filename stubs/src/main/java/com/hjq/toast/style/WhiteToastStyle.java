// Stand-in for the Toaster library, which no reachable registry serves: a small working
// replacement with only the members that this project calls (README, "stubs/").
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * A light toast with dark text.
 */
public class WhiteToastStyle implements IToastStyle {
    @Override
    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setId(android.R.id.message);
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(Color.DKGRAY);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
