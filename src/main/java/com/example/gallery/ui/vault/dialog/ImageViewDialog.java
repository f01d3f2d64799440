/*
 * Full-screen activity that shows the image whose file path arrives in the "path" intent extra,
 * together with its file name, size and resolution. The size and resolution text come from an
 * ImageDetailDialog built for the same path, with the file length passed in bytes. Glide loads the
 * image from the path, and the back button finishes the activity.
 */
package com.example.gallery.ui.vault.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.gallery.R;
import com.example.gallery.dialog.ImageDetailDialog;

import java.io.File;

public class ImageViewDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_image);

        String path = getIntent().getStringExtra("path");

        TextView mSize = findViewById(R.id.textView21);
        TextView mTitle = findViewById(R.id.title);
        TextView mResolution = findViewById(R.id.textView24);
        ImageView imageView = findViewById(R.id.imageView3);
        ImageView mback = findViewById(R.id.back);


        ImageDetailDialog imageDetailDialog = new ImageDetailDialog(path);

        File imgFile = new File(path);
        // File.length() gives the size in bytes and yields 0 when the file cannot be read;
        // ImageDetailDialog formats it as text.
        mSize.setText(imageDetailDialog.size(imgFile.length()));

        mResolution.setText(imageDetailDialog.resolution());

        // The title is the last path segment, e.g. IMG_1.jpg for /vault/IMG_1.jpg.
        mTitle.setText(imgFile.getName());

        Glide.with(this)
                .load(path)
                .into(imageView);


        mback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
