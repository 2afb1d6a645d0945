/*
 * Checks how Animation.startAnimation maps the ANIMATION_SKIP slot to a zoom enter/exit pair.
 * Slots 0, 2, 3 and 4 pick zoom pairs 0 to 3, while 1 and 9 set no transition, which reads back as
 * -1.
 */
package com.beldeno.library.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.beldeno.library.Library;
import com.beldeno.library.R;
import com.beldeno.library.app.BaseConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

    private static void assertTransition(String slot, int enter, int exit) throws Exception {
        Library.start(BaseConstants.ANIMATION_SKIP, slot);
        // No setup() is needed, because only the pending transition is inspected, not the
        // lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Animation.startAnimation(activity);
        // The slot is used as the assertion message, naming the case that failed.
        assertEquals(slot, enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(slot, exit, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void theSlotPicksTheZoomPair() throws Exception {
        assertTransition("0", R.anim.zoom_in_0, R.anim.zoom_out_0);
        assertTransition("2", R.anim.zoom_in_1, R.anim.zoom_out_1);
        assertTransition("3", R.anim.zoom_in_2, R.anim.zoom_out_2);
        assertTransition("4", R.anim.zoom_in_3, R.anim.zoom_out_3);
        assertTransition("1", -1, -1);
        assertTransition("9", -1, -1);
    }
}
