/*
 * Lists one day's calendar events, one my_calendar_second row each, with title, time and date,
 * plus share and remove actions. Binding a row also reads the saved user from SharedPreferences to
 * get the user and role ids that removal sends. Share builds a long link for the event, asks a
 * shortening service for a short one through RestClient, and offers it to the system share
 * chooser. Remove asks the server to take the event off the user's calendar. On success it
 * notifies the FetchCalenderCallListener instead of changing this list.
 */
package com.nordevo.mkjainclasses.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.listener.FetchCalenderCallListener;
import com.nordevo.mkjainclasses.model.addToCalendar.AddtoCalendarResponse;
import com.nordevo.mkjainclasses.model.myCalender.AddEvent;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.DynamicShortLinkResponse;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCalenderAdapterSecond extends RecyclerView.Adapter<MyCalenderAdapterSecond.MyViewHolder> {

    /**
     * The last removal result. The removeEvent callback writes it and reads it again in the same
     * callback.
     */
    AddtoCalendarResponse response;
    /**
     * Written by formatDate and read by onBindViewHolder right after the call.
     */
    String formattedDate;
    List<AddEvent> events;
    SharedPreferences preferences;
    /**
     * Set on every bind from the saved user. Every row reads the same preference, so all rows hold
     * the same values.
     */
    int userId, roleId;
    FetchCalenderCallListener listener;
    private Activity activity;

    public MyCalenderAdapterSecond(Activity activity, List<AddEvent> events, FetchCalenderCallListener listener) {
        this.activity = activity;
        this.events = events;
        this.listener = listener;

    }

    @Override
    public MyCalenderAdapterSecond.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_calendar_second, parent, false);
        return new MyCalenderAdapterSecond.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyCalenderAdapterSecond.MyViewHolder holder, final int position) {
        holder.titleView.setText(events.get(position).getTitle());
        holder.timeView.setText(events.get(position).getEventTime());
        // The result is read from formattedDate on the next line, so the two lines must stay
        // together.
        formatDate(events.get(position).getEventDate());
        holder.dateView.setText(formattedDate);
        // The PREFS file holds the user as JSON under student_data, and it is read and parsed
        // again on every bind.
        preferences = activity.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        final String userData = preferences.getString("student_data", "");
        Gson gson = new Gson();
        // Gson maps the JSON onto Details, and the ids below come from its getUserID and
        // getRole_id.
        Details userDetails = gson.fromJson(userData, Details.class);
        userId = userDetails.getUserID();
        roleId = userDetails.getRole_id();

        // Each click uses the position captured when the row was bound.
        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareEvent(position);
            }
        });

        holder.removeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // roleId and userId are read when the click happens, so they carry whatever the
                // latest bind stored.
                removeEvent(roleId, userId, events.get(position).getEventId(), "remove", position);
            }
        });
    }

    // Converts "yyyy-MM-dd" to "dd-MMM-yyyy"; the result is also kept in formattedDate
    public String formatDate(String inputDate) {
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
        // MMM writes the month as short text in the default locale, so a month field of 03 becomes
        // Mar in English.
        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd-MMM-yyyy");

        formattedDate = null;
        try {
            Date date = inputFormatter.parse(inputDate);
            formattedDate = outputFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    // Builds a long dynamic link for the event, shortens it and offers it to the share chooser
    public void shareEvent(int position) {

        // The event id forms the link's target path and query, and the description is appended as
        // the sd parameter. The rest of the string is fixed.
        String correctedEventName = "event?id=" + events.get(position).getEventId();
        String description = "&sd=" + events.get(position).getDiscription();

        String deepLink = "https://links.example/?link=https://"
                + correctedEventName
                + "&apn=com.nordevo.mkjainclasses&st=SchoolApp"
                + description
                + "&si=http://school.example/notice/img/logo.png";
        // createShortLink sends the long link to RestClient.shortLinkUrl, and the response carries
        // the shortened form in shortLink.
        Call<DynamicShortLinkResponse> call = RestClient
                .getApiService()
                .createShortLink(
                        RestClient.shortLinkUrl,
                        deepLink);
        // enqueue runs the request in the background. Retrofit on Android delivers the callbacks
        // on the main thread, which the startActivity call below depends on.
        call.enqueue(new Callback<DynamicShortLinkResponse>() {
            @Override
            public void onResponse(Call<DynamicShortLinkResponse> call, Response<DynamicShortLinkResponse> response) {
                // Only a successful HTTP response opens the chooser. Error responses and onFailure
                // show nothing.
                if (response.isSuccessful()) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, response.body().shortLink);
                    // createChooser makes the picker appear with the title Share using, even when
                    // the user has a default app for text.
                    activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
                }
            }

            @Override
            public void onFailure(Call<DynamicShortLinkResponse> call, Throwable t) {
            }
        });
    }

    public void removeEvent(int uTypeId, int uId, String eventId, String action, int position) {
        Call<AddtoCalendarResponse> call;
        // The addToCalendar endpoint handles removal as well, chosen by the action string, which
        // the click handler always sets to remove.
        call = RestClient
                .getApiService()
                .addToCalendar(uTypeId, uId, eventId, action);
        call.enqueue(new Callback<AddtoCalendarResponse>() {
            @Override
            public void onResponse(Call<AddtoCalendarResponse> call, Response<AddtoCalendarResponse> response) {
                if (response.isSuccessful()) {
                    MyCalenderAdapterSecond.this.response = response.body();
                    // A successful HTTP reply can still report failure in its status field, so
                    // both checks are needed.
                    if (MyCalenderAdapterSecond.this.response.getStatus()) {
                        // The row is not removed from events here; any refresh of this list has to
                        // come through the listener.
                        listener.onCalendarFetch();
                    } else {
                        String errorMessage = MyCalenderAdapterSecond.this.response.getError();
                        // A failure reported by the server is shown as a short toast that includes
                        // the server's error text.
                        Toast.makeText(activity, "Fail to Remove" + errorMessage,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddtoCalendarResponse> call, Throwable t) {
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, timeView, dateView, subtitleView, noteView;
        ImageView shareIcon, removeIcon;
        LinearLayout shareLayout, removeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleView);
            timeView = itemView.findViewById(R.id.timeView);
            dateView = itemView.findViewById(R.id.dateView);
            subtitleView = itemView.findViewById(R.id.subtitleView);
            noteView = itemView.findViewById(R.id.noteView);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            removeLayout = itemView.findViewById(R.id.removeLayout);
            shareIcon = itemView.findViewById(R.id.shareIcon);
            removeIcon = itemView.findViewById(R.id.removeIcon);
            // Typefaces are applied once per holder, after every lookup has run.
            setTypefaces();
        }

        private void setTypefaces() {

            titleView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            timeView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            dateView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            subtitleView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            noteView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
        }

    }
}
