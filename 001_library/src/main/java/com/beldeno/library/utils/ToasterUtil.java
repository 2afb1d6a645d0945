/*
 * Maps an integer type to a toast look and shows text through the Toaster library. Types 1 to 4
 * use the success, info, warn and error layouts, 10 a white style, 20 a custom centered view, and
 * 0 or any other value the default. Number and object arguments are turned into strings first.
 */
package com.beldeno.library.utils;

import android.view.Gravity;

import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.CustomToastStyle;
import com.hjq.toast.style.WhiteToastStyle;
import com.beldeno.library.R;

public class ToasterUtil {

    public static void show(String text) {
        Toaster.show(text);
    }

    public static void show(Object object) {
        Toaster.show(object);
    }

    public static void show(CharSequence text) {
        Toaster.show(text);
    }

    public static void show(ToastParams params) {
        Toaster.show(params);
    }


    /**
     * The int is turned into its decimal text, not used as a string resource: show(5, 1) shows "5"
     * in the success style.
     */
    public static void show(int text, int type) {
        show(text + "", type);
    }

    /**
     * String concatenation turns a null object into the text "null".
     */
    public static void show(Object text, int type) {
        show(text + "", type);
    }

    public static void show(String text, int type) {

        switch (type) {
            //普通提示
            case 0:
                show(text);
                break;
            //成功提示
            case 1:
                // Cases 1 to 4 and 10 each attach a style to this one ToastParams, so global
                // Toaster settings stay untouched.
                ToastParams success = new ToastParams();
                success.text = text;
                success.style = new CustomToastStyle(R.layout.library_toast_success);
                Toaster.show(success);
                break;
            case 2:
                ToastParams info = new ToastParams();
                info.text = text;
                info.style = new CustomToastStyle(R.layout.library_toast_info);
                Toaster.show(info);
                break;
            case 3:
                ToastParams warn = new ToastParams();
                warn.text = text;
                warn.style = new CustomToastStyle(R.layout.library_toast_warn);
                Toaster.show(warn);
                break;
            case 4:
                ToastParams error = new ToastParams();
                error.text = text;
                error.style = new CustomToastStyle(R.layout.library_toast_error);
                Toaster.show(error);
                break;
            case 10:
                ToastParams white = new ToastParams();
                white.text = text;
                white.style = new WhiteToastStyle();
                Toaster.show(white);
                break;
            case 20:
                // setView and setGravity change Toaster-wide settings, so the custom view and
                // center gravity stay in effect for later toasts with no style of their own, such
                // as type 0.
                Toaster.setView(R.layout.library_toast_custom_view);
                Toaster.setGravity(Gravity.CENTER);
                Toaster.show(text);
                break;
            // Unlisted types, for example 5, fall back to the plain toast.
            default:
                show(text);
                break;
        }

    }
}
