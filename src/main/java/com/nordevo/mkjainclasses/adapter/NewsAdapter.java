/*
 * Shows a list of News items as item_news rows in a RecyclerView. onCreateViewHolder inflates a
 * row and builds a MyViewHolder, which finds its views and sets their typefaces once.
 * onBindViewHolder casts the holder and fills it from the list entry at that position. It loads
 * the image with Picasso from BaseActivity.baseUrl plus the item's path and reformats the date
 * through formatDate. Taps on the row container or the action button go to the ClickListener, if
 * one is set, with the bound position; with none set they are ignored.
 */
package com.nordevo.mkjainclasses.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.BaseActivity;
import com.nordevo.mkjainclasses.model.news.News;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<News> newsList;

    ClickListener clickListener;
    /**
     * formatDate writes its result here and bindViewHolder reads it back on the next line, so
     * those two steps must stay in that order.
     */
    String formattedDate;

    public interface ClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * May be null or replaced at any time, because the row listeners read this field when a tap
     * happens, not when the row is bound.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout headerLayout;
        RelativeLayout itemContainer;
        public TextView title, date, description,subText;
        public LinearLayout actionButton;
        public ImageView image,iconImage;
        public LinearLayout footer;

        public  MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.news_image);
            title = (TextView) view.findViewById(R.id.text_title);
            description = (TextView) view.findViewById(R.id.text_description);
            date = (TextView) view.findViewById(R.id.text_date);
            subText= (TextView) view.findViewById(R.id.text_sub);
            footer=(LinearLayout)view.findViewById(R.id.footer);
            actionButton=(LinearLayout)view.findViewById(R.id.action_button);
            iconImage=(ImageView) view.findViewById(R.id.icon_image);
            headerLayout=(RelativeLayout) view.findViewById(R.id.header_layout);
            itemContainer=(RelativeLayout) view.findViewById(R.id.item_container);
            applyTypefaces();
        }

        /**
         * Each typeface is looked up through the adapter's context field, which the constructor
         * sets before any row is created.
         */
        public void applyTypefaces() {
            title.setTypeface(UIUtils.getTypeface(context, TSTypeface.BOLD));
            description.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));
            date.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));
            subText.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));
        }

    }
    public NewsAdapter(Context context, List<News> newsList) {
        this.context=context;
        this.newsList=newsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * viewType is not used, so every row inflates item_news whatever getItemViewType returns;
     * false leaves attaching the row to RecyclerView.
     */
    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public  void  onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {
        bindViewHolder((MyViewHolder) holder, position);
    }

    public void bindViewHolder(final MyViewHolder holder, final int position) {
        // The path from getNewsUrl is joined to BaseActivity.baseUrl with no separator added, and
        // fit() scales the image to the ImageView's measured size.
        String url= BaseActivity.baseUrl+newsList.get(position).getNewsUrl();
        Picasso.with(context).load(url).fit().into(holder.image);
        holder.title.setText(newsList.get(position).getTitle());
        holder.description.setText(newsList.get(position).getDescription());
        // The return value is not used here; the date text comes from the formattedDate field on
        // the next line.
        formatDate(newsList.get(position).getNewsDate());
        holder.date.setText(formattedDate);

        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Passes the whole row view rather than the tapped container, together with
                    // the position captured when this holder was bound.
                    clickListener.onItemClick(holder.itemView, position);
                }

            }
        });
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Passes the tapped action button itself, so a listener can tell the two kinds
                    // of tap apart by the view it receives.
                    clickListener.onItemClick(view, position);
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
        // The id equals the position, so an item's id changes whenever items before it are added
        // or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }


    /**
     * Parses dashed year-month-day text and writes it as two-digit day, abbreviated month name in
     * the default locale, and four-digit year. formattedDate is cleared first, so on a
     * ParseException the stack trace is printed and null is both stored and returned.
     */
    public String formatDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date parsedDate = null;
        formattedDate = null;

        try {
            parsedDate = inputFormat.parse(date);
            formattedDate = outputFormat.format(parsedDate);

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return formattedDate;
    }

}
