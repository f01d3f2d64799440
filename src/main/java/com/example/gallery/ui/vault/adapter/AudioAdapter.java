/*
 * Shows vault audio tracks mixed with ad rows and sends taps back to the hosting
 * ListActivityAudio. The row count comes from the AsyncListDiffer. Binding, view types and
 * playback read the list field, which setData assigns only once the differ commits the new list.
 * Every bind of an ad row starts a new native ad load.
 */
package com.example.gallery.ui.vault.adapter;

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
import com.example.gallery.databinding.ItemVaultAudioListBinding;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.ListActivityAudio;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio list with ad rows (type 1) between tracks (type 0). The holders reach the data and the
 * hosting activity through their adapter.
 */
public class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so binding and getItemViewType never meet null before the first
     * setData.
     */
    private List<PhotosDetails> list;
    /**
     * viewAudio casts this to ListActivityAudio, so playback needs that host; the menu and
     * long-press paths test the type first.
     */
    private Context context;
    private final static int VIEW_DEFAULT = 0;
    private final static int VIEW_TYPE = 1;


    public AudioAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        // Submitting an empty list first keeps the count at zero until setData commits real rows.
        asyncListDiffer.submitList(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_DEFAULT:
                // Any type other than 0 or 1 returns null, so every row's type must be one of
                // those.
                return new Holder(ItemVaultAudioListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case VIEW_TYPE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
                return new AddHolder(view);
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Guards against binding while the list is empty.
        if (list == null || list.size() <= 0) return;

        PhotosDetails photosDetails = list.get(position);

        switch (photosDetails.getType()) {
            case VIEW_DEFAULT:
                Holder holder1 = (Holder) holder;
                holder1.bind(photosDetails);
                break;
            case VIEW_TYPE:
                AddHolder addHolder = (AddHolder) holder;
                // Ad rows carry no data; each bind, including a rebind of a recycled holder,
                // starts a new ad request.
                addHolder.bind();
                break;
            default:
                break;
        }


    }

    @Override
    public int getItemCount() {
        return asyncListDiffer.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type comes from the list, which setData keeps the same as the differ's list.
        return list.get(position).getType();
    }

    public void setData(List<PhotosDetails> lists) {
        // The list is assigned when the differ commits the new one, so a layout before the diff
        // ends reads the same list as the count.
        asyncListDiffer.submitList(lists, () -> list = lists);
    }

    DiffUtil.ItemCallback<PhotosDetails> itemCallback = new DiffUtil.ItemCallback<PhotosDetails>() {
        @Override
        public boolean areItemsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
            // Both checks compare only paths, so a row with the same path is never rebound, even
            // when its name changes.
            return newItem.getPath().equals(oldItem.getPath());
        }

        @Override
        public boolean areContentsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
            return newItem.getPath().equals(oldItem.getPath());
        }
    };

    /**
     * Must stay below itemCallback, since field initializers run in source order.
     */
    private AsyncListDiffer<PhotosDetails> asyncListDiffer = new AsyncListDiffer<>(this, itemCallback);

    /**
     * Position is the adapter position; the holder passes no click that arrives during a layout
     * change, when that is NO_POSITION (-1).
     */
    private void viewAudio(int i) {
        ((ListActivityAudio) context).playAudio(list.get(i).getPath(), list.get(i).getName(), i);
    }


    /**
     * Holds the TemplateView that loadNativeAD fills, found in the item_ad layout under the id
     * template.
     */
    public static class AddHolder extends RecyclerView.ViewHolder {

        TemplateView templateView;

        public AddHolder(View view) {
            super(view);
            templateView = view.findViewById(R.id.template);
        }

        public void bind() {
            loadNativeAD(templateView);
        }
    }

    /**
     * Requests one native ad with the Google Mobile Ads AdLoader and shows it in templateView when
     * it arrives; a failed load leaves the view as it was. templateView must not be null, since
     * its context is read before any check. The AdListener overrides only call through to the
     * superclass.
     */
    public static void loadNativeAD(final TemplateView templateView) {

        AdLoader adLoader = new AdLoader.Builder(templateView.getContext(), "YOUR_AD_UNIT_ID")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd unifiedNativeAd) {
                        if (templateView != null) {
                            templateView.setNativeAd(unifiedNativeAd);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        super.onAdFailedToLoad(loadAdError);
                    }
                })
                .build();

        // The load is asynchronous, so overlapping binds of one holder can each set an ad on the
        // same view.
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * An inner class, so its listeners can call viewAudio and read the adapter's context.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ItemVaultAudioListBinding binding;

        public Holder(ItemVaultAudioListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Tapping the name or the image plays the track; the menu button reports the position
            // to the host.
            this.binding.llName.setOnClickListener(this);
            this.binding.image.setOnClickListener(this);
            this.binding.btnMenu.setOnClickListener(this);

            // Long presses on the row, the name or the image all report the position to the host.
            this.binding.root.setOnLongClickListener(this);
            this.binding.llName.setOnLongClickListener(this);
            this.binding.image.setOnLongClickListener(this);

        }

        public void bind(PhotosDetails photosDetails) {
            binding.setDetails(photosDetails);

        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            if (view.getId() == binding.image.getId()) {

                viewAudio(getAdapterPosition());

            } else if (view.getId() == binding.llName.getId()) {

                viewAudio(getAdapterPosition());

            } else if (view.getId() == binding.btnMenu.getId()) {


                // Positions count ad rows too, so the host receives an index into the mixed list.
                if (context instanceof ListActivityAudio) {
                    ((ListActivityAudio) context).onItemSelected(getAdapterPosition());
                }


            }

        }

        @Override
        public boolean onLongClick(View view) {

            if (context instanceof ListActivityAudio && getAdapterPosition() != RecyclerView.NO_POSITION) {
                ((ListActivityAudio) context).onItemLong(getAdapterPosition());
            }

            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }
}
