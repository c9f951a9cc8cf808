/*
 * Shows the books that match a search passed in through the search_key and unique_key intent
 * extras, which SearchBooksActivity sets. onCreate looks up the views by id, sets up a vertical
 * RecyclerView and the fonts, reads both extras, and calls fetchBooks once. fetchBooks shows a
 * progress dialog and queries the API. When the returned status is true, the results go into a new
 * BookInfoAdapter. When it is false, the placeholder panel replaces the list. On a network
 * failure, a toast shows the error text.
 */
package com.nordevo.mkjainclasses.library.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.BaseActivity;
import com.nordevo.mkjainclasses.library.adapter.BookInfoAdapter;
import com.nordevo.mkjainclasses.library.model.searchBook.SearchBooksResponse;
import com.nordevo.mkjainclasses.library.model.searchBook.SearchDatum;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BooksInformationActivity extends BaseActivity {

    ImageView imageViewBack;
    TextView textViewHead;
    Toolbar toolbar;
    RecyclerView recyclerView;
    ImageView imgViewPlaceHolder;
    RelativeLayout relativeNoImages;
    TextView txtNoImages;
    SearchBooksResponse searchResponse;
    /**
     * Either key stays null when its extra is absent, and is then passed to searchBooks as null.
     */
    String searchKey, uniqueKey;
    ProgressDialog progressDialog;
    List<SearchDatum> searchData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_info);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        imgViewPlaceHolder = (ImageView) findViewById(R.id.imgViewPlaceHolder);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewBooks);
        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip a full layout pass.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts as an empty list, so the field is non-null before any response replaces it.
        searchData = new ArrayList<>();
        textViewHead = (TextView) findViewById(R.id.textViewHead);
        txtNoImages = (TextView) findViewById(R.id.txtNoImages);
        imageViewBack = (ImageView) findViewById(R.id.imageViewBack);
        relativeNoImages = (RelativeLayout) findViewById(R.id.relativeNoImages);

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtNoImages.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));

        if (getIntent().hasExtra("search_key")) {
            searchKey = getIntent().getStringExtra("search_key");
        }

        if (getIntent().hasExtra("unique_key")) {
            uniqueKey = getIntent().getStringExtra("unique_key");
        }

        fetchBooks(searchKey, uniqueKey);
    }

    private void fetchBooks(String searchKey, String uniqueKey) {
        progressDialog = new ProgressDialog(this);
        // Back or an outside tap can close the dialog, but the request keeps running and its
        // callback still updates the views.
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Please wait ...");
        progressDialog.show();
        RestClient.getApiService().searchBooks(searchKey, uniqueKey).enqueue(new Callback<SearchBooksResponse>() {
            @Override
            public void onResponse(Call<SearchBooksResponse> call, Response<SearchBooksResponse> response) {
                if (response.isSuccessful()) {
                    // The list is shown first; a false status in the body hides it again just
                    // below.
                    relativeNoImages.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    searchResponse = response.body();
                    if (searchResponse.getStatus()) {
                        searchData = searchResponse.getSearchData();
                        progressDialog.dismiss();
                        // A new adapter is built for each response rather than updating an old
                        // one.
                        BookInfoAdapter adapter = new BookInfoAdapter(BooksInformationActivity.this, searchData, "");
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        relativeNoImages.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchBooksResponse> call, Throwable t) {
                progressDialog.dismiss();
                // t.getMessage() may be null; showMessage still turns that into text.
                showMessage(t.getMessage());
            }
        });
    }

    private void showMessage(String message) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to makeText.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
