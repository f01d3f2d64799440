package com.example.gallery.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Captures what is on screen as a bitmap.
 */
public class Screenshot {

    /**
     * Draws the root view of the window that v is attached to (the whole screen content, not only
     * v) into a new bitmap of the root view's size.
     */
    public static Bitmap takescreenshotOfRootView(View v) {
        View rootView = v.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        rootView.draw(canvas);
        return bitmap;
    }
}
