/*
 * Checks that LogK writes under the tag LibraryLog_http at each level, but only while LOG_PRINT is
 * on. Each message is prefixed with a bracketed number and the calling class, method and line.
 */
package com.beldeno.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.beldeno.library.Library;
import com.beldeno.library.app.BaseConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogKTest {

    @Test
    public void logsEachLevelWithItsCallerOnlyWhenLogPrintIsOn() throws Exception {
        Library.start(BaseConstants.LOG_PRINT, "true");
        LogK.d("d");
        LogK.e("e");
        LogK.i("i");
        LogK.w("w");
        LogK.v("v");
        // Restarting with no slots turns LOG_PRINT off, so this error must not reach the log.
        Library.start();
        LogK.e("dropped");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LibraryLog_http");
        int[] levels = {Log.DEBUG, Log.ERROR, Log.INFO, Log.WARN, Log.VERBOSE};
        // There are five entries, not six, because the call after the restart was dropped.
        assertEquals(levels.length, logs.size());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], logs.get(i).type);
            String pattern = "\\[\\d+] LogKTest\\.logsEachLevelWithItsCallerOnlyWhenLogPrintIsOn:\\d+ ▶ [deiwv]";
            assertTrue(logs.get(i).msg, logs.get(i).msg.matches(pattern));
        }
    }
}
