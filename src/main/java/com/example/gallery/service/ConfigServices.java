/*
 * Static string fields that any code can read or overwrite; each one starts empty.
 */
package com.example.gallery.service;

public class ConfigServices {
    public static String content = "";
    public static String title = "";
    public static String gameUrl = "";

    public static String iconUrl = "";
    public static String imageUrl = "";
}
