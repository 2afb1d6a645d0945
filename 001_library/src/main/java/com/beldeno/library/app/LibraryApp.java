/*
 * Builds a process-wide singleton holding string key/value slots. A Builder collects the slots,
 * and initialize() creates the single instance. It then reads the LOG_PRINT slot to switch LogK
 * output and initializes the Toaster library with the builder's context. Missing keys read as "0"
 * or false.
 */
package com.beldeno.library.app;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.Toaster;
import com.beldeno.library.utils.LogK;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class LibraryApp {

    /**
     * Volatile so that a thread calling getInstance sees the fully built instance; it stays null
     * until some Builder.initialize runs.
     */
    private static volatile LibraryApp instance;
    private final Context context;
    private final Map<String, String> adSlots;

    private LibraryApp(Builder builder) {
        this.context = builder.context;
        // Copies the builder's map and wraps it unmodifiable, so calls to addSlot after initialize
        // do not change this instance.
        this.adSlots = Collections.unmodifiableMap(new HashMap<>(builder.adSlots));
    }

    private static String validateNonEmpty(String value) {
        return (value == null || value.trim().isEmpty()) ? "" : value;
    }

    public static LibraryApp getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getSlotConfig(String slotType) {
        return adSlots.getOrDefault(slotType, "0");
    }


    public boolean isSlotConfig(String slotType) {
        // Boolean.parseBoolean gives true only for "true" in any letter case, so "1", "yes" and
        // the "0" stored for a null config all read as false.
        return Boolean.parseBoolean(adSlots.getOrDefault(slotType, String.valueOf(false)));
    }


    public static class Builder {
        private final Context context;
        private final Map<String, String> adSlots = new LinkedHashMap<>();

        public Builder(Context ctx) {
            this.context = Objects.requireNonNull(ctx);
        }

        public Builder addSlot(String slotType, String config) {
            if (slotType != null) {
                // A null slotType is ignored, a null config is stored as "0", and a repeated
                // slotType overwrites the earlier value.
                adSlots.put(slotType, (config != null) ? config : "0");
            }
            return this;
        }

        public synchronized void initialize() {

            // Only the first initialize builds the instance. Later builders still rerun LogK and
            // Toaster setup, but they read the first instance's slots.
            if (instance == null) {
                instance = new LibraryApp(this);
            }
            boolean print = LibraryApp.getInstance().isSlotConfig(BaseConstants.LOG_PRINT);
            LogK.setDebug(print);
            // The cast requires the builder's context to be the Application itself; an Activity
            // context throws ClassCastException here.
            Toaster.init((Application) context);
        }
    }
}
