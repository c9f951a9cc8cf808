/*
 * Lists Notifications records as item_notification rows for a NotificationActivity. Binding sets
 * the title and message as received. formatDate and formatTime turn the notify date and notify
 * time strings, both full date-time stamps, into a day-month-year date and a short locale time.
 * The two formatters share the parsedDate and formattedDate fields, but each resets them before
 * parsing, and bindViewHolder uses their return values directly. Rows have no click handling.
 */
package com.nordevo.mkjainclasses.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.NotificationActivity;
import com.nordevo.mkjainclasses.model.notification.Notifications;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {

    NotificationActivity activity;
    List<Notifications> notifications;
    /**
     * Scratch fields shared by both formatters; after any call they describe only the string
     * formatted last.
     */
    Date parsedDate;
    String formattedDate;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        TextView date, time, title, message;

        public MyViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.text_date_time);
            time = (TextView) view.findViewById(R.id.text_time);
            title = (TextView) view.findViewById(R.id.text_notification_title);
            message = (TextView) view.findViewById(R.id.text_message);
            container = (RelativeLayout) view.findViewById(R.id.notification_container);
            applyTypefaces();
        }

        public void applyTypefaces() {
            // All four text views use the medium typeface, looked up through the activity passed
            // to the constructor.
            date.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            time.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            title.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            message.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
        }

    }

    public NotificationAdapter(NotificationActivity activity, List<Notifications> notifications) {
        this.activity = activity;
        this.notifications = notifications;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyViewHolder) holder, position);
    }

    public void bindViewHolder(final MyViewHolder holder, int position) {
        holder.title.setText(notifications.get(position).getTitle());
        holder.message.setText(notifications.get(position).getMessage());
        // The return value is used at once, so formatTime overwriting the shared field on the next
        // line does not change this text.
        holder.date.setText(formatDate(notifications.get(position).getNotifyDate()));
        holder.time.setText(formatTime(notifications.get(position).getNotifyTime()));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Expects year-month-day, a literal T, hours, minutes and seconds, then a numeric zone offset
     * such as +0000. The output is day, abbreviated month and year in the default locale and time
     * zone. A ParseException prints its trace and returns an empty string, not null.
     */
    public String formatDate(String date) {
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        SimpleDateFormat outFormat = new SimpleDateFormat("dd-MMM-yyyy");
        parsedDate = null;
        formattedDate = "";

        try {
            parsedDate = inFormat.parse(date);
            formattedDate = outFormat.format(parsedDate);

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Parses the same timestamp format as formatDate but keeps only the clock time, in the default
     * locale's SHORT time style and the default time zone. A failed parse prints its trace and
     * returns an empty string.
     */
    public String formatTime(String date) {
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        parsedDate = null;
        formattedDate = "";
        try {
            parsedDate = inFormat.parse(date);
            formattedDate = timeFormat.format(parsedDate);

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return formattedDate;
    }
}
