package com.beldeno.library;

import com.beldeno.library.app.LibraryApp;
import com.hjq.toast.Toaster;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Initialises the library as an app does, with the given slot type and config pairs. LibraryApp
 * keeps its first instance for the process, so each test starts from a new one.
 */
public final class Library {
    public static LibraryApp start(String... slots) throws Exception {
        Field instance = LibraryApp.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Toaster.setView(0);
        Toaster.setGravity(0);
        LibraryApp.Builder builder = new LibraryApp.Builder(RuntimeEnvironment.getApplication());
        for (int i = 0; i < slots.length; i += 2) {
            builder.addSlot(slots[i], slots[i + 1]);
        }
        builder.initialize();
        return LibraryApp.getInstance();
    }
}
