/*
 * Lists calendar days, one my_calendar_first row each. Each row shows the date, month and year,
 * and nests that day's events in an inner RecyclerView run by MyCalenderAdapterSecond. The
 * FetchCalenderCallListener passed in is handed unchanged to every inner adapter. Actions on any
 * event therefore report to the same listener that the owner of this outer list supplied.
 */
package com.nordevo.mkjainclasses.adapter;

import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.listener.FetchCalenderCallListener;
import com.nordevo.mkjainclasses.model.myCalender.Responce;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.List;

public class MyCalenderAdapterFirst extends RecyclerView.Adapter<MyCalenderAdapterFirst.MyViewHolder> {

    /**
     * Holds only the inner adapter built by the most recent bind; each bind replaces it.
     */
    MyCalenderAdapterSecond myCalenderAdapterSecond;
    private List<Responce> responses;
    private Activity activity;
    /**
     * Stored here only so it can be passed to each inner adapter.
     */
    FetchCalenderCallListener listener;

    public MyCalenderAdapterFirst(Activity activity, List<Responce> responses, FetchCalenderCallListener listener) {
        this.activity = activity;
        this.responses = responses;
        this.listener = listener;
    }

    @Override
    public MyCalenderAdapterFirst.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_calendar_first, parent, false);
        return new MyCalenderAdapterFirst.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyCalenderAdapterFirst.MyViewHolder holder, int position) {
        // getDateTime must be non-null. Its date, month and year strings are shown exactly as
        // given, with no formatting.
        holder.dateView.setText(responses.get(position).getDateTime().getDate());
        holder.monthView.setText(responses.get(position).getDateTime().getMonth());
        holder.yearView.setText(responses.get(position).getDateTime().getYear());

        // Each day lists its own events in a nested list
        holder.addEventList.setHasFixedSize(true);
        // The animator and layout manager are created again on every bind, including when a holder
        // is reused for another day.
        holder.addEventList.setItemAnimator(new DefaultItemAnimator());
        holder.addEventList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // A new inner adapter on each bind keeps the nested list showing this position's
        // getAddEvent list and never a reused holder's earlier day.
        myCalenderAdapterSecond = new MyCalenderAdapterSecond(activity, responses.get(position).getAddEvent(), listener);
        holder.addEventList.setAdapter(myCalenderAdapterSecond);
    }

    @Override
    public int getItemCount() {
        return responses.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView dateView, monthView, yearView;
        RecyclerView addEventList;

        public MyViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.dateView);
            monthView = itemView.findViewById(R.id.monthView);
            yearView = itemView.findViewById(R.id.yearView);
            addEventList = itemView.findViewById(R.id.addEventList);
            // The views are looked up first, because setTypefaces needs them non-null.
            setTypefaces();
        }


        private void setTypefaces() {

            dateView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            monthView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            yearView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
        }
    }
}
