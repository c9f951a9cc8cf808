/*
 * Loads news page by page into one growing list: page 0 when the view is created, and further
 * pages from EndlessRecyclerOnScrollListener when canLoadMore allows. Each reply appends to
 * newsList and either creates the NewsAdapter or notifies it, so newsList and the adapter always
 * share one list. Both request callbacks return early once the fragment is detached. A tap on a
 * row opens the detail screen, and a tap on the row's action button requests a short dynamic link
 * and offers it through a share chooser.
 */
package com.nordevo.mkjainclasses.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.NewsDetailActivity;
import com.nordevo.mkjainclasses.adapter.NewsAdapter;
import com.nordevo.mkjainclasses.listener.EndlessRecyclerOnScrollListener;
import com.nordevo.mkjainclasses.model.news.News;
import com.nordevo.mkjainclasses.model.news.NewsRequestResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.DynamicShortLinkResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * News tab of MediaActivity: the fragment form of NewsActivity. Lists news page by page; a tap
 * opens the detail screen and the row's action button shares a short link.
 */
public class NewsFragment extends BaseFragment implements NewsAdapter.ClickListener {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    View emptyView;
    NewsAdapter newsAdapter;
    /**
     * Shared with the adapter, so appending here and notifying is how new pages reach the screen.
     */
    List<News> newsList = new ArrayList<>();
    /**
     * Kept in a field so a failed request can tell the listener to retry that page.
     */
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Set only after a response that carries a news list, so the scroll listener asks for no
     * further page until one has arrived.
     */
    private boolean canLoadMore = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        emptyView = view.findViewById(R.id.emptyView);

        // The list size changes as pages arrive, but the RecyclerView's own size does not, which
        // is what fixed size promises.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The listener works out the page number; this fragment only decides whether a request may
        // start.
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (canLoadMore) {
                    // Cleared before the request, so further scrolling cannot send the same page
                    // again while it is in flight.
                    canLoadMore = false;
                    loadNews(currentPage);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // The view is rebuilt when the pager brings the tab back, so the list starts again.
        newsList.clear();
        newsAdapter = null;
        // The first page is 0; the next page number comes from the scroll listener.
        loadNews(0);
        return view;
    }

    /**
     * Shows the spinner for the duration of the request; the callbacks hide it.
     */
    private void loadNews(int page) {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().getNews(page).enqueue(new Callback<NewsRequestResponse>() {
            @Override
            public void onResponse(Call<NewsRequestResponse> call, Response<NewsRequestResponse> response) {
                // After the fragment is detached its views and activity may be gone, so a late
                // reply is dropped.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Any reply with a news list, even one whose success flag is false, allows the
                // next page to be asked for.
                if (response.isSuccessful() && response.body() != null && response.body().getNews() != null) {
                    canLoadMore = true;
                    NewsRequestResponse newsResponse = response.body();
                    // A false flag adds nothing, and the empty view is shown only if nothing was
                    // loaded before.
                    if (newsResponse.getSuccess()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        // Appending keeps the earlier pages above the new ones, so positions
                        // passed to onItemClick stay valid.
                        newsList.addAll(newsResponse.getNews());
                        // The adapter is built on the first page with data and only notified after
                        // that.
                        if (newsAdapter == null) {
                            newsAdapter = new NewsAdapter(getActivity(), newsList);
                            newsAdapter.setClickListener(NewsFragment.this);
                            recyclerView.setAdapter(newsAdapter);
                        } else {
                            newsAdapter.notifyDataSetChanged();
                        }
                    } else if (newsList.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An error reply or a reply without a list stops paging, which no scroll can
                    // restart.
                    canLoadMore = false;
                    if (newsList.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsRequestResponse> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // News of earlier pages stays in view, and the failed page is asked for again on
                // the next scroll.
                if (newsList.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // Only when earlier news is on screen is the listener told of the failure, so
                    // that page can be asked for again.
                    scrollListener.loadFailed();
                }
                // Unlike an error reply, a network failure allows the next scroll to try again.
                canLoadMore = true;
                // The throwable's message is shown raw; a null message shows as "null".
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions map directly to newsList, because the adapter renders that same list.
        News news = newsList.get(position);
        // The adapter passes its action button for a share tap and the row view for any other tap.
        if (view.getId() != R.id.action_button) {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            // The detail screen gets both the id as text and the whole news object.
            intent.putExtra("id", String.valueOf(news.getId()));
            intent.putExtra("data", news);
            startActivity(intent);
        } else {
            // Build a long dynamic link for the news item and share its short form
            String deepLinkResult = "news?id=" + news.getId();
            // The package name tells the link which app should open it.
            String applicationLink = "&apn=" + getActivity().getPackageName();
            String message = "&sd=" + news.getDescription();
            String mesLink = "https://DYNAMIC_LINK_DOMAIN.app.goo.gl/?link=https://" + deepLinkResult
                    + applicationLink
                    + "&st=LearningHub" + message
                    + "&si=http://images.example/notice/img/logo.png";
            // The short-link request goes to RestClient.shortLinkUrl with the long link, not to
            // the news API.
            RestClient.getApiService().createShortLink(RestClient.shortLinkUrl, mesLink)
                    .enqueue(new Callback<DynamicShortLinkResponse>() {
                        @Override
                        public void onResponse(Call<DynamicShortLinkResponse> call, Response<DynamicShortLinkResponse> response) {
                            // The chooser is opened only while the fragment is still attached and
                            // the reply has a body.
                            if (isAdded() && response.isSuccessful() && response.body() != null) {
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, response.body().shortLink);
                                startActivity(Intent.createChooser(sharingIntent, "Share using"));
                            }
                        }

                        // A failed short-link request shows nothing, and nothing is shared.
                        @Override
                        public void onFailure(Call<DynamicShortLinkResponse> call, Throwable t) {
                        }
                    });
        }
    }
}
