/*
 * Binds Event objects into rows that show date text, a title and a picture loaded by Picasso, with
 * a placeholder when no picture URL is set. populateHolder also hides the gallery area for events
 * without a gallery id. It attaches three click handlers that report the tapped view and the row
 * position to the ClickListener. Item ids and view types both equal the position.
 */
package com.nordevo.mkjainclasses.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.event.Event;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Event list adapter: date, title and picture per event; taps on the picture, share icon and
 * gallery area go to the click listener.
 */
public class EventsAdapter extends RecyclerView.Adapter {
    /**
     * Used for preferences, resources, Picasso and the holder's typefaces.
     */
    Context context;
    List<Event> events;

    ClickListener clickListener;
    SharedPreferences preferences;

    public EventsAdapter(Context context, List<Event> events) {
        this.context = context;
        this.events = events;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        populateHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_event_item, parent, false);

        return new MyViewHolder(itemView);
    }

    public void populateHolder(final MyViewHolder holder, final int position) {
        holder.dateView.setText(events.get(position).getDateText());
        holder.titleView.setText(events.get(position).getTitle());
        events.get(position).getId();
        String url = events.get(position).getEventPic();
        // A null or empty URL falls back to the bundled no-image drawable; otherwise Picasso
        // fetches the image and sets it asynchronously.
        if (url == null || url.isEmpty()) {
            holder.picView.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_available));
        } else {
            Picasso.with(context).load(url).into(holder.picView);
        }


        preferences = context.getSharedPreferences("PREFS", android.content.Context.MODE_PRIVATE);
        int userId = preferences.getInt("user_id", 0);

        // The null-safe check comes first, so an event without a gallery id hides the layout. The
        // layout is hidden but never shown again, so a recycled holder can keep it hidden for a
        // row that has a gallery.
        if (TextUtils.isEmpty(events.get(position).getGalleryId()) || events.get(position).getGalleryId().equalsIgnoreCase("")) {
            holder.galleryLayout.setVisibility(View.GONE);

        }

        // All three handlers send an empty action string and ignore the listener's boolean result,
        // so the listener has to tell the taps apart by the view it receives.
        holder.galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener !=null){
                    clickListener.onItemClick(v,position,"");
                }

            }
        });
        holder.picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener !=null){
                    // The picture handler passes the whole row view rather than the tapped
                    // ImageView, unlike the other two handlers.
                    clickListener.onItemClick(holder.itemView,position,"");
                }

            }
        });

        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener !=null){
                    clickListener.onItemClick(v,position,"");
                }

            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes every row its own type, so RecyclerView reuses
        // a holder only for the same position. onCreateViewHolder ignores the type and always
        // inflates the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView, dateView;
        public ImageView picView, shareIcon;
        public RelativeLayout galleryLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.eventTitle);
            dateView = (TextView) itemView.findViewById(R.id.eventDate);
            picView = (ImageView) itemView.findViewById(R.id.thumb);
            shareIcon = (ImageView) itemView.findViewById(R.id.shareIcon);
            galleryLayout = (RelativeLayout) itemView.findViewById(R.id.galleryRelLayout);

            applyTypefaces();

        }


        /**
         * Both labels use the medium weight; context is the adapter's field, reachable because the
         * holder is an inner class.
         */
        public void applyTypefaces() {
            dateView.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));
            titleView.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));

        }
    }


    /**
     * position is the adapter position captured when the row was bound.
     */
    public interface ClickListener {
        public boolean onItemClick(View view, int position, String action);
    }
}
