/*
 * Shows a mixed list of photo rows, header rows and native ad rows in a RecyclerView, picking each
 * row's layout from the item's own type value (0 photo, 1 ad, 2 header). New lists pass through an
 * AsyncListDiffer, and only after the differ commits does the adapter adopt the list and rebuild a
 * photo-only copy of it. A tap on a photo either opens the full-screen viewer with that photo-only
 * list and the photo's index in it, or, in multi-selection mode, toggles the photo's selected
 * flag. Ad rows load native ads on a static single-thread executor that the ad holder creates.
 */
package com.example.gallery.adapter.photos;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.database.CursorIndexOutOfBoundsException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.example.gallery.MyApplication;
import com.example.gallery.R;
import com.example.gallery.ads.TemplateView;
import com.example.gallery.databinding.ItemHeaderNewBinding;
import com.example.gallery.databinding.ItemPhotosBinding;
import com.example.gallery.model.Bucket;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.FullScreenImageActivity;
import com.example.gallery.ui.RecyclerBinActivity;
import com.example.gallery.util.FileType;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "PhotosAdapter";
    /**
     * These values double as RecyclerView view types, because getItemViewType returns
     * PhotosDetails.getType() directly. They are the only three values for which
     * onCreateViewHolder builds a holder.
     */
    private static final int VIEW_DEFAULT = 0;
    public static final int VIEW_TYPE_AD = 1;
    public static final int VIEW_TYPE_HEADER = 2;
    /**
     * Shared by every Glide load made from image(). DiskCacheStrategy.ALL keeps both the source
     * data and the decoded result on disk.
     */
    private static RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * A long press sets this to PHOTO at the same time as it turns on the global multi-selection
     * flag.
     */
    public static FileType fileType = null;
    /**
     * Static, and replaced by each new AddHolder. loadNativeAD calls execute on it, so an ad
     * holder must exist before any ad is requested.
     */
    public static ExecutorService executorService;
    /**
     * Source of item counts, view types and binding. setData replaces it only from the differ's
     * commit callback, and selection toggles update entries in place.
     */
    private List<PhotosDetails> list = new ArrayList<>();
    /**
     * Static, so the most recent adapter built with a context supplies it for every instance's
     * clicks. An adapter built with the no-argument constructor uses whatever an earlier adapter
     * stored.
     */
    private static Context context;
    /**
     * Holds only the type-0 rows of list, in order, and is rebuilt by headerList. Indexes into
     * this list, not into list, are what the full-screen viewer receives.
     */
    private List<PhotosDetails> listWithoutHeader = new ArrayList<>();

    DiffUtil.ItemCallback<PhotosDetails> itemCallback = new DiffUtil.ItemCallback<PhotosDetails>() {
        @Override
        public boolean areItemsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
            return newItem.getPath().equals(oldItem.getPath()) && newItem.getType()==oldItem.getType();
        }
        @Override
        public boolean areContentsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem)
        {
            // Counts content as unchanged when either the size or the type matches. The differ
            // asks this only for pairs that passed areItemsTheSame, which requires equal types, so
            // it returns true for each such pair and no row gets a change notification from a
            // diff.
            return (newItem.getTotalSize() == oldItem.getTotalSize())||(newItem.getType()== oldItem.getType());
        }
    };
    /**
     * The differ is tied to this adapter and sends its insert, remove and move notifications
     * straight to it.
     */
    private final AsyncListDiffer<PhotosDetails> asyncListDiffer = new AsyncListDiffer<>(this, itemCallback);

    public PhotosAdapter(){
        // Starts the differ from the empty backing list, so the first setData is diffed against
        // zero rows.
        asyncListDiffer.submitList(list);
    }

    public PhotosAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any type value other than the three handled here leaves the holder null.
        switch (viewType) {
            case VIEW_DEFAULT:
                viewHolder = new DefaultHolder(ItemPhotosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            case VIEW_TYPE_AD:
                viewHolder= new AddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false));
                break;
            case VIEW_TYPE_HEADER:
                viewHolder = new HeaderHolder(ItemHeaderNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads list rather than the differ's current list, so binding agrees with getItemCount.
        // The cast matches the holder because getItemViewType returned this same type.
        PhotosDetails details = list.get(position);
        if(details.getType()==VIEW_TYPE_HEADER)
            ((HeaderHolder)holder).bind(details);
        else if(details.getType()==VIEW_DEFAULT)
            ((DefaultHolder)holder).bind(details);
        else if(details.getType()==VIEW_TYPE_AD)
            ((AddHolder) holder).bind(details);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<PhotosDetails> list){
        // Either of the two caught exceptions is swallowed, and the previously committed list
        // stays on screen.
        try {
            // The list is taken once the differ commits it, so count and binding follow its
            // notifications.
            asyncListDiffer.submitList(list, () -> {
                // Assigned before headerList runs, because headerList rebuilds the photo-only list
                // from this field.
                this.list = list;
                headerList();
            });
        } catch (CursorIndexOutOfBoundsException | IllegalStateException ignored) {}
    }

    @Override
    public int getItemViewType(int position) {
        // There is no range check, so position must be a valid index into list.
        return list.get(position).getType();
    }

    /**
     * Loads a file path into the view using the shared disk-cache options and shows the
     * placeholder until the load finishes. A missing file reports lastModified 0, the same key a
     * null path gets.
     */
    public static void image(ImageView imageView, String url){
        Glide.with(imageView.getContext())
                .setDefaultRequestOptions(requestOptions)
                .load(url)
                // The path is Glide's key; the file's date tells an edited picture from its cached copy.
                .signature(new ObjectKey(url == null ? 0 : new File(url).lastModified()))
                .placeholder(R.drawable.placeholder)
                .into(imageView);
    }

    public static void size(TextView textView, Bucket bucket){
    }

    /**
     * Builds and starts a native ad request on the shared executor. A loaded ad goes to the
     * template view, and onAdLoaded makes the view visible, so a failed load leaves the view's
     * visibility as it was.
     */
    public static void loadNativeAD(TemplateView templateView) {
        // Throws NullPointerException if no AddHolder has created the executor yet.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                AdLoader adLoader=new AdLoader.Builder(templateView.getContext(), "ca-app-pub-3940256099942544/2247696110")
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd unifiedNativeAd) {
                                if (templateView!=null){
                                    templateView.setNativeAd(unifiedNativeAd);
                                }
                            }

                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                templateView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                            }
                        })
                        .build();
                // A default request with no extra settings.
                AdRequest request= new AdRequest.Builder().build();
                adLoader.loadAd(request);
            }
        });

    }

    /**
     * Rebuilds listWithoutHeader from list, keeping type-0 rows in their order and dropping
     * headers and ads. For example, [header, A, B, ad, header, C] gives [A, B, C].
     */
    private void headerList() {
        try {
            listWithoutHeader = new ArrayList<>();
            if (list != null && list.size() > 0){
                for (int i=0; i<list.size(); i++){
                    if (list.get(i).getType() == VIEW_DEFAULT){
                        listWithoutHeader.add(list.get(i));
                    }
                }
            }
        } catch (CursorIndexOutOfBoundsException | IllegalStateException ignored) {}
    }

    /**
     * Returns the index of the first photo in listWithoutHeader with the same path. A path that is
     * not found, or an empty list, gives 0. With [A, B, C], tapping C gives 2.
     */
    private int getPositionOfItem(PhotosDetails photo){
        int position=0;
        if (listWithoutHeader != null && listWithoutHeader.size() > 0){
            for (int i=0; i<listWithoutHeader.size(); i++){
                if (listWithoutHeader.get(i).getPath().equals(photo.getPath())){
                    position=i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Photo row holder. The binding receives this holder as a variable, and long presses on the
     * root view go to onLongClick.
     */
    public class DefaultHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        ItemPhotosBinding binding;

        public DefaultHolder(@NonNull ItemPhotosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setHolder(this);
            this.binding.root.setOnLongClickListener(this);
        }

        public void bind(PhotosDetails bucket){
            binding.setBucket(bucket);
        }

        public void onPhotoClick(View view, PhotosDetails photosDetails){
            // Outside multi-selection, the application object gets the photo-only list and the
            // viewer gets only an index, so that index must be computed against the same list.
            if(!RecyclerBinActivity.isMultiSelectionEnabled){
                ((MyApplication)view.getContext().getApplicationContext()).setPhotosDetails(listWithoutHeader);
                int position = getPositionOfItem(photosDetails);
                // Starts the activity from the adapter's static context, not from the clicked
                // view's context.
                Intent intent = new Intent(context, FullScreenImageActivity.class);
                intent.putExtra("position",position);
                context.startActivity(intent);
            }else {
                // In multi-selection mode a tap toggles the row only when the stored context is a
                // TabActivity; otherwise it does nothing.
                if (context instanceof TabActivity) {
                    // getAdapterPosition indexes list, which includes headers and ads, unlike the
                    // index sent to the viewer. notifyItemChanged then rebinds only this row.
                    PhotosDetails photo = list.get(getAdapterPosition());
                    photo.setSelected(!photo.isSelected());
                    list.set(getAdapterPosition(), photo);
                    notifyItemChanged(getAdapterPosition());
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Turns on the shared selection flag before the context check, so later taps take the
            // selection branch even when this context is not a TabActivity.
            RecyclerBinActivity.isMultiSelectionEnabled = true;
            fileType = FileType.PHOTO;
            if (context instanceof TabActivity){
                PhotosDetails photo = list.get(getAdapterPosition());
                photo.setSelected(!photo.isSelected());
                list.set(getAdapterPosition(), photo);
                notifyItemChanged(getAdapterPosition());
            }
            // Returning true consumes the press, so no click follows it.
            return true;
        }
    }

    public static class AddHolder extends RecyclerView.ViewHolder{
        TemplateView templateView;
        public AddHolder(View itemView){
            super(itemView);
            templateView=itemView.findViewById(R.id.template);
            // Each new ad holder replaces the shared executor. shutdown lets tasks already queued
            // on the old executor finish but accepts no new ones, so later loads go to the new
            // executor.
            if (executorService != null) executorService.shutdown();
            executorService= Executors.newSingleThreadExecutor();

        }

        /**
         * Both bind overloads ignore their argument and start a new ad request on every bind, so a
         * rebound ad row fetches a fresh ad.
         */
        public void bind(Bucket bucket) {
            loadNativeAD(templateView);
        }

        public void bind(PhotosDetails details) {
            loadNativeAD(templateView);
        }
    }

    /**
     * Header row holder, bound to the same PhotosDetails type as photo rows.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        ItemHeaderNewBinding binding;

        public HeaderHolder(@NonNull ItemHeaderNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setHolder(this);
        }

        public void bind(PhotosDetails bucket){
            binding.setBucket(bucket);
        }
    }

}
