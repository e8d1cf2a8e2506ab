/*
 * Holds three mutable static fields shared across the whole process; exp_flag starts false.
 */
package com.jalrovex.utility;

public class fxbmConstants {

    public static boolean exp_flag = false;
    public static int exp_n;
    public static String gcm_token;
}
