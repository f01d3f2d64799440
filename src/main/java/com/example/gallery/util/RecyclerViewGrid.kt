package com.example.gallery.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the list out as a grid of spanCount columns with spacing pixels between the cells. */
fun RecyclerView.setRecyclerViewGrid(spanCount: Int, spacing: Int) {
    layoutManager = GridLayoutManager(context, spanCount)
    addItemDecoration(GridItemDecorator(spanCount, spacing, true))
}
