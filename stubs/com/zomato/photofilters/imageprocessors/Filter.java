// Stand-in for the AndroidPhotoFilters library (not served here): a named filter that recolours a bitmap pixel by pixel in plain Java (no native library).
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class Filter {

    private final String name;

    /** A filter with this name; as is, it leaves the colours unchanged (the "no filter" entry). */
    public Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Passes every pixel of the bitmap, which must be mutable, through filterPixel in place and returns it. */
    public Bitmap processFilter(Bitmap inputImage) {
        // A null bitmap throws here; the library returns it unchanged.
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        int[] pixels = new int[width * height];
        inputImage.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = filterPixel(pixels[i]);
        }
        inputImage.setPixels(pixels, 0, width, 0, 0, width, height);
        return inputImage;
    }

    /** Maps one ARGB colour to its filtered colour; the filters in FilterPack override this. */
    protected int filterPixel(int color) {
        return color;
    }
}
