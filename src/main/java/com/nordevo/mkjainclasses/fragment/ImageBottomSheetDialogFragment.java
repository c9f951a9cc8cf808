/*
 * Inflates a layout holding an image and a progress bar, and loads the image from the "imgurl"
 * argument each time the sheet starts. The progress bar is shown while Picasso loads and hidden on
 * either outcome. A URL already loaded into the view is not requested again, so restarting the
 * sheet keeps the shown image.
 */
package com.nordevo.mkjainclasses.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nordevo.mkjainclasses.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Bottom sheet showing one image full width. The image URL comes in the String argument "imgurl";
 * callers set the arguments right after show(), so it is read in onStart, not when created.
 */
public class ImageBottomSheetDialogFragment extends BottomSheetDialogFragment {

    ImageView imageView;
    ProgressBar progressBar;
    /**
     * Remembers the last URL sent to Picasso, so onStart can skip a repeat load.
     */
    private String loadedUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_image, container, false);
        imageView = (ImageView) view.findViewById(R.id.image);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle arguments = getArguments();
        String imageUrl = arguments != null ? arguments.getString("imgurl") : null;
        // With no arguments or an empty URL, nothing is loaded and the spinner is hidden, leaving
        // the image view empty.
        if (imageUrl == null || imageUrl.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        // A restart with the same URL keeps the current image and spinner state.
        if (imageUrl.equals(loadedUrl)) {
            return;
        }
        // Recorded before the load ends, so a failed load is not retried on the next start with
        // the same URL.
        loadedUrl = imageUrl;
        progressBar.setVisibility(View.VISIBLE);
        // Both callbacks only hide the spinner; a failed load leaves the image view as it was.
        Picasso.with(getActivity()).load(imageUrl).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
