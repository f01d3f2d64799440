/*
 * Supplies ViewPager pages for a list of photos: each page is inflated through data binding, given
 * its PhotosDetails, added to the container, and its root view then serves as the page's key
 * object. Touches on the image go to a pinch-to-zoom handler. A single tap there, or a tap on the
 * video icon, calls back into SlideShowActivity only when the adapter's context is that activity;
 * otherwise those taps do nothing.
 */
package com.example.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.example.gallery.R;
import com.example.gallery.databinding.ItemFullscreenImageBinding;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.SlideShowActivity;

import java.util.List;

public class FullScreenImageAdapter extends PagerAdapter {
    public static final String TAG = "FullScreenImageAdapter";
    private Context context;
    private LayoutInflater inflater;
    private List<PhotosDetails> photoDetails;

    public FullScreenImageAdapter(List<PhotosDetails> list, Context context) {
        this.photoDetails = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // A null list gives an empty pager instead of a NullPointerException.
        if (this.photoDetails != null) {
            return this.photoDetails.size();
        }
        return 0;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // The page is inflated detached (attachToRoot false) and then added exactly once by
        // addView below.
        ItemFullscreenImageBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.item_fullscreen_image, viewGroup, false);
        View root = binding.getRoot();
        // position comes from the pager and stays below getCount, so it indexes photoDetails
        // directly.
        binding.setDetails(this.photoDetails.get(position));
        binding.image.setOnTouchListener(new ImageMatrixTouchHandler(this.context, new ImageMatrixTouchHandler.TouchDetection() {
            // Double taps trigger nothing in this adapter.
            @Override // com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler.TouchDetection
            public void onDoubleTap(boolean zoomedIn) {
            }

            @Override // com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler.TouchDetection
            public void onSingleTap() {
                if (FullScreenImageAdapter.this.context instanceof SlideShowActivity) {
                    ((SlideShowActivity) FullScreenImageAdapter.this.context).showHideOptionsLayout();
                }
            }
        }));
        binding.videoIcon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (FullScreenImageAdapter.this.context instanceof SlideShowActivity) {
                    ((SlideShowActivity) FullScreenImageAdapter.this.context).LaunchPlayer();
                }
            }
        });
        // The page must be in viewGroup before it is returned; destroyItem later removes this same
        // view.
        viewGroup.addView(root);
        // The root view is returned as the key object, which isViewFromObject compares with equals
        // and destroyItem casts back to View.
        return binding.getRoot();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(Object obj) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page after
        // notifyDataSetChanged, so deleted or reordered photos are never shown stale.
        return POSITION_NONE;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }
}
