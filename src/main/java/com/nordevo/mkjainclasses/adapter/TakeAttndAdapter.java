/*
 * Lists students for attendance taking, one card per student with a serial number, name and three
 * radio buttons for present, absent and leave. Each bind colours the card by row parity, restores
 * the student's saved mark and enables the buttons only for editable students. It then attaches a
 * listener that turns the chosen button into a code and passes student id, code and position to
 * the OncheckListener given at construction. Binding also reads a Details record from shared
 * preferences and registers the adapter with the activity. Holders are not recyclable, so a row's
 * radio state stays with its own holder.
 */
package com.nordevo.mkjainclasses.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.TakeAttandenceActivity;
import com.nordevo.mkjainclasses.listener.OncheckListener;
import com.nordevo.mkjainclasses.model.attendance.StudentAttendance;
import com.nordevo.mkjainclasses.model.fetchAttendance.Studentlist;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.ArrayList;
import java.util.List;

public class TakeAttndAdapter extends RecyclerView.Adapter<TakeAttndAdapter.MyViewHolder> implements TakeAttandenceActivity.ClickListener {


    public RadioGroup radioGroup;
    List<Studentlist> students;
    TakeAttandenceActivity activity;
    List<StudentAttendance> attendances;
    SharedPreferences prefs;
    int userId;
    OncheckListener checkListener;

    public RadioButton rbAbsent, rbPresent, rbLeave;

    /**
     * Holds the last code chosen in any row; all rows share it, and every check change overwrites
     * it.
     */
    String attendanceCode = "0";


    public TakeAttndAdapter(TakeAttandenceActivity activity,
                            List<Studentlist> students, OncheckListener checkListener) {
        this.activity = activity;
        this.checkListener = checkListener;
        this.students = students;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rowView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_take_attendance, viewGroup, false);

        // These fields hold the views of the row inflated most recently; onBindViewHolder works
        // through the holder it is given.
        radioGroup = (RadioGroup) rowView.findViewById(R.id.rg);
        rbAbsent = (RadioButton) rowView.findViewById(R.id.rb_absent);
        rbPresent = (RadioButton) rowView.findViewById(R.id.rb_present);
        rbLeave = (RadioButton) rowView.findViewById(R.id.rb_leave);

        MyViewHolder viewHolder = new MyViewHolder(rowView);
        // With recycling off, this holder is not handed to another position, so checked buttons
        // are not carried over to a different student.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {

        // Even positions get color_row_even and odd ones white: rows 0 and 2 are tinted, and row 1
        // is white.
        if (position % 2 == 0) {
            myViewHolder.cv.setCardBackgroundColor(activity.getResources().getColor(R.color.color_row_even));
        } else {
            myViewHolder.cv.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
        }


        // The "student_data" entry is JSON for a Details object; the parsed user's id is kept in
        // userId.
        prefs = activity.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        String result = prefs.getString("student_data", "");
        Gson gson = new Gson();
        Details user = gson.fromJson(result, Details.class);
        userId = user.getUserID();

        attendances = new ArrayList<>();


        // Runs on every bind, passing the same adapter instance each time.
        activity.setClickListener(this);


        if (students.get(position).getEditable()) {
            myViewHolder.rbLeave.setEnabled(true);
            myViewHolder.rbAbsent.setEnabled(true);
            myViewHolder.rbPresent.setEnabled(true);
        } else {
            myViewHolder.rbLeave.setEnabled(false);
            myViewHolder.rbAbsent.setEnabled(false);
            myViewHolder.rbPresent.setEnabled(false);
        }


        // Marks 1, 2 and 3 check present, absent and leave; 0 and any other value leave all three
        // buttons unchecked.
        if (students.get(position).getAttendanceMark() == 1) {
            myViewHolder.rbPresent.setChecked(true);
        } else if (students.get(position).getAttendanceMark() == 2) {
            myViewHolder.rbAbsent.setChecked(true);
        } else if (students.get(position).getAttendanceMark() == 3) {
            myViewHolder.rbLeave.setChecked(true);
        } else if (students.get(position).getAttendanceMark() == 0) {

        } else {

        }

        // The listener is attached after the saved mark is checked, so restoring the mark on a new
        // row does not reach checkListener.
        myViewHolder.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {

                if (checkedId == R.id.rb_present) {
                    attendanceCode = "1";

                } else if (checkedId == R.id.rb_absent) {
                    attendanceCode = "2";

                } else if (checkedId == R.id.rb_leave) {
                    attendanceCode = "3";

                } else {
                    // Reached when no button is checked, for example after clearCheck, which
                    // passes -1, so the reported code is "0".
                    attendanceCode = "0";
                }
                // The code is reported as a string, together with the student id and the position
                // fixed at bind time.
                checkListener.onCheckChanged(students.get(position).getId(), attendanceCode, position);
            }
        });

        myViewHolder.tvName.setText(students.get(position).getName());
        // Serial numbers start at 1: position 0 shows "1".
        myViewHolder.tvSNo.setText(((position) + 1) +
                "");


    }
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final RadioButton rb = (RadioButton) v;
            if (rb.isChecked()) {
                radioGroup.clearCheck();
                return true;
            } else {
                return false;
            }
        }
    };


    @Override
    public int getItemCount() {
        return students.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so each position gets a holder
        // created for it rather than one taken from another row.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSNo)
        TextView tvSNo;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.rb_present)
        RadioButton rbPresent;
        @BindView(R.id.rb_absent)
        RadioButton rbAbsent;
        @BindView(R.id.rb_leave)
        RadioButton rbLeave;
        @BindView(R.id.rg)
        RadioGroup rg;
        @BindView(R.id.card_view)
        CardView cv;

        public MyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Typefaces are looked up through the adapter's activity, and applyTypeface reads the
            // fields, so binding must come first.
            applyTypeface();
        }


        public void applyTypeface() {
            tvSNo.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            tvName.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
        }
    }
}
