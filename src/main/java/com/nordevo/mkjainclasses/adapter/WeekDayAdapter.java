/*
 * Shows a timetable grouped by weekday. Each row holds the day name and a nested vertical list
 * that a fresh TimeTableAdapter builds from that day's time tables. The nested adapter gets the
 * same activity and the constant 2 as its third argument. Each position has its own view type, so
 * a row's holder is only rebound to the same day.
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
import com.nordevo.mkjainclasses.model.timetable.TimeTablesData;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.List;

public class WeekDayAdapter extends RecyclerView.Adapter<WeekDayAdapter.MyViewHolder> {

    Activity activity;
    List<TimeTablesData> days;
    ClickListener clickListener;
    /**
     * Replaced on every bind, so it refers to the nested adapter of the most recently bound day
     * rather than any particular one.
     */
    TimeTableAdapter timeTableAdapter;

    public WeekDayAdapter(Activity activity, List<TimeTablesData> days) {
        this.activity = activity;
        this.days = days;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_timetable, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        holder.weekName.setText(days.get(position).getWeek_name());
        holder.weekName.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
        // The animator, layout manager and adapter are all set again on each bind, replacing
        // whatever the nested list held before.
        holder.timeTables.setItemAnimator(new DefaultItemAnimator());
        holder.timeTables.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The nested list gets only this day's entries from getTime_tables.
        timeTableAdapter = new TimeTableAdapter(activity, days.get(position).getTime_tables(), 2);
        holder.timeTables.setAdapter(timeTableAdapter);
    }


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView weekName;
        TextView label;
        TextView subLabel;
        RecyclerView timeTables;

        public MyViewHolder(View view) {
            super(view);
            weekName = (TextView) view.findViewById(R.id.textDay);
            label = (TextView) view.findViewById(R.id.txtLabel);
            subLabel = (TextView) view.findViewById(R.id.txtsubLabel);
            // The two labels get their typefaces once per holder, using the outer adapter's
            // activity, while the day name's typeface is set again on each bind.
            subLabel.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            label.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            timeTables = (RecyclerView) view.findViewById(R.id.recyclerDayAdp);

        }
    }

    public interface ClickListener {
    }
}
