package com.example.gallery.ui.vault.protect;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.gallery.R;
import com.example.gallery.ui.vault.PatternResetActivity;
import com.example.gallery.util.PreferenceManager;

/**
 * Lock settings of the vault, opened from the vault home's Protect button: whether the vault opens
 * with the PIN (lock type 1) or the pattern (lock type 2), setting the pattern, and the
 * fingerprint, intruder photo and vibration switches.
 */
public class ProtectActivity extends AppCompatActivity {

    private PreferenceManager preferenceManager;
    private RadioButton rbPin;
    private RadioButton rbPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protect);
        preferenceManager = new PreferenceManager(this);

        ImageView back = findViewById(R.id.back);
        rbPin = findViewById(R.id.rbPin);
        rbPattern = findViewById(R.id.rbPattern);
        View btnSetPattern = findViewById(R.id.btnSetPattern);
        SwitchCompat switchFingerprint = findViewById(R.id.switchFingerprint);
        SwitchCompat switchIntruder = findViewById(R.id.switchIntruder);
        SwitchCompat switchVibration = findViewById(R.id.switchVibration);

        back.setOnClickListener(v -> finish());

        rbPin.setOnClickListener(v -> preferenceManager.setAppLockType(1));
        rbPattern.setOnClickListener(v -> {
            if (preferenceManager.getAppLockPassword() == null) {
                // No pattern stored yet: PatternResetActivity stores the drawn pattern and sets
                // lock type 2 itself; onResume shows the lock type it leaves behind.
                startActivity(new Intent(this, PatternResetActivity.class));
            } else {
                preferenceManager.setAppLockType(2);
            }
        });
        btnSetPattern.setOnClickListener(v -> startActivity(new Intent(this, PatternResetActivity.class)));

        // The stored states are shown before the listeners are attached, so showing them writes
        // nothing back.
        switchFingerprint.setChecked(preferenceManager.getIsFingerPrintEnabled());
        switchIntruder.setChecked(preferenceManager.getIsIntruderEnabled());
        switchVibration.setChecked(preferenceManager.getIsVibrationEnabledPattern());

        switchFingerprint.setOnCheckedChangeListener((buttonView, isChecked) ->
                preferenceManager.setIsFingerPrintEnabled(isChecked));
        switchIntruder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            preferenceManager.setIsIntruderEnabled(isChecked);
            // PatternActivity opens the front camera after wrong patterns, which needs CAMERA.
            if (isChecked && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        });
        switchVibration.setOnCheckedChangeListener((buttonView, isChecked) -> {
            preferenceManager.setIsVibrationEnabledPattern(isChecked);
            preferenceManager.setIsVibrationEnabledPassword(isChecked);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (preferenceManager.getAppLockType() == 2) {
            rbPattern.setChecked(true);
        } else {
            rbPin.setChecked(true);
        }
    }
}
