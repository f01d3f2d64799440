/*
 * Lists the subfolders of the vault video directory as rows, and mixes in ad rows when a network
 * is available. getFolders turns each non-empty subfolder into one row. setAdapater then either
 * shows that list as it is or hands it to ArrangeAds, which inserts the ads on a background
 * thread. Every step passes rows through the static list: it stores its result there, then builds
 * a new VaultVideoAdapter, whose constructor reads that list. Reloads come from the activity's
 * refresh call and from an "updateVideo" broadcast, each after a delay.
 */
package com.example.gallery.ui.vault;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import com.example.gallery.databinding.ItemVaultVideoNewBinding;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.util.Constants;
import com.example.gallery.util.GridItemDecorator;
import com.example.gallery.util.LinearLayoutManagerWrapper;
import com.example.gallery.util.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VaultVideoFragment extends Fragment implements VaultActivity.RefreshData {

    private View view;
    /**
     * Static so the static VaultVideoAdapter can read it; each new adapter submits whatever this
     * holds when it is constructed. It holds null when the vault video directory does not exist.
     */
    private static List<PhotosDetails> list;
    private RecyclerView recyclerView;
    /**
     * Replaced by a fresh instance on every reload rather than updated through setData.
     */
    private VaultVideoAdapter vaultVideoAdapter;
    private VaultActivity vaultActivity;
    /**
     * Passed to both the layout manager and the item decoration so both work from the same count
     * of 2.
     */
    private final static int colSpan = 2;
    /**
     * Kept so onDestroy can cancel a pass that is still running; each setAdapater call made with a
     * network replaces it.
     */
    private ArrangeAds arrangeAds;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a VaultActivity; any other activity makes this cast throw
        // ClassCastException.
        vaultActivity = (VaultActivity) getActivity();
        // Registers this fragment with the activity so the activity can call refresh on it later.
        vaultActivity.setHiddenStatus1(VaultVideoFragment.this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.fragment_vault_video, container, false);
        // Emptied before the first adapter is built, so that adapter starts with no rows until the
        // folder scan below replaces the list.
        list = new ArrayList<>();

        recyclerView = view.findViewById(R.id.rec);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManagerWrapper layoutManagerWrapper = new LinearLayoutManagerWrapper(getActivity(),colSpan);
        recyclerView.setLayoutManager(layoutManagerWrapper);
        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen._1sdp);
        recyclerView.addItemDecoration(new GridItemDecorator(colSpan, spacingInPixels, false));


        vaultVideoAdapter = new VaultVideoAdapter();
        recyclerView.setAdapter(vaultVideoAdapter);

        list = getFolders();

        setAdapater(list);

        // Stays registered until onDestroy; registered without a handler, so onReceive runs on the
        // main thread.
        getActivity().registerReceiver(receiver, new IntentFilter("updateVideo"));
        return view;
    }

    /**
     * Scans one level deep and returns null when the directory is missing. Otherwise it returns
     * one row per subfolder holding at least one entry, or an empty list when none do; top-level
     * files are skipped. Example: subfolders Trip with 3 files and Empty with none give one row
     * named Trip with size "3".
     */
    private List<PhotosDetails> getFolders() {
        List<PhotosDetails> buckets = new ArrayList<>();

        File root1 = new File(Constants.VAULT_VIDEO_DIRECTORY + "/");

        if (!root1.exists()) return null;

        // listFiles returns null when the path cannot be listed, and the next check then yields an
        // empty list.
        File[] files1 = root1.listFiles();

        if (files1 != null && files1.length > 0) {
            for (File folder : files1) {
                if (folder.isDirectory()) {
                    synchronized (this) {
                        // This local list shadows the static field of the same name; the field is
                        // not touched here.
                        List<String> list = countFiles(folder);
                        if (list != null) {

                            PhotosDetails bucket = new PhotosDetails();

                            bucket.setName(folder.getName());
                            // Size is the entry count as text. Path is the first entry listFiles
                            // returned, whose order the platform does not fix; only that file's
                            // parent is later used to find the folder.
                            bucket.setSize(list.get(0));
                            bucket.setPath(list.get(1));

                            buckets.add(bucket);
                        }
                    }
                }
            }
        }
        return buckets;
    }

    /**
     * Returns the entry count as text, then the absolute path of the first entry, or null when the
     * folder is empty or cannot be listed. Subfolders count as entries too.
     */
    private synchronized List<String> countFiles(File file) {
        File[] fileList = file.listFiles();
        if (fileList != null && fileList.length > 0) {
            List<String> list = new ArrayList<>();
            list.add(String.valueOf(fileList.length));
            list.add(fileList[0].getAbsolutePath());
            return list;
        } else {
            return null;
        }
    }

    /**
     * Reloads the folders three seconds after an "updateVideo" broadcast. The Handler takes the
     * main Looper because onReceive runs there, so the reload and the adapter swap run on the main
     * thread.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("updateVideo")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        list = getFolders();
                        setAdapater(list);
                    }
                }, 3000L);

            }
        }
    };


    @Override
    public void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                list = getFolders();
                setAdapater(list);
            }
        }, 2000L);
    }

    @Override
    public void onDestroy() {
        // getActivity() is null once the fragment is detached; the NullPointerException is
        // swallowed so destruction still completes.
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (NullPointerException e) {

        }

        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a running pass will
        // not set an adapter after the fragment is destroyed.
        if (arrangeAds != null && arrangeAds.getStatus() == AsyncTask.Status.RUNNING)
            arrangeAds.cancel(true);

        super.onDestroy();
    }



    /**
     * Must run on the main thread, since it touches the RecyclerView and AsyncTask.execute must be
     * called from there.
     */
    private void setAdapater(List<PhotosDetails> lists) {
        list = lists;
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            // Without a network no ad rows are added; the new adapter submits the plain folder
            // list just stored.
            vaultVideoAdapter = new VaultVideoAdapter();
            recyclerView.setAdapter(vaultVideoAdapter);
            return;
        }

        // A new task is created each time because an AsyncTask can be executed only once.
        arrangeAds = new ArrangeAds(lists);
        arrangeAds.execute();

    }


    /**
     * Builds the mixed list off the main thread, then installs it in onPostExecute.
     */
    private class ArrangeAds extends AsyncTask<Void, Void, List<PhotosDetails>> {
        List<PhotosDetails> bucketList;

        public ArrangeAds(List<PhotosDetails> bucketList) {
            this.bucketList = bucketList;
        }

        @Override
        protected List<PhotosDetails> doInBackground(Void... voids) {

            try {

                // One ad object is made per pass and added at every ad slot, so all ad rows share
                // it, and its path ends as the last multiple of 5 it was given.
                PhotosDetails bucket = new PhotosDetails();
                bucket.setType(VaultVideoAdapter.VIEW_TYPE);

                List<PhotosDetails> arrayList = new ArrayList<>();

                // Both stay zero except in the step where an ad was just added at a nonzero i.
                int swapIndex = 0;
                int count = 0;
                for (int i = 0; i < bucketList.size(); i++) {
                    // Example: for i = 5, an ad is appended at 5 + 1 = 6, then item 5, then the
                    // ad moves to index 5, ahead of items 4 and 5, so the items keep their order.
                    // At i = 0 no move happens, so the ad stays first.
                    if (i %5 == 0) {
                        bucket.setPath(String.valueOf(i));
                        arrayList.add(bucket);
                        swapIndex = i;
                        // count is the number of ads already placed before this one, i / 5, so i +
                        // i / 5 is where this ad was appended. Example: i = 10 gives 10 + 2 = 12.
                        count = swapIndex/5;
                    }
                    arrayList.add(bucketList.get(i));
                    if (swapIndex != 0) {
                        // Moving the ad back to index i puts ad rows at positions 0, 5, 10 and so
                        // on, each followed by up to four folders. Example: 7 folders give ad, f0
                        // to f3, ad, f4 to f6.
                        arrayList.add(i, arrayList.remove(swapIndex+count));
                        swapIndex = 0;
                        count =0;
                    }
                }

                return arrayList;

            } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException exception) {
                // A null list from getFolders throws NullPointerException at the size call and is
                // returned unchanged here; AsyncListDiffer then shows null as no rows.
                return bucketList;
            }

        }

        @Override
        protected void onPostExecute(List<PhotosDetails> photosDetails) {
            super.onPostExecute(photosDetails);

            // The result must be stored in the static list before the adapter is built, because
            // the adapter's constructor reads it.
            list = photosDetails;
            vaultVideoAdapter = new VaultVideoAdapter();
            recyclerView.setAdapter(vaultVideoAdapter);

        }
    }


    /**
     * Shows folder rows and ad rows from an AsyncListDiffer and keeps no list of its own.
     */
    public static  class VaultVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Values compared with PhotosDetails.getType(). Only ArrangeAds sets VIEW_TYPE; folder
         * rows keep the type PhotosDetails starts with.
         */
        private final static int VIEW_DEFAULT = 0;
        private final static int VIEW_TYPE = 1;



        public VaultVideoAdapter() {

            // Field initializers run before this body, so the differ already exists. The first
            // list given to an empty differ is inserted at once, not diffed.
            asyncListDiffer.submitList(list);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            switch (viewType) {
                case VIEW_DEFAULT:
                    // Any type other than 0 or 1 returns null, so every row's type must be one of
                    // those.
                    return new Holder(ItemVaultVideoNewBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
                case VIEW_TYPE:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
                    return new PhotosAdapter.AddHolder(view);
                default:
                    return null;
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // Binding, view types and the item count all read the differ's list, which a new
            // static list does not change until a new adapter is built.
            PhotosDetails photosDetails = asyncListDiffer.getCurrentList().get(position);

            // The holder was created for this same type through getItemViewType, so the casts
            // below match.
            switch (photosDetails.getType()) {
                case VIEW_DEFAULT:
                    Holder holder1 = (Holder) holder;
                    holder1.bind(photosDetails);
                    break;
                case VIEW_TYPE:
                    PhotosAdapter.AddHolder addHolder = (PhotosAdapter.AddHolder) holder;
                    addHolder.bind(photosDetails);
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
            return asyncListDiffer.getCurrentList().get(position).getType();
        }


        /**
         * Diffs against the current list with itemCallback on a background thread and dispatches
         * the changes on the main thread.
         */
        public void setData(List<PhotosDetails> lists){

            asyncListDiffer.submitList(lists);
        }

        DiffUtil.ItemCallback<PhotosDetails> itemCallback = new DiffUtil.ItemCallback<PhotosDetails>() {
            @Override
            public boolean areItemsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                // A row counts as the same item when its path matches, so a folder whose first
                // file changes counts as a new item; it counts as unchanged when its size text
                // matches.
                return newItem.getPath().equals(oldItem.getPath());
            }

            @Override
            public boolean areContentsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.getSize().equals(oldItem.getSize());
            }
        };

        /**
         * Must stay below itemCallback; initializers run in source order, and moving this line
         * above it would pass a null callback.
         */
        private AsyncListDiffer<PhotosDetails> asyncListDiffer = new AsyncListDiffer<>(this, itemCallback);


        /**
         * Static, so it holds only its binding; the row data reaches the layout through the
         * binding variable set in bind.
         */
        public static class Holder extends RecyclerView.ViewHolder  {

            ItemVaultVideoNewBinding binding;

            public Holder(ItemVaultVideoNewBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(PhotosDetails photosDetails) {
                binding.setBucket(photosDetails);
            }

            /**
             * Opens ListVideoActivity for the folder. The row path is the folder's first file, so
             * its parent is the folder. Example: "/v/Trip/a.mp4" passes "/v/Trip" with the name
             * "Trip".
             */
            public void onVideoClick(View view, PhotosDetails photoDetails) {

                File file = new File(photoDetails.getPath());
                Intent i = new Intent(view.getContext(), ListVideoActivity.class);
                i.putExtra("type", "video");
                i.putExtra("path", file.getParent());
                i.putExtra("name", photoDetails.getName());
                view.getContext().startActivity(i);

            }
        }
    }

}
