/*
 * Names the kinds of content the vault keeps, one folder per kind.
 */
package com.example.gallery.util;

public enum FileType {
    PHOTO,
    VIDEO,
    AUDIO,
    DOCUMENT,
    APK
}
