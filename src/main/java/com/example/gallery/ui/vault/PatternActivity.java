/*
 * Locks the vault behind a drawn pattern and, when preferences enable it, a fingerprint, opening
 * VaultHomeActivity and finishing itself on either success. onCreate starts the fingerprint scan
 * first and keeps its CancellationSignal, so a correct pattern can stop the scan before leaving.
 * With the intruder option on, wrong patterns are counted in wrongAttempts, later ones open the
 * front camera, and photoCallback writes the shot into MediaStore and releases the camera. The
 * forgot-password link opens a security-question dialog that starts PatternResetActivity on a
 * correct answer.
 */
package com.example.gallery.ui.vault;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.example.gallery.R;
import com.example.gallery.util.PreferenceManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class PatternActivity extends AppCompatActivity {
    Context context;
    PreferenceManager preferenceManager;
    private SurfaceView mSurfaceView;
    TextView txtForgotPassword;
    Button forgetPassword;
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;
    PatternLockView patternLockView;
    PreferenceManager sharedPreferences;
    /**
     * Grows only while the intruder option is on and no photo is taken, and nothing in this class
     * resets it, so once it passes 2 every later wrong pattern in this activity instance takes a
     * photo.
     */
    int wrongAttempts = 0;
    boolean isFingerPrintReady = false;
    FingerprintManager fingerprintManager;
    /**
     * Set only when a scan actually starts, so it stays null when fingerprint is off, absent or
     * has no enrolled finger, hence the null check before cancelling.
     */
    private CancellationSignal cancellationSignal;
    TextView txtFinger;
    LinearLayout fingerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        setContentView(R.layout.activity_password);
        preferenceManager = new PreferenceManager(context);
        mSurfaceView = findViewById(R.id.surface_camera);
        txtForgotPassword = findViewById(R.id.txtForgotPassword);
        forgetPassword = findViewById(R.id.forgetPassword);
        patternLockView = findViewById(R.id.patternView);
        sharedPreferences = new PreferenceManager(context);
        txtFinger = findViewById(R.id.txtFinger);
        fingerLayout = findViewById(R.id.fingerLayout);

        // Can be null on devices without the service; authenticateFingerPrint then does nothing.
        fingerprintManager = (FingerprintManager) context.getSystemService(AppCompatActivity.FINGERPRINT_SERVICE);
        if (preferenceManager.getIsFingerPrintEnabled()) {
            isFingerPrintReady = true;
            authenticateFingerPrint();
        } else {
            // With fingerprint unlock off, the fingerprint hint area is removed from the layout.
            fingerLayout.setVisibility(View.GONE);
        }
        patternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // patternToString gives the same string form that PatternResetActivity saves, so
                // the two can be compared directly.
                String enteredPassword = PatternLockUtils.patternToString(patternLockView, pattern);
                // String.matches reads the stored string as a regular expression that must match
                // the whole entered string.
                if (sharedPreferences.getAppLockPassword().matches(enteredPassword)) {
                    if (preferenceManager.getIsVibrationEnabledPattern()) {
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        // VibrationEffect exists from API 26; older releases use the millisecond
                        // overload, both giving a 500 ms pulse.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(500);
                        }
                    }
                    // Stops the running fingerprint scan so it cannot launch the vault a second
                    // time; the cancel error it produces is ignored in onAuthenticationError.
                    if (cancellationSignal != null) {
                        if (!cancellationSignal.isCanceled()) {
                            cancellationSignal.cancel();
                        }
                    }
                    Intent i = new Intent(context, VaultHomeActivity.class);
                    startActivity(i);
                    // Finishing removes the lock screen from the back stack, so Back from the
                    // vault does not return here.
                    finish();
                } else {
                    patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                    // Worked example with the option on: wrong patterns 1 to 3 raise wrongAttempts
                    // to 1, 2 and 3 without a photo; the fourth sees 3 > 2 and takes one, and
                    // since the count then stops growing, every later wrong pattern takes one too.
                    if (preferenceManager.getIsIntruderEnabled()) {
                        // A phone without a front camera takes no intruder photo.
                        if (wrongAttempts > 2 && findFrontFacingCamera() != -1) {
                            // Camera.open holds the front camera until photoCallback or the catch
                            // below releases it.
                            Camera camera = Camera.open(findFrontFacingCamera());
                            Camera.Parameters parameters = camera.getParameters();
                            camera.setParameters(parameters);
                            try {
                                // The legacy Camera API needs a preview surface and a started
                                // preview before takePicture; the layout's SurfaceView serves as
                                // that surface.
                                camera.setPreviewDisplay(mSurfaceView.getHolder());
                                camera.startPreview();
                                // Only the third callback, the JPEG one, is given, so the bytes
                                // reaching photoCallback are an encoded JPEG.
                                camera.takePicture(null, null, photoCallback);
                            } catch (IOException e) {
                                e.printStackTrace();
                                camera.release();
                            }
                        } else {
                            wrongAttempts += 1;
                        }
                    }
                    Toast.makeText(getApplicationContext(), "Wrong Pattern Try Again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCleared() {
            }
        });
        txtForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgetDialog();
            }
        });
    }

    /**
     * Saves the intruder shot as a new shared image: insert with empty ContentValues creates a
     * MediaStore row and returns its Uri, then the JPEG bytes are streamed into it.
     */
    Camera.PictureCallback photoCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Uri uri = getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            //Save picture captured to the Uri
            try {
                OutputStream outputStream = getContentResolver().openOutputStream(uri);
                outputStream.write(data);
                outputStream.flush();
                outputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Frees the camera for the next wrong attempt's photo.
            camera.release();
        }
    };

    /**
     * Starts one fingerprint scan when hardware exists and a finger is enrolled; with no enrolled
     * finger it opens the system security settings instead, and with no manager or no hardware it
     * does nothing.
     */
    void authenticateFingerPrint() {
        if (fingerprintManager != null) {
            if (!fingerprintManager.isHardwareDetected()) {
                isFingerPrintReady = false;
            } else {
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    isFingerPrintReady = false;
                    Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                    startActivity(intent);
                } else {
                    cancellationSignal = new CancellationSignal();
                    isFingerPrintReady = true;
                    // No CryptoObject and flags 0; the null handler lets the manager deliver
                    // callbacks on its default looper, where the views below are updated.
                    fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                            // A canceled error comes from a correct pattern cancelling the signal,
                            // so only other errors are shown in txtFinger.
                            if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED)
                                txtFinger.setText(errString.toString());
                        }

                        @Override
                        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                            super.onAuthenticationHelp(helpCode, helpString);
                            // Help strings such as a partial or dirty read replace the hint text
                            // while the scan keeps running.
                            txtFinger.setText(helpString.toString());
                        }

                        @Override
                        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);

                            if (preferenceManager.getIsVibrationEnabledPattern()) {
                                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                } else {
                                    vibrator.vibrate(500);
                                }
                            }


                            // Same exit as the pattern path; no cancel is needed because a
                            // successful scan has already ended.
                            Intent i = new Intent(context, VaultHomeActivity.class);
                            startActivity(i);
                            finish();
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            super.onAuthenticationFailed();
                        }
                    }, null);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        super.onStop();
    }

    /**
     * Builds the recovery dialog; the answer is read once here and must equal the trimmed input
     * exactly, letter case included.
     */
    private void showForgetDialog() {
        String answer = preferenceManager.getSecurityAnswer();
        View view1 = getLayoutInflater().inflate(R.layout.forget_layout, null);
        Button button = view1.findViewById(R.id.bt_submit);
        EditText ed_answer = view1.findViewById(R.id.ed_answer);
        TextView questionTv = view1.findViewById(R.id.txt_question);

        String question = preferenceManager.getSecurityQuestion();
        questionTv.setText(question);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input gets its own prompt instead of a failed
                // comparison.
                if (!ed_answer.getText().toString().trim().isEmpty()) {
                    if (answer.equals(ed_answer.getText().toString().trim())) {
                        // PatternActivity is not finished, so after the reset screen closes the
                        // user is back here to draw the new pattern.
                        alertDialog.dismiss();
                        Intent i = new Intent(context, PatternResetActivity.class);
                        startActivity(i);

                    } else {
                        Toast.makeText(context, "Answer not matched", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Please enter security answer", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The builder gets the activity rather than the application context, because a dialog
        // needs an activity window.
        builder = new AlertDialog.Builder(this);
        builder.setView(view1);
        alertDialog = builder.create();
        alertDialog.show();
        return;
    }

    /**
     * Returns the index of the first camera reporting CAMERA_FACING_FRONT, or -1 when none does,
     * as on a back-camera-only device; onComplete calls it once to test and once to open.
     */
    private int findFrontFacingCamera() {
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }


}
