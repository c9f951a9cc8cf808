/*
 * Lists notices from a paged endpoint in a RecyclerView, and opens NoticeDetailActivity or shares
 * a short dynamic link when a notice is tapped. onCreate sets up the views and the scroll
 * listener, then requests page 0 through loadNotices. The loadNotices callback appends to
 * noticeList, creates the NoticeAdapter once and only notifies it afterwards. onItemClick reads
 * the tapped notice from noticeList by adapter position.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.NoticeAdapter;
import com.nordevo.mkjainclasses.listener.EndlessRecyclerOnScrollListener;
import com.nordevo.mkjainclasses.model.notice.NoticeResponse;
import com.nordevo.mkjainclasses.model.notice.Notification;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.DynamicShortLinkResponse;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeActivity extends BaseActivity implements NoticeAdapter.ClickListener {

    RecyclerView recyclerView;
    NoticeAdapter noticeAdapter;
    /**
     * Each response carrying notifications is appended here; adapter positions in onItemClick
     * index into it.
     */
    List<Notification> noticeList;
    NoticeResponse noticeResponse;
    Toolbar toolbar;
    RelativeLayout emptyLayout;
    private EndlessRecyclerOnScrollListener scrollListener;
    private int page = 0;
    private boolean canLoadMore = false;

    ImageView backButton;
    TextView titleTextView;
    LinearLayout shareLayout;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notice);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewNotice);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);

        // reverseLayout is true, so the first notice is drawn at the bottom and later ones stack
        // above it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(NoticeActivity.this.getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(layoutManager);
        noticeList = new ArrayList<>();
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        shareLayout = (LinearLayout) findViewById(R.id.shareLayout);
        backButton = (ImageView) findViewById(R.id.imageViewBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoticeActivity.this.finish();
            }
        });

        titleTextView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));

        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (canLoadMore) {
                    canLoadMore = false;
                    page = currentPage;
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        loadNotices(page);
    }

    private void loadNotices(int page) {
        // The bar is shown before each request and hidden in the success branch and in onFailure.
        progressBar.setVisibility(View.VISIBLE);
        Call<NoticeResponse> call = RestClient.getApiService().getNotices(page);
        call.enqueue(new Callback<NoticeResponse>() {
            @Override
            public void onResponse(Call<NoticeResponse> call, Response<NoticeResponse> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    // A response without a body or notification list leaves the list as it is and
                    // sets canLoadMore to false.
                    if (response != null && response.body() != null && response.body().getNotification() != null) {
                        canLoadMore = true;
                        noticeResponse = response.body();
                        // A false status hides the list, including notices already shown, and
                        // shows the empty layout.
                        if (noticeResponse.getStatus()) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            noticeList.addAll(noticeResponse.getNotification());
                            // The adapter is created on the first list that arrives; later ones
                            // only notify it.
                            if (noticeAdapter == null) {
                                noticeAdapter = new NoticeAdapter(NoticeActivity.this, noticeList);
                                noticeAdapter.setClickListener(NoticeActivity.this);
                                recyclerView.setAdapter(noticeAdapter);
                            } else {
                                noticeAdapter.notifyDataSetChanged();
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        canLoadMore = false;
                    }
                }
            }

            @Override
            public void onFailure(Call<NoticeResponse> call, Throwable t) {
                // Any failure hides the list, even when earlier notices are loaded.
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() != R.id.action_button) {
            Intent intent = new Intent(this, NoticeDetailActivity.class);
            // NoticeDetailActivity receives the notice's id and the notice object under the same
            // keys NewsActivity uses for news.
            intent.putExtra("id", noticeList.get(position).getId());
            intent.putExtra("data", noticeList.get(position));
            startActivity(intent);
        } else {
            // Build a long dynamic link for the notice and share its short form
            String deepLinkResult = "notice?id=" + noticeList.get(position).getId();
            String applicationLink = "&apn=" + getApplicationContext().getPackageName();
            String message = "&sd=" + noticeList.get(position).getTitle();

            String mesLink = "https://DYNAMIC_LINK_DOMAIN.app.goo.gl/?link=https://" + deepLinkResult
                    + applicationLink
                    + "&st=LearningHub" + message
                    + "&si=http://images.example/notice/img/logo.png";

            // Sent to the same short-link endpoint as news; only a successful reply opens the
            // share chooser with its shortLink.
            Call<DynamicShortLinkResponse> call = RestClient.getApiService().createShortLink(RestClient.shortLinkUrl, mesLink);
            call.enqueue(new Callback<DynamicShortLinkResponse>() {
                @Override
                public void onResponse(Call<DynamicShortLinkResponse> call, Response<DynamicShortLinkResponse> response) {
                    if (response.isSuccessful()) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, response.body().shortLink);
                        startActivity(Intent.createChooser(sharingIntent, "Share using"));
                    }
                }

                @Override
                public void onFailure(Call<DynamicShortLinkResponse> call, Throwable t) {
                }
            });
        }
    }
}
