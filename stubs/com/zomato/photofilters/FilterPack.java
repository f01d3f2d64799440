// Stand-in for the AndroidPhotoFilters library (not served here): a fixed pack of named colour filters.
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterPack {

    private FilterPack() {
    }

    /** Returns the filters, each a 3x4 colour matrix applied to every pixel. */
    public static List<Filter> getFilterPack(Context context) {
        // The library's pack holds other named filters built from subfilters; these six plain
        // matrices stand in for them.
        List<Filter> filters = new ArrayList<>();
        filters.add(new MatrixFilter("Grayscale", new float[]{
                0.299f, 0.587f, 0.114f, 0,
                0.299f, 0.587f, 0.114f, 0,
                0.299f, 0.587f, 0.114f, 0}));
        filters.add(new MatrixFilter("Sepia", new float[]{
                0.393f, 0.769f, 0.189f, 0,
                0.349f, 0.686f, 0.168f, 0,
                0.272f, 0.534f, 0.131f, 0}));
        filters.add(new MatrixFilter("Invert", new float[]{
                -1, 0, 0, 255,
                0, -1, 0, 255,
                0, 0, -1, 255}));
        // Contrast 1.3 around mid-grey, plus 20 brightness: 128 * (1 - 1.3) + 20 = -18.4.
        filters.add(new MatrixFilter("Bright", new float[]{
                1.3f, 0, 0, -18.4f,
                0, 1.3f, 0, -18.4f,
                0, 0, 1.3f, -18.4f}));
        filters.add(new MatrixFilter("Warm", new float[]{
                1.1f, 0, 0, 15,
                0, 1, 0, 5,
                0, 0, 0.85f, -10}));
        filters.add(new MatrixFilter("Cool", new float[]{
                0.85f, 0, 0, -10,
                0, 1, 0, 5,
                0, 0, 1.1f, 15}));
        return filters;
    }

    /** A filter whose output red, green and blue are each r*m0 + g*m1 + b*m2 + m3 of the input; alpha is kept. */
    private static class MatrixFilter extends Filter {
        private final float[] matrix;

        MatrixFilter(String name, float[] matrix) {
            super(name);
            this.matrix = matrix;
        }

        @Override
        protected int filterPixel(int color) {
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            return Color.argb(Color.alpha(color), channel(0, r, g, b), channel(4, r, g, b), channel(8, r, g, b));
        }

        private int channel(int row, int r, int g, int b) {
            float value = matrix[row] * r + matrix[row + 1] * g + matrix[row + 2] * b + matrix[row + 3];
            return Math.max(0, Math.min(255, Math.round(value)));
        }
    }
}
