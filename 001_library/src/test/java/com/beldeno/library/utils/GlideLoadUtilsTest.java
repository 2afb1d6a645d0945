/*
 * Robolectric tests of GlideLoadUtils.loadResource. Given a path, it shows the image in a dialog;
 * given a view, it loads into that view. Images are told apart by the colour of their centre
 * pixel, which separates a decoded file from the loading and custom placeholders. Loads from the
 * URL do not finish within these tests, so the placeholder is what the view shows.
 */
package com.beldeno.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.beldeno.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GlideLoadUtilsTest {
    private static final String URL = "http://localhost/photo.png";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The colour in the middle of a shown image: the placeholders differ in it.
     */
    private static int centre(Drawable drawable) {
        // Only a BitmapDrawable is expected here; any other drawable type would fail the cast.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private int centre(int drawable) {
        return centre(activity.getDrawable(drawable));
    }

    @Test
    public void bigPhotoShowsALocalFileAndATapDismissesIt() throws Exception {
        // Writes a real 8×8 red PNG to disk, so the local-file path decodes to a bitmap whose
        // centre pixel is red.
        File file = File.createTempFile("photo", ".png");
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        GlideLoadUtils.loadResource(activity, file.getPath());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.image_view);
        assertEquals(Color.RED, centre(image.getDrawable()));
        // Tapping the image itself closes the dialog; no separate button is needed.
        image.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bigPhotoOfAUrlLoadsThroughGlide() {
        // As on a device, decoding what is no image file gives null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        GlideLoadUtils.loadResource(activity, URL);
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.image_view);
        assertEquals(centre(R.drawable.library_ic_loading), centre(image.getDrawable()));
    }

    @Test
    public void loadsIntoAViewWithItsPlaceholder() {
        ImageView image = new ImageView(activity);
        GlideLoadUtils.loadResource(activity, URL, image);
        assertEquals(centre(R.drawable.library_ic_loading), centre(image.getDrawable()));
        // The fourth argument replaces the default loading placeholder.
        GlideLoadUtils.loadResource(activity, URL, image, R.drawable.library_ic_place);
        assertEquals(centre(R.drawable.library_ic_place), centre(image.getDrawable()));
        // Guards the check above: if both placeholders shared a centre colour, it would pass by
        // chance.
        assertTrue(centre(R.drawable.library_ic_place) != centre(R.drawable.library_ic_loading));
    }
}
