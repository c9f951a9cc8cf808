/*
 * Shows a vertically scrolling, paged list of news items fetched with Retrofit, and opens a detail
 * screen or shares a short dynamic link when an item is tapped. onCreate wires the views and an
 * EndlessRecyclerOnScrollListener, then requests page 0. That request and each later one from the
 * scroll listener go through loadNews, whose callbacks append items to newsList, create the
 * NewsAdapter on the first page and only notify it afterwards. The canLoadMore flag is shared by
 * the listener and the callbacks: the listener clears it before asking for a page, and a callback
 * sets it again, so page requests from scrolling never overlap. onItemClick reads items from the
 * same newsList by adapter position.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.NewsAdapter;
import com.nordevo.mkjainclasses.listener.EndlessRecyclerOnScrollListener;
import com.nordevo.mkjainclasses.model.news.News;
import com.nordevo.mkjainclasses.model.news.NewsRequestResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.DynamicShortLinkResponse;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with NewsAdapter as its click listener when the first page arrives, so taps on a row
 * and on its share button both end in onItemClick.
 */
public class NewsActivity extends BaseActivity implements NewsAdapter.ClickListener {

    RecyclerView recyclerView;
    NewsAdapter newsAdapter;
    /**
     * Grows by one page per successful response and is indexed by adapter position in onItemClick;
     * while it is empty no page has loaded yet, which decides between showing the empty layout and
     * calling loadFailed when a request goes wrong.
     */
    List<News> newsList;
    NewsRequestResponse newsResponse;
    Toolbar toolbar;
    RelativeLayout emptyLayout;
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Last page number asked for by the scroll listener; each loaded page is appended to newsList.
     */
    private int page = 0;
    /**
     * Set only after a response that carries a news list, or a failed page, so the scroll
     * listener asks for no further page until one has arrived.
     */
    private boolean canLoadMore = false;

    ImageView backButton;
    TextView titleTextView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);

        // Vertical and not reversed, so page 0 sits at the top and each appended page extends the
        // list downward; the same manager is handed to the scroll listener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(NewsActivity.this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        newsList = new ArrayList<>();
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        backButton = (ImageView) findViewById(R.id.imageViewBack);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsActivity.this.finish();
            }
        });

        titleTextView.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));

        // The listener supplies the page number; the guard drops calls made while a request is
        // pending or after a response without a news list, and clearing the flag first keeps
        // repeated scroll events from sending the same page twice.
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (canLoadMore) {
                    canLoadMore = false;
                    page = currentPage;
                    loadNews(currentPage);
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        // The first page is requested while canLoadMore is still false, so scrolling cannot start
        // a second request before this one returns.
        loadNews(page);
    }

    /**
     * Loads the given page of news and appends it to the list.
     */
    private void loadNews(int page) {
        Call<NewsRequestResponse> call = RestClient.getApiService().getNews(page);
        call.enqueue(new Callback<NewsRequestResponse>() {
            @Override
            public void onResponse(Call<NewsRequestResponse> call, Response<NewsRequestResponse> response) {
                if (response.isSuccessful()) {

                    progressBar.setVisibility(View.GONE);
                    // A successful response without a body or news list leaves the list untouched
                    // and keeps canLoadMore false, so no later scroll asks for another page.
                    if (response != null && response.body() != null && response.body().getNews() != null) {
                        canLoadMore = true;
                        newsResponse = response.body();
                        // A false success flag hides the whole list, including pages already
                        // shown, in favour of the empty layout.
                        if (newsResponse.getSuccess()) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            newsList.addAll(newsResponse.getNews());
                            // The adapter is created on the first page that carries news; later
                            // pages only notify it, because they were appended to the list it was
                            // given.
                            if (newsAdapter == null) {
                                newsAdapter = new NewsAdapter(NewsActivity.this, newsList);
                                newsAdapter.setClickListener(NewsActivity.this);
                                recyclerView.setAdapter(newsAdapter);
                            }else {
                                newsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        canLoadMore = false;
                    }
                } else {
                    // News of earlier pages stays in view, and the failed page is asked for again
                    // on the next scroll.
                    if (newsList.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        scrollListener.loadFailed();
                    }
                    canLoadMore = true;
                    showToast(response.message());
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<NewsRequestResponse> call, Throwable t) {
                // Network errors and errors reading the body land here and are handled like an
                // unsuccessful HTTP response, with the throwable's message in the toast.
                if (newsList.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    scrollListener.loadFailed();
                }
                canLoadMore = true;
                showToast(t.getMessage());
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void showToast(String message) {
        // Prefixing an empty string turns a null message into the text "null" rather than passing
        // null to makeText.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter reports taps on the share area with the action_button view; any other view
        // opens the detail screen.
        if (view.getId() != R.id.action_button) {
            // NewsDetailActivity.onCreate reads these two keys: "id" as a string and "data" as a
            // Parcelable News.
            Intent intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra("id", newsList.get(position).getId());
            intent.putExtra("data", newsList.get(position));
            // The icon, headline and description are looked up inside the tapped row and paired
            // with transition names from string resources; the status bar background is paired
            // too, and the bundle animates these views into the detail screen.
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(this,
                            new Pair<View, String>(view.findViewById(R.id.imageViewNewsIcon), getString(R.string.transition_news_image)),
                            new Pair<View, String>(view.findViewById(R.id.textViewNewsHeadline), getString(R.string.transition_news_title)),
                            new Pair<View, String>(view.findViewById(R.id.textViewNewsDescription), getString(R.string.transition_news_description)),
                            Pair.create(findViewById(android.R.id.statusBarBackground), Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
            ActivityCompat.startActivity(this, intent, options.toBundle());
        } else {
            // Build a long dynamic link for the news item and share its short form
            String deepLinkResult = "news?id=" + newsList.get(position).getId();
            String applicationLink = "&apn=" + getApplicationContext().getPackageName();
            // Uri.encode keeps spaces and ampersands in the description from splitting the query,
            // so "A & B" becomes "A%20%26%20B".
            String message = "&sd=" + Uri.encode(newsList.get(position).getDescription());
            String mesLink = "https://DYNAMIC_LINK_DOMAIN.app.goo.gl/?link=https://" + deepLinkResult
                    + applicationLink
                    + "&st=LearningHub" + message
                    + "&si=http://images.example/notice/img/logo.png";

            // The long link goes to RestClient.shortLinkUrl, and the shortLink field of the reply
            // is what the share chooser sends as plain text.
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
