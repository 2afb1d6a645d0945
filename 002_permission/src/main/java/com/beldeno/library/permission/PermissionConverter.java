/*
 * Turns a list of runtime permissions into one readable string. A static table, filled once when
 * the class loads, maps each Android permission to the string resource of its group. The lookup
 * resolves that resource through the given context, drops repeats while keeping first-seen order,
 * and joins the names with "、".
 */
package com.beldeno.library.permission;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.beldeno.library.R;
import com.hjq.permissions.permission.base.IPermission;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionConverter {
    /**
     * Android's runtime permissions, each to the readable name of its group.
     */
    private static final Map<String, Integer> NICK_NAMES = new HashMap<>();

    static {
        // Each call gives one group's resource to all its permissions; a permission listed twice
        // would keep the later group, since put overwrites.
        put(R.string.permission_camera, Manifest.permission.CAMERA);
        put(R.string.permission_microphone, Manifest.permission.RECORD_AUDIO);
        put(R.string.permission_location, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        put(R.string.permission_storage, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        put(R.string.permission_contacts, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        put(R.string.permission_calendar, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        put(R.string.permission_phone, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP);
        put(R.string.permission_sms, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS);
        put(R.string.permission_sensors, Manifest.permission.BODY_SENSORS, Manifest.permission.BODY_SENSORS_BACKGROUND);
        put(R.string.permission_notifications, Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Maps every given permission to nickName; the HashMap is filled only here, during class
     * initialisation.
     */
    private static void put(int nickName, String... permissions) {
        for (String permission : permissions) {
            NICK_NAMES.put(permission, nickName);
        }
    }

    /**
     * The permissions' readable names joined with "、", each group named once. A permission it does
     * not know shows as its own name.
     */
    public static String getNickNamesByPermissions(Context context, List<IPermission> permissions) {
        // A LinkedHashSet keeps first-seen order and drops a repeated group name. For example,
        // ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION together yield one location name.
        Set<String> names = new LinkedHashSet<>();
        for (IPermission permission : permissions) {
            // The key is the permission's name string, so a permission with no entry falls through
            // to its raw name.
            Integer nickName = NICK_NAMES.get(permission.getPermissionName());
            names.add(nickName != null ? context.getString(nickName) : permission.getPermissionName());
        }
        // An empty list gives an empty string.
        return TextUtils.join("、", names);
    }
}
