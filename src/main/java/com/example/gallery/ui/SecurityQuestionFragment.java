/*
 * Lets the user pick one of five fixed security questions and enter an answer, saving both through
 * PreferenceManager. It then hides the host's security layout and shows a password-set dialog; on
 * success that dialog calls onSuccess, which opens VaultHomeActivity. The host must be a
 * DashboardActivity, because the OK handler casts the context to it. A second button screenshots
 * the root view to a JPEG on external storage and shares its path.
 */
package com.example.gallery.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.example.gallery.R;
import com.example.gallery.databinding.FragmentSecurityQuestionDialogBinding;
import com.example.gallery.dialog.PasswordSetDialog;
import com.example.gallery.listener.PasswordStatus;
import com.example.gallery.ui.vault.VaultHomeActivity;
import com.example.gallery.util.PreferenceManager;
import com.example.gallery.util.Screenshot;
import com.example.gallery.util.ShareUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionFragment extends Fragment implements PasswordStatus {

    private FragmentSecurityQuestionDialogBinding binding;
    private NavController navController;
    private PreferenceManager preferenceManager;
    private List<String> questionList;
    /**
     * Stays null until the spinner reports a selection; the OK handler refuses to continue while
     * it is null.
     */
    private String question = null;
    private TextView txtTitle;

    public SecurityQuestionFragment() {
    }

    public static SecurityQuestionFragment newInstance(String param1, String param2) {
        SecurityQuestionFragment fragment = new SecurityQuestionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_security_question_dialog, container, false);
        // Built before the adapter, because the selection listener indexes into this same list by
        // position.
        questionList = questions();
        preferenceManager = new PreferenceManager(getContext());

        txtTitle = binding.getRoot().findViewById(R.id.title);
        txtTitle.setText("Security Question");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, questionList);
        binding.spQuestion.setAdapter(arrayAdapter);
        binding.spQuestion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the adapter built on questionList, so it is always a valid
                // index here.
                question = questionList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question must be chosen and the trimmed answer non-empty before anything is
                // saved; each case has its own toast.
                if (question != null) {
                    if (!binding.edAnswer.getText().toString().trim().isEmpty()) {
                        // Question and answer are both saved trimmed, so any later comparison must
                        // trim the input the same way.
                        preferenceManager.setSecurityQuestion(question.trim());
                        preferenceManager.setSecurityAnswer(binding.edAnswer.getText().toString().trim());
                        ((DashboardActivity) getContext()).hideSecurityLayout();
                        // The dialog reports back through this fragment's onSuccess.
                        PasswordSetDialog setDialog = PasswordSetDialog.newInstance();
                        setDialog.setPasswordStatus(SecurityQuestionFragment.this);
                        setDialog.show(getActivity().getSupportFragmentManager(), "set password");
                    } else {
                        Toast.makeText(getContext(), "Please enter your answer..", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Please select security question", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.btnSnap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved screenshot path is passed to ShareUtils with a generic image MIME
                // type.
                String path = saveAndShare();
                ShareUtils.share(getContext(), path, "image/*");
            }
        });

        return binding.getRoot();
    }

    /**
     * The selected string itself is stored, not its index, so changing any wording changes the
     * value saved.
     */
    private List<String> questions() {
        List<String> list = new ArrayList<>();
        list.add("Whats your father name?");
        list.add("Whats your mother name?");
        list.add("Whats your favourite movie?");
        list.add("Whats your pet's name?");
        list.add("Whats your dream job?");
        return list;
    }

    @Override
    public void onSuccess() {
        startActivity(new Intent(getContext(), VaultHomeActivity.class));
    }

    /**
     * Writes to one fixed file, deleting any earlier copy first, so each capture replaces the
     * last. It is saved as JPEG at quality 100, and the method returns its absolute path, or null
     * if writing throws.
     */
    private String saveAndShare() {
        Bitmap bitmap = Screenshot.takescreenshotOfRootView(binding.root);
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Gallery/screenshot");
        if (!file.exists()) {
            // mkdirs also creates Gallery if it is missing.
            file.mkdirs();
        }
        File file1 = new File(file, "screenshot.jpg");
        if (file1.exists()) {
            file1.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file1);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return file1.getAbsolutePath();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
