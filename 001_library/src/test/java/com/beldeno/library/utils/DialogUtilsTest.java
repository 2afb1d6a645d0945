/*
 * Checks the blur layer in DialogUtils. setBlurBackground adds a view on top of the owner
 * activity's decor view and sets the dialog's dim amount to 0.5. The layer goes away when the
 * dialog is dismissed or when removeBlurBackground is called.
 */
package com.beldeno.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void blurLayerCoversTheOwnerUntilDismissOrRemove() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int children = decor.getChildCount();
        Dialog dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);

        View blur = DialogUtils.setBlurBackground(dialog);
        assertSame(blur, decor.getChildAt(children));
        assertEquals(0.5f, dialog.getWindow().getAttributes().dimAmount, 0);
        dialog.show();
        dialog.dismiss();
        // Idling the main looper lets any pending dismiss work run before the child count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(children, decor.getChildCount());

        DialogUtils.removeBlurBackground(dialog, DialogUtils.setBlurBackground(dialog));
        assertEquals(children, decor.getChildCount());
        // A dialog with no owner activity gets no layer, so null comes back.
        assertNull(DialogUtils.setBlurBackground(new Dialog(activity)));
    }
}
