/*
 * Robolectric tests of LibraryApp initialisation. A second Builder.initialize leaves the first
 * instance in place, along with its slot values and its LOG_PRINT setting. Slot lookups fall back
 * to "0" when a key is missing or its value is null.
 */
package com.beldeno.library.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.beldeno.library.Library;
import com.beldeno.library.utils.LogK;
import com.beldeno.library.utils.ToasterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryAppTest {

    @Test
    public void initializeKeepsTheFirstInstanceWithItsSlotsAndLogging() throws Exception {
        // LOG_PRINT is given as "TRUE" and LogK.isDebug() still holds, so the flag is read without
        // regard to case.
        LibraryApp first = Library.start(BaseConstants.LOG_PRINT, "TRUE", "banner", "id-1");
        new LibraryApp.Builder(RuntimeEnvironment.getApplication())
                .addSlot(BaseConstants.LOG_PRINT, "false").addSlot("banner", "id-2").initialize();

        assertSame(first, LibraryApp.getInstance());
        assertEquals("id-1", first.getSlotConfig("banner"));
        assertTrue(LogK.isDebug());
        ToasterUtil.show("ready", 0);
        assertEquals("ready", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slotDefaults() throws Exception {
        // A null value and an unknown key both read back as "0", and "yes" does not count as a set
        // flag for isSlotConfig.
        LibraryApp app = Library.start("empty", null, "flag", "yes", BaseConstants.LOG_PRINT, "false");

        assertEquals("0", app.getSlotConfig("empty"));
        assertEquals("0", app.getSlotConfig("unknown"));
        assertFalse(app.isSlotConfig("flag"));
        assertFalse(app.isSlotConfig("unknown"));
        assertFalse(LogK.isDebug());
    }
}
