/*
 * Full-screen passcode entry used to choose a new password. When the PasscodeView reports success,
 * the entered number is trimmed and saved through PreferenceManager, the lock flag is switched on,
 * and the optional PasswordStatus callback runs before the dialog dismisses. Failure and forget
 * events are ignored here.
 */
package com.example.gallery.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.example.gallery.R;
import com.example.gallery.listener.PasswordStatus;
import com.example.gallery.util.PreferenceManager;
import com.example.gallery.view.PasscodeView;

public class PasswordSetDialog extends DialogFragment {
    private View view;
    private PasswordStatus passwordStatus;
    private PasscodeView passcodeView;
    private PreferenceManager preferenceManager;

    public static PasswordSetDialog newInstance() {
        return new PasswordSetDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike PasswordDialog, this theme is not full-screen and setCancelable is never called,
        // so the dialog stays cancelable.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_password_set_dialog, container, false);
        preferenceManager = new PreferenceManager(getContext());
        passcodeView = view.findViewById(R.id.passcode_view);
        passcodeView.setListener(new PasscodeView.PasscodeViewListener() {

            @Override
            public void onSuccess(String number) {
                // Trimmed before saving, so " 1234" is stored as "1234"; the password is written
                // before the lock flag is enabled.
                preferenceManager.setPassword(number.trim());
                preferenceManager.setLock(true);
                // The callback is optional; set it with setPasswordStatus before input completes.
                if (passwordStatus != null) {
                    passwordStatus.onSuccess();
                }
                dismiss();

            }

            @Override
            public void onFail(String number) {

            }

            @Override
            public void onForget() {

            }
        });
        return view;
    }

    public void setPasswordStatus(PasswordStatus passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

}
