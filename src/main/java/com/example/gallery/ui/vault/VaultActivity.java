/*
 * Hosts vault fragments and forwards the MoveUtils.HiddenStatus completion callback to a
 * registered RefreshData listener, which VaultPhotoFragment supplies through setHiddenStatus.
 */
package com.example.gallery.ui.vault;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.gallery.databinding.ActivityVaultBinding;
import com.example.gallery.editor.ads.AdmobAds;
import com.example.gallery.util.MoveUtils;

public class VaultActivity extends AppCompatActivity implements MoveUtils.HiddenStatus {

    private ActivityVaultBinding binding;
    private TextView textView;
    private ImageView back;
    private AdmobAds admobAds;
    private RefreshData refreshData, refreshData1;
    private Drawable photoIcon, videoIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void onClick(View view) {
        finish();
    }

    /**
     * Implemented by a fragment that reloads its content when onCompelted signals that files were
     * moved.
     */
    public interface RefreshData {
        void refresh();
    }

    @Override
    public void onCompelted() {
        // A listener must already be set through setHiddenStatus; VaultPhotoFragment sets itself
        // in its onCreate.
        refreshData.refresh();
        showInterstitila();
    }

    /**
     * Holds a single listener, so a later registration replaces the earlier one.
     */
    public void setHiddenStatus(RefreshData refreshData) {
        this.refreshData = refreshData;
    }

    public void setHiddenStatus1(RefreshData refreshData1) {
        this.refreshData1 = refreshData1;
    }

    private void showInterstitila() {
    }


    private void scanRestroDirectory() {
    }


}
