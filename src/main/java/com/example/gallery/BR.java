/*
 * Maps each data-binding variable name used by the layouts to a fixed integer id, with _all set to
 * 0 and the others numbered 1 through 10.
 */
package com.example.gallery;

public class BR {
    public static final int _all = 0;
    public static final int bucket = 1;
    public static final int details = 2;
    public static final int holder = 3;
    public static final int multi = 4;
    public static final int multiSelection = 5;
    public static final int progVisibilty = 6;
    public static final int recVisibility = 7;
    public static final int recfolder = 8;
    public static final int textview = 9;
    public static final int view = 10;
}
