/*
 * Pages through gallery rows in a ViewPager, one cover image per page, loaded with Picasso from
 * the base URL plus the row's picture path and capped at four pages. Each page view is its own
 * key: instantiateItem adds the view to the container and returns it, isViewFromObject compares by
 * identity, and destroyItem removes it.
 */
package com.nordevo.mkjainclasses.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.BaseActivity;
import com.nordevo.mkjainclasses.model.gallery.GalleryRows;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryHomeAdapter extends PagerAdapter {

    Context context;
    private List<GalleryRows> rows;
    LayoutInflater inflater;

    String logTag = "AdvAdapter";

    public GalleryHomeAdapter(Context context, List<GalleryRows> rows) {
        Log.e("", "**INSIDE**" + logTag);
        this.context = context;
        this.rows = rows;
        inflater = LayoutInflater.from(context);
    }

    // Shows at most four pages
    @Override
    public int getCount() {
        // With 7 rows this returns 4, with 3 rows it returns 3, and with an empty or null list it
        // returns 0.
        if (rows != null && !rows.isEmpty()) {
            if (rows.size() > 4) {
                return 4;
            } else {
                return rows.size();
            }

        } else {
            return rows == null ? 0 : rows.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = inflater.inflate(R.layout.my_home_gallery_item, container, false);
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.imageView = (ImageView) itemView.findViewById(R.id.itemImage);
        String url = BaseActivity.baseUrl + rows.get(position).getGalleryPic();
        // fit() makes Picasso wait for the ImageView's measured size and scale the image to it.
        Picasso.with(context).load(url).fit().into(viewHolder.imageView);

        itemView.setTag(viewHolder);
        container.addView(itemView);
        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the inflated page root is a LinearLayout, matching isViewFromObject.
        container.removeView((LinearLayout) object);
    }

    class ViewHolder {
        ImageView imageView;

    }
}
