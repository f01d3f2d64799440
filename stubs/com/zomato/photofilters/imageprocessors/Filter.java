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

    /** Returns a mutable ARGB_8888 copy of the bitmap with every pixel passed through filterPixel. */
    public Bitmap processFilter(Bitmap inputImage) {
        Bitmap output = inputImage.copy(Bitmap.Config.ARGB_8888, true);
        int width = output.getWidth();
        int height = output.getHeight();
        int[] pixels = new int[width * height];
        output.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = filterPixel(pixels[i]);
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    /** Maps one ARGB colour to its filtered colour; the filters in FilterPack override this. */
    protected int filterPixel(int color) {
        return color;
    }
}
