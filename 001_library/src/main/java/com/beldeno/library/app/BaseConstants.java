/*
 * Holds shared string keys and two mutable settings: the keys are LibraryApp's LOG_PRINT slot and
 * the tag that BaseFragment passes to AuthDialog, and the settings are a dialog layout number and
 * the navigation bar color.
 */
package com.beldeno.library.app;

public class BaseConstants {

    //基础配置：

    public static int dialog_layout = 2;

    //系统通用默认配置：
    public static final String LOG_PRINT = "LOG_PRINT";
    public static final String PRIVACY = "privacy";
    public static final String AUTHORIZATIO = "authorizatio";
    public static final String PLAYURL = "playUrl";
    public static final String REQUEST_PER = "request_per";
    public static final String ANIMATION_SKIP = "animation_skip";

    //状态栏默认配置：
    public static String navigationBarColor = "#FFFFFF";
}
