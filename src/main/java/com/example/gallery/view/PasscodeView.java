/*
 * Builds its whole layout in code: a title, a row of dots, a 4x3 key grid and the forgot link. The
 * keys feed input through onDigit and onDelete, and the fourth digit hands the entry to
 * onComplete, which clears input and decides by mode. The state lives in input, firstInput and
 * localPasscode. setLocalPasscode clears both the typed digits and any pending first entry, so a
 * mode switch always starts over. Each listener call is skipped while no listener is set.
 */
package com.example.gallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Numeric PIN pad of PASSCODE_LENGTH digits. With a local passcode set (PasswordDialog) it checks
 * the entered PIN against it, reports onSuccess or onFail, and shows a "Forgot PIN?" link that
 * calls onForget. Without one (PasswordSetDialog) it asks for a new PIN twice and reports it through
 * onSuccess when both entries match, or onFail when they differ.
 */
public class PasscodeView extends LinearLayout {

    /**
     * onDigit stops accepting digits at this count, and the dots and the set-mode title are built
     * from it too.
     */
    private static final int PASSCODE_LENGTH = 4;

    private String localPasscode;
    private PasscodeViewListener listener;
    /**
     * Digits typed so far, never more than PASSCODE_LENGTH; emptied as soon as an entry completes.
     */
    private final StringBuilder input = new StringBuilder();
    /** Set mode only: the first entry, waiting for its confirmation. */
    private String firstInput;

    private TextView txtTitle;
    private TextView txtDots;
    private TextView txtForget;

    public PasscodeView(Context context) {
        this(context, null);
    }

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 24 dp converted to pixels, for example 72 px at density 3.
        int padding = dp(24);
        setPadding(padding, padding, padding, padding);

        txtTitle = new TextView(context);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        txtTitle.setGravity(Gravity.CENTER);
        addView(txtTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        txtDots = new TextView(context);
        txtDots.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        txtDots.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dotsParams.setMargins(0, dp(16), 0, dp(16));
        addView(txtDots, dotsParams);

        // In the bottom row the empty string becomes a blank spacer that keeps 0 in the middle
        // column, and "Delete" removes the last digit.
        String[][] keys = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", "Delete"}};
        for (String[] row : keys) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (String key : row) {
                // Width 0 with weight 1 splits each row into three equal cells, each 64 dp tall.
                LayoutParams keyParams = new LayoutParams(0, dp(64), 1f);
                if (key.isEmpty()) {
                    rowLayout.addView(new View(context), keyParams);
                    continue;
                }
                Button button = new Button(context);
                button.setText(key);
                // Single-digit labels get 22 sp, and the longer "Delete" label gets 14 sp.
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 14);
                if (key.equals("Delete")) {
                    button.setOnClickListener(v -> onDelete());
                } else {
                    button.setOnClickListener(v -> onDigit(key));
                }
                rowLayout.addView(button, keyParams);
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        txtForget = new TextView(context);
        txtForget.setText("Forgot PIN?");
        txtForget.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtForget.setGravity(Gravity.CENTER);
        txtForget.setPadding(0, dp(16), 0, dp(16));
        txtForget.setOnClickListener(v -> {
            if (listener != null) {
                listener.onForget();
            }
        });
        addView(txtForget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Sets the title for the mode, hides or shows the forgot link and draws empty dots, so
        // txtTitle, txtDots and txtForget must exist before this call.
        reset();
    }

    /**
     * The PIN to check entries against; null (the default) means the view sets a new PIN.
     */
    public void setLocalPasscode(String localPasscode) {
        this.localPasscode = localPasscode;
        // Drops any half-typed entry and any first entry waiting for confirmation, so the new mode
        // never sees the old state.
        reset();
    }

    public void setListener(PasscodeViewListener listener) {
        this.listener = listener;
    }

    /**
     * Null selects set mode, and any other value selects check mode.
     */
    private boolean isCheckMode() {
        return localPasscode != null;
    }

    private void reset() {
        input.setLength(0);
        firstInput = null;
        txtTitle.setText(isCheckMode() ? "Enter PIN" : "Set a " + PASSCODE_LENGTH + "-digit PIN");
        txtForget.setVisibility(isCheckMode() ? VISIBLE : GONE);
        showDots();
    }

    private void showDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PASSCODE_LENGTH; i++) {
            if (i > 0) {
                dots.append(' ');
            }
            // A filled circle for each typed digit and a hollow one for the rest, so 2 of 4 digits
            // show ● ● ○ ○.
            dots.append(i < input.length() ? '\u25CF' : '\u25CB');
        }
        txtDots.setText(dots.toString());
    }

    private void onDigit(String digit) {
        // onComplete empties input as soon as it reaches PASSCODE_LENGTH, so this only stops extra
        // taps from growing the entry past that length.
        if (input.length() >= PASSCODE_LENGTH) {
            return;
        }
        input.append(digit);
        showDots();
        if (input.length() == PASSCODE_LENGTH) {
            onComplete(input.toString());
        }
    }

    private void onDelete() {
        // Delete on an empty entry does nothing, and it cannot take back a first entry already
        // held in set mode.
        if (input.length() > 0) {
            input.setLength(input.length() - 1);
            showDots();
        }
    }

    private void onComplete(String number) {
        // Cleared before the listener runs, so the dots redraw empty and a listener that reuses
        // the view finds no old digits.
        input.setLength(0);
        if (isCheckMode()) {
            if (number.equals(localPasscode)) {
                txtTitle.setText("Enter PIN");
                showDots();
                if (listener != null) {
                    listener.onSuccess(number);
                }
            } else {
                // After a wrong PIN the pad stays in check mode for another try; no attempt count
                // is kept here.
                txtTitle.setText("Wrong PIN, try again");
                showDots();
                if (listener != null) {
                    listener.onFail(number);
                }
            }
        } else if (firstInput == null) {
            // In set mode the first full entry is held until a second arrives. For example, 1234
            // followed by 1234 reports onSuccess("1234").
            firstInput = number;
            txtTitle.setText("Confirm PIN");
            showDots();
        } else if (firstInput.equals(number)) {
            // Cleared so that a further entry after success begins a new set cycle.
            firstInput = null;
            showDots();
            if (listener != null) {
                listener.onSuccess(number);
            }
        } else {
            // On a mismatch, for example 1234 then 1243, the first entry is dropped so the next
            // entry counts as a new first entry, and onFail receives the second entry.
            firstInput = null;
            txtTitle.setText("PINs did not match, set the PIN again");
            showDots();
            if (listener != null) {
                listener.onFail(number);
            }
        }
    }

    private int dp(int value) {
        // The int cast rounds down: 24 dp at density 2.625 is 63.0 px, which gives 63.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Each of these callbacks is called from a click listener, so it runs on the main thread.
     */
    public interface PasscodeViewListener {
        /** The entered PIN matched the local passcode, or the new PIN was confirmed. */
        void onSuccess(String number);

        /** The entered PIN was wrong, or the confirmation did not match the new PIN. */
        void onFail(String number);

        /** The "Forgot PIN?" link was tapped (check mode only). */
        void onForget();
    }
}
