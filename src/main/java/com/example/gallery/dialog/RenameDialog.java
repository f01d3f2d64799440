/*
 * Prompts for a new name for the file at a given path and renames it within the same folder.
 * show() builds an AlertDialog whose EditText is prefilled with the current name. The button
 * handler rejects an empty name, refuses to overwrite an existing file, calls File.renameTo, and
 * on success reports the new name and path through the optional DismissDialog callback before
 * closing. The two-argument constructor leaves the callback null, so a success then only shows a
 * toast and closes.
 */
package com.example.gallery.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.gallery.R;

import java.io.File;

public class RenameDialog {
    private Context context;
    private String path;
    private File file;
    private DismissDialog dismissDialog;
    /**
     * Index passed back to the callback unchanged so the caller can update its own list entry;
     * defaults to 0.
     */
    private int position = 0;
    private View view;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;

    public RenameDialog(Context context, String path) {
        this.context = context;
        this.path = path;
        // The File is fixed at construction; show() always renames this path.
        this.file = new File(path);

    }

    public RenameDialog(Context context, String path, DismissDialog dismissDialog, int position) {
        this.context = context;
        this.path = path;
        this.dismissDialog = dismissDialog;
        this.file = new File(path);
        this.position = position;
    }


    public void show() {
        builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.item_rename_dialog, null);
        EditText edRename = view.findViewById(R.id.ed_rename);
        Button btRename = view.findViewById(R.id.bt_rename);
        edRename.setText(file.getName());
        // Places the cursor after the whole name, extension included, for example after photo.jpg.
        edRename.setSelection(file.getName().length());
        btRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a name of only spaces counts as empty.
                String name = edRename.getText().toString().trim();
                if (!name.isEmpty()) {
                    // The new path keeps the parent folder: /sdcard/Pictures/a.jpg with the name
                    // b.jpg becomes /sdcard/Pictures/b.jpg.
                    String newPath = file.getParent() + "/" + name;
                    File newFile = new File(newPath);
                    // Checked first so renameTo is not attempted onto an existing name; a name
                    // equal to the current one also lands in the else branch, since that file
                    // exists.
                    if (!newFile.exists()) {

                        // renameTo reports failure as false instead of throwing, so the dialog
                        // stays open for another try.
                        if (file.renameTo(newFile)) {
                            Toast.makeText(context, "Name change Successfully", Toast.LENGTH_SHORT).show();
                            if (dismissDialog != null) {
                                // The callback runs before the dialog closes and receives the
                                // trimmed name and the full new path.
                                dismissDialog.dismiss(position, name, newPath);
                            }
                            alertDialog.dismiss();
                        } else {
                            Toast.makeText(context, "unable to change name, please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "File with this name already exists, please try a different name", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Please enter a name", Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();
        // Makes the window background transparent so only the inflated layout's own drawing is
        // visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Callback for a completed rename; it is not invoked on failure or on validation errors.
     */
    public interface DismissDialog {
        void dismiss(int position, String name, String path);
    }
}
