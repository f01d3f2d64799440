package com.example.gallery.ui

/**
 * Request code used when starting the image editor for a result; must not collide with other
 * request codes.
 */
const val REQUEST_EDIT_IMAGE = 1003
