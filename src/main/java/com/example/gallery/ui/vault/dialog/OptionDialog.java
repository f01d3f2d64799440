package com.example.gallery.ui.vault.dialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.example.gallery.R;
import com.example.gallery.dialog.RenameDialog;
import com.example.gallery.ui.vault.ListActivityAudio;
import com.example.gallery.ui.vault.ListActivityDocument;
import com.example.gallery.ui.vault.ListActivityPhoto;
import com.example.gallery.ui.vault.ListVideoActivity;
import com.example.gallery.util.FileType;
import com.example.gallery.util.MoveUtils;
import com.example.gallery.util.ShareUtils;

import java.io.File;

public class OptionDialog {
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;
    private Context context;
    private String path,type;
    private LinearLayout mview;
    private LinearLayout mshare;
    private LinearLayout mrename;
    private LinearLayout mdelete;
    /**
     * Row index in the host's list, passed back unchanged through the delete and audio callbacks.
     */
    private  int position;

    public OptionDialog(Context context, String path , FileType fileType,int position){
        this.context = context;
        this.path = path;
        this.position = position;

        if(fileType == FileType.PHOTO){
                    type = "image";
        }else if(fileType == FileType.VIDEO){
                    type = "video";
        } else if (fileType == FileType.AUDIO){
                    type = "audio";
        }else if (fileType == FileType.DOCUMENT){
                    type = "document";
        }else if (fileType == FileType.APK){
                    type = "apk";
        }

    }

    public void show(){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.vault_photo_video_onclick_,null);

        mview = view.findViewById(R.id.view);
        mshare = view.findViewById(R.id.share);
        mrename = view.findViewById(R.id.rename);
        mdelete = view.findViewById(R.id.delete);

        // All four rows route to onClick, which tells them apart by view id.
        mview.setOnClickListener(v -> onClick(v));
        mshare.setOnClickListener(v -> onClick(v));
        mrename.setOnClickListener(v -> onClick(v));
        mdelete.setOnClickListener(v -> onClick(v));

        builder = new AlertDialog.Builder(context);
        builder.setView(view);

        alertDialog = builder.create();
        alertDialog.show();


        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The dialog is 60% of the screen width, e.g. 648 px on a 1080 px wide display, while its
        // height wraps the content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels*0.60);

        alertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    private void onClick(View view) {
        // The dialog is dismissed after every branch; the rename and delete prompts are separate
        // dialogs and stay open on their own.
        switch(view.getId()) {
            case R.id.view:

                // Video, document and apk open external apps, image opens ImageViewDialog in this
                // app, and audio plays inside the host list.
                if(type.equals("video")){
                    viewVideo();
                }else if(type.equals("image")){
                    Intent intent = new Intent(context,ImageViewDialog.class);
                    intent.putExtra("path",path);
                    context.startActivity(intent);

                }else if(type.equals("audio")){
                    viewAudio();
                }else if(type.equals("document")){
                    viewDocument();
                }else{
                    viewApk();
                }

                break;
            case R.id.share:
                ShareUtils.share(context,path,type+"/*");

                break;
            case R.id.rename:
                // After a rename, the host, cast to MoveUtils.HiddenStatus, refreshes through
                // onCompelted; the callback's own arguments are not used.
                new RenameDialog(context,path, (p, name, newPath) -> ((MoveUtils.HiddenStatus) context).onCompelted(), position).show();

                break;
            case R.id.delete:

                onDeleteDialog(path,position);

                break;
        }
        alertDialog.dismiss();

    }

     private void viewVideo() {

        // A FileProvider URI under ShareUtils.AUTHORITY with a read grant lets another app read
        // the vault file. NEW_TASK allows the start from a context that need not be an activity.
        Uri uri = FileProvider.getUriForFile(context, ShareUtils.AUTHORITY,

                new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void viewDocument() {
        // The extension of the name, in any case; an unlisted extension or none sends the file with
        // the type any viewer takes.
        String extension = path.substring(Math.max(path.lastIndexOf("."), path.lastIndexOf("/") + 1)).toLowerCase();
        File url = new File(path);
        Uri uri = FileProvider.getUriForFile(context, ShareUtils.AUTHORITY, url);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (extension.equals(".pdf")) {
            intent.setDataAndType(uri, "application/pdf");
        } else if (extension.equals(".doc")) {
            intent.setDataAndType(uri, "application/msword");
        } else if (extension.equals(".txt")) {
            intent.setDataAndType(uri, "text/plain");

        } else if (extension.equals(".ppt") || extension.equals(".pptx")) {
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if (extension.equals(".xls") || extension.equals(".xlsx")) {
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else {
            intent.setDataAndType(uri, "*/*");
        }
        // setFlags replaces every earlier flag with NO_HISTORY, and the read grant is then added,
        // so the viewer is not kept in the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent createChooser = Intent.createChooser(intent, "Open File");


        // When no app accepts the chooser intent, the exception is caught and the action ends
        // without feedback.
        try {
            context.startActivity(createChooser);
        } catch (ActivityNotFoundException e) {
        }
    }

    private void viewAudio(){
        // The name is the text after the last slash; the host ListActivityAudio plays the file at
        // this position.
        String name = path.substring(path.lastIndexOf("/") + 1);
         ((ListActivityAudio)context).playAudio(path,name,position);
    }
    private void viewApk(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type makes the system offer installation of the file.
        intent.setDataAndType(FileProvider.getUriForFile(context, ShareUtils.AUTHORITY, new File(path)), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);

    }
    /**
     * Asks for confirmation before deleting; only the Yes button removes the file and updates the
     * host.
     */
    private void onDeleteDialog(final String path , final int position){

        AlertDialog.Builder alert_exit = new AlertDialog.Builder(context);
        alert_exit.setTitle(context.getResources().getString(R.string.alert));
        alert_exit.setIcon(R.drawable.ic_warning);
        alert_exit.setMessage(context.getResources().getString(R.string.sure_delete_file));

        alert_exit.setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        alert_exit.setPositiveButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                File file = new File(path);

                // The file is removed only if it exists, and the steps below run whether or not
                // the delete succeeded.
                if (file.exists()) {
                    file.delete();
                }
                // Both update broadcasts go out for every file type. The media scanner is then
                // asked to rescan the path so the removed file drops out of its index.
                context.sendBroadcast(new Intent("updatePhoto"));
                context.sendBroadcast(new Intent("updateVideo"));
                MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{type+"/*"}, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });


           // Each host list type has its own onDeleteSingle. The checks run independently, so a
           // context of none of these four types gets no callback.
           if (context instanceof ListActivityPhoto){
                ((ListActivityPhoto)context).onDeleteSingle(position);
            }
           if (context instanceof ListVideoActivity){
               ((ListVideoActivity)context).onDeleteSingle(position);
           }
           if (context instanceof ListActivityAudio){
               ((ListActivityAudio)context).onDeleteSingle(position);
           }
           if (context instanceof ListActivityDocument){
               ((ListActivityDocument)context).onDeleteSingle(position);
           }

                }
        });

        alert_exit.show();
    }
}
