/*
 * Binds a list of Event records into a RecyclerView, one row per event, showing the name in
 * capitals and the type below it. The framework's onCreateViewHolder and onBindViewHolder pass
 * straight to createItemView and bindItem. Each holder applies its fonts once, at construction,
 * using the adapter's context.
 */
package com.nordevo.mkjainclasses.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.academicCalender.Event;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.List;

public class CalenderEventAdapter extends RecyclerView.Adapter {

    Context context;

    List<Event> events;

    private LayoutInflater inflater;

    public CalenderEventAdapter(Context context, List<Event> events) {
        this.context = context;
        this.events = events;
        inflater = LayoutInflater.from(context);
    }

    public MyViewHolder createItemView(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_calendar_event, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }


    /**
     * setAllCaps only changes how the name is displayed; the event's stored name keeps its
     * original case.
     */
    public void bindItem(final MyViewHolder holder, final int position) {


        holder.nameView.setAllCaps(true);
        holder.nameView.setText(events.get(position).getName());
        holder.typeView.setText(events.get(position).getType());



    }

    /**
     * Follows events.size(), so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With the position as view type, a recycled holder only goes back to the same index, so each
     * row in effect keeps its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, typeView;


        public MyViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.event_name);
            typeView = view.findViewById(R.id.event_type);
            applyTypefaces();
        }

        /**
         * Runs from the holder constructor and reads the outer adapter's context, so fonts are set
         * once per holder rather than on every bind.
         */
        public void applyTypefaces() {
            nameView.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));
            typeView.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));
        }
    }
}
