/*
 * Robolectric tests of SlideDownView, a banner built from XML attributes. Attributes and setters
 * fill the title, content and image, and empty parts are hidden. setType and setBackgroundColor
 * colour the main layout. showFunctionBar slides the view to translation 0 and back to -150,
 * either on a tap or after about three seconds.
 */
package com.beldeno.library.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldeno.library.Library;
import com.beldeno.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SlideDownViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Built outside any layout from an attribute set; view_center set to false left-aligns the
     * content, as the gravity assertion shows.
     */
    private final SlideDownView view = new SlideDownView(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.text_title, "标题")
            .addAttribute(R.attr.text_title_size, "20")
            .addAttribute(R.attr.text_content, "内容")
            .addAttribute(R.attr.text_content_size, "14")
            .addAttribute(R.attr.custom_image, "@drawable/library_ic_place")
            .addAttribute(R.attr.hide_milliseconds, "100")
            .addAttribute(R.attr.view_center, "false")
            .build());

    private void draw() {
        // Drawing onto a 400×100 bitmap runs the view's draw pass, which the setter checks do
        // before they assert.
        view.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
    }

    private int banner() {
        return ((ColorDrawable) view.findViewById(R.id.main_layout).getBackground()).getColor();
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void xmlAttributesAndSettersFillTheBanner() {
        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        assertEquals("标题", title.getText().toString());
        assertEquals(20f, title.getTextSize(), 0.01f);
        assertEquals("内容", content.getText().toString());
        assertEquals(14f, content.getTextSize(), 0.01f);
        assertEquals(View.VISIBLE, view.findViewById(R.id.image_view).getVisibility());
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, ((LinearLayout) view.findViewById(R.id.main_layout)).getGravity());

        view.setTextTitle("新标题");
        // An empty content hides both the text and the spacer, and a custom image of 0 hides the
        // image.
        view.setTextContent("");
        view.setCustomImage(0);
        draw();
        assertEquals("新标题", title.getText().toString());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.view_space).getVisibility());
        assertEquals(View.GONE, ((ImageView) view.findViewById(R.id.image_view)).getVisibility());
    }

    @Test
    public void typeAndBackgroundColourTheBanner() {
        view.setType(1);
        draw();
        // Type 1 and type 0 each give a fixed colour; the alternating calls show that whichever of
        // setType and setBackgroundColor comes later wins.
        assertEquals(0xFFFF4443, banner());
        view.setBackgroundColor("#123456");
        draw();
        assertEquals(0xFF123456, banner());
        view.setType(0);
        draw();
        assertEquals(0xFF4CB050, banner());
        view.setBackgroundColor(0xFF654321);
        draw();
        assertEquals(0xFF654321, banner());
    }

    @Test
    public void dropsInThenHidesAfterThreeSecondsOrATap() throws Exception {
        Library.start();
        // Measured and laid out at 400×100 by hand, since the view sits in no window.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 100);

        view.showFunctionBar();
        // 600 ms of looper time lets the drop-in animation finish.
        idle(600);
        assertEquals(0f, view.getTranslationY(), 0.01f);
        view.findViewById(R.id.main_layout).performClick();
        // A tap on the main layout starts the hide, and 200 ms later the view is back at -150.
        idle(200);
        assertEquals(-150f, view.getTranslationY(), 0.01f);

        view.showFunctionBar();
        idle(600);
        assertEquals(0f, view.getTranslationY(), 0.01f);
        // The auto-hide waits on wall-clock time rather than looper time, so the test sleeps past
        // three seconds and then idles the looper to play the hide.
        Thread.sleep(3200);
        idle(200);
        assertEquals(-150f, view.getTranslationY(), 0.01f);
    }
}
