/*
 * Lists event-detail rows, each with a name, a reformatted date and a check icon that shows
 * whether the event is on the user's calendar. A tap adds or removes the event through the server.
 * populateHolder fills a row from FetchEventDetail, reloads the user id and role from the "PREFS"
 * preferences, and wires a click handler. On a tap, the handler picks "add" or "remove" from the
 * row's current tag and asks the ClickListener for approval. Only then does it call
 * addOrRemoveEvent, whose asynchronous callback updates the list model, the row's icon and colour,
 * and re-enables the row. The fields userId, roleId, eventId, action, formattedDate and
 * calendarResponse are shared by all rows and overwritten by each bind, tap or response.
 */
package com.nordevo.mkjainclasses.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.addToCalendar.AddtoCalendarResponse;
import com.nordevo.mkjainclasses.model.eventDetail.FetchEventDetail;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventDetailAdapter extends RecyclerView.Adapter {
    Context context;
    List<FetchEventDetail> events;
    ClickListener clickListener;
    SharedPreferences preferences;
    /**
     * Overwritten by every formatDate call; holds the last result, or null after a failed parse.
     */
    String formattedDate;
    AddtoCalendarResponse calendarResponse;
    /**
     * action is rewritten on each tap before the request is sent; eventId holds the id from the
     * most recent bind of any row.
     */
    String eventId, action;
    /**
     * Both ids are reloaded on each bind and read by the tap handler at tap time, so a tap sends
     * the values from the latest bind of any row, not necessarily this one.
     */
    int userId;
    int roleId;

    public EventDetailAdapter(Context context, List<FetchEventDetail> events) {
        this.events = events;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_eventdetail_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        populateHolder((MyViewHolder) holder, position);
    }

    public void populateHolder(final MyViewHolder holder, final int position) {
        holder.titleView.setText(events.get(position).getName());
        holder.subtitleView.setText(formatDate(events.get(position).getDate()));

        // Preferences are read on every bind; "user_id" is stored as an int.
        preferences = context.getSharedPreferences("PREFS", android.content.Context.MODE_PRIVATE);
        userId = preferences.getInt("user_id", 0);

        // If the key is missing, Gson receives an empty string and returns null, which leaves
        // roleId at its previous value (0 before any load).
        String json = preferences.getString("student_data", "");
        Details data = new Gson().fromJson(json, Details.class);

        if (data != null) {
            roleId = data.getRole_id();

        }
        // The tag is the on-calendar flag: true shows the check icon in the theme colour, while
        // false hides it and greys the date.
        if (events.get(position).getEventTag()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.theme_title));

        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }
        eventId = events.get(position).getEventId();

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The row stays disabled until the server answers or the call fails, so
                    // repeated taps cannot queue duplicate requests.
                    holder.container.setEnabled(false);
                    // A tagged event is removed and an untagged one is added, so each accepted tap
                    // toggles the state.
                    if (events.get(position).getEventTag()) {
                        action = "remove";
                    } else {
                        action = "add";

                    }

                    // The listener can veto the request by returning false; the server call runs
                    // only on true.
                    if (clickListener.onItemClick(v, position, action)) {
                        addOrRemoveEvent(holder, roleId, userId, events.get(position).getEventId(), action, position);
                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return events.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView titleView, dateView, subtitleView;
        ImageView checkIcon;
        RelativeLayout container;


        public MyViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.eventName);
            dateView = (TextView) itemView.findViewById(R.id.eventDate_time);
            subtitleView = (TextView) itemView.findViewById(R.id.eventDate_Day);
            checkIcon = (ImageView) itemView.findViewById(R.id.icon);
            container = (RelativeLayout) itemView.findViewById(R.id.calendarRow);


            applyTypefaces();

        }


        public void applyTypefaces() {
            titleView.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));
            subtitleView.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));
            dateView.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));

        }
    }


    /**
     * Parses the server's year-month-day text and rewrites it as day, short month name and year.
     * On a ParseException the stack trace is printed and null is returned.
     */
    public String formatDate(String oldDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        // Reset first so that a failed parse cannot return the previous row's date.
        formattedDate = null;
        try {
            formattedDate = outputFormat.format(inputFormat.parse(oldDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Sends role, user, event id and action to the calendar endpoint. Retrofit runs the call off
     * the main thread and delivers the callback on it, so the views can be touched directly. Each
     * of the four outcomes sets the row enabled again.
     */
    public void addOrRemoveEvent(final MyViewHolder holder, int role_id, int user_id, final String event_id, final String action, final int position) {
        Call<AddtoCalendarResponse> call = RestClient.getApiService().addToCalendar(role_id, user_id, event_id, action);
        call.enqueue(new Callback<AddtoCalendarResponse>() {
            @Override
            public void onResponse(Call<AddtoCalendarResponse> call, Response<AddtoCalendarResponse> response) {
                if (response.isSuccessful()) {
                    calendarResponse = response.body();

                    // A true status means the server applied the change; a false status carries an
                    // error text that goes into the toast.
                    if (calendarResponse.getStatus()) {

                        holder.container.setEnabled(true);
                        if (action.equals("add")) {
                            // The model is updated before notifyDataSetChanged so that the rebind
                            // shows the new tag; the holder's icon and colour are also set
                            // directly below.
                            events.get(position).setEventTag(true);
                            notifyDataSetChanged();
                            holder.checkIcon.setVisibility(View.VISIBLE);
                            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.theme_title));
                            Toast.makeText(context, "Event Added", Toast.LENGTH_SHORT).show();
                        } else {
                            events.get(position).setEventTag(false);
                            notifyDataSetChanged();
                            holder.checkIcon.setVisibility(View.GONE);
                            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.grey));
                            Toast.makeText(context, "Event Removed", Toast.LENGTH_SHORT).show();

                        }

                    } else {

                        holder.container.setEnabled(true);
                        String error = calendarResponse.getError();
                        Toast.makeText(context, "Fail to Add" + error, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    holder.container.setEnabled(true);
                    Toast.makeText(context, R.string.error_try_again, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddtoCalendarResponse> call, Throwable t) {
                holder.container.setEnabled(true);
                Toast.makeText(context, R.string.error_try_again, Toast.LENGTH_SHORT).show();
            }

        });
    }


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        public boolean onItemClick(View view, int position, String action);
    }
}
