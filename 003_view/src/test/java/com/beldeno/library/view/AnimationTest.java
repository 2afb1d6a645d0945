/*
 * Checks that Animation.startAnimation picks an activity's enter and exit animations from the
 * ANIMATION_SKIP slot on LibraryApp. Each case resets LibraryApp's static instance by reflection,
 * builds it with one slot value, calls startAnimation on a bare Robolectric activity and reads the
 * pending transition from the activity's shadow. Slots 1 to 4 map to this module's four zoom
 * pairs, while 0 and 9 set no transition.
 */
package com.beldeno.library.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.beldeno.library.R;
import com.beldeno.library.app.BaseConstants;
import com.beldeno.library.app.LibraryApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

    private static void assertTransition(String slot, int enter, int exit) throws Exception {
        // LibraryApp keeps its first instance for the process: each case starts a new one.
        Field instance = LibraryApp.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A static field, so the target object is null; clearing it lets the next initialize keep
        // the new slot value.
        instance.set(null, null);
        new LibraryApp.Builder(RuntimeEnvironment.getApplication()).addSlot(BaseConstants.ANIMATION_SKIP, slot).initialize();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Animation.startAnimation(activity);
        // The slot doubles as the failure message, so a failed assertion names the case.
        assertEquals(slot, enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(slot, exit, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void theSlotPicksThisModulesZoomPair() throws Exception {
        assertTransition("1", R.anim.zoom_in, R.anim.zoom_out);
        assertTransition("2", R.anim.zoom_in_1, R.anim.zoom_out_1);
        assertTransition("3", R.anim.zoom_in_2, R.anim.zoom_out_2);
        assertTransition("4", R.anim.zoom_in_3, R.anim.zoom_out_3);
        // -1 is what the shadow reports when no pending transition was set.
        assertTransition("0", -1, -1);
        assertTransition("9", -1, -1);
    }
}
