/*
 * Robolectric tests of AuthDialog's types. Each type string picks a title and text, and an unknown
 * type shows both empty. Confirm runs the listener and dismisses; cancel only dismisses. playUrl
 * has no cancel button, neither it nor request_per is cancelable, and privacy without a listener
 * opens the app's details settings. BaseConstants.dialog_layout, a shared static, sets the button
 * row's orientation and order.
 */
package com.beldeno.library.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldeno.library.R;
import com.beldeno.library.app.BaseConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Counts listener calls across all the dialogs in one test.
     */
    private int callBacks;

    @After
    public void tearDown() {
        // dialog_layout is static and shared by every test in the process, so restoring 2 after
        // each test keeps a value set here from leaking.
        BaseConstants.dialog_layout = 2;
    }

    private AuthDialog show(String type) {
        AuthDialog dialog = new AuthDialog(activity, type, () -> callBacks++);
        dialog.show();
        return dialog;
    }

    private static TextView view(AuthDialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void eachTypeShowsItsTitleAndText() {
        // Each row holds the type, expected title and expected text; the last row shows that an
        // unknown type leaves both empty.
        String[][] types = {
                {"privacy", "隐私权限管理", "请在本应用的详情页面的权限列表找到'权限'并打开进行设置。"},
                {"authorizatio", "撤回隐私授权", "若您撤回本App的隐私授权，我们将会停止收集您的个人信息,并且不再为您提供相应服务，谨慎进行此步操作。"},
                {"playUrl", "此链接无效", "请输入正确地址"},
                {"request_per", "权限申请", "当前操作需要您授权相应权限,否则可能无法正常使用此功能"},
                {"other", "", ""}};
        for (String[] type : types) {
            AuthDialog dialog = show(type[0]);
            assertEquals(type[1], view(dialog, R.id.tv_title).getText().toString());
            assertEquals(type[2], view(dialog, R.id.tv_content).getText().toString());
        }
    }

    @Test
    public void confirmCallsBackAndCancelOnlyDismisses() {
        String[] types = {"privacy", "authorizatio", "playUrl", "request_per", "other"};
        for (String type : types) {
            AuthDialog dialog = show(type);
            view(dialog, R.id.tv_right).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(types.length, callBacks);
        // playUrl is left out here because it has no visible cancel button.
        for (String type : new String[]{"privacy", "authorizatio", "request_per", "other"}) {
            AuthDialog dialog = show(type);
            view(dialog, R.id.tv_left).performClick();
            assertFalse(dialog.isShowing());
        }
        // The count is still five, because cancel never called the listener.
        assertEquals(types.length, callBacks);
    }

    @Test
    public void playUrlAndRequestPerMustBeAnsweredByAButton() {
        AuthDialog playUrl = show("playUrl");
        assertEquals(View.GONE, view(playUrl, R.id.tv_left).getVisibility());
        assertFalse(shadowOf(playUrl).isCancelable());
        assertFalse(shadowOf(show("request_per")).isCancelable());
        assertTrue(shadowOf(show("authorizatio")).isCancelable());
    }

    @Test
    public void privacyWithoutListenerOpensTheAppDetails() {
        AuthDialog dialog = new AuthDialog(activity, "privacy");
        dialog.show();
        view(dialog, R.id.tv_right).performClick();

        // The intent carries a package: URI for this app, so settings open at its own details
        // page.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void dialogLayoutPicksTheArrangement() {
        // For dialog_layout values 0, 1 and 2, each pair gives the expected orientation and
        // cancel's index in the row. Value 1 stacks the buttons with cancel second; value 2 keeps
        // them side by side with cancel second.
        int[][] arrangements = {{LinearLayout.HORIZONTAL, 0}, {LinearLayout.VERTICAL, 1}, {LinearLayout.HORIZONTAL, 1}};
        for (int layout = 0; layout < arrangements.length; layout++) {
            BaseConstants.dialog_layout = layout;
            TextView cancel = view(show("other"), R.id.tv_left);
            LinearLayout buttons = (LinearLayout) cancel.getParent();
            assertEquals(arrangements[layout][0], buttons.getOrientation());
            assertEquals(arrangements[layout][1], buttons.indexOfChild(cancel));
        }
    }
}
