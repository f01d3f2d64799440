/*
 * Sets a new unlock pattern by asking for it twice: the first draw is kept in enteredPassword, and
 * only a matching second draw writes the pattern, a password-set flag and lock type 2 to
 * preferences before finishing. Two booleans track which draw is expected next, and a mismatch or
 * the retry button puts them back to the first-draw state.
 */
package com.example.gallery.ui.vault;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.example.gallery.R;
import com.example.gallery.util.PreferenceManager;

import java.util.List;

public class PatternResetActivity extends AppCompatActivity {

    Context context;
    PatternLockView patternLockView;
    Button confirmButton, retryButton;
    /**
     * The shown transitions keep exactly one flag true: first moves to second after a first draw,
     * and second moves back to first on a mismatch or retry.
     */
    boolean isEnteringFirstTime = true;
    boolean isEnteringSecondTime = false;
    /**
     * Holds the first draw; the second draw is compared against it, and the confirm button saves
     * it as the pattern.
     */
    String enteredPassword;
    PreferenceManager sharedPreferences;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        setContentView(R.layout.activity_password_set);
        patternLockView = findViewById(R.id.patternView);
        confirmButton = findViewById(R.id.confirmButton);
        retryButton = findViewById(R.id.retryButton);
        textView = findViewById(R.id.textView);
        // Both buttons start disabled; the retry handler and the mismatch path disable them again.
        confirmButton.setEnabled(false);
        retryButton.setEnabled(false);
        sharedPreferences = new PreferenceManager(context);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the same three preferences as a matching second draw, from the stored
                // first draw.
                sharedPreferences.setIsPasswordSet(true);
                sharedPreferences.setAppLockPassword(enteredPassword);
                sharedPreferences.setAppLockType(2);
                finish();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the first-draw state; enteredPassword is replaced by the next
                // completed pattern.
                isEnteringFirstTime = true;
                isEnteringSecondTime = false;
                textView.setText("Draw Pattern");
                confirmButton.setEnabled(false);
                retryButton.setEnabled(false);
            }
        });

        patternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                String pass = PatternLockUtils.patternToString(patternLockView, pattern);

                if (isEnteringFirstTime) {
                    enteredPassword = pass;
                    isEnteringFirstTime = false;
                    isEnteringSecondTime = true;
                    // Clearing the dots lets the same view take the confirmation draw.
                    patternLockView.clearPattern();
                    textView.setText("Re-Draw Pattern");
                } else if (isEnteringSecondTime) {
                    // Example: a first draw is stored; an identical second draw saves it and
                    // finishes, while a different one shows WRONG mode and the next draw becomes
                    // the new first draw.
                    if (enteredPassword.matches(pass)) {
                        sharedPreferences.setIsPasswordSet(true);
                        sharedPreferences.setAppLockPassword(enteredPassword);
                        sharedPreferences.setAppLockType(2);
                        finish();
                    } else {
                        // WRONG mode keeps the rejected pattern visible in red until the user
                        // starts drawing again.
                        patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                        Toast.makeText(getApplicationContext(), "Both Pattern did not match - Try again", Toast.LENGTH_SHORT).show();
                        isEnteringFirstTime = true;
                        isEnteringSecondTime = false;
                        textView.setText("Draw Pattern");
                        retryButton.setEnabled(false);
                    }
                }

            }

            @Override
            public void onCleared() {

            }
        });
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
}
