package com.nordevo.mkjainclasses.listener;

/**
 * Callback carrying a row's position and its new text.
 */
public interface OnEditTextChanged {
    //interface pass edittext text value to main class
    void onTextChanged(int position, String text);
}
