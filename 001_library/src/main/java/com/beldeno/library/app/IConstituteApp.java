/*
 * Declares one callback that receives the Application object.
 */
package com.beldeno.library.app;

import android.app.Application;

public interface IConstituteApp {
    void onCreate(Application application);
}
