/*
 * Spaces grid items evenly by splitting each gap between neighbours in proportion to the item's
 * column, optionally adding the full gap along the outer edges.
 */
package com.example.gallery.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecorator extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridItemDecorator(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The column index inside the row.
        int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // The adapter position, used only to detect the first row.
        int position = parent.getChildAdapterPosition(view);

        // Worked example with spacing 12 and 4 columns: column 0 gets left 12 and right 3, and
        // column 1 gets left 9 and right 6. Column 3 gets left 3 and right 12, so every inner gap
        // adds up to 12 and both edges get 12.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row (positions below spanCount) gets a top gap; every other row gets
            // its gap from the bottom of the row above.
            if (position < spanCount)
                outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            // Without edges, the same numbers give column 0 left 0 and right 9, and column 3 left
            // 9 and right 0. Integer division rounds down when spacing is not a multiple of
            // spanCount.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount)
                outRect.top = spacing;
        }

    }
}
