/*
 * Loads the list once in onCreate from BucketUtils.getVideosList and gives the same list to
 * MomentsAdapter and to the grid's span lookup. The two agree on positions only while that list
 * object is the one both hold.
 */
package com.example.gallery.photo.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.gallery.R
import com.example.gallery.adapter.MomentsAdapter
import com.example.gallery.model.PhotosDetails
import com.example.gallery.util.BucketUtils
import com.example.gallery.util.WrapContentGrid

/**
 * Lists the device's videos under a header per day, in the photos screen's grid; a tap opens the
 * video in a player app.
 */
class VideoAlbumActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the span lookup can be asked; reading it earlier throws.
     */
    private lateinit var list: List<PhotosDetails>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_album)
        list = BucketUtils.getVideosList(this)
        // An empty list shows the empty view, but the grid is still set up with no rows.
        findViewById<View>(R.id.emptyView).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

        val grid = WrapContentGrid(this, 4)
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A header takes all 4 columns, so each day starts on a new row. For example, a header
            // followed by 5 videos lays out as the header row, a row of 4 and a row of 1.
            override fun getSpanSize(position: Int): Int =
                if (list[position].type == MomentsAdapter.VIEW_TYPE_HEADER) 4 else 1
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = grid
        val adapter = MomentsAdapter(this)
        recyclerView.adapter = adapter
        adapter.setData(list)
    }
}
