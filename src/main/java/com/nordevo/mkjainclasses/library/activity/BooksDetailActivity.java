/*
 * Activity that only shows the activity_books_detail layout; it sets no listeners, reads no extras
 * and loads no data.
 */
package com.nordevo.mkjainclasses.library.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nordevo.mkjainclasses.R;

public class BooksDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_detail);
    }
}
