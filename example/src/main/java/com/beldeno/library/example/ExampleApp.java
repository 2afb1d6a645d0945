/*
 * Application that builds LibraryApp once at process start, with log printing on and animation
 * slot 2, which AnimationTest maps to zoom_in_1 and zoom_out_1.
 */
package com.beldeno.library.example;

import android.app.Application;

import com.beldeno.library.app.BaseConstants;
import com.beldeno.library.app.LibraryApp;

public class ExampleApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new LibraryApp.Builder(this)
                .addSlot(BaseConstants.LOG_PRINT, "true")
                .addSlot(BaseConstants.ANIMATION_SKIP, "2")
                .initialize();
    }
}
