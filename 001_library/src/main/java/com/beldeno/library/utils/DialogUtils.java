/*
 * Puts a blur overlay behind a dialog by inflating library_blur_background into the owner
 * activity's decor view. It gives the dialog window a white rounded background and 0.5 dim, and
 * removes the overlay on dismiss. removeBlurBackground lets a caller drop the overlay earlier,
 * using the view that setBlurBackground returned.
 */
package com.beldeno.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldeno.library.R;

public class DialogUtils {
    public static View setBlurBackground(@NonNull Dialog dialog) {

        // A Dialog has an owner activity when built with an Activity context or given one by
        // setOwnerActivity. Without one, nothing is added or styled and null is returned.
        if (dialog.getOwnerActivity() == null) {
            return null;
        }
        ViewGroup decorView = (ViewGroup) dialog.getOwnerActivity().getWindow().getDecorView();
        // The decor view is passed as parent only to get fitting layout params; attachToRoot is
        // false, so the overlay is added on the next line.
        View blurView = LayoutInflater.from(dialog.getContext())
                .inflate(R.layout.library_blur_background, decorView, false);

        decorView.addView(blurView);

        if (dialog.getWindow() != null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.WHITE);
            // 25 is raw pixels, not dp, so the corners look smaller on denser screens.
            shape.setCornerRadius(25); // 设置圆角，单位是像素
            dialog.getWindow().setBackgroundDrawable(shape);
            dialog.getWindow().setDimAmount(0.5f);

        }
        // This replaces any dismiss listener set earlier, and a later setOnDismissListener by the
        // caller would drop the overlay removal.
        dialog.setOnDismissListener(dialogInterface -> {
            decorView.removeView(blurView);
        });


        return blurView;
    }

    private static boolean isDarkModeEnabled(Context context) {
        // Check if dark mode is enabled based on the configuration's uiMode
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * ViewGroup.removeView ignores a view that is not its child, so calling this after dismiss has
     * already removed the overlay does nothing.
     */
    public static void removeBlurBackground(@NonNull Dialog dialog, View blurView) {
        if (dialog.getOwnerActivity() == null || blurView == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) dialog.getOwnerActivity().getWindow().getDecorView();
        decorView.removeView(blurView);
    }
}
