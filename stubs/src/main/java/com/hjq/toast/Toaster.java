// Stand-in for the Toaster library, which no reachable registry serves: a small working
// replacement with only the members that this project calls (README, "stubs/").
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.CustomToastStyle;
import com.hjq.toast.style.IToastStyle;

/**
 * Shows a real android.widget.Toast on the main thread.
 */
public final class Toaster {
    private static Application application;
    private static int layoutId;
    private static int gravity;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * Layout of every later toast that has no style of its own.
     */
    public static void setView(int id) {
        layoutId = id;
    }

    public static void setGravity(int value) {
        gravity = value;
    }

    public static void show(Object object) {
        show(String.valueOf(object));
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(ToastParams params) {
        Runnable task = () -> {
            IToastStyle style = params.style;
            if (style == null && layoutId != 0) {
                style = new CustomToastStyle(layoutId);
            }
            Toast toast;
            if (style == null) {
                toast = Toast.makeText(application, params.text, Toast.LENGTH_SHORT);
            } else {
                View view = style.createView(application);
                ((TextView) view.findViewById(android.R.id.message)).setText(params.text);
                toast = new Toast(application);
                toast.setView(view);
            }
            if (gravity != 0) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
