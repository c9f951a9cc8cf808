/*
 * Shows one news item, with its headline, date, description and image, and lets the user share it
 * or open its image in a bottom sheet. The item arrives either as a Parcelable "data" extra from
 * NewsActivity or, when the intent carries an eduapp, http or https Uri, only as an id. In the id
 * case findNews requests news pages one after another from page 1 until an item with that id turns
 * up. bindNews fills the views and attaches the share handler, so sharing works only once an item
 * is bound. Loading and binding happen only when InternetStatus reports the device online.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.fragment.ImageBottomSheetDialogFragment;
import com.nordevo.mkjainclasses.model.news.News;
import com.nordevo.mkjainclasses.model.news.NewsRequestResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.DynamicShortLinkResponse;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailActivity extends BaseActivity {

    /**
     * Comes from the "id" extra or from the link's id query parameter; it is the key for findNews
     * and goes into the shared link.
     */
    private String newsId;

    /**
     * Stays null until the extra or a page search supplies it; the image tap does nothing while it
     * is null.
     */
    private News news;

    @BindView(R.id.imageViewNewsDetail)
    ImageView imageViewNewsDetail;

    @BindView(R.id.textViewNewsHeadline)
    TextView textViewNewsHeadline;

    @BindView(R.id.activityEventDetails)
    RelativeLayout activityEventDetails;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;

    @BindView(R.id.txtNewsDescription)
    TextView txtNewsDescription;

    @BindView(R.id.textViewDate)
    TextView textViewDate;

    @BindView(R.id.imageViewShare)
    ImageView imageViewShare;

    @BindView(R.id.rlEventImage)
    RelativeLayout rlEventImage;

    /**
     * Written by formatDate and read by bindNews right after the call; it is null after a parse
     * failure, so the date line then reads "Date: null".
     */
    private String formattedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Must follow setContentView, since the binding looks the fields' views up by id in the
        // window's decor view.
        ButterKnife.bind(this);
        if (getIntent().hasExtra("data")) {
            news = getIntent().getParcelableExtra("data");
        }
        if (getIntent().hasExtra("id")) {
            newsId = getIntent().getStringExtra("id");
        }
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.finishAfterTransition(NewsDetailActivity.this);
            }
        });

        // The Uri is null when NewsActivity starts this screen, so handleIntentData then relies on
        // the extras.
        handleIntentData(getIntent().getData());

        setupTypefaces();
        imageViewNewsDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (news != null) {
                    // Built the same way as the URL Picasso loads in bindNews.
                    String imageUrl = baseUrl + news.getNewsUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("imgurl", imageUrl);
                    BottomSheetDialogFragment bottomSheetDialogFragment = new ImageBottomSheetDialogFragment();
                    bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                    bottomSheetDialogFragment.setArguments(bundle);
                }
            }
        });
    }

    public void setupTypefaces() {
        txtNewsDescription.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        textViewDate.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        textViewNewsHeadline.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    }

    public void bindNews(News news) {
        txtNewsDescription.setText(news.getDescription());
        // The return value is ignored; bindNews reads the formattedDate field that formatDate also
        // sets.
        formatDate(news.getNewsDate());
        textViewDate.setText("Date: " + formattedDate);
        textViewNewsHeadline.setText(news.getTitle());

        String url = baseUrl + news.getNewsUrl();
        Picasso.with(this).load(url).into(imageViewNewsDetail);
        imageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareNews();
            }
        });
    }

    public String formatDate(String date) {
        // Parses the server's yyyy-MM-dd text and reformats it as day, abbreviated month and year
        // in the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        // Reset first, so a date that fails to parse shows null rather than an earlier value.
        formattedDate = null;
        try {
            formattedDate = df.format(formatter.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    public void shareNews() {
        // Build a long dynamic link for this news item and share its short form
        String deepLinkResult = "news?id=" + newsId;
        String applicationLink = "&apn=" + getApplicationContext().getPackageName();
        // news is set here because this method is reached only through the share listener that
        // bindNews attaches after an item is bound.
        String message = "&sd=" + Uri.encode(news.getDescription());

        String mesLink = "https://DYNAMIC_LINK_DOMAIN.app.goo.gl/?link=https://" + deepLinkResult
                + applicationLink
                + "&st=LearningHub" + message
                + "&si=http://images.example/notice/img/logo.png";

        Call<DynamicShortLinkResponse> call = RestClient.getApiService().
                createShortLink(RestClient.shortLinkUrl, mesLink);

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

    private void handleIntentData(Uri data) {
        if (InternetStatus.getInstance(this).isOnline()) {
            // For eduapp, http and https links only the id is read from the query; the item is then
            // looked up by that id in the news pages.
            if (data != null && (data.getScheme().equals("eduapp") || data.getScheme().equals("http") || data.getScheme().equals("https"))) {
                newsId = data.getQueryParameter("id");
            } else {
                if (getIntent().hasExtra("data")) {
                    news = getIntent().getParcelableExtra("data");
                }
                if (getIntent().hasExtra("id")) {
                    newsId = getIntent().getStringExtra("id");
                }
            }

            // An item from the extras wins over a search; the search starts at page 1, whereas
            // NewsActivity's first request is page 0.
            if (news != null) {
                bindNews(news);
            } else if (newsId != null) {
                findNews(1);
            }
        } else {
            UIUtils.showSnackBar(this, coordinatorLayout, R.string.no_internet_snack_title, R.string.no_internet_snack_message);
        }
    }

    /**
     * Looks the news item with newsId up page by page and shows it once found.
     */
    private void findNews(final int page) {
        // Pages are requested strictly one at a time: each unmatched page triggers the next. The
        // search ends on a match, on an unsuccessful response or one without a news list, or on a
        // failed request.
        RestClient.getApiService().getNews(page).enqueue(new Callback<NewsRequestResponse>() {
            @Override
            public void onResponse(Call<NewsRequestResponse> call, Response<NewsRequestResponse> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getNews() == null) {
                    return;
                }
                for (News item : response.body().getNews()) {
                    // newsId is never null here because handleIntentData starts the search only
                    // after checking it.
                    if (newsId.equals(item.getId())) {
                        news = item;
                        bindNews(news);
                        return;
                    }
                }
                findNews(page + 1);
            }

            @Override
            public void onFailure(Call<NewsRequestResponse> call, Throwable t) {
            }
        });
    }
}
