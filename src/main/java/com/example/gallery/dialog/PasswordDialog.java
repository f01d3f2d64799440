/*
 * Full-screen lock screen that checks an entered passcode against the stored password and reports
 * success through a PasswordStatus callback. onCreateView loads the password from
 * PreferenceManager into the PasscodeView. A match calls the callback and dismisses; a forget
 * request opens a security-question dialog. A correct answer there leads to a second dialog that
 * shows the stored password. setStatus must be called before the user finishes entering the code
 * for the callback to fire.
 */
package com.example.gallery.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.example.gallery.R;
import com.example.gallery.listener.PasswordStatus;
import com.example.gallery.util.PreferenceManager;
import com.example.gallery.view.PasscodeView;

public class PasswordDialog extends DialogFragment {
    private View view;
    private PasscodeView passcodeView;
    /**
     * Optional; when null, a correct passcode only dismisses the dialog.
     */
    private PasswordStatus status = null;
    /**
     * builder and alertDialog hold the security-question dialog so its submit handler can dismiss
     * it.
     */
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private PreferenceManager preferenceManager;


    public static PasswordDialog newInstance() {
        return new PasswordDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The back key dismisses directly through this override rather than through cancel, so it
        // closes the lock screen even though onCreateView calls setCancelable(false).
        // status.onSuccess is not called on that path.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This theme reaches the Dialog built in onCreateDialog through getTheme().
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_password_dialog, container, false);
        // Blocks cancelling by back key and outside touch; the back key still dismisses through
        // the override above.
        setCancelable(false);
        preferenceManager = new PreferenceManager(getActivity());
        passcodeView = view.findViewById(R.id.passcode_view);
        // The stored password is read once here and handed to the view.
        passcodeView.setLocalPasscode(preferenceManager.getPassword());
        passcodeView.setListener(new PasscodeView.PasscodeViewListener() {

            @Override
            public void onSuccess(String number) {
                if (status != null) {
                    status.onSuccess();
                }
                // Dismisses after the callback so the caller learns of success before the lock
                // screen closes.
                dismiss();

            }

            @Override
            public void onFail(String number) {

            }

            @Override
            public void onForget() {


                showForgetDialog();
            }
        });
        return view;
    }

    public void setStatus(PasswordStatus status) {
        this.status = status;
    }


    private void showForgetDialog() {
        // The expected answer is read once, when the question dialog opens.
        String answer = preferenceManager.getSecurityAnswer();
        View layout = getActivity().getLayoutInflater().inflate(R.layout.forget_layout, null);
        Button bt_submit = layout.findViewById(R.id.bt_submit);
        EditText ed_answer = layout.findViewById(R.id.ed_answer);
        TextView txt_question = layout.findViewById(R.id.txt_question);
        txt_question.setText(preferenceManager.getSecurityQuestion());

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the emptiness check and the comparison use the trimmed text, and equals is
                // case-sensitive: for a stored answer Blue, the input " Blue " passes but "blue"
                // does not.
                if (!ed_answer.getText().toString().trim().isEmpty()) {
                    if (answer.equals(ed_answer.getText().toString().trim())) {
                        // The question dialog closes before the result dialog opens, so only one
                        // is on screen.
                        alertDialog.dismiss();
                        showPasswordMatchDialog();
                    } else {
                        Toast.makeText(getContext(), "Answer not matched", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(getContext(), "Please enter security answer", Toast.LENGTH_SHORT).show();
                }
            }
        });


        builder = new AlertDialog.Builder(getContext());
        builder.setView(layout);
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void showPasswordMatchDialog() {
        // The Done handler is empty; AlertDialog buttons close the dialog on their own.
        new AlertDialog.Builder(getActivity())
                .setTitle("Woohoo....")
                .setMessage("Your Password is " + preferenceManager.getPassword())
                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }
}
