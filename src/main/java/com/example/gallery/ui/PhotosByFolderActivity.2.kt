package com.example.gallery.ui

/**
 * Log tag for this screen, kept to the class name so log lines can be filtered by it.
 */
private const val TAG = "PhotosByFolderActivity"
