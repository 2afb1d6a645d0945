/*
 * Wraps Glide in overloads taking a context, a source object and a target ImageView, with a
 * default loading placeholder, a caller's placeholder, or an error image. Each overload skips the
 * load when context is null, and prints exceptions thrown while starting the load instead of
 * rethrowing them. The two-argument overload opens a BigPhotoDialog for the source instead.
 */
package com.beldeno.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.beldeno.library.R;

public class GlideLoadUtils {

    public static void loadResource(Context context, Object url) {
        // Only a null source is filtered out. BigPhotoDialog tries the string as a file path, then
        // falls back to the three-argument overload below.
        if (url == null || url.toString() == null) {
            return;
        }

        new BigPhotoDialog(context,url.toString()).show();

    }

    public static void loadResource(Context context, Object url, ImageView imageView) {
        // The catch covers only exceptions thrown while starting the load, such as Glide.with on a
        // destroyed activity. Failures of the load itself happen later inside Glide.
        try {
            if (context != null) {
                Glide.with(context)
                        .load(url)
                        .placeholder(R.drawable.library_ic_loading)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadResource(Context context, Object url, ImageView imageView, int id) {
        try {
            if (context != null) {
                Glide.with(context)
                        .load(url)
                        .placeholder(id)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets no placeholder; error_url is shown only if the load fails.
     */
    public static void loadResource(Context context, Object url, Object error_url, ImageView imageView) {
        try {
            if (context != null) {
                Glide.with(context)
                        .load(url)
                        .error(error_url)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadResource(Context context, Object url, ImageView imageView, int id, boolean anim) {
        try {
            if (context != null) {
                Glide.with(context)
                        .load(url)
                        .placeholder(id)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
