/*
 * Shows one row per timetable period with its subject, start and end time, length in minutes, and
 * a fourth line whose content depends on the user type passed in. For type 3 that line is the name
 * from the entry's registration; for type 2 it is class and section; other types leave it unset
 * here. Fonts are applied on every bind rather than in the holder.
 */
package com.nordevo.mkjainclasses.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.timetable.Time_tables;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.List;

public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.MyViewHolder> {

    List<Time_tables> timeTables;
    Context context;
    int userType;


    public TimeTableAdapter(Activity context, List<Time_tables> timeTables, int userType) {
        this.timeTables = timeTables;
        this.context = context;
        this.userType = userType;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rowView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_time_table, viewGroup, false);

        return new MyViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.txtSubjectName.setText(timeTables.get(i).getMaster_subject().getSubjectName());
        // Start and end times are joined with a dash, and minutes get " Mins" appended, so 45
        // becomes "45 Mins".
        myViewHolder.txtTimePeriod.setText(timeTables.get(i).getStart_time() + "-" + timeTables.get(i).getEnd_time());
        myViewHolder.txtDuration.setText(timeTables.get(i).getNumber_of_minute() + " Mins");
        if (userType == 3) {
            myViewHolder.txtTeacherName.setText(timeTables.get(i).getRegistration().getName());
        } else if (userType == 2) {
            // Class name and section name are joined with " - ", so both nested objects must be
            // present for entries shown to type 2 users.
            myViewHolder.txtTeacherName.setText(timeTables.get(i).getMaster_class().getClassName() + " - " + timeTables.get(i).getMaster_section().getSectionName());
        }

        // Subject and fourth line use medium, while time and duration use light; fonts are set
        // here because the holder only binds views.
        myViewHolder.txtSubjectName.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));
        myViewHolder.txtTimePeriod.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));
        myViewHolder.txtTeacherName.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));
        myViewHolder.txtDuration.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused at the position it was
        // created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return timeTables.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSubjectName)
        TextView txtSubjectName;
        @BindView(R.id.txtTimePeriod)
        TextView txtTimePeriod;
        @BindView(R.id.txtTeacherName)
        TextView txtTeacherName;
        @BindView(R.id.txtDuration)
        TextView txtDuration;

        public MyViewHolder(final View itemView) {
            super(itemView);
            // Binding fills all four fields, which onBindViewHolder relies on.
            ButterKnife.bind(this, itemView);


        }
    }
}
