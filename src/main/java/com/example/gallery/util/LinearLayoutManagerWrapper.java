/*
 * A GridLayoutManager, despite its name, whose only change is turning off predictive item
 * animations; each constructor passes straight to the matching superclass constructor.
 */
package com.example.gallery.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class LinearLayoutManagerWrapper extends GridLayoutManager {


    public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LinearLayoutManagerWrapper(Context context, int spanCount) {
        super(context, spanCount);
    }

    public LinearLayoutManagerWrapper(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returning false tells RecyclerView to skip the pre-layout pass it runs for predictive add
     * and remove animations.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
