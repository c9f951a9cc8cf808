/*
 * Shows gallery images full screen in a swipeable pager with an "n of total" counter above them.
 * onCreate picks a full-screen, no-title theme. onCreateView inflates the layout, reads the image
 * list and start index from the arguments, attaches the pager adapter and a page listener, then
 * jumps to the start page. The images field is shared by the adapter and the counter, so it must
 * be filled before the adapter is set. Each page loads its picture with Picasso from
 * BaseActivity.baseUrl plus the row's picture path.
 */
package com.nordevo.mkjainclasses.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.BaseActivity;
import com.nordevo.mkjainclasses.model.gallery.GalleryRows;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Full screen slideshow of gallery images. Arguments: the List of GalleryRows as a Serializable
 * under "category_image" and the starting index under "position".
 */
public class SlideshowDialogFragment extends DialogFragment {

    /**
     * Starts as an empty list so getCount and displayMetaInfo still work when no list is passed;
     * it is replaced by the list read from the arguments.
     */
    private List<GalleryRows> images = new ArrayList<>();
    private ViewPager viewPager;
    private TextView lblCount, lblTitle, lblDate;
    /**
     * Index of the first page shown; it stays 0 without arguments, and Bundle.getInt also yields 0
     * when "position" is absent.
     */
    private int selectedPosition = 0;

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, so the full-screen theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_slideshow, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        lblCount = (TextView) view.findViewById(R.id.lbl_count);
        lblTitle = (TextView) view.findViewById(R.id.title);
        lblDate = (TextView) view.findViewById(R.id.date);
        // A gallery picture carries no title or date of its own, so only the count is shown.
        lblTitle.setVisibility(View.GONE);
        lblDate.setVisibility(View.GONE);

        Bundle arguments = getArguments();
        if (arguments != null) {
            List<GalleryRows> rows = (List<GalleryRows>) arguments.getSerializable("category_image");
            if (rows != null) {
                images = rows;
            }
            selectedPosition = arguments.getInt("position");
        }

        // The adapter reads images through getCount and instantiateItem, so the list must be
        // assigned before this call.
        viewPager.setAdapter(new SlideshowPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                displayMetaInfo(position);
            }
        });
        // The counter for the start page is set directly by setCurrentItem rather than left to the
        // page listener.
        setCurrentItem(selectedPosition);
        return view;
    }

    private void setCurrentItem(int position) {
        // Passing false jumps straight to the page without the scroll animation.
        viewPager.setCurrentItem(position, false);
        displayMetaInfo(position);
    }

    /**
     * The counter is one-based: position 2 in a list of 5 images shows "3 of 5". An empty list
     * blanks the label instead of showing "1 of 0".
     */
    private void displayMetaInfo(int position) {
        if (images.isEmpty()) {
            lblCount.setText("");
            return;
        }
        lblCount.setText((position + 1) + " of " + images.size());
    }

    private class SlideshowPagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.image_slider_item, container, false);
            ImageView imageViewPreview = (ImageView) view.findViewById(R.id.image_preview);
            // The row's path is appended to the base URL as is, with no separator added between
            // them.
            String url = BaseActivity.baseUrl + images.get(position).getGalleryPic();
            Picasso.with(getActivity()).load(url).into(imageViewPreview);
            // The page must be added to the container here, and the same view is returned as the
            // key that isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added when the pager drops that position.
            container.removeView((View) object);
        }
    }
}
