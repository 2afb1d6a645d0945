/*
 * Robolectric tests for PermissionUtils: turning an array of permission names into cached
 * IPermission objects, and building the toast that names granted permissions. The first test
 * checks that blank and null names are dropped, that input order is kept and that the cache hands
 * back the same object. The second checks how the toast text groups names.
 */
package com.beldeno.library.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.Manifest;
import android.content.Context;

import com.beldeno.library.app.LibraryApp;
import com.hjq.permissions.permission.base.IPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void convertsEachKnownNameAndDropsNulls() {
        List<IPermission> permissions = PermissionUtils.convertToIPermissionArray(context,
                new String[]{Manifest.permission.CAMERA, "", null, Manifest.permission.RECORD_AUDIO});

        // Of the four entries, the empty string and null yield nothing, so only CAMERA and
        // RECORD_AUDIO remain, in input order.
        assertEquals(2, permissions.size());
        assertEquals(Manifest.permission.CAMERA, permissions.get(0).getPermissionName());
        assertEquals(Manifest.permission.RECORD_AUDIO, permissions.get(1).getPermissionName());
        // assertSame, not assertEquals: the converted CAMERA entry must be the very object the
        // cache holds for that name.
        assertSame(permissions.get(0), PermissionUtils.invokeGetCachePermission(context, Manifest.permission.CAMERA));
        assertEquals(0, PermissionUtils.convertToIPermissionArray(context, null).size());
    }

    @Test
    public void grantedToastNamesEachGroupOnce() {
        new LibraryApp.Builder(RuntimeEnvironment.getApplication()).initialize();
        PermissionUtils.showGrantedPermissionsToast(context, PermissionUtils.convertToIPermissionArray(context,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION, "com.example.permission.OWN"}));

        // Fine and coarse location appear once under a single group name, while the name with no
        // known group is shown as given.
        assertEquals("获取相机、定位、com.example.permission.OWN权限成功", ShadowToast.getTextOfLatestToast());
    }
}
