/*
 * Picks one of four enter/exit zoom animation pairs for an activity change, chosen by a numbered
 * setting read from the app's slot configuration.
 */
package com.beldeno.library.view;

import android.app.Activity;

import com.beldeno.library.R;
import com.beldeno.library.app.BaseConstants;
import com.beldeno.library.app.LibraryApp;

public class Animation {
    
    /**
     * Cho phep trang bay Animatin hay khong?
     */
    public static void startAnimation(Activity mActivity) {
        String animation_skip = LibraryApp.getInstance().getSlotConfig(BaseConstants.ANIMATION_SKIP);
        // "0" and any value other than "1" to "4" keep the default transition; for example "2"
        // selects zoom_in_1 and zoom_out_1.
        if (animation_skip.equals("0")) {
        } else if (animation_skip.equals("1")) {
            // overridePendingTransition only applies right after startActivity or finish.
            mActivity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
            
        } else if (animation_skip.equals("2")) {
            mActivity.overridePendingTransition(R.anim.zoom_in_1, R.anim.zoom_out_1);
            
        } else if (animation_skip.equals("3")) {
            mActivity.overridePendingTransition(R.anim.zoom_in_2, R.anim.zoom_out_2);
            
        } else if (animation_skip.equals("4")) {
            mActivity.overridePendingTransition(R.anim.zoom_in_3, R.anim.zoom_out_3);
            
        }
    }
}
