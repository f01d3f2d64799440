package com.example.gallery.model

import android.graphics.Bitmap
import com.zomato.photofilters.imageprocessors.Filter

/**
 * One entry of the editor's filter strip: the filter and its preview thumbnail.
 */
class FilterItem(var bitmap: Bitmap, val filter: Filter)
