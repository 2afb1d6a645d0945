/*
 * Turns permission name strings into IPermission objects by reflectively calling a static lookup
 * on the permissions library's PermissionLists class, and shows a toast naming granted
 * permissions. convertToIPermissionArray runs each string through invokeGetCachePermission and
 * keeps only non-null results. Every reflective failure is logged and becomes null instead of an
 * exception.
 */
package com.beldeno.library.permission;

import android.content.Context;
import android.util.Log;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.toast.Toaster;
import com.beldeno.library.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Returns null on any failure: class not found, no matching method, an exception from the
     * call, or a result that is not an IPermission.
     */
    public static IPermission invokeGetCachePermission(Context context, String permissionValue) {
        try {
            Class<?> permissionLists = Class.forName("com.hjq.permissions.permission.PermissionLists");
            Method method = null;

            // 尝试匹配可能的方法签名
            try {
                method = permissionLists.getDeclaredMethod(
                  "getCachePermission",
                  Context.class,
                  String.class
                );
            } catch (NoSuchMethodException e1) {
                try {
                    method = permissionLists.getDeclaredMethod(
                      "getCachePermission",
                      Context.class,
                      String.class
                    );
                } catch (NoSuchMethodException e2) {
                    // 尝试其他可能的方法名
                    String[] possibleMethodNames = {
                      "getPermissionCache",
                      "getCachedPermission",
                      "checkCachedPermission"
                    };

                    // Takes the first listed name that has a (Context, String) signature, so this
                    // order decides the winner if several exist.
                    for (String methodName : possibleMethodNames) {
                        try {
                            method = permissionLists.getDeclaredMethod(
                              methodName,
                              Context.class,
                              String.class
                            );
                            break;
                        } catch (NoSuchMethodException ignored) {}
                    }

                    // Throwing here sends control to the outer catch, so the caller gets null.
                    if (method == null) {
                        throw new NoSuchMethodException("No suitable cache method found");
                    }
                }
            }

            // Allows a non-public method to be called; the null receiver means the method must be
            // static, or invoke throws.
            method.setAccessible(true);
            Object result = method.invoke(null, context, permissionValue);

            // A null return also fails instanceof, so it yields null.
            return result instanceof IPermission ? (IPermission) result : null;
        } catch (Exception e) {
            Log.e("Reflection", "Failed to invoke cache method", e);
            return null;
        }
    }

    // 静态方法，允许传入一个包含字符串的数组并返回一个包含IPermission对象的列表
    public static List<IPermission> convertToIPermissionArray(Context context, String[] permissionArray) {
        List<IPermission> resultList = new ArrayList<>();

        // 检查输入数组是否为空或长度为0
        if (permissionArray == null || permissionArray.length == 0) {
            return resultList; // 返回一个空列表
        }

        // 遍历数组中的每个字符串并转换为IPermission对象
        for (int i = 0; i < permissionArray.length; i++) {
            String permissionValue = permissionArray[i];
            IPermission permission = invokeGetCachePermission(context, permissionValue);
            // Unresolved strings are dropped silently, so three names with one unknown give two
            // entries in input order.
            if (permission != null) {
                resultList.add(permission); // 添加到结果列表
            }
        }

        return resultList;
    }

    public static void showGrantedPermissionsToast(Context context, List<IPermission> permissions) {
        // The resource string's placeholder takes the nicknames PermissionConverter builds for the
        // whole list.
        String hint = String.format(context.getString(R.string.demo_obtain_permission_success_hint), PermissionConverter
          .getNickNamesByPermissions(context, permissions));
        Toaster.show(hint);
    }

}
