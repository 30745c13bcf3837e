/*
 * Process-wide settings; debug drives every switch AppContext creates.
 */
package com.sina.snbaselib.config;

public class Settings2 {
    public static boolean debug = false;
    public static String channel = "unknown";
}
