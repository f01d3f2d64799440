package com.example.gallery.ui

import android.os.Bundle
import android.view.View
import com.example.gallery.R

/**
 * Request code used when starting the image editor for a result; must not collide with other
 * request codes.
 */
const val REQUEST_EDIT_IMAGE = 1003

/**
 * The photo viewer the grids and the slideshow menus open: FullScreenImageActivity under this
 * name. With the "isSlideShow" extra true, the slideshow starts at once, as from its button.
 */
class SlideShowActivity : FullScreenImageActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("isSlideShow", false) && !isFinishing) {
            findViewById<View>(R.id.slideshow).performClick()
        }
    }
}
