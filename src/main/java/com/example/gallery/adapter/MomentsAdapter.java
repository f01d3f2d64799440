/*
 * Shows photos interleaved with header rows in a RecyclerView, choosing the row layout from each
 * item's type (0 for a photo, 2 for a header). setData replaces the list and rebuilds
 * listWithoutHeader, the photos-only copy that a tap publishes through MyApplication before
 * opening SlideShowActivity at the tapped photo's index in that copy. A long press turns on
 * multi-selection, after which taps toggle an item's selected flag and report it to
 * MomentsActivity. Outside selection mode, videos open in an external viewer through a
 * FileProvider URI. filterList only swaps the list; it neither notifies the view nor rebuilds
 * listWithoutHeader.
 */
package com.example.gallery.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.CursorIndexOutOfBoundsException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.gallery.MyApplication;
import com.example.gallery.databinding.ItemHeaderBinding;
import com.example.gallery.databinding.ItemPhotoBinding;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.MomentsActivity;
import com.example.gallery.ui.SlideShowActivity;
import com.example.gallery.util.ShareUtils;
import java.io.File;

import java.util.ArrayList;
import java.util.List;

public class MomentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_DEFAULT = 0;
    public static final int VIEW_TYPE_HEADER = 2;
    private static RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    private List<PhotosDetails> list;
    /**
     * Public and never reset in this adapter; once a long press sets it, taps keep toggling
     * selection until other code clears it.
     */
    public boolean isMultiSelectionEnabled = false;
    /**
     * Holds the photos without the headers, rebuilt by headerList; its indices, not those of list,
     * are the positions handed to SlideShowActivity.
     */
    public List<PhotosDetails> listWithoutHeader = new ArrayList<>();
    /**
     * Stays null with the no-argument constructor, so the instanceof checks on it fail and
     * selection taps change nothing.
     */
    private Context context;

    public class DefaultHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        ItemPhotoBinding binding;

        public DefaultHolder(ItemPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setHolder(this);
            this.binding.root.setOnLongClickListener(this);
        }

        public void bind(PhotosDetails photosDetails) {
            this.binding.setBucket(photosDetails);
        }

        public void onPhotoClick(View view, PhotosDetails photosDetails) {
            // In selection mode every tap, whether on a photo or a video, toggles selection
            // instead of opening anything.
            if (MomentsAdapter.this.isMultiSelectionEnabled) {
                if (MomentsAdapter.this.context instanceof MomentsActivity) {
                    // The item is read by adapter position. Toggling changes the shared object,
                    // set writes it back to the same slot, and notifyItemChanged rebinds only that
                    // row.
                    PhotosDetails item = MomentsAdapter.this.list.get(getAdapterPosition());
                    item.setSelected(!item.isSelected());
                    MomentsAdapter.this.list.set(getAdapterPosition(), item);
                    MomentsAdapter.this.notifyItemChanged(getAdapterPosition());
                    ((MomentsActivity) MomentsAdapter.this.context).AddRemoveSelectedItem(MomentsAdapter.this.list.get(getAdapterPosition()));
                }
            } else if (photosDetails.getMieType() == null || !photosDetails.getMieType().contains("video")) {
                ((MyApplication) view.getContext().getApplicationContext()).setPhotosDetails(MomentsAdapter.this.listWithoutHeader);
                // Paths are searched in listWithoutHeader, the list just published, because
                // headers shift the positions in list. Example: list = [header, A, B, header, C];
                // tapping C gives index 2, not 4.
                int positionOfItem = MomentsAdapter.this.getPositionOfItem(photosDetails);
                Intent intent = new Intent(MomentsAdapter.this.context, SlideShowActivity.class);
                intent.putExtra("position", positionOfItem);
                MomentsAdapter.this.context.startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(FileProvider.getUriForFile(MomentsAdapter.this.context, ShareUtils.AUTHORITY, new File(photosDetails.getPath())), "video/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                MomentsAdapter.this.context.startActivity(intent);
            }
        }

        @Override // android.view.View.OnLongClickListener
        public boolean onLongClick(View view) {
            // Selection mode turns on even when context is not MomentsActivity; in that case no
            // item is toggled.
            MomentsAdapter.this.isMultiSelectionEnabled = true;
            if (MomentsAdapter.this.context instanceof MomentsActivity) {
                PhotosDetails photosDetails = MomentsAdapter.this.list.get(getAdapterPosition());
                photosDetails.setSelected(!photosDetails.isSelected());
                MomentsAdapter.this.list.set(getAdapterPosition(), photosDetails);
                MomentsAdapter.this.notifyItemChanged(getAdapterPosition());
                ((MomentsActivity) MomentsAdapter.this.context).AddRemoveSelectedItem(MomentsAdapter.this.list.get(getAdapterPosition()));
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        ItemHeaderBinding binding;

        public HeaderHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setHolder(this);
        }

        public void bind(PhotosDetails photosDetails) {
            this.binding.setBucket(photosDetails);
        }
    }

    public MomentsAdapter() {
        this.list = new ArrayList<>();
    }

    public MomentsAdapter(Context context) {
        this.list = new ArrayList<>();
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Item types must be 0 or 2; any other type gets no holder here.
        if (viewType != VIEW_DEFAULT) {
            if (viewType != VIEW_TYPE_HEADER) {
                return null;
            }
            return new HeaderHolder(ItemHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }
        return new DefaultHolder(ItemPhotoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotosDetails photosDetails = this.list.get(position);
        // The cast matches the holder because getItemViewType reads the same getType; an item of
        // any other type is left unbound.
        if (photosDetails.getType() == VIEW_TYPE_HEADER) {
            ((HeaderHolder) viewHolder).bind(photosDetails);
        } else if (photosDetails.getType() == VIEW_DEFAULT) {
            ((DefaultHolder) viewHolder).bind(photosDetails);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        if (this.list == null) {
            return 0;
        }
        return this.list.size();
    }

    public void setData(List<PhotosDetails> list) {
        try {
            // If notifyDataSetChanged throws IllegalStateException, the catch skips headerList, so
            // listWithoutHeader keeps the photos of the previous list.
            this.list = list;
            notifyDataSetChanged();
            headerList();
        } catch (CursorIndexOutOfBoundsException | IllegalStateException unused) {
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        return this.list.get(position).getType();
    }

    public void filterList(ArrayList<PhotosDetails> arrayList) {
        this.list = arrayList;
    }

    private void headerList() {
        try {
            // A fresh list is assigned first, so an exception caught midway leaves a partial
            // photos-only list rather than the old one; a null or empty list yields an empty one.
            this.listWithoutHeader = new ArrayList<>();
            if (this.list != null && this.list.size() > 0) {
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).getType() == VIEW_DEFAULT) {
                        this.listWithoutHeader.add(this.list.get(i));
                    }
                }
            }
        } catch (CursorIndexOutOfBoundsException | IllegalStateException unused) {
        }
    }

    private int getPositionOfItem(PhotosDetails photosDetails) {
        // Returns 0 both for an empty list and when no path matches, so an unknown photo opens the
        // slideshow at its first item. Paths are compared with equals, so when paths repeat the
        // first match wins.
        if (this.listWithoutHeader == null || this.listWithoutHeader.size() <= 0) {
            return 0;
        }
        for (int i = 0; i < this.listWithoutHeader.size(); i++) {
            if (this.listWithoutHeader.get(i).getPath().equals(photosDetails.getPath())) {
                return i;
            }
        }
        return 0;
    }
}
