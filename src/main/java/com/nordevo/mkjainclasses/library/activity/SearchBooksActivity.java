/*
 * Lets the user type a book title or author name with suggestions, and then opens
 * BooksInformationActivity with that search. onCreate looks up the views, starts fetchBookData,
 * and sets up a two-entry spinner whose label, kept in selectedSearchType, decides whether the
 * suggestion list holds titles or authors. fetchBookData loads both lists. Its callback builds the
 * ObjectAdapter over the suggestions list, and the spinner listener later refills that same list
 * in place and notifies the adapter. The search button checks the text, maps the label to type id
 * 1 or 2, and passes both as the unique_key and search_key extras.
 */
package com.nordevo.mkjainclasses.library.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.BaseActivity;
import com.nordevo.mkjainclasses.library.Interface.DataTransferInterface;
import com.nordevo.mkjainclasses.library.adapter.ObjectAdapter;
import com.nordevo.mkjainclasses.library.adapter.SearchBookDropdownAdapter;
import com.nordevo.mkjainclasses.library.model.bookData.FetchBookDataResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchBooksActivity extends BaseActivity {


    AutoCompleteTextView searchInput;
    Spinner searchTypeSpinner;
    SearchBookDropdownAdapter dropdownAdapter;
    /**
     * Label of the chosen search type; starts as the spinner's first entry, which is selected by
     * default, so a response or a search before the first selection callback has a type to use.
     */
    String selectedSearchType = "Search by Title";
    /**
     * Given to the ObjectAdapter; its implementation in onCreate puts the chosen text in the
     * input, closes the dropdown and hides the keyboard.
     */
    DataTransferInterface dataTransferListener;
    ImageView searchButton;
    ObjectAdapter autoCompleteAdapter;
    ProgressDialog progressDialog;
    FetchBookDataResponse bookDataResponse;
    Toolbar toolbar;
    TextView textViewHead;
    ImageView backButton;
    String bookName, searchTypeId;
    /**
     * After the first good response this is the very list the autocomplete adapter reads, so it
     * must be changed in place; assigning a new list would leave the adapter on the old one.
     */
    private List<String> suggestions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_books);
        suggestions = new ArrayList<>();
        dataTransferListener = new DataTransferInterface() {
            @Override
            public void onTextSelected(String name) {
                searchInput.setText(name);
                searchInput.dismissDropDown();
                UIUtils.hideKeyboard(SearchBooksActivity.this, searchInput);
            }
        };
        searchInput = (AutoCompleteTextView) findViewById(R.id.searchInput);
        searchTypeSpinner = (Spinner) findViewById(R.id.spinner);
        searchButton = (ImageView) findViewById(R.id.searchButton);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        textViewHead = (TextView) findViewById(R.id.textViewHead);
        backButton = (ImageView) findViewById(R.id.imageViewBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts before the spinner listener is set up; because the response arrives later, both
        // the callback and the listener check what already exists.
        fetchBookData();

        applyTypefaces();

        // The anonymous listener below reads this effectively final list by position, and its
        // labels must match the strings compared in the listener, the button handler and the field
        // default.
        List<String> searchTypes = new ArrayList<>();
        searchTypes.add("Search by Title");
        searchTypes.add("Search by Author");
        dropdownAdapter = new SearchBookDropdownAdapter(this, searchTypes);
        searchTypeSpinner.setAdapter(dropdownAdapter);
        searchTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 gives the title label and position 1 gives the author label.
                selectedSearchType = searchTypes.get(position).toString();
                if (selectedSearchType.equals("Search by Title")) {
                    // Before the book data arrives, only the label changes; the response callback
                    // later reads that label to choose the first list.
                    if (bookDataResponse != null) {
                        if (bookDataResponse.getFetchData() != null) {
                            if (suggestions != null) {
                                // Refills the shared list in place; because the callback gave it a
                                // copy, clearing it leaves the response's own titles intact.
                                suggestions.clear();
                                suggestions.addAll(bookDataResponse.getFetchData().getTitles());
                            } else {
                                suggestions = bookDataResponse.getFetchData().getTitles();
                            }
                        }
                    }
                } else if (selectedSearchType.equals("Search by Author")) {

                    if (bookDataResponse != null) {
                        if (bookDataResponse.getFetchData() != null) {
                            if (suggestions != null) {
                                suggestions.clear();
                                suggestions.addAll(bookDataResponse.getFetchData().getAuthors());
                            } else {
                                suggestions = bookDataResponse.getFetchData().getAuthors();
                            }
                        }
                    }
                }
                // The adapter exists only after a response with a true status, so before that
                // there is nothing to notify.
                if (autoCompleteAdapter != null) {
                    autoCompleteAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first spinner selection callback this is the default, a title search.
                if (validateInput()) {
                    // 1 = search by title, 2 = search by author
                    if (selectedSearchType.equals("Search by Title")) {
                        // For example, the label "Search by Author" sends "2" as unique_key.
                        searchTypeId = String.valueOf(1);
                    } else if (selectedSearchType.equals("Search by Author")) {
                        searchTypeId = String.valueOf(2);
                    }

                    // Reads the trimmed text again, the same value validateInput has just stored.
                    bookName = searchInput.getText().toString().trim();
                    Intent intent = new Intent(SearchBooksActivity.this, BooksInformationActivity.class);
                    intent.putExtra("unique_key", searchTypeId);
                    intent.putExtra("search_key", bookName);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Adds nothing to the base behavior.
        super.onResume();
    }

    private void fetchBookData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Please wait ...");
        progressDialog.show();
        RestClient.getApiService().fetchBookData("").enqueue(new Callback<FetchBookDataResponse>() {
            @Override
            public void onResponse(Call<FetchBookDataResponse> call, Response<FetchBookDataResponse> response) {
                if (response.isSuccessful()) {
                    bookDataResponse = response.body();
                    progressDialog.dismiss();
                    // When the status is false, no adapter is built and the server's message is
                    // shown instead.
                    if (bookDataResponse.getStatus()) {
                        // Before the first spinner selection callback selectedSearchType holds
                        // the default, so titles are offered.
                        if (selectedSearchType.equals("Search by Title")) {
                            // Replaces the list object with a copy. The adapter built next shares
                            // this list, so later in-place updates in the spinner listener reach it
                            // without emptying the response's own titles and authors.
                            suggestions = new ArrayList<>(bookDataResponse.getFetchData().getTitles());
                        } else if (selectedSearchType.equals("Search by Author")) {
                            suggestions = new ArrayList<>(bookDataResponse.getFetchData().getAuthors());
                        }
                        autoCompleteAdapter = new ObjectAdapter(SearchBooksActivity.this, suggestions, dataTransferListener);
                        // Suggestions start showing after one typed character.
                        searchInput.setThreshold(1);
                        searchInput.setAdapter(autoCompleteAdapter);
                    } else {
                        showMessage(bookDataResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<FetchBookDataResponse> call, Throwable t) {
                // On a network or conversion failure, only the error text is shown.
                showMessage(t.getMessage());
            }
        });
    }

    private void showMessage(String message) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Trims the input and stores it in bookName; for example, input "  " trims to "", which shows
     * a toast and returns false, while "Physics " becomes "Physics" and passes.
     */
    private boolean validateInput() {
        boolean status = true;
        bookName = searchInput.getText().toString().trim();
        if (bookName.equalsIgnoreCase("")) {
            status = false;
            showMessage("Enter Book Name");
        }
        return status;
    }

    /**
     * Must run after the views are looked up in onCreate, since both fields are null before that.
     */
    public void applyTypefaces() {
        searchInput.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    }
}
