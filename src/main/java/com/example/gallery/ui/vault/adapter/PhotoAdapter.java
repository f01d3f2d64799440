/*
 * Shows vault photos in a RecyclerView, mixing photo rows with native ad rows chosen by each
 * item's type value. The item count comes from an AsyncListDiffer. Binding and view types read the
 * plain list field, which setData swaps in only when the differ commits a submitted list. Photo
 * rows bind a PhotosDetails into a data-binding layout and pass taps and long presses, by adapter
 * position, to the hosting ListActivityPhoto. Ad rows start a new native ad request each time they
 * are bound, and the loaded ad goes into the row's TemplateView.
 */
package com.example.gallery.ui.vault.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.R;
import com.example.gallery.ads.TemplateView;
import com.example.gallery.databinding.ItemVaultPhotoListBinding;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.ListActivityPhoto;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mirror of the differ's committed list. It starts empty and is replaced only in the commit
     * callback of setData, so positions index the same data the count was taken from.
     */
    private List<PhotosDetails> list;
    /**
     * Type values matched against PhotosDetails.getType(): 0 marks a photo row and 1 an ad row.
     */
    private static final int VIEW_DEFAULT = 0;
    private static final int VIEW_TYPE = 1;

    /**
     * The hosting activity, which the holders' clicks reach.
     */
    private Context context;


    /**
     * Field initializers, including the differ, run before this body. Submitting the empty list
     * makes getItemCount start at 0, matching the empty mirror.
     */
    public PhotoAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        asyncListDiffer.submitList(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the item's own type from getItemViewType; a value other than 0 or 1 reaches
        // the default branch, which returns no holder.
        switch (viewType) {
            case VIEW_DEFAULT:
                return new Holder(ItemVaultPhotoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case VIEW_TYPE:
                // Ad rows inflate a plain layout rather than a binding; AddHolder finds its
                // TemplateView inside it.
                View unifiedNativeLayoutViews = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
                return new AddHolder(unifiedNativeLayoutViews);
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound while the mirrored list is null or empty.
        if (list == null || list.size() <= 0) return;
        PhotosDetails details = list.get(position);
        // getItemViewType returned this same value for the position, so the holder was created for
        // this type and the casts below match it.
        int viewType = details.getType();
        switch (viewType) {
            case VIEW_DEFAULT:
                ((Holder) holder).bind(details);
                break;

            case VIEW_TYPE:
                ((AddHolder) holder).bind();
                break;
        }

    }

    @Override
    public int getItemCount() {
        return asyncListDiffer.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the raw list, which setData replaces only when the differ commits the new one, so
        // the type and the count come from the same list.
        return list.get(position).getType();
    }


    /**
     * Keep the same list instance for both fields, set together when the differ commits it; the
     * list is not copied, so changes made to it afterwards bypass the diff.
     */
    public void setData(List<PhotosDetails> list) {
        asyncListDiffer.submitList(list, () -> this.list = list);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ItemVaultPhotoListBinding binding;

        public Holder(ItemVaultPhotoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both listeners sit on the row's root view, so a tap anywhere on the row counts.
            binding.root.setOnClickListener(this);
            binding.root.setOnLongClickListener(this);
        }

        public void bind(PhotosDetails details) {
            binding.setDetails(details);
        }

        @Override
        public void onClick(View view) {
            // Clicks are forwarded only when the context is a ListActivityPhoto; in any other host,
            // or during a layout change (NO_POSITION), they are silently ignored.
            if (context instanceof ListActivityPhoto && getAdapterPosition() != RecyclerView.NO_POSITION) {
                ((ListActivityPhoto) context).onItemSelected(getAdapterPosition());
            }

        }

        @Override
        public boolean onLongClick(View view) {
            if (context instanceof ListActivityPhoto && getAdapterPosition() != RecyclerView.NO_POSITION) {
                ((ListActivityPhoto) context).onItemLong(getAdapterPosition());
            }

            // Returning true consumes the long press, so onClick does not also fire for it.
            return true;
        }
    }

    /**
     * Items are matched by file path alone, and contents compare the same field. Two items with
     * equal paths are therefore never rebound, even if their other fields differ.
     */
    DiffUtil.ItemCallback<PhotosDetails> itemCallback = new DiffUtil.ItemCallback<PhotosDetails>() {
        @Override
        public boolean areItemsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
            return newItem.getPath().equals(oldItem.getPath());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
            return newItem.getPath().equals(oldItem.getPath());
        }
    };

    /**
     * Declared after itemCallback because field initializers run in textual order, and the
     * callback must already be assigned when the differ is built.
     */
    private AsyncListDiffer<PhotosDetails> asyncListDiffer = new AsyncListDiffer<>(this, itemCallback);

    /**
     * Static, so it holds no reference to the adapter; it only needs the TemplateView from its own
     * layout.
     */
    public static class AddHolder extends RecyclerView.ViewHolder {
        TemplateView templateView;

        public AddHolder(@NonNull View itemView) {
            super(itemView);
            templateView = itemView.findViewById(R.id.template);
        }

        /**
         * Every bind starts a fresh request, so a recycled ad row that scrolls back into view
         * loads another ad.
         */
        public void bind() {
            loadNativeAD(templateView);
        }
    }

    /**
     * Builds a loader for the given ad unit, registers a native-ad callback and an AdListener,
     * then starts the request; the ad arrives later, asynchronously.
     */
    public static void loadNativeAD(TemplateView templateView) {
        AdLoader adLoader = new AdLoader.Builder(templateView.getContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd unifiedNativeAd) {

                        // The callback runs after the request completes and fills whatever view
                        // was captured when the load started.
                        if (templateView != null) {
                            templateView.setNativeAd(unifiedNativeAd);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    // Both overrides only call super, so a failed load leaves the template as it
                    // was.
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                })
                .build();

        // A default AdRequest with no extra targeting.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
