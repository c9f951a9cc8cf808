/*
 * Loads a contact directory from the REST API and shows it as a vertical list. onCreate binds the
 * views, styles the title and starts loadDirectory, whose asynchronous callback builds a
 * DirectoryAdapter from the contacts in the response. When the call fails, returns an HTTP error,
 * or the body's type is anything other than "ok" in any letter case, the list is hidden and the
 * empty view is shown.
 */
package com.nordevo.mkjainclasses.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.DirectoryAdapter;
import com.nordevo.mkjainclasses.model.directory.ContactDetail;
import com.nordevo.mkjainclasses.model.directory.DirectoryResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DirectoryActivity extends BaseActivity {
    RecyclerView recyclerView;
    DirectoryAdapter adapter;
    TextView titleView;
    ImageView backButton;
    /**
     * Filled by the callback from the response body; stays null until a load succeeds.
     */
    List<ContactDetail> contacts;
    DirectoryResponse response;
    RelativeLayout emptyView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory);

        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        emptyView = findViewById(R.id.emptyView);
        titleView = findViewById(R.id.title);
        titleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressBar =findViewById(R.id.progressBar);
        loadDirectory();
    }


    public void loadDirectory() {
        // Stays visible until the callback hides it, which every branch does.
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().getDirectory().enqueue(new Callback<DirectoryResponse>() {
            @Override
            public void onResponse(Call<DirectoryResponse> call, Response<DirectoryResponse> response) {
                if(response.isSuccessful()){
                    progressBar.setVisibility(View.GONE);
                    DirectoryActivity.this.response = response.body();
                    // The type field is compared without regard to case, so "OK" and "ok" both
                    // count as success; any other value shows the empty view.
                    if (DirectoryActivity.this.response.getType().equalsIgnoreCase("ok")) {
                        // Set visible explicitly, so the list shows even if an earlier call of
                        // loadDirectory hid it.
                        recyclerView.setVisibility(View.VISIBLE);
                        contacts = DirectoryActivity.this.response.getResponce().getContactDetail();
                        adapter = new DirectoryAdapter(DirectoryActivity.this, contacts);
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DirectoryResponse> call, Throwable t) {
                // A network failure gets the same display as an HTTP error: the empty view in
                // place of the list.
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

}
