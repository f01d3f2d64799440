package com.example.gallery.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The RecyclerView of the editor's filter strip.
 */
class MyRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
