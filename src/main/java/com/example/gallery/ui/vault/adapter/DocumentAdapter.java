/*
 * Shows vault documents mixed with ad rows and opens a tapped document in an external app through
 * a system chooser. The row count comes from the AsyncListDiffer. Binding, view types, opening and
 * the menu read the list field, which setData assigns once the differ commits. Row icons are
 * picked from the file name, and every bind of an ad row starts a new native ad load.
 */
package com.example.gallery.ui.vault.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.R;
import com.example.gallery.ads.TemplateView;
import com.example.gallery.databinding.ItemVaultDocumentListBinding;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.ListActivityDocument;
import com.example.gallery.util.ShareUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Document list with ad rows. Like AudioAdapter, its holders reach the data and the hosting
 * activity through their adapter.
 */
public class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so binding and getItemViewType never meet null before the first
     * setData.
     */
    private List<PhotosDetails> list;
    /**
     * Used to build the FileProvider URI and start the chooser; the menu and long-press calls need
     * it to be a ListActivityDocument.
     */
    private Context context;
    private final static int VIEW_DEFAULT = 0;
    private final static int VIEW_TYPE = 1;


    public DocumentAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        asyncListDiffer.submitList(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_DEFAULT:
                // Any type other than 0 or 1 returns null, so every row's type must be one of
                // those.
                return new Holder(ItemVaultDocumentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case VIEW_TYPE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
                return new AddHolder(view);
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Skips binding when the list is empty or null.
        if (list == null || list.size() <=0) return;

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
        // Reads the list field, which setData keeps equal to the differ's list, so the type
        // belongs to the counted row.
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
            // Both checks compare only paths, so a row whose name or other fields change but whose
            // path stays the same is not rebound.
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
     * Opens the file in an external viewer picked by extension, in any case; an unlisted extension
     * or none sends the file with the type any viewer takes.
     */
    private void viewDocument(int position) {
        // Holder calls this only for document rows, so the path names a file; the position still
        // counts ad rows.
        String filePath = list.get(position).getPath();
        // Example: "/x/Report.PDF" gives ".pdf". "a.b/file" gives "file", which matches nothing.
        String extension = filePath.substring(Math.max(filePath.lastIndexOf("."), filePath.lastIndexOf("/") + 1)).toLowerCase();
        File file = new File(filePath);
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for ShareUtils.AUTHORITY; nothing here catches it.
        Uri uri = FileProvider.getUriForFile(context, ShareUtils.AUTHORITY, file);

        Intent intent = new Intent(Intent.ACTION_VIEW);

        if(extension.equals(".pdf")) {
            intent.setDataAndType(uri,"application/pdf");
        }
        else if(extension.equals(".doc")){
            intent.setDataAndType(uri,"application/msword");
        }
        else if(extension.equals(".txt")){
            intent.setDataAndType(uri,"text/plain");
        }
        else if(extension.equals(".ppt") || extension.equals(".pptx")){
            intent.setDataAndType(uri,"application/vnd.ms-powerpoint");
        }
        else if(extension.equals(".xls") || extension.equals(".xlsx")){
            intent.setDataAndType(uri,"application/vnd.ms-excel");
        }
        else {
            intent.setDataAndType(uri,"*/*");
        }

        // setFlags replaces every flag already set, so it must come before addFlags or the read
        // grant would be lost.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The read grant lets the chosen app open the content URI without file access of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser asks on every open instead of using a default app; if starting it throws
        // ActivityNotFoundException, nothing opens and no message is shown.
        Intent intent1 = Intent.createChooser(intent, "Open File");
        try {
            context.startActivity(intent1);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Holds the TemplateView from the item_ad layout that loadNativeAD fills.
     */
    public static class AddHolder extends RecyclerView.ViewHolder  {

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
     * Requests one native ad and shows it in templateView when it loads; a failed load changes
     * nothing. templateView must not be null, since its context is read first, and overlapping
     * binds can each set an ad on the same view.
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

        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * An inner class, so its listeners can call viewDocument and read the adapter's context.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ItemVaultDocumentListBinding binding;

        public Holder(ItemVaultDocumentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.llName.setOnClickListener(this);
            this.binding.image.setOnClickListener(this);
            this.binding.btnMenu.setOnClickListener(this);

            this.binding.root.setOnLongClickListener(this);
            this.binding.llName.setOnLongClickListener(this);
            this.binding.image.setOnLongClickListener(this);

        }

        public void bind(PhotosDetails photosDetails) {
            binding.setDetails(photosDetails);

            // Icons match case-sensitive substrings anywhere in the name, in this order. Example:
            // "pdf_notes.txt" gets the txt icon, "report.docx" the doc icon, and "Notes.PDF" the
            // generic one, though viewDocument opens it as a PDF.
            if (photosDetails.getName().contains("txt")) {
                binding.image.setImageResource(R.drawable.ic_txt);
            } else if (photosDetails.getName().contains("pdf")) {
                binding.image.setImageResource(R.drawable.ic_pdf);
            } else if (photosDetails.getName().contains("doc")) {
                binding.image.setImageResource(R.drawable.ic_doc);
            } else if (photosDetails.getName().contains("ppt") || photosDetails.getName().contains("pptx")) {
                binding.image.setImageResource(R.drawable.ic_ppt);
            } else if (photosDetails.getName().contains("xls") || photosDetails.getName().contains("xlsx")) {
                binding.image.setImageResource(R.drawable.ic_xls);
            } else {
                binding.image.setImageResource(R.drawable.ic_document);
            }

        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            // Tapping the image or the name opens the document; the menu button passes the
            // position to the host.
            if (view.getId() == binding.image.getId()) {

                viewDocument(getAdapterPosition());

            } else if (view.getId() == binding.llName.getId()) {

                viewDocument(getAdapterPosition());

            } else if (view.getId() == binding.btnMenu.getId()) {


                // Positions count ad rows too, so the host gets an index into the mixed list.
                if (context instanceof ListActivityDocument) {
                    ((ListActivityDocument) context).onItemSelected(getAdapterPosition());
                }


            }

        }

        @Override
        public boolean onLongClick(View view) {

            // Long presses on the row, the name or the image all report the position once the
            // holder has a valid position.
            if (context instanceof ListActivityDocument && getAdapterPosition() != RecyclerView.NO_POSITION) {
                ((ListActivityDocument) context).onItemLong(getAdapterPosition());
            }

            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }
}
