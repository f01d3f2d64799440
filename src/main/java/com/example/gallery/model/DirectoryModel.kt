package com.example.gallery.model

/** A file or folder shown by the explorer dialog. */
data class DirectoryModel(val path: String, val name: String, val isDirectory: Boolean)
