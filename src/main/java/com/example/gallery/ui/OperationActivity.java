/*
 * Shows a fixed completion screen: the title text is set in code, the native ad container view is
 * looked up and kept in a field, and the back button only finishes the activity, returning to
 * whatever screen opened it.
 */
package com.example.gallery.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.gallery.R;
import com.facebook.ads.NativeAdLayout;

public class OperationActivity extends AppCompatActivity {


    private NativeAdLayout nativeAdLayout;
    private ImageView back;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_complete);
        nativeAdLayout = findViewById(R.id.fb_native_container);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        title.setText("Operation Successfull");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
