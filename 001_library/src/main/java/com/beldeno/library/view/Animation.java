/*
 * Chooses the window transition for an activity from the slot configuration value stored under
 * ANIMATION_SKIP. "1" keeps the system default. "0" and "2" to "4" each select a zoom in and zoom
 * out pair. Any other value also changes nothing.
 */
package com.beldeno.library.view;

import android.app.Activity;

import com.beldeno.library.R;
import com.beldeno.library.app.BaseConstants;
import com.beldeno.library.app.LibraryApp;

public class Animation {
    //加载动画
    public static void startAnimation(Activity mActivity) {
        // overridePendingTransition only affects the transition that was just started or finished,
        // so this must run right after startActivity or finish.
        String animation_skip = LibraryApp.getInstance().getSlotConfig(BaseConstants.ANIMATION_SKIP);
        if (animation_skip.equals("1")) {
            return;
        } else if (animation_skip.equals("0")) {
            mActivity.overridePendingTransition(R.anim.zoom_in_0, R.anim.zoom_out_0);
        } else if (animation_skip.equals("2")) {
            mActivity.overridePendingTransition(R.anim.zoom_in_1, R.anim.zoom_out_1);
        } else if (animation_skip.equals("3")) {
            mActivity.overridePendingTransition(R.anim.zoom_in_2, R.anim.zoom_out_2);
        } else if (animation_skip.equals("4")) {
            mActivity.overridePendingTransition(R.anim.zoom_in_3, R.anim.zoom_out_3);
        }
    }

}
