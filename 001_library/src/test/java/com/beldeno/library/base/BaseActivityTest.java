/*
 * Robolectric tests of BaseActivity through a minimal subclass, Screen, which records each hook it
 * runs into a list. They check that onCreate sets the layout before calling the hooks in a fixed
 * order. They also check that starting and finishing activities apply the transition pair chosen
 * by the ANIMATION_SKIP slot, and that pausing hides the soft keyboard. Each test calls
 * Library.start first, so the slots it reads are fresh.
 */
package com.beldeno.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.beldeno.library.Library;
import com.beldeno.library.R;
import com.beldeno.library.app.BaseConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Records each hook call. initView also notes whether the layout's image view can already be
     * found, and initImmersionBar notes whether the status bar is transparent by then.
     */
    public static class Screen extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.library_layout_dialog_bigphoto;
        }

        @Override
        protected void initView() {
            calls.add("initView " + (findViewById(R.id.image_view) != null));
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
            calls.add("initData");
        }

        @Override
        protected void initClick() {
            calls.add("initClick");
        }

        @Override
        protected void processLogic() {
            calls.add("processLogic");
        }

        @Override
        protected void initImmersionBar() {
            calls.add("initImmersionBar " + (getWindow().getStatusBarColor() == Color.TRANSPARENT));
        }
    }

    @Test
    public void createRunsTheHooksInOrderAfterTheLayout() throws Exception {
        Library.start();
        // setup() runs create, start and resume, so every creation hook has run before the
        // assertion.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals(Arrays.asList("initView true", "initData", "initClick", "processLogic", "initImmersionBar true"),
                screen.calls);
    }

    @Test
    public void startsAndFinishApplyTheTransition() throws Exception {
        // Slot "3" maps to the zoom_in_2/zoom_out_2 pair, the same mapping AnimationTest checks.
        Library.start(BaseConstants.ANIMATION_SKIP, "3");
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        screen.startActivity(Screen.class);
        assertEquals(R.anim.zoom_in_2, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        assertNotNull(shadowOf(screen).getNextStartedActivity());
        // Resetting the pending transition to 0 means the next assertion shows that
        // startActivityForResult sets it again, not that it is left over.
        screen.overridePendingTransition(0, 0);
        screen.startActivityForResult(new Intent(screen, Screen.class), 1);
        assertEquals(R.anim.zoom_in_2, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        screen.overridePendingTransition(0, 0);
        screen.finish();
        assertEquals(R.anim.zoom_out_2, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void pauseHidesTheSoftKeyboard() throws Exception {
        Library.start();
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        InputMethodManager keyboard = controller.get().getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(controller.get().findViewById(R.id.image_view), 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // pause() drives onPause, and the keyboard shown on the image view must be hidden by then.
        controller.pause();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
