/*
 * Lists recycle-bin photos in a RecyclerView, with list updates diffed by an AsyncListDiffer bound
 * to this adapter. setData submits a list. Once the differ has dispatched its changes, the commit
 * callback stores the list in detailsList, which binding, counting and clicks all read. Selection
 * mode is a static flag on RecyclerBinActivity that a long press sets. While it is on, taps flip
 * an item's selected flag and report the item and its position to the activity; otherwise the list
 * is published through MyApplication and FullscreenActivity is launched at the tapped position.
 */
package com.example.gallery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.MyApplication;
import com.example.gallery.databinding.ItemRecyclerbinNewBinding;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.FullscreenActivity;
import com.example.gallery.ui.RecyclerBinActivity;

import java.util.ArrayList;
import java.util.List;

public class RecyclerBinAdapter extends RecyclerView.Adapter<RecyclerBinAdapter.Holder> {
    private List<PhotosDetails> detailsList = new ArrayList<>();
    DiffUtil.ItemCallback<PhotosDetails> photoDetailsItemCallback = new DiffUtil.ItemCallback<PhotosDetails>() {
        @Override
        public boolean areItemsTheSame(PhotosDetails oldItem, PhotosDetails newItem) {
            // Items count as the same only when both path and selected flag match, so toggling
            // selection makes the differ treat the row as removed and reinserted rather than
            // changed.
            if (oldItem.getPath().equals(newItem.getPath()) && oldItem.isSelected() == newItem.isSelected()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(PhotosDetails oldItem, PhotosDetails newItem) {
            // Contents match only for the same object reference; a new object with equal fields is
            // reported as changed and rebound.
            return oldItem == newItem;
        }
    };
    /**
     * This initializer must come after the callback field, because field initializers run in order
     * and the differ needs the callback.
     */
    AsyncListDiffer<PhotosDetails> asyncListDiffer = new AsyncListDiffer<>(this, this.photoDetailsItemCallback);
    private Context context;

    public class Holder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        private ItemRecyclerbinNewBinding binding;

        public Holder(ItemRecyclerbinNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setHolder(this);
            this.binding.root.setOnLongClickListener(this);
        }

        public void onPhotoClick(View view, PhotosDetails photosDetails) {
            if (RecyclerBinActivity.isMultiSelectionEnabled) {
                if (RecyclerBinAdapter.this.context instanceof RecyclerBinActivity) {
                    // The item is flipped in place and nothing is notified here; the item and its
                    // position go to the activity.
                    PhotosDetails item = RecyclerBinAdapter.this.detailsList.get(getAdapterPosition());
                    item.setSelected(!item.isSelected());
                    ((RecyclerBinActivity) RecyclerBinAdapter.this.context).AddRemoveSelectedItem(item, getAdapterPosition());
                }
                return;
            }
            ((MyApplication) RecyclerBinAdapter.this.context.getApplicationContext()).setPhotosDetails(RecyclerBinAdapter.this.detailsList);
            Intent intent = new Intent(RecyclerBinAdapter.this.context, FullscreenActivity.class);
            intent.putExtra("position", getAdapterPosition());
            ((RecyclerBinActivity) RecyclerBinAdapter.this.context).launchActivity(intent);
        }

        @Override // android.view.View.OnLongClickListener
        public boolean onLongClick(View view) {
            // The flag is static, so every adapter and activity instance shares it, and it
            // outlives this adapter.
            RecyclerBinActivity.isMultiSelectionEnabled = true;
            if (RecyclerBinAdapter.this.context instanceof RecyclerBinActivity) {
                PhotosDetails photosDetails = RecyclerBinAdapter.this.detailsList.get(getAdapterPosition());
                photosDetails.setSelected(!photosDetails.isSelected());
                ((RecyclerBinActivity) RecyclerBinAdapter.this.context).AddRemoveSelectedItem(photosDetails, getAdapterPosition());
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    public RecyclerBinAdapter(Context context) {
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(ItemRecyclerbinNewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(Holder holder, int position) {
        // detailsList is the list the differ last committed, so binding and count follow its
        // notifications.
        holder.binding.setBucket(this.detailsList.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // detailsList starts empty and then only receives lists the differ has committed; a
        // committed null list gives a count of 0.
        if (this.detailsList == null) {
            return 0;
        }
        return this.detailsList.size();
    }

    /**
     * The list is submitted to the differ and stored once the differ commits it, together with the
     * change notifications it computes off the main thread.
     */
    public void setData(List<PhotosDetails> list) {
        this.asyncListDiffer.submitList(list, () -> this.detailsList = list);
    }
}
