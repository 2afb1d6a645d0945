/*
 * Launches ExampleActivity through Robolectric's full setup and reads three things: the banner's
 * title and content, the latest toast, and the dialog that appears after the example text is
 * tapped. The values are printed and then asserted. The toast is read before the tap so that it is
 * still the welcome toast.
 */
package com.beldeno.library.example;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.beldeno.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the example as Android would and prints what its screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleTest {

    private static String text(View parent, int id) {
        // The cast throws if the id belongs to a view that is not a TextView, and a missing id
        // gives a NullPointerException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void startsAndShowsTheBannerAToastAndTheRationale() {
        // setup() runs the activity through create, start and resume, so the fragment is attached
        // and its welcome toast has been shown by now.
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        View banner = activity.findViewById(R.id.banner);
        // The text is read from the message view inside the toast, which is where the toast styles
        // put their text.
        String toast = text(ShadowToast.getLatestToast().getView(), android.R.id.message);
        activity.findViewById(R.id.example_text).performClick();
        // The tap should open the rationale dialog. If no dialog appeared, this is null and the
        // next line throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The decor view is searched so that ids anywhere in the dialog's layout are found.
        View dialogView = dialog.getWindow().getDecorView();

        System.out.println("banner: " + text(banner, R.id.tv_title) + " | " + text(banner, R.id.tv_content));
        System.out.println("toast:  " + toast);
        System.out.println("dialog: " + text(dialogView, R.id.tv_title) + " | " + text(dialogView, R.id.tv_content));
        assertEquals("欢迎", text(banner, R.id.tv_title));
        assertEquals("欢迎使用", toast);
        assertEquals("拍照需要相机权限", text(dialogView, R.id.tv_content));
    }
}
