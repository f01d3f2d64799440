/*
 * Lists vault videos in a RecyclerView with a single row type. An AsyncListDiffer supplies the
 * item count, and a mirrored list field is used for binding. setData submits a list to the differ
 * and swaps the field in only once the diff is committed. Each row binds a PhotosDetails through
 * data binding and sends taps and long presses, by adapter position, to a hosting
 * ListVideoActivity.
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

import com.example.gallery.databinding.ItemVaultVideoListBinding;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.ListVideoActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
    /**
     * Read by onBindViewHolder. It starts empty and changes only in the commit callback of
     * setData, so it matches the differ's current list.
     */
    private List<PhotosDetails> list;

    /**
     * The hosting activity, which the holders' clicks reach.
     */
    private Context context;

    public VideoAdapter(Context context){
        this.context = context;
        // The differ already exists here because field initializers run before the constructor
        // body; the empty submission sets the count to 0.
        list = new ArrayList<>();
        asyncListDiffer.submitList(list);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemVaultVideoListBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Skips binding while the mirrored list is null or empty.
        if(list == null || list.size() <= 0) return;
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return asyncListDiffer.getCurrentList().size();
    }
    public void setData(List<PhotosDetails> list){
        // The differ diffs on a background thread and updates the count only after that; this.list
        // changes with it.
        asyncListDiffer.submitList(list, () -> this.list = list);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener{
        ItemVaultVideoListBinding binding;
        public Holder(ItemVaultVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.root.setOnClickListener(this);
            binding.root.setOnLongClickListener(this);
        }
        public void bind(PhotosDetails details){
            binding.setDetails(details);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored unless the host is a ListVideoActivity, and during a layout change.
            if(context instanceof ListVideoActivity && getAdapterPosition() != RecyclerView.NO_POSITION){
                ((ListVideoActivity)context).onItemSelected(getAdapterPosition());
            }

        }

        @Override
        public boolean onLongClick(View view) {
            if(context instanceof ListVideoActivity && getAdapterPosition() != RecyclerView.NO_POSITION){
                ((ListVideoActivity)context).onItemLong(getAdapterPosition());
            }

            // Consuming the long press stops a click from also being delivered for it.
            return true;
        }
    }

    /**
     * Identity and contents both compare the path only, so an item whose other fields change but
     * whose path stays the same is not rebound.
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
     * Must stay below itemCallback, since it reads that field while being initialized.
     */
    private AsyncListDiffer<PhotosDetails> asyncListDiffer = new AsyncListDiffer<>(this,itemCallback);

}
