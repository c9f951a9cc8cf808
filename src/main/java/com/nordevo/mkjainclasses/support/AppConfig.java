/*
 * Holds the SharedPreferences file name and the key strings the app uses to store login, student,
 * notification and quote data.
 */
package com.nordevo.mkjainclasses.support;

public class AppConfig {

    /**
     * This is the file name that getSharedPreferences opens in MyFirebaseInstanceIDService.
     */
    public static final String KEY_PREFS_NAME = "PREFS";

    public static final String KEY_PREFS_ISLOGGED = "ISLOGGED";
    public static final String KEY_LOGIN_IDENTITY = "login_identity";

    public static final String KEY_UNIQ_ID = "uniq_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_COUNT = "user_count";

    public static final String KEY_STUDENT_DATA = "student_data";
    /**
     * FCMNotificationsService reads the three student-data slots to get the name it puts in front
     * of a message; each slot pairs with the USER_ID key of the same rank.
     */
    public static final String KEY_STUDENT_DATA_FIRST = "student_data_first";
    public static final String KEY_STUDENT_DATA_SECOND = "student_data_second";
    public static final String KEY_STUDENT_DATA_THIRD = "student_data_third";

    public static final String KEY_CLASS_DATA = "class_data";
    public static final String KEY_SUB_DATA = "sub_data";

    public static final String KEY_USER_ID_FIRST = "user_id_first";
    public static final String KEY_USER_ID_SECOND = "user_id_second";
    public static final String KEY_USER_ID_THIRD = "user_id_third";

    /**
     * The stored key string differs from the constant's name; it holds the notification count used
     * for the badge.
     */
    public static final String KEY_NOTIFICATION_COUNT  = "notification_data";

    public static final String KEY_ROLE_ID  = "role_id";

    public static final String KEY_QUOTE  = "quote";
    public static final String KEY_QUOTE_IMAGE  = "quote_image";
}
