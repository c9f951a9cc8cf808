/*
 * Shows News items as item_news_horizontal cards in a RecyclerView, using the same
 * create-then-bind flow as the plain news list. Binding loads the image with Picasso from
 * BaseActivity.baseUrl plus the item's path and sets the title and description. The date is shown
 * exactly as getNewsDate returns it. A tap on the card container goes to the ClickListener, if one
 * is set, with the bound position.
 */
package com.nordevo.mkjainclasses.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.BaseActivity;
import com.nordevo.mkjainclasses.model.news.News;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class NewsHomeAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<News> newsList;
    /**
     * Pattern for the day of the month followed by the abbreviated weekday name in the device
     * locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd EEE",
            Locale.getDefault());

    ClickListener clickListener;

    public interface ClickListener {
        void onItemClick(View view, int position);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title, date, description;
        public ImageView image;
        LinearLayout container;

        public  MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.news_image);
            title = (TextView) view.findViewById(R.id.text_title);
            description = (TextView) view.findViewById(R.id.text_description);
            date = (TextView) view.findViewById(R.id.text_date);
            container = (LinearLayout) view.findViewById(R.id.container);
            applyTypefaces();
        }

        public void applyTypefaces() {
            // Title and description both use the medium typeface and the date uses the light one,
            // all loaded through the adapter's activity.
            title.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            description.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            date.setTypeface(UIUtils.getTypeface(activity, TSTypeface.LIGHT));
        }

    }
    public NewsHomeAdapter(Activity activity, List<News> newsList) {
        this.activity=activity;
        this.newsList=newsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * viewType is ignored, so every card uses the same layout; the parent only supplies layout
     * parameters, and RecyclerView attaches the view itself.
     */
    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_horizontal, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public  void  onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((MyViewHolder) holder, position);
    }

    public void bindViewHolder(final MyViewHolder holder, final int position) {
        // The item's path is appended to BaseActivity.baseUrl as is, and fit() sizes the image to
        // the ImageView's measured bounds.
        String url= BaseActivity.baseUrl+newsList.get(position).getNewsUrl();
        Picasso.with(activity).load(url).fit().into(holder.image);
        holder.title.setText(newsList.get(position).getTitle());
        holder.description.setText(newsList.get(position).getDescription());
        // No parsing happens here, so the date appears in whatever text form the model holds.
        holder.date.setText(newsList.get(position).getNewsDate());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Passes the container that holds the listener, with the position captured
                    // when this holder was bound.
                    clickListener.onItemClick(holder.container, position);
                }

            }
        });

    }



    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is reused only for the row it was created for.
        return position;
    }


}
