/*
 * Robolectric tests of BaseFragment, added to a plain AppCompatActivity before each test. They
 * cover the hook order after inflation, findViewBy_Id, animationStart and the requestPermission
 * overloads. A permission request first shows a rationale dialog. The answer helper taps its
 * confirm button and returns the system's permission result to the host, so the success counter
 * and any settings intent can be checked afterwards.
 */
package com.beldeno.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beldeno.library.Library;
import com.beldeno.library.R;
import com.beldeno.library.app.BaseConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private AppCompatActivity host;
    private Page page;
    /**
     * Counts success callbacks; JUnit makes a new test instance for each test, so it starts at
     * zero every time.
     */
    private int successes;

    public static class Page extends BaseFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.library_layout_dialog_bigphoto;
        }

        @Override
        protected void initView() {
            calls.add("initView");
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
    }

    @Before
    public void setUp() throws Exception {
        // Slot "4" picks zoom_in_3, which animationStart must then apply on the host.
        Library.start(BaseConstants.ANIMATION_SKIP, "4");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page = new Page();
        // commitNow attaches the fragment synchronously, so its view and hooks exist when each
        // test starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    /**
     * Android's answer, as a device gives it, to the request that the dialog's confirm button led
     * to.
     */
    private void answer(int result) {
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_right);
        confirm.performClick();
        // Tapping confirm makes the host start an activity for the permission request, and its
        // intent is needed to deliver the result back.
        Intent request = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, CAMERA)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    private String rationale() {
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        return content.getText().toString();
    }

    @Test
    public void inflatesTheLayoutAndRunsTheHooksInOrder() {
        assertEquals(Arrays.asList("initView", "initData", "initClick", "processLogic"), page.calls);
        ImageView image = page.findViewBy_Id(R.id.image_view);
        assertNotNull(image);
        page.animationStart();
        assertEquals(R.anim.zoom_in_3, shadowOf(host).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void theRationaleComesFirstThenAGrantSucceeds() {
        page.requestPermission(CAMERA, "拍照需要相机权限", () -> successes++);
        assertEquals("拍照需要相机权限", rationale());
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(1, successes);

        // A null rationale after an earlier one still shows the earlier text, so the fragment
        // keeps the last rationale it was given.
        page.requestPermission(CAMERA, null, () -> successes++);
        assertEquals("拍照需要相机权限", rationale());
    }

    @Test
    public void theDefaultRationaleShowsWhenNoneIsGiven() {
        // Without a rationale argument, the dialog shows the default request text, the same text
        // as AuthDialog's request_per type.
        page.requestPermission(CAMERA, () -> successes++);
        assertEquals("当前操作需要您授权相应权限,否则可能无法正常使用此功能", rationale());
    }

    @Test
    public void aPermanentDenialOpensSettingsOnlyWhenAllowed() {
        // An empty rationale is allowed, and after a denial with no settings flag nothing is
        // started.
        page.requestPermission(CAMERA, "", () -> successes++);
        answer(PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(host).getNextStartedActivity());

        // With the boolean set, a denial opens the application details settings screen instead,
        // and the success callback never runs.
        page.requestPermission(CAMERA, "", true, () -> successes++);
        answer(PackageManager.PERMISSION_DENIED);
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(0, successes);
    }

    @Test
    public void withoutReqPermissionAndroidIsAskedAtOnce() {
        // With both flags false, no dialog appears and the runtime permission is requested at
        // once.
        page.requestPermission(CAMERA, null, false, false, () -> successes++);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(host).getLastRequestedPermission());

        // Once the permission is granted, the same call runs the callback before it returns.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        page.requestPermission(CAMERA, null, false, false, () -> successes++);
        assertEquals(1, successes);
    }
}
