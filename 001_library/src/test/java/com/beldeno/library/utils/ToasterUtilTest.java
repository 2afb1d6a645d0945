/*
 * Tests of ToasterUtil.show. Type 0 and type 7 show a plain system toast. Types 1 to 4, 10 and 20
 * show a styled view with the text on a background colour set by the type, and type 20 is also
 * centred. Non-string values show their string form.
 */
package com.beldeno.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.beldeno.library.Library;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToasterUtilTest {

    @Before
    public void setUp() throws Exception {
        // Library.start also resets the toast view and gravity, so each test begins from the
        // defaults.
        Library.start();
    }

    /**
     * The styled toast's view holds the text, on the background its type gives.
     */
    private static void assertStyled(int background) {
        // The styled view must hold a TextView with the standard message id, since that is where
        // the text is looked up.
        TextView view = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("text", view.getText().toString());
        assertEquals(background, ((ColorDrawable) view.getBackground()).getColor());
    }

    private static void assertPlain(String text) {
        // A plain toast has no custom view, so its text is read from the toast itself.
        assertNull(ShadowToast.getLatestToast().getView());
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTypeShowsItsStyle() {
        ToasterUtil.show("plain", 0);
        assertPlain("plain");
        ToasterUtil.show("text", 1);
        assertStyled(0xFF2E7D32);
        ToasterUtil.show("text", 2);
        assertStyled(0xFF1565C0);
        ToasterUtil.show("text", 3);
        assertStyled(0xFFE65100);
        ToasterUtil.show("text", 4);
        assertStyled(0xFFC62828);
        ToasterUtil.show("text", 10);
        assertStyled(Color.WHITE);
        ToasterUtil.show("other", 7);
        assertPlain("other");
        ToasterUtil.show("text", 20);
        assertStyled(0xFF333333);
        Toast centred = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, centred.getGravity());
    }

    @Test
    public void numbersAndObjectsShowTheirText() {
        ToasterUtil.show(42, 0);
        assertPlain("42");
        ToasterUtil.show(new StringBuilder("built"), 0);
        assertPlain("built");
    }
}
