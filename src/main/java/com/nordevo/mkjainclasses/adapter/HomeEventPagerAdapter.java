/*
 * Builds ViewPager pages for home events, each showing the day number, month, weekday, title,
 * location and time taken from a HomeEvent and its date-time parts. instantiateItem inflates and
 * fills a page, sets its fonts, adds it to the container and returns the page view as its key.
 * isViewFromObject and destroyItem then work on that same view. A tap anywhere on a page reports
 * the page's position to the ClickListener; the position is read back from a tag on the container
 * layout.
 */
package com.nordevo.mkjainclasses.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.home.HomeEvent;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.List;

public class HomeEventPagerAdapter extends PagerAdapter {
    private static final String logTag = "HomeEventPagerAdapter";

    private Context context;
    LayoutInflater inflater;
    List<HomeEvent> events;
    private String label;
    ClickListener clickListener;

    public HomeEventPagerAdapter(Context context, List<HomeEvent> events) {
        this.context = context;
        this.events = events;
        this.label = label;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the page root returned by instantiateItem, so this cast and the one in
        // destroyItem require that root to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = inflater.inflate(R.layout.my_homeevent_pager_item, container, false);
        // A fresh holder is made for each page; it is not stored on the view, only captured by the
        // click handler below.
        final MyViewHolder viewHolder = new MyViewHolder();
        viewHolder.dayNumberView = (TextView) itemView.findViewById(R.id.eventDate);
        viewHolder.monthView = (TextView) itemView.findViewById(R.id.eventDate_Month);
        viewHolder.titleView = (TextView) itemView.findViewById(R.id.eventTitle);
        viewHolder.locationView = (TextView) itemView.findViewById(R.id.eventLocation);
        viewHolder.bannerView = (ImageView) itemView.findViewById(R.id.icon);
        viewHolder.thumbView = (ImageView) itemView.findViewById(R.id.thumb);
        viewHolder.timeView = (TextView) itemView.findViewById(R.id.eventTime);
        viewHolder.statusView = (TextView) itemView.findViewById(R.id.eventDate_time);
        viewHolder.dayView = (TextView) itemView.findViewById(R.id.eventDay);
        viewHolder.containerLayout = (RelativeLayout)itemView.findViewById(R.id.containerLayout);
        viewHolder.overlayLayout = (RelativeLayout)itemView.findViewById(R.id.overlay);

        viewHolder.dayNumberView.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));
        viewHolder.titleView.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));
        viewHolder.locationView.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));
        viewHolder.dayView.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));
        viewHolder.timeView.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));
        viewHolder.statusView.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));
        viewHolder.monthView.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));

        viewHolder.dayNumberView.setText(events.get(position).getDateTime().getDate());
        viewHolder.monthView.setText(events.get(position).getDateTime().getMonth());
        viewHolder.titleView.setText(events.get(position).getTitle());
        viewHolder.dayView.setText(events.get(position).getDateTime().getDay() + ",");
        // toString() is called on the location and time, so a null value in either throws while
        // the page is being built.
        viewHolder.locationView.setText(events.get(position).getLocation().toString());
        viewHolder.timeView.setText(events.get(position).getEventTime().toString());
        events.get(position).getId();

        // The position is stored as a boxed Integer tag and unboxed by the int cast in the click
        // handler, giving the same value as the captured position.
        viewHolder.containerLayout.setTag(position);
        container.addView(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener !=null){
                    // The listener receives the container layout rather than the tapped page root,
                    // along with an empty action; its boolean result is ignored.
                    clickListener.onItemClick(viewHolder.containerLayout,(int)viewHolder.containerLayout.getTag(),"");
                }
            }
        });
        return itemView;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    public interface ClickListener {
        public boolean onItemClick(View view, int position, String action);
    }

    public class MyViewHolder {
        public TextView dayNumberView;
        public TextView monthView,dayView,statusView;
        public TextView titleView;
        public TextView locationView, timeView;
        public RelativeLayout overlayLayout;
        public ImageView bannerView;
        public ImageView thumbView;
        public RelativeLayout containerLayout;

    }
}
