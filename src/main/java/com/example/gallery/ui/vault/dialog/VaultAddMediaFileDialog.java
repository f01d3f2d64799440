/*
 * Shows a no-title dialog where the user picks media items of one kind (image, video, audio,
 * document, or anything else treated as APK) and passes the picked paths to MoveUtils to be
 * hidden. For images and videos it first loads folder buckets through a loader task that reports
 * to onFinish and lists them in a three-column grid. A folder tap broadcasts the bucket id back to
 * this dialog, whose receiver starts LoadMedia for that bucket; other kinds go straight to
 * LoadMedia. The nested adapters and holders are static and share the outer class's static list,
 * adapter fields and title, so a second instance replaces them for both. Tapping lock gathers the
 * selected items, gets a folder name from CreateFolderDialog or from the second argument, and runs
 * MoveUtils, whose completion shows an interstitial, notifies the HiddenStatus given through
 * setHiddenStatus and dismisses.
 */
package com.example.gallery.ui.vault.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.R;
import com.example.gallery.asynctask.AsynLoadAudios;
import com.example.gallery.asynctask.AsynLoadVideos;
import com.example.gallery.asynctask.AsyncTaskLoadPhotos;
import com.example.gallery.databinding.FoldersLayoutBinding;
import com.example.gallery.databinding.ItemVaultMediaApkBinding;
import com.example.gallery.databinding.ItemVaultMediaAudioBinding;
import com.example.gallery.databinding.ItemVaultMediaDocumentBinding;
import com.example.gallery.databinding.ItemVaultMediaPhotoBinding;
import com.example.gallery.databinding.ItemVaultMediaVideoNewBinding;
import com.example.gallery.editor.ads.AdmobAds;
import com.example.gallery.listener.AsyntaskStatus;
import com.example.gallery.model.Bucket;
import com.example.gallery.model.MediaSelected;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.util.BucketUtils;
import com.example.gallery.util.Constants;
import com.example.gallery.util.FileType;
import com.example.gallery.util.GridItemDecorator;
import com.example.gallery.util.LinearLayoutManagerWrapper;
import com.example.gallery.util.MoveUtils;

import java.util.ArrayList;
import java.util.List;

public class VaultAddMediaFileDialog extends DialogFragment implements CreateFolderDialog.FolderName, MoveUtils.HiddenStatus, AsyntaskStatus {

    public static final String TAG = "VaultAddMediaFile";
    /**
     * Broadcast action shared by FolderAdapter.Holder.onClick, which sends it, and
     * broadcastReceiver, which is registered for it in onCreateView; the bucket id travels in the
     * "bucketID" extra.
     */
    private static final String ACTION = "LOADMEDIA";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created in onCreateView and told to load an interstitial there, so that onCompelted can show
     * it once hiding has finished.
     */
    AdmobAds admobAds;

    /**
     * Media kind from the first argument, compared against "image", "video", "audio", "document"
     * and, in onBackPressedDialog, "apk"; most branches treat any other value as APK. It is static
     * so the static size helper can read it, which also means the value from the latest onCreate
     * applies to every instance.
     */
    private static String mParam1;
    /**
     * Optional target from the second argument. When non-null, the lock button skips
     * CreateFolderDialog and passes this value as the folder name, and MoveUtils is built with it
     * as an extra argument.
     */
    private String mParam2 = null;
    /**
     * Buckets shown in the folder grid, replaced in onFinish; FolderAdapter binds straight from
     * this list.
     */
    private static List<Bucket> foldersList;
    /**
     * The LoadMedia task started last, kept so onDestroy can cancel it while it runs.
     */
    private LoadMedia loadMedia;

    /**
     * Folder loaders for images and videos; they report back through onFinish, and onDestroy
     * cancels them if they are still running.
     */
    private AsyncTaskLoadPhotos loadPhotos;
    private AsynLoadVideos loadVideos;
    private AsynLoadAudios loadAudios;
    private ProgressBar progressBar;
    /**
     * Adapters are static so the static Holder classes can call notifyItemChanged on the live
     * instance; each is replaced whenever LoadMedia finishes for its kind.
     */
    private static PhotoAdapter photoAdapter;
    private static VideoAdapter videoAdapter;
    private static AudioAdapter audioAdapter;
    private static FolderAdapter folderAdapter;
    private static DocumentsAdapter documentsAdapter;
    private static ApkAdapter apkAdapter;
    /**
     * Media items of the open folder, shared by every adapter and holder. Selection is a flag on
     * each item, so toggling and clearing write into this list, and the positions stored in
     * MediaSelected are indexes into it.
     */
    private static List<PhotosDetails> list;
    private RecyclerView recyclerView;
    /**
     * Selected items collected by getAllSelectedPaths just before hiding and handed to MoveUtils
     * in Name.
     */
    private static List<MediaSelected> mediaSelectedList;
    /**
     * Static so FolderAdapter.Holder can set it to the tapped bucket's name.
     */
    private static TextView title;
    private RecyclerView recFolders;
    private View view;
    private TextView emptyView;
    private ImageView back;
    private ImageView lock;
    /**
     * Receiver of the final completion callback. It must be set through setHiddenStatus before
     * hiding completes, because onCompelted calls it without a null check.
     */
    private MoveUtils.HiddenStatus hiddenStatus;


    /**
     * Builds the dialog with its media kind and optional target name in the arguments bundle,
     * which onCreate reads back into the fields.
     */
    public static VaultAddMediaFileDialog newInstance(String param1, String param2) {
        VaultAddMediaFileDialog fragment = new VaultAddMediaFileDialog();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies a light no-title theme and copies the arguments into the fields. Without arguments,
     * mParam1 keeps whatever the static field last held.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL;
        int theme = android.R.style.Theme_Light_NoTitleBar;
        setStyle(style, theme);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Overrides the dialog's back handling so the back key goes through onBackPressedDialog. That
     * handler steps back from media to folders or clears a selection instead of always closing.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onBackPressedDialog();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_vault_add_media_file, container, false);
        // The dialog is non-cancelable; closing is left to onBackPressedDialog and onCompelted,
        // which call dismiss themselves.
        setCancelable(false);
        // Fresh shared lists for each view, so selections and folders from an earlier instance do
        // not carry over. Until media loads, list is empty and getAllSelectedPaths returns
        // nothing.
        list = new ArrayList<>();
        mediaSelectedList = new ArrayList<>();
        foldersList = new ArrayList<>();
        back = view.findViewById(R.id.back);
        title = view.findViewById(R.id.title);
        lock = view.findViewById(R.id.btnLock);
        emptyView = view.findViewById(R.id.emptyView);
        recyclerView = view.findViewById(R.id.recyclerview);
        recFolders = view.findViewById(R.id.recyclerview_folder);
        progressBar = view.findViewById(R.id.progressBar);

        admobAds = new AdmobAds(getContext());
        admobAds.loadAdmobInterstitial();

        // One scaled-dp spacing used by every item decoration below.
        int space = getResources().getDimensionPixelOffset(R.dimen._1sdp);

        recyclerView.setHasFixedSize(true);
        // Audio and document rows use a single column, while other kinds use
        // Constants.COLUMN_SIZE. Each decorator gets the same count as its layout manager so the
        // spacing matches the columns.
        if(mParam1.equals("audio") || mParam1.equals("document") ) {
            LinearLayoutManagerWrapper layoutManagerWrapper = new LinearLayoutManagerWrapper(getActivity(), 1);
            recyclerView.setLayoutManager(layoutManagerWrapper);
            recyclerView.addItemDecoration(new GridItemDecorator(1, space, false));
        }
        else{
            LinearLayoutManagerWrapper layoutManagerWrapper = new LinearLayoutManagerWrapper(getActivity(), Constants.COLUMN_SIZE);
            recyclerView.setLayoutManager(layoutManagerWrapper);
            recyclerView.addItemDecoration(new GridItemDecorator(Constants.COLUMN_SIZE, space, false));
        }

        // The media grid starts hidden and is faded in by enterAnimationRecyclerview once
        // LoadMedia finishes, so the folder grid is what the user sees first.
        recyclerView.setVisibility(View.GONE);
        recFolders.setHasFixedSize(true);

        // Folders always use three columns, whatever the media kind.
        LinearLayoutManagerWrapper layoutManagerWrapper = new LinearLayoutManagerWrapper(getActivity(), 3);
        recFolders.setLayoutManager(layoutManagerWrapper);
        recFolders.addItemDecoration(new GridItemDecorator(3, space, false));

        back.setOnClickListener(view -> onClick(view));
        lock.setOnClickListener(view -> onClick(view));

        // loadFolder starts the first background load; for images and videos it also sets the
        // header title.
        hideEmptyView();
        loadFolder();
        // Paired with unregisterReceiver in onDestroy. A missing activity raises
        // NullPointerException, which is swallowed so the view is still returned.
        try {
            getActivity().registerReceiver(broadcastReceiver, new IntentFilter(ACTION));
        }catch (NullPointerException e){

        }
        return view;
    }

    /**
     * Routes the two header buttons: back goes to onBackPressedDialog, and any other view (the
     * lock button) starts hiding the current selection.
     */
    private void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressedDialog();
        } else {
            // Rebuilt from list at tap time so it reflects every holder toggle made so far.
            mediaSelectedList = getAllSelectedPaths();
            if (mediaSelectedList.size() > 0) {
                CreateFolderDialog createFolderDialog;
                // Without a preset target, the user names the folder in CreateFolderDialog, which
                // calls Name back; the FileType chosen here follows the same mapping as Name.
                if (mParam2 == null) {
                    if (mParam1.equals("image"))
                        createFolderDialog = new CreateFolderDialog(getContext(), FileType.PHOTO, this);
                    else if (mParam1.equals("video"))
                        createFolderDialog = new CreateFolderDialog(getContext(), FileType.VIDEO, this);
                    else if (mParam1.equals("audio"))
                        createFolderDialog = new CreateFolderDialog(getContext(), FileType.AUDIO, this);
                    else if (mParam1.equals("document"))
                        createFolderDialog = new CreateFolderDialog(getContext(), FileType.DOCUMENT, this);
                    else
                        createFolderDialog = new CreateFolderDialog(getContext(), FileType.APK, this);
                    createFolderDialog.showDialog();
                } else {
                    // With a preset target, hiding proceeds at once using that target as the name.
                    Log.d(TAG, "onClick: else");
                    Name(mParam2);
                }

            } else {
                // With nothing selected, a toast names the media kind, for example "Please select
                // any video to hide".
                Toast.makeText(getContext(), "Please select any " + mParam1 + " to hide", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Callback from CreateFolderDialog, or a direct call with mParam2. It maps mParam1 to a
     * FileType and hands mediaSelectedList to MoveUtils, with this dialog as the HiddenStatus. For
     * example, mParam1 "document" with two selected items gives FileType.DOCUMENT and a MoveUtils
     * for those two paths.
     */
    @Override
    public void Name(String name) {
        FileType fileType;
        if(mParam1.equals("image"))
            fileType = FileType.PHOTO;
        else if(mParam1.equals("video"))
            fileType = FileType.VIDEO;
        else if(mParam1.equals("audio"))
            fileType = FileType.AUDIO;
        else if(mParam1.equals("document"))
            fileType = FileType.DOCUMENT;
        else
            fileType = FileType.APK;
        // The constructor with the extra argument carries mParam2 when a target was preset.
        MoveUtils moveUtils;
        if(mParam2 == null)
            moveUtils = new MoveUtils(getContext(), mediaSelectedList, fileType, name, this);
        else
            moveUtils = new MoveUtils(getContext(), mediaSelectedList, fileType, name, this, mParam2);

        moveUtils.hide();
    }


    /**
     * Called when MoveUtils reports that hiding is done. It shows the preloaded interstitial,
     * forwards completion to the listener set by the caller, and then closes this dialog.
     */
    @Override
    public void onCompelted() {
        admobAds.showInterstitial();
        hiddenStatus.onCompelted();
        dismiss();
    }


    /**
     * Left empty; the progress bar is hidden when results arrive in onFinish or in
     * LoadMedia.onPostExecute.
     */
    @Override
    public void onStartLoading() {

    }

    /**
     * Receives buckets from the image and video folder loaders started in loadFolder.
     */
    @Override
    public void onFinish(List<Bucket> buckets) {

        // For audio, an AudioAdapter is built over the current list. Other kinds store the
        // buckets, hide the progress bar and fill the folder grid, showing the empty view when
        // zero buckets came back. A null bucket list skips the empty view.
        if(mParam1.equals("audio")) {
            audioAdapter = new AudioAdapter();
            recyclerView.setAdapter(audioAdapter);
        }
        else {
            VaultAddMediaFileDialog.foldersList = buckets;
            progressBar.setVisibility(View.GONE);
            folderAdapter = new FolderAdapter();
            recFolders.setAdapter(folderAdapter);
            if (buckets != null && buckets.size() == 0)
                showEmptyView();
        }
    }

    /**
     * Left empty; audio items arrive through LoadMedia instead.
     */
    @Override
    public void onFinishAudios(List<PhotosDetails> list) {

    }

    /**
     * Selectable photo grid over the shared static list. The AsyncListDiffer supplies the item
     * count while binding reads list directly, so both must hold the same items. Items are the
     * same when equal and count as unchanged while their selected flags match.
     */
    public static class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder>{

        DiffUtil.ItemCallback<PhotosDetails> callback  = new DiffUtil.ItemCallback<PhotosDetails>() {
            @Override
            public boolean areItemsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.equals(oldItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.isSelected() == oldItem.isSelected();
            }
        };

        /**
         * Declared after callback, so the field initializer sees a non-null callback when the
         * differ is created.
         */
        private AsyncListDiffer<PhotosDetails> differ = new AsyncListDiffer<PhotosDetails>(this,callback);

        /**
         * Submits whatever list holds at construction; LoadMedia assigns list before creating the
         * adapter.
         */
        public PhotoAdapter() {
            differ.submitList(list);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemVaultMediaPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Binds from the shared list rather than the differ's copy, and does nothing when list
            // is null or empty.
            if(list != null && list.size()>0) {
                holder.bind(list.get(position));
            }
        }


        @Override
        public int getItemCount() {
            return differ.getCurrentList().size();
        }

        /**
         * Resubmits the shared list to the differ.
         */
        public void setData(){
            differ.submitList(list);
        }

        public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
            ItemVaultMediaPhotoBinding binding;
            public Holder(@NonNull ItemVaultMediaPhotoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // The whole item is the tap target that toggles selection.
                binding.root.setOnClickListener(this);
            }

            /**
             * Hands the item to the layout's data binding variable, which draws the row.
             */
            public void bind(PhotosDetails photosDetails){
                binding.setDetails(photosDetails);
            }

            /**
             * Flips the tapped item's selected flag in the shared list and redraws that one row
             * through the static photoAdapter. For example, tapping an unselected item at position
             * 2 selects it, so getAllSelectedPaths then includes index 2.
             */
            @Override
            public void onClick(View view) {
                int position =  getAdapterPosition();
                PhotosDetails details = list.get(position);
                details.setSelected(!details.isSelected());
                list.set(position,details);
                photoAdapter.notifyItemChanged(getAdapterPosition());
            }
        }

    }

    /**
     * Same selection model as PhotoAdapter, using the video item layout; row taps redraw through
     * the static videoAdapter.
     */
    public static class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder>{

        DiffUtil.ItemCallback<PhotosDetails> callback  = new DiffUtil.ItemCallback<PhotosDetails>() {
            @Override
            public boolean areItemsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.equals(oldItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.isSelected() == oldItem.isSelected();
            }
        };

        AsyncListDiffer<PhotosDetails> differ = new AsyncListDiffer<PhotosDetails>(this,callback);

        public VideoAdapter() {
            differ.submitList(list);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemVaultMediaVideoNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if(list != null && list.size() >0 ) {
                holder.bind(list.get(position));

            }
        }

        @Override
        public int getItemCount() {
            return differ.getCurrentList().size();
        }

        public void setData(){
            differ.submitList(list);
        }

        public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
            ItemVaultMediaVideoNewBinding binding;
            public Holder(@NonNull ItemVaultMediaVideoNewBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.root.setOnClickListener(this);
            }

            public void bind(PhotosDetails photosDetails){
                binding.setDetails(photosDetails);
            }

            /**
             * Flips the selection in the shared list and redraws the row through videoAdapter.
             */
            @Override
            public void onClick(View view) {
                int position =  getAdapterPosition();
                PhotosDetails details = list.get(position);
                details.setSelected(!details.isSelected());
                list.set(position,details);
                videoAdapter.notifyItemChanged(getAdapterPosition());
            }
        }

    }

    /**
     * Single-column audio list with the same shared-list selection model. Both onFinish and
     * LoadMedia create an instance.
     */
    public static class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.Holder>{


        DiffUtil.ItemCallback<PhotosDetails> callback  = new DiffUtil.ItemCallback<PhotosDetails>() {
            @Override
            public boolean areItemsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.equals(oldItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.isSelected() == oldItem.isSelected();
            }
        };

        private AsyncListDiffer<PhotosDetails> differ = new AsyncListDiffer<PhotosDetails>(this,callback);

        public AudioAdapter() {
            differ.submitList(list);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemVaultMediaAudioBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if(list != null && list.size()>0)
                holder.bind(list.get(position));
        }

        @Override
        public int getItemCount() {
            return differ.getCurrentList().size();
        }

        public void setData(){
            differ.submitList(list);
        }

        public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
            ItemVaultMediaAudioBinding binding;
            public Holder(@NonNull ItemVaultMediaAudioBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.root.setOnClickListener(this);
            }

            public void bind(PhotosDetails photosDetails){
                binding.setDetails(photosDetails);
            }

            /**
             * Flips the selection in the shared list and redraws the row through audioAdapter.
             */
            @Override
            public void onClick(View view) {
                int position =  getAdapterPosition();
                PhotosDetails details = list.get(position);
                details.setSelected(!details.isSelected());
                list.set(position,details);
                audioAdapter.notifyItemChanged(getAdapterPosition());
            }
        }

    }

    /**
     * Document rows with the shared-list selection model; bind picks the row icon from the file
     * name.
     */
    public static class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.Holder>{

        DiffUtil.ItemCallback<PhotosDetails> callback  = new DiffUtil.ItemCallback<PhotosDetails>() {
            @Override
            public boolean areItemsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.equals(oldItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.isSelected() == oldItem.isSelected();
            }
        };

        private AsyncListDiffer<PhotosDetails> differ = new AsyncListDiffer<PhotosDetails>(this,callback);

        public DocumentsAdapter() {
            differ.submitList(list);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemVaultMediaDocumentBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if(list != null && list.size()>0)
                holder.bind(list.get(position));
        }

        @Override
        public int getItemCount() {
            return differ.getCurrentList().size();
        }

        public void setData(){
            differ.submitList(list);
        }

        public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
            ItemVaultMediaDocumentBinding binding;
            public Holder(@NonNull ItemVaultMediaDocumentBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.root.setOnClickListener(this);
            }

            public void bind(PhotosDetails photosDetails){
                binding.setDetails(photosDetails);
                // The icon comes from the first substring found in the name, checked in this
                // order: txt, pdf, doc, ppt, xls, otherwise a generic document icon. A match can
                // occur anywhere in the name, so "pdf_docs.zip" gets the PDF icon and
                // "report.docx" gets the DOC icon.
                if(photosDetails.getName().contains("txt"))
                    binding.image.setImageResource(R.drawable.ic_txt);
                else if(photosDetails.getName().contains("pdf"))
                    binding.image.setImageResource(R.drawable.ic_pdf);
                else if(photosDetails.getName().contains("doc"))
                    binding.image.setImageResource(R.drawable.ic_doc);
                else if(photosDetails.getName().contains("ppt") || photosDetails.getName().contains("pptx"))
                    binding.image.setImageResource(R.drawable.ic_ppt);
                else if(photosDetails.getName().contains("xls") || photosDetails.getName().contains("xlsx"))
                    binding.image.setImageResource(R.drawable.ic_xls);
                else
                    binding.image.setImageResource(R.drawable.ic_document);


            }

            /**
             * Flips the selection in the shared list and redraws the row through documentsAdapter.
             */
            @Override
            public void onClick(View view) {
                int position =  getAdapterPosition();
                PhotosDetails details = list.get(position);
                details.setSelected(!details.isSelected());
                list.set(position,details);
                documentsAdapter.notifyItemChanged(getAdapterPosition());
            }
        }

    }

    /**
     * APK rows with the shared-list selection model; row taps redraw through the static
     * apkAdapter.
     */
    public static class ApkAdapter extends RecyclerView.Adapter<ApkAdapter.Holder>{

        DiffUtil.ItemCallback<PhotosDetails> callback  = new DiffUtil.ItemCallback<PhotosDetails>() {
            @Override
            public boolean areItemsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.equals(oldItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.isSelected() == oldItem.isSelected();
            }
        };

        private AsyncListDiffer<PhotosDetails> differ = new AsyncListDiffer<PhotosDetails>(this,callback);

        public ApkAdapter() {
            differ.submitList(list);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemVaultMediaApkBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if(list != null && list.size()>0)
                holder.bind(list.get(position));
        }

        @Override
        public int getItemCount() {
            return differ.getCurrentList().size();
        }

        public void setData(){
            differ.submitList(list);
        }

        public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
            ItemVaultMediaApkBinding binding;
            public Holder(@NonNull ItemVaultMediaApkBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.root.setOnClickListener(this);
            }

            public void bind(PhotosDetails apkBean){
                binding.setDetails(apkBean);
            }

            @Override
            public void onClick(View view) {
                int position =  getAdapterPosition();
                PhotosDetails details = list.get(position);
                details.setSelected(!details.isSelected());
                list.set(position,details);
                apkAdapter.notifyItemChanged(getAdapterPosition());
            }
        }

    }

    /**
     * Folder grid over the static foldersList. Buckets match when equal and count as unchanged
     * while their first image is the same. Binding reads foldersList directly while the count
     * comes from the differ.
     */
    public static class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder>{

        private DiffUtil.ItemCallback<Bucket> folderItemCallback = new DiffUtil.ItemCallback<Bucket>() {
            @Override
            public boolean areItemsTheSame(@NonNull Bucket oldItem, @NonNull Bucket newItem) {
                return newItem.equals(oldItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Bucket oldItem, @NonNull Bucket newItem) {
                return newItem.getFirstImage().equals(oldItem.getFirstImage());
            }
        };

        private AsyncListDiffer<Bucket> folderAsyncListDiffer = new AsyncListDiffer<Bucket>(this,folderItemCallback);

        /**
         * Submits the foldersList present at construction; onFinish assigns it before creating the
         * adapter.
         */
        public FolderAdapter() {
            this.folderAsyncListDiffer.submitList(foldersList);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(FoldersLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false));

        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.bind(foldersList.get(position));
        }

        @Override
        public int getItemCount() {
            return this.folderAsyncListDiffer.getCurrentList().size();
        }

        public static class Holder extends RecyclerView.ViewHolder{
            FoldersLayoutBinding binding;
            public Holder(@NonNull FoldersLayoutBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // Passes this holder into the layout's binding variable, alongside the bucket set
                // in bind.
                binding.setHolder(this);
            }

            /**
             * Handles a folder tap by setting the header title to the bucket name and broadcasting
             * ACTION with the bucket id. This static holder has no reference to the dialog, so the
             * broadcast is how it reaches the dialog's receiver, which starts LoadMedia for that
             * bucket.
             */
            public void onClick(View view,Bucket bucket){
                title.setText(bucket.getName());
                Intent intent = new Intent();
                intent.putExtra("bucketID",bucket.getBucketId());
                intent.setAction(ACTION);
                view.getContext().sendBroadcast(intent);

            }

            public void bind(Bucket bucket){
                binding.setBucket(bucket);
            }
        }
    }

    /**
     * Must be called before hiding completes, because onCompelted forwards to this listener
     * unconditionally.
     */
    public void setHiddenStatus(MoveUtils.HiddenStatus hiddenStatus){
        this.hiddenStatus = hiddenStatus;
    }

    /**
     * Background loader for the media items of one kind. The kind arrives as the execute argument
     * (mParam1). bucketId narrows only images and videos; audio, documents and APKs are queried
     * without it.
     */
    private class LoadMedia extends AsyncTask<String,Void, List<PhotosDetails>>{

        String bucketId;

        public LoadMedia(String bucketId) {
            this.bucketId = bucketId;
        }

        /**
         * Runs off the main thread and picks the BucketUtils query by kind; anything that is not
         * image, video, audio or document loads APKs.
         */
        @Override
        protected List<PhotosDetails> doInBackground(String... strings) {
            if(strings[0].equals("image"))
                return BucketUtils.getPhotosByFolder(bucketId, getContext());
            else if(strings[0].equals("video"))
                return BucketUtils.getVideosByFolder(bucketId, getContext());
            else if(strings[0].equals("audio"))
                return BucketUtils.getAudioByFolder(getContext());
            else if(strings[0].equals("document"))
                return BucketUtils.getDocumentsByFolder(getContext());
            else
                return BucketUtils.getApkByFolder(getContext());
        }

        /**
         * On the main thread, stores the result as the shared list, builds a fresh adapter of the
         * matching kind (which submits that list) and toggles the empty view. It then swaps the
         * folder grid for the faded-in media grid. For example, a folder with zero videos gives an
         * empty list, a VideoAdapter with no rows and a visible empty view.
         */
        @Override
        protected void onPostExecute(List<PhotosDetails> photosDetails) {
            super.onPostExecute(photosDetails);
            progressBar.setVisibility(View.GONE);
            list = photosDetails;
            if(mParam1.equals("image")) {
                photoAdapter = new PhotoAdapter();
                recyclerView.setAdapter(photoAdapter);
            }
            else if(mParam1.equals("video")){
                videoAdapter = new VideoAdapter();
                recyclerView.setAdapter(videoAdapter);
            }
            else if(mParam1.equals("audio")){
                audioAdapter = new AudioAdapter();
                recyclerView.setAdapter(audioAdapter);
            }
            else if(mParam1.equals("document")){
                documentsAdapter = new DocumentsAdapter();
                recyclerView.setAdapter(documentsAdapter);
            }
            else{
                apkAdapter = new ApkAdapter();
                recyclerView.setAdapter(apkAdapter);
            }


            // A null result leaves the empty view's visibility unchanged in this step.
            if(list != null && list.size() == 0){
                emptyView.setVisibility(View.VISIBLE);
            }
            else{
                emptyView.setVisibility(View.GONE);
            }


            recFolders.setVisibility(View.GONE);
            enterAnimationRecyclerview();

            if (photosDetails != null && photosDetails.size() == 0)
                showEmptyView();



        }
    }

    /**
     * Cancels only the loaders still in RUNNING state, leaving pending or finished tasks alone. It
     * then unregisters the receiver, swallowing NullPointerException when the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (loadMedia != null && loadMedia.getStatus() == AsyncTask.Status.RUNNING) {
            loadMedia.cancel(true);
        }


        if (loadPhotos != null && loadPhotos.getStatus() == AsyncTask.Status.RUNNING) {
            loadPhotos.cancel(true);
        }

        if (loadVideos != null && loadVideos.getStatus() == AsyncTask.Status.RUNNING) {
            loadVideos.cancel(true);
        }
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        }catch (NullPointerException e){

        }
        super.onDestroy();

    }

    /**
     * Scans the shared list and records the index and path of each selected item, in list order.
     * For example, five items with positions 1 and 3 selected give [(1, path1), (3, path3)];
     * clearSelected later uses those indexes to reset the flags.
     */
    private static List<MediaSelected> getAllSelectedPaths() {
        List<MediaSelected> selectedPaths = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PhotosDetails photoModel = list.get(i);
            if (photoModel.isSelected()) {
                MediaSelected selectedPath = new MediaSelected(i, photoModel.getPath());
                selectedPaths.add(selectedPath);
            }
        }
        return selectedPaths;
    }

    /**
     * Starts the first load for the current kind. Images and videos load folder buckets and report
     * to onFinish, setting the title here. Audio and every other kind skip the folder step and
     * load items directly through LoadMedia.
     */
    private void loadFolder() {
        if (mParam1.equals("image")) {
            loadPhotos = new AsyncTaskLoadPhotos(getActivity(), this);
            loadPhotos.execute();
            title.setText(getResources().getString(R.string.selected_images_to_hide));
        }
        else if(mParam1.equals("video")){
            loadVideos = new AsynLoadVideos(getActivity(), this);
            loadVideos.execute();
            title.setText(getResources().getString(R.string.select_videos_to_hide));
        }

        else if(mParam1.equals("audio")){
            loadMedia = new LoadMedia("audio");
            loadMedia.execute(mParam1);
        }

        else{
            loadMedia = new LoadMedia("");
            loadMedia.execute(mParam1);
        }

    }

    /**
     * Public static helper that writes a bucket's total size in parentheses into the given
     * TextView, such as "(" + total + ")". It reads the static mParam1: image and video use their
     * own totals, and every other kind uses the audio total.
     */
    public static void size(TextView textView, Bucket bucket){
        if(mParam1.equals("image")) {
            textView.setText("(" + BucketUtils.totalPhotosSize(bucket.getBucketId(), textView.getContext()) + ")");
        }
        else if(mParam1.equals("video")){
            textView.setText("(" + BucketUtils.totalVideosSize(bucket.getBucketId(), textView.getContext()) + ")");
        }
        else{
            textView.setText("(" + BucketUtils.totalAudiosSize(bucket.getBucketId(), textView.getContext()) + ")");
        }
    }

    /**
     * Called by the broadcast receiver. It replaces loadMedia with a new task for the tapped
     * bucket, using mParam1 as the kind; a previous task that is still running is not cancelled
     * here.
     */
    private void loadMediabyBucketId(String bucketId) {
        loadMedia = new LoadMedia(bucketId);
        loadMedia.execute(mParam1);
    }

    /**
     * Receives the folder-tap broadcast from FolderAdapter.Holder and loads that bucket's media,
     * after checking that the action matches.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(ACTION)){
                loadMediabyBucketId(intent.getStringExtra("bucketID"));
            }
        }
    };

    /**
     * Clears every selection. Each recorded index is reset in the shared list and its row redrawn
     * through the adapter of the current kind, skipping a null adapter. mediaSelectedList is
     * emptied at the end so a later hide starts from nothing.
     */
    private void clearSelected(){
        mediaSelectedList =  getAllSelectedPaths();
        if(mediaSelectedList.size() > 0 ) {
            for (MediaSelected mediaSelected: mediaSelectedList) {
                PhotosDetails details = list.get(mediaSelected.getPosition());
                details.setSelected(false);
                list.set(mediaSelected.getPosition(), details);
                if(mParam1.equals("image")) {
                    if(photoAdapter != null)
                        photoAdapter.notifyItemChanged(mediaSelected.getPosition());
                }
                else if(mParam1.equals("video")) {
                    if(videoAdapter !=  null)
                        videoAdapter.notifyItemChanged(mediaSelected.getPosition());
                }
                else if (mParam1.equals("audio")){
                    if(audioAdapter!=null)
                        audioAdapter.notifyItemChanged(mediaSelected.getPosition());
                }
                else if (mParam1.equals("document")){
                    if(documentsAdapter !=null)
                        documentsAdapter.notifyItemChanged(mediaSelected.getPosition());
                }
                else{
                    if(apkAdapter!=null)
                        apkAdapter.notifyItemChanged(mediaSelected.getPosition());
                }
            }
            mediaSelectedList.clear();
        }

    }


    /**
     * Restores the header text for the folder view after a bucket name replaced it. Images and
     * videos use string resources; the other kinds use fixed English text.
     */
    private void setTitleBar(){
        if (mParam1.equals("image"))
            title.setText(getResources().getString(R.string.image_folder));
        else if(mParam1.equals("video"))
            title.setText(getResources().getString(R.string.video_folder));
        else if(mParam1.equals("audio"))
            title.setText("Audios");
        else if(mParam1.equals("document"))
            title.setText("Documents");
        else
            title.setText("Apk");
    }

    /**
     * Back handling: with the folder grid visible, the dialog closes. With the media grid visible
     * and nothing selected, audio, document and apk close, while images and videos fade the list
     * out and return to their folders. In every other case the selection is cleared, so a back
     * press with items selected only deselects them.
     */
    private void onBackPressedDialog() {
        hideEmptyView();
        // Recomputed here so the branch below sees the selection as it stands now.
        mediaSelectedList = getAllSelectedPaths();
        if(recFolders.getVisibility() == View.VISIBLE){
            this.dismiss();
        }

        else if(recyclerView.getVisibility() == View.VISIBLE &&
                mediaSelectedList != null && mediaSelectedList.size() == 0){

            if(mParam1.equals("audio") || mParam1.equals("document") || mParam1.equals("apk"))
                dismiss();
            else {
                exitAnimationRecyclerview();
                recFolders.setVisibility(View.VISIBLE);
                setTitleBar();
            }
        }

        else
            clearSelected();
    }

    /**
     * Attaches the fade-in animation to the media grid as it becomes visible.
     */
    private void enterAnimationRecyclerview(){
        Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.enter_fade_animation);
        recyclerView.setAnimation(animation);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Attaches the fade-out animation to the media grid as it is hidden, before the folder grid
     * returns.
     */
    private void exitAnimationRecyclerview(){
        Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.exit_fade_animation);
        recyclerView.setAnimation(animation);
        recyclerView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }


}
