/*
 * Feeds Slider images to a ViewPager. For each page, instantiateItem inflates view_pager_item,
 * loads the slide image into it with Picasso, adds the view to the container, and returns that
 * same view as the page key. isViewFromObject and destroyItem both cast that key to LinearLayout,
 * so the layout root must be one. The page count is the current size of the slider list.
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
import com.nordevo.mkjainclasses.model.home.Slider;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SlideAdapter extends PagerAdapter {
    private List<Slider> sliders;
    LayoutInflater inflater;
    /**
     * Used only in the log line written when the adapter is built.
     */
    String tag ="AdvAdapter";
    Context context;
    /** Host that every slide's path (getDiscription) is loaded from. */
    public static String imageHost = "http://images.example";


    public SlideAdapter(Context context, List<Slider> sliders) {
        Log.e("","**INSIDE**"+tag);
        this.context = context;
        this.sliders= sliders;
        // Built once from the constructor's context and reused for every page.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return sliders.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so a view matches only the exact object
        // instantiateItem returned for it.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.view_pager_item, container,false);
        ViewHolder holder = new ViewHolder();
        holder.image = (ImageView) view.findViewById(R.id.image_slider);
        // The URL is the imageHost prefix plus getDiscription, which must hold a path.
        final String url=imageHost+sliders.get(position).getDiscription();
        Picasso.with(context).load(url).fit().into(holder.image);
        view.setTag(holder);

        // The page is added to the container here, as PagerAdapter requires, before it is returned
        // as its key.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sliders.get(position).getId();
            }
        });
        return view;

    }

    class ViewHolder {
        ImageView image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same LinearLayout that instantiateItem added and returned for this position.
        container.removeView((LinearLayout)object);
    }
}
