package com.example.gallery.ui

/**
 * Intent extra key; both sender and receiver must use this exact string.
 */
const val REAL_FILE_PATH = "real_file_path_2"
