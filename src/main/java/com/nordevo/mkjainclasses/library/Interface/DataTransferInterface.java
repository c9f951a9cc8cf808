package com.nordevo.mkjainclasses.library.Interface;

/**
 * Callback that hands a chosen string to its listener; SearchBooksActivity uses it to fill its
 * search box.
 */
public interface DataTransferInterface {
    void onTextSelected(String name);
}
