/*
 * Shows each non-empty subfolder of the vault photo directory as a grid tile carrying its name,
 * file count and first file path. The folder list lives in a static field that the adapter's
 * constructor submits, so each reload assigns the list first and then builds a new
 * VaultPhotAdapter. Reloads happen when the view is created, on an "updatePhoto" broadcast and
 * when VaultActivity calls refresh. With a network connection, ArrangeAds first inserts an ad
 * entry at every fifth position on a background thread; without one, the folders are shown as they
 * are.
 */
package com.example.gallery.ui.vault;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.R;
import com.example.gallery.adapter.photos.PhotosAdapter;
import com.example.gallery.databinding.ItemVaultPhotoBinding;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.util.Constants;
import com.example.gallery.util.GridItemDecorator;
import com.example.gallery.util.LinearLayoutManagerWrapper;
import com.example.gallery.util.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VaultPhotoFragment extends Fragment implements VaultActivity.RefreshData {
    private RecyclerView recyclerView;
    private VaultPhotAdapter vaultPhotAdapter;
    private VaultActivity vaultActivity;
    private View view;
    /**
     * Static, so it is shared by every instance and read by the VaultPhotAdapter constructor; it
     * must be assigned before an adapter is built.
     */
    private static List<PhotosDetails> list;
    private ArrangeAds arrangeAds;
    private static final int colSpan = 2;
    private static ExecutorService executorService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a VaultActivity, or this cast fails; registering makes
        // VaultActivity.onCompelted call refresh here.
        vaultActivity = (VaultActivity) getActivity();
        vaultActivity.setHiddenStatus(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_vault_photo, container, false);
        // Gives the adapter built below an empty list instead of whatever a previous instance left
        // in the static field.
        list = new ArrayList<>();
        recyclerView = view.findViewById(R.id.rec);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManagerWrapper gridLayoutManager1 = new LinearLayoutManagerWrapper(getActivity(), colSpan);
        recyclerView.setLayoutManager(gridLayoutManager1);
        GridItemDecorator gridItemDecorator = new GridItemDecorator(colSpan, getResources().getDimensionPixelOffset(R.dimen._1sdp), false);
        recyclerView.addItemDecoration(gridItemDecorator);
        vaultPhotAdapter = new VaultPhotAdapter();
        recyclerView.setAdapter(vaultPhotAdapter);
        list = getFolders();
        setAdapater(list);
        // Registered on each view creation and unregistered in onDestroy; it lets other screens
        // trigger a reload by sending this action.
        getActivity().registerReceiver(receiver, new IntentFilter("updatePhoto"));
        return view;
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("updatePhoto")) {
                list = getFolders();
                setAdapater(list);
            }
        }
    };

    /**
     * Builds one PhotosDetails per non-empty subfolder in listFiles order; returns null when the
     * vault directory does not exist and an empty list when it has no non-empty subfolders.
     */
    private List<PhotosDetails> getFolders() {
        List<PhotosDetails> bucketList = new ArrayList<>();
        File picFolder = new File(Constants.VAULT_PHOTO_DIRECTORY + "/");
        if (!picFolder.exists()) {
            // A null list reaches the adapter, whose AsyncListDiffer treats a null submission as
            // an empty list.
            return null;
        }

        File folderList[] = picFolder.listFiles();

        if (folderList != null && folderList.length > 0) {
            for (File f : folderList) {

                if (f.isDirectory()) {
                    // Locks the same monitor as the synchronized countFiles, so both hold the
                    // fragment while scanning a folder.
                    synchronized (VaultPhotoFragment.this) {
                        List<String> items = countFiles(f);
                        if (items != null) {
                            PhotosDetails buckets = new PhotosDetails();
                            buckets.setName(f.getName());
                            buckets.setSize(items.get(0));
                            buckets.setPath(items.get(1));
                            buckets.setType(VaultPhotAdapter.VIEW_DEFAULT);
                            bucketList.add(buckets);
                        }

                    }
                }
            }
        }
        return bucketList;
    }

    /**
     * Returns the file count and first file path as strings, for example a folder with 3 files
     * gives "3" and the absolute path of listFiles()[0]; empty or unreadable folders give null and
     * are skipped.
     */
    private synchronized List<String> countFiles(File f) {
        File[] files = f.listFiles();
        if (files != null && files.length > 0) {
            List<String> items = new ArrayList<>();
            items.add(String.valueOf(files.length));
            items.add(files[0].getAbsolutePath());
            return items;
        } else {
            return null;
        }
    }

    @Override
    public void refresh() {
        list = getFolders();
        setAdapater(list);
    }

    /**
     * Static, so it has no fragment reference; it reads the fragment's static list only in its
     * constructor.
     */
    public static class VaultPhotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int VIEW_TYPE = 1;
        private static final int VIEW_DEFAULT = 0;

        /**
         * Tiles count as the same item when their first file path matches, and need rebinding only
         * when the file count string changes, e.g. a folder going from "3" to "4" files with the
         * same first file.
         */
        DiffUtil.ItemCallback<PhotosDetails> itemCallback = new DiffUtil.ItemCallback<PhotosDetails>() {
            @Override
            public boolean areItemsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.getPath().equals(oldItem.getPath());
            }

            @Override
            public boolean areContentsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.getSize().equals(oldItem.getSize());
            }
        };


        /**
         * Diffs each submitted list off the main thread and posts the resulting changes to this
         * adapter.
         */
        private AsyncListDiffer<PhotosDetails> asyncListDiffer = new AsyncListDiffer<>(this, itemCallback);

        public VaultPhotAdapter() {
            asyncListDiffer.submitList(list);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // VIEW_DEFAULT builds a data-bound folder tile, and VIEW_TYPE reuses the ad holder
            // from PhotosAdapter.
            switch (viewType) {
                case VIEW_DEFAULT:
                    ItemVaultPhotoBinding binding = ItemVaultPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new Holder(binding);
                case VIEW_TYPE:
                    View nativeAdLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
                    return new PhotosAdapter.AddHolder(nativeAdLayout);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder cast relies on getItemViewType reading the same type field, so each entry
            // gets the holder created for its type.
            PhotosDetails bucketPhoto = asyncListDiffer.getCurrentList().get(position);
            switch (bucketPhoto.getType()) {
                case VIEW_DEFAULT:
                    Holder holder1 = (Holder) holder;
                    holder1.bind(bucketPhoto);
                    break;
                case VIEW_TYPE:
                    PhotosAdapter.AddHolder holder2 = (PhotosAdapter.AddHolder) holder;
                    holder2.bind(bucketPhoto);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return asyncListDiffer.getCurrentList().size();
        }

        @Override
        public int getItemViewType(int position) {
            return asyncListDiffer.getCurrentList().get(position).getType();
        }

        public void setData(List<PhotosDetails> bucketPhotos) {
            asyncListDiffer.submitList(bucketPhotos);
        }

        public static class Holder extends RecyclerView.ViewHolder {
            ItemVaultPhotoBinding binding;

            public Holder(ItemVaultPhotoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

            }

            public void bind(PhotosDetails bucketPhoto) {
                binding.setBucket(bucketPhoto);
            }


            /**
             * Opens ListActivityPhoto for the tile's folder, using the parent directory of its
             * first file as the path.
             */
            public void onPhotoClick(View view, PhotosDetails bucket) {
                File file = new File(bucket.getPath());
                Intent intent = new Intent(view.getContext(), ListActivityPhoto.class);
                intent.putExtra("type", "image");
                intent.putExtra("path", file.getParent());
                intent.putExtra("name", bucket.getName());
                view.getContext().startActivity(intent);
            }

        }
    }


    /**
     * Builds a copy of the folder list with an ad entry inserted at every fifth position, off the
     * main thread, then installs a new adapter with it.
     */
    private class ArrangeAds extends AsyncTask<Void, Void, List<PhotosDetails>> {
        List<PhotosDetails> bucketList;

        public ArrangeAds(List<PhotosDetails> bucketList) {
            this.bucketList = bucketList;
        }

        @Override
        protected List<PhotosDetails> doInBackground(Void... voids) {
            try {
                // A single ad object is reused for every slot, so each setPath call changes the
                // path all of its slots share.
                PhotosDetails bucketPhoto = new PhotosDetails();
                bucketPhoto.setType(VaultPhotAdapter.VIEW_TYPE);
                List<PhotosDetails> temp = new ArrayList<>();
                int adIndex = 0;
                int adCount = 0;
                for (int i = 0; i < bucketList.size(); i++) {
                    // Trace with 7 folders A0–A6: i=0 puts the ad at index 0; at i=5 the ad goes
                    // on the end, A5 follows it, and the move below shifts it to index 5, giving
                    // ad, A0–A3, ad, A4–A6, with ads in final slots 0, 5, 10 and so on.
                    if (i % 5 == 0) {
                        bucketPhoto.setPath(String.valueOf(i));
                        temp.add(bucketPhoto);
                        adCount = i / 5;
                        adIndex = i;
                    }
                    temp.add(bucketList.get(i));
                    if (adIndex != 0) {
                        // The ad sits just before the folder added last, at adIndex + adCount (5 +
                        // 1 = 6 when i is 5), and is moved to index i.
                        temp.add(i, temp.remove(adIndex + adCount));
                        adCount = adIndex = 0;
                    }
                }
                return temp;
            } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException npe) {
                return bucketList;
            }
        }

        @Override
        protected void onPostExecute(List<PhotosDetails> bucketPhotos) {
            super.onPostExecute(bucketPhotos);

            // The result must be stored in the static list before the new adapter's constructor
            // submits it.
            list = bucketPhotos;
            vaultPhotAdapter = new VaultPhotAdapter();
           recyclerView.setAdapter(vaultPhotAdapter);
        }
    }

    @Override
    public void onDestroy() {
        // getActivity can be null once detached; the resulting exception is swallowed so the
        // remaining cleanup still runs.
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (NullPointerException npe) {

        }
        if (arrangeAds != null) {
            // Cancels a running ad pass so onPostExecute does not touch views that are gone.
            if (arrangeAds.getStatus() == AsyncTask.Status.RUNNING) {
                arrangeAds.cancel(true);
            }
        }

        super.onDestroy();
    }

    /**
     * Stores the list, then either shows it right away with a new adapter when offline, or hands
     * it to ArrangeAds for ad placement when online.
     */
    private void setAdapater(List<PhotosDetails> list) {
        VaultPhotoFragment.list = list;
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            vaultPhotAdapter = new VaultPhotAdapter();
            recyclerView.setAdapter(vaultPhotAdapter);
        } else {
            arrangeAds = new ArrangeAds(list);
            arrangeAds.execute();
        }
    }


}
