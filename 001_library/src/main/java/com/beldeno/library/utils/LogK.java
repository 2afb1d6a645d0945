/*
 * Sends android.util.Log output only when a static DEBUG flag is on; LibraryApp sets the flag from
 * its LOG_PRINT slot. Each message is prefixed with the calling thread's id and with the caller's
 * simple class name, method and line, taken from a stack trace.
 */
package com.beldeno.library.utils;

import android.util.Log;

public class LogK {
    /**
     * Starts false, so nothing is logged until setDebug(true) runs.
     */
    private static boolean DEBUG = false; // 调试开关
    private static final String TAG_PREFIX = "LibraryLog_http";


    public static boolean isDebug() {
        return DEBUG;
    }

    /**
     * 运行时动态设置调试状态
     */
    public static void setDebug(boolean debugEnabled) {
        DEBUG = debugEnabled;
    }

    public static void d(String message) {
        if (DEBUG) {
            Log.d(TAG_PREFIX, buildMessage(message));
        }
    }

    public static void e(String message) {
        if (DEBUG) {
            Log.e(TAG_PREFIX, buildMessage(message));
        }
    }

    public static void i(String message) {
        if (DEBUG) {
            Log.i(TAG_PREFIX, buildMessage(message));
        }
    }

    public static void w(String message) {
        if (DEBUG) {
            Log.w(TAG_PREFIX, buildMessage(message));
        }
    }

    public static void v(String message) {
        if (DEBUG) {
            Log.v(TAG_PREFIX, buildMessage(message));
        }
    }

    private static String buildMessage(String message) {
        // A Throwable is built on every call, but only while DEBUG is on, because each level
        // method checks the flag first.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String callerInfo = "<unknown>";
        for (int i = 2; i < stackTrace.length; i++) {
            if (!stackTrace[i].getClassName().equals(LogK.class.getName())) {
                callerInfo = stackTrace[i].getClassName().substring(
                        stackTrace[i].getClassName().lastIndexOf('.') + 1)
                        + "." + stackTrace[i].getMethodName()
                        + ":" + stackTrace[i].getLineNumber();
                break;
            }
        }
        // For example, thread 2 logging "hi" from that frame produces "[2] Outer$Inner.run:40 ▶
        // hi".
        return "[" + Thread.currentThread().getId() + "] "
                + callerInfo + " ▶ " + message;
    }
}
