/*
 * Shows a list of filters, each row a preview bitmap and the filter's name, and keeps one row
 * highlighted. The highlight starts on position 0 and moves only when a row is tapped; a tap
 * redraws the old and new rows and reports the new position to itemClick.
 */
package com.example.gallery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.gallery.R
import com.example.gallery.model.FilterItem

/**
 * The editor's filter strip: each filter's preview and name. A tap marks the filter as chosen and
 * hands its position to itemClick.
 */
class FiltersAdapter(
    private val context: Context,
    private val filterItems: List<FilterItem>,
    private val itemClick: (Int) -> Unit
) : RecyclerView.Adapter<FiltersAdapter.ViewHolder>() {
    /**
     * Position of the highlighted row; with an empty list no row binds, so nothing is highlighted.
     */
    private var currentSelection = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.editor_filter_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filterItem = filterItems[position]
        holder.preview.setImageBitmap(filterItem.bitmap)
        holder.label.text = filterItem.filter.name
        holder.itemView.isSelected = position == currentSelection
        holder.itemView.setOnClickListener {
            val previous = currentSelection
            // adapterPosition is read at tap time rather than captured from position, so the
            // reported row stays right after items move. previous is saved first so its row can be
            // redrawn as unselected.
            currentSelection = holder.adapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(currentSelection)
            itemClick(currentSelection)
        }
    }

    override fun getItemCount() = filterItems.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.findViewById(R.id.editor_filter_item_preview)
        val label: TextView = view.findViewById(R.id.editor_filter_item_label)
    }
}
