/*
 * Collects digit taps into a buffer, up to six, inside a dialog fragment, and shows filled and
 * hollow dots for progress. When six digits are in, it hands them to the callback for checking.
 * The caller answers through setPasswordState: true passes success on to the callback, and false
 * shows a message and empties the buffer so entry can start again. The delete, forget and cancel
 * keys and the dialog's own cancel also report through that callback, so it is needed for every
 * key except a digit or delete.
 */
package com.pridelia.customeview.apppay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pridelia.customeview.R;

/**
 * 6-digit pay-password keypad. setCallback must be called before it is shown.
 */
public class PasswordKeypad extends DialogFragment implements View.OnClickListener {
    private static final int PASSWORD_LENGTH = 6;

    private OnCallBack callback;
    /**
     * Holds the digits entered so far and never grows past PASSWORD_LENGTH. onCreateView does not
     * reset it; only delete and setPasswordState(false, ..) shorten it.
     */
    private StringBuilder password = new StringBuilder();
    private TextView tvPasswordDots;
    private TextView tvPasswordMessage;

    public PasswordKeypad() {
    }

    public void setCallback(OnCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_password_keypad, container, false);
        tvPasswordDots = root.findViewById(R.id.tv_password_dots);
        tvPasswordMessage = root.findViewById(R.id.tv_password_message);
        // The ten digit keys and the delete, forget and cancel keys all go to onClick, which tells
        // them apart by id. Any id it does not match is treated as a digit.
        int[] buttonIds = {R.id.btn_key_0, R.id.btn_key_1, R.id.btn_key_2, R.id.btn_key_3, R.id.btn_key_4,
                R.id.btn_key_5, R.id.btn_key_6, R.id.btn_key_7, R.id.btn_key_8, R.id.btn_key_9,
                R.id.btn_key_delete, R.id.btn_forget_password, R.id.btn_cancel};
        for (int id : buttonIds) {
            root.findViewById(id).setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Delete on an empty buffer does nothing.
        if (id == R.id.btn_key_delete) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                showDots();
            }
        } else if (id == R.id.btn_forget_password) {
            callback.onForgetPassword();
        } else if (id == R.id.btn_cancel) {
            // Dismissing does not go through onCancel(DialogInterface), so the callback's onCancel
            // fires once, here.
            dismiss();
            callback.onCancel();
        } else if (password.length() < PASSWORD_LENGTH) {
            // A digit key: its text is the digit. Keys pressed after the sixth digit are ignored
            // until setPasswordState(false, ..) clears the input.
            password.append(((Button) v).getText());
            // Typing a new digit clears any earlier error message.
            tvPasswordMessage.setText("");
            showDots();
            if (password.length() == PASSWORD_LENGTH) {
                // On the sixth tap the length becomes 6, so the callback gets the string and this
                // keypad, which it answers through setPasswordState.
                callback.onInputCompleted(password.toString(), this);
            }
        }
    }

    /** Back key or a touch outside the keypad. */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        callback.onCancel();
    }

    /**
     * correct: calls onPasswordCorrectly. Otherwise shows the message and clears the input.
     */
    public void setPasswordState(boolean correct, String message) {
        if (correct) {
            callback.onPasswordCorrectly();
        } else {
            // Uses the view set in onCreateView, so this branch needs the view to have been
            // created.
            tvPasswordMessage.setText(message);
            password.setLength(0);
            showDots();
        }
    }

    /**
     * Draws one symbol for each position: filled for each entered digit and hollow for the rest.
     * With two digits entered it shows ●●○○○○.
     */
    private void showDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            dots.append(i < password.length() ? "●" : "○");
        }
        tvPasswordDots.setText(dots);
    }
}
