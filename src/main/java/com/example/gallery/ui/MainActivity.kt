package com.example.gallery.ui

/**
 * Log tag for this file.
 */
private const val TAG = "MainActivity"
