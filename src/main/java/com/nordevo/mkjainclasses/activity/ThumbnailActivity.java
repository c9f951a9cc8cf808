/*
 * Shows gallery images as a three-column grid and opens a slideshow dialog at the tapped image.
 * The images either come as a serialized list in the launching intent or are fetched from the
 * server by a category id. That id comes from an "id" extra or from the query of a classesapp:
 * link that opened the activity. loadFromIntent picks the source after an online check, and both
 * paths end in showThumbnails, which replaces the adapter. galleryRows is shared state: the touch
 * listener hands whatever it holds at tap time to the slideshow.
 */
package com.nordevo.mkjainclasses.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.ThumbnailAdapter;
import com.nordevo.mkjainclasses.fragment.SlideshowDialogFragment;
import com.nordevo.mkjainclasses.model.gallery.GalleryRows;
import com.nordevo.mkjainclasses.model.sports.Sportgallery;
import com.nordevo.mkjainclasses.model.thumbnail.ThumbnailResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThumbnailActivity extends BaseActivity {

    private RecyclerView thumbnailList;
    private ThumbnailAdapter thumbnailAdapter;
    TextView titleText;
    ImageView backButton;
    CoordinatorLayout coordinatorLayout;

    /**
     * Starts as an empty list so that loadFromIntent's isEmpty check has something to test when no
     * extra supplies rows; it is later replaced by the intent extra or by the server's list.
     */
    List<GalleryRows> galleryRows;
    List<Sportgallery> sportGalleries;
    private String categoryId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thumbnail_activity);
        galleryRows = new ArrayList<>();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleText = (TextView) findViewById(R.id.text3);
        backButton = (ImageView) findViewById(R.id.backButton);
        thumbnailList = (RecyclerView) findViewById(R.id.thumbnail_list);
        titleText.setTypeface(UIUtils.getTypeface(ThumbnailActivity.this, TSTypeface.MEDIUM));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorlayout);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        thumbnailList.setLayoutManager(mLayoutManager);
        thumbnailList.setItemAnimator(new DefaultItemAnimator());
        Uri data = getIntent().getData();
        loadFromIntent(data);

        // Taps are caught by a touch listener on the RecyclerView rather than by the adapter;
        // position indexes galleryRows, the list the grid was built from.
        thumbnailList.addOnItemTouchListener(new ThumbnailAdapter.RecyclerTouchListener(getApplicationContext(), thumbnailList, new ThumbnailAdapter.ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                    // The slideshow receives the whole list plus the tapped position, not just the
                    // single image.
                    bundle.putSerializable("category_image", (Serializable) galleryRows);


                bundle.putInt("position", position);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                newFragment.show(ft, "slideshow");
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

    }

    private void showThumbnails(List<GalleryRows> galleryRows) {
        thumbnailAdapter = new ThumbnailAdapter(ThumbnailActivity.this, galleryRows);
        thumbnailList.setAdapter(thumbnailAdapter);

    }

    /**
     * Stores the server's list in galleryRows even when status is false, but draws it only when
     * status is true; onFailure does nothing, so a failed fetch leaves the grid empty.
     */
    public void loadThumbnails(String categoryId) {

        RestClient.getApiService().getGalleryThumbnail(categoryId).enqueue(new Callback<ThumbnailResponse>() {
            @Override
            public void onResponse(Call<ThumbnailResponse> call, Response<ThumbnailResponse> response) {

                if (response.isSuccessful()) {
                    galleryRows = response.body().getGallery();
                    if (response.body().getStatus()) {
                        showThumbnails(galleryRows);
                    }
                }

            }

            @Override
            public void onFailure(Call<ThumbnailResponse> call, Throwable t) {

            }
        });
    }

    private void loadFromIntent(Uri data) {
        if (InternetStatus.getInstance(this).isOnline()) {
            // A classesapp: link takes priority: its id query parameter is used and all intent
            // extras are ignored.
            if (data != null && data.getScheme().equals("classesapp")) {
                categoryId = data.getQueryParameter("id");
            } else {
                if(getIntent().hasExtra("data")){
                    galleryRows = (List<GalleryRows>) getIntent().getSerializableExtra("data");
                }
                if(getIntent().hasExtra("data1")){
                    sportGalleries = (List<Sportgallery>) getIntent().getSerializableExtra("data1");
                }

                if(getIntent().hasExtra("id")){
                    categoryId = getIntent().getStringExtra("id");
                }
            }

            // The server is queried only when no rows were passed in and an id is known; otherwise
            // any rows that were passed in are drawn directly.
            if (galleryRows.isEmpty() && categoryId != null) {
                loadThumbnails(categoryId);

            } else if (galleryRows != null) {
                showThumbnails(galleryRows);
            }
        } else {
            // When offline nothing is loaded; a snackbar shows the error message and the try-again
            // text.
            UIUtils.showSnackBar(this, coordinatorLayout,R.string.error_message, R.string.error_try_again);
        }
    }
}
