package com.pridelia.customeview.apppay;

/**
 * Callback of the pay-password keypad.
 */
public interface OnCallBack {
    /** Six digits have been entered. */
    void onInputCompleted(CharSequence password, PasswordKeypad keypad);

    void onForgetPassword();

    /** Called by setPasswordState(true, ..). */
    void onPasswordCorrectly();

    void onCancel();
}
