package com.example.gallery.util;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager that survives a list changed under the RecyclerView between a change and its
 * notification: the "inconsistency detected" IndexOutOfBoundsException is logged, not thrown.
 */
public class WrapContentGrid extends GridLayoutManager {

    public WrapContentGrid(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapContentGrid", "inconsistency detected", e);
        }
    }
}
