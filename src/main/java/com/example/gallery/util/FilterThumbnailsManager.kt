package com.example.gallery.util

import android.graphics.Bitmap
import com.example.gallery.model.FilterItem

/**
 * Collects the filter items of the editor's strip and turns each one's thumbnail into a preview of
 * its filter.
 */
class FilterThumbnailsManager {
    private val filterThumbs = ArrayList<FilterItem>()
    private val processedThumbs = ArrayList<FilterItem>()

    fun addThumb(filterItem: FilterItem) {
        filterThumbs.add(filterItem)
    }

    /**
     * Applies each filter to its own copy of the thumbnail (the items may share one bitmap) and
     * returns the items in the order they were added.
     */
    fun processThumbs(): List<FilterItem> {
        for (filterItem in filterThumbs) {
            filterItem.bitmap = filterItem.filter.processFilter(filterItem.bitmap.copy(Bitmap.Config.ARGB_8888, true))
            processedThumbs.add(filterItem)
        }
        return processedThumbs
    }

    fun clearThumbs() {
        filterThumbs.clear()
        processedThumbs.clear()
    }
}
