/*
 * Displays the activity_vault layout on creation and has no state, listeners or other logic of its
 * own.
 */
package com.example.gallery.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.gallery.R;

public class VaultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault);
    }
}
