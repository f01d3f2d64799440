package com.example.gallery.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * A view showing one native ad. The ads library here hands out ads with no content, so an ad
 * shows as a plain box labelled "Ad". Whoever loads the ad makes this view visible.
 */
public class TemplateView extends FrameLayout {

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces whatever ad was shown before. */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // Without this, each call would stack another label over the previous one.
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.rgb(0x42, 0x42, 0x42));
        // The plain float overload takes scaled pixels (sp), so the text follows the user's font
        // size.
        label.setTextSize(16);
        label.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        // 24 dp in pixels: a density of 1.5 gives 36 px, and 1.33 gives 31.92, cut to 31 by the
        // cast.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        // Fills the view, so the grey background covers the whole ad box.
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
