/*
 * Lists the signed-in user's calendar entries in a vertical RecyclerView. onCreate reads the user
 * and role ids from a Details object stored as JSON in shared preferences, hides the add button
 * and calendar view, and calls loadCalendar. loadCalendar fetches asynchronously through
 * RestClient; a response whose status is true shows the list, otherwise the empty view, and both
 * branches hand the returned list to the adapter. The adapter gets refreshListener, which drops
 * the adapter and reloads, so changes made from a row rebuild the list.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.MyCalenderAdapterFirst;
import com.nordevo.mkjainclasses.listener.FetchCalenderCallListener;
import com.nordevo.mkjainclasses.model.myCalender.AddEvent;
import com.nordevo.mkjainclasses.model.myCalender.MyCalendarResponse;
import com.nordevo.mkjainclasses.model.myCalender.Responce;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCalenderActivity extends BaseActivity {

  RecyclerView recyclerView;
  MyCalendarResponse calendarResponse;
  List<Responce> responses;
  List<AddEvent> events;
  MyCalenderAdapterFirst adapter;
  TextView titleView, subtitleView;
  ImageView backButton, addEventButton;
  View calendarView;
  FetchCalenderCallListener refreshListener;
  RelativeLayout emptyView;
  SharedPreferences prefs;
  /**
   * Read once in onCreate from the stored Details and reused by every reload through
   * refreshListener.
   */
  int userId, roleId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_calender);

    recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    recyclerView.setHasFixedSize(true); // lets RecyclerView know the size is constant, not to calculate dimension every time
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    responses = new ArrayList<>();
    events = new ArrayList<>();

    titleView = (TextView) findViewById(R.id.textHeader);
    subtitleView = (TextView) findViewById(R.id.subtitle_tv);
    backButton = (ImageView) findViewById(R.id.Image_);
    emptyView = (RelativeLayout) findViewById(R.id.include);
    addEventButton = (ImageView) findViewById(R.id.addbtnimg);
    calendarView = findViewById(R.id.view);

    titleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    subtitleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    prefs = getSharedPreferences("PREFS", MODE_PRIVATE);

    // Needs "student_data" saved earlier as JSON for a Details object; userId and roleId come from
    // it.
    String strList = prefs.getString("student_data", "");
    Gson gson = new Gson();
    Details details = gson.fromJson(strList, Details.class);
    userId = details.getUserID();
    roleId = details.getRole_id();
    // Both stay hidden until a response arrives whose status is true.
    addEventButton.setVisibility(View.GONE);
    calendarView.setVisibility(View.GONE);
    refreshListener = new FetchCalenderCallListener() {
      @Override
      public void onCalendarFetch() {
        // The adapter is dropped so the next successful response builds a fresh one over the newly
        // fetched list, since loadCalendar replaces the responses reference.
        adapter = null;
        loadCalendar(userId, roleId);
      }
    };
    loadCalendar(userId, roleId);

  }

  /**
   * The callback runs after the request completes, so the views change some time after this method
   * returns.
   */
  public void loadCalendar(int userId, int roleId) {
    Call<MyCalendarResponse> myCalendarResponseCall = RestClient.getApiService().getMyCalendar(userId, roleId);
    myCalendarResponseCall.enqueue(new Callback<MyCalendarResponse>() {
      @Override
      public void onResponse(Call<MyCalendarResponse> call, Response<MyCalendarResponse> response) {
        // A non-2xx response falls through and leaves every view as it was.
        if (response.isSuccessful()) {
          calendarResponse = response.body();


          // A true status shows the add button, calendar view and list and hides the empty view;
          // the else branch does the reverse.
          if (calendarResponse.isStatus()) {
            addEventButton.setVisibility(View.VISIBLE);
            calendarView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Clears the list the current adapter may be holding, then points responses at the
            // list parsed from this response.
            responses.clear();
            responses = calendarResponse.getResponce();
            if (adapter == null) {
              adapter = new MyCalenderAdapterFirst(MyCalenderActivity.this, responses, refreshListener);
            } else {
              adapter.notifyDataSetChanged();
            }
            // Setting the adapter again after every response attaches the new or refreshed adapter
            // to the RecyclerView.
            recyclerView.setAdapter(adapter);

          } else {
            // With a false status the empty layout is shown, yet the adapter is still built over
            // the returned list.
            addEventButton.setVisibility(View.GONE);
            calendarView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            responses.clear();
            responses = calendarResponse.getResponce();
            if (adapter == null) {
              adapter = new MyCalenderAdapterFirst(MyCalenderActivity.this, responses, refreshListener);
            } else {
              adapter.notifyDataSetChanged();
            }
            recyclerView.setAdapter(adapter);

            calendarResponse.getError();

          }
        }
      }

      @Override
      public void onFailure(Call<MyCalendarResponse> call, Throwable t) {

      }
    });
  }
}
