/*
 * Shows teacher remarks, one card per Remark with grade, date, text, teacher, student, section and
 * class. Each bind first converts the remark's timestamp with formatDate, which stores its result
 * in the formattedDate field as well as returning it. The bind then copies that field and the
 * other values into the row's views. Holders find their seven text views by id and set fonts once
 * in their constructor, bold for grade and medium for the rest.
 */
package com.nordevo.mkjainclasses.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.remarks.Remark;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class TeacherViewRemarksAdapter extends RecyclerView.Adapter<TeacherViewRemarksAdapter.MyViewHolder> {
    List<Remark> remarks;
    /**
     * Written by formatDate and read back in onBindViewHolder; it holds only the most recent
     * conversion.
     */
    String formattedDate;

    private Activity activity;

    public TeacherViewRemarksAdapter(Activity activity, List<Remark> remarks) {
        this.activity = activity;
        this.remarks = remarks;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rowView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_teacher_remark, viewGroup, false);


        return new MyViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // Must run before the date view is filled, because the date text is read from
        // formattedDate rather than from this call's return value.
        formatDate(remarks.get(i).getTimestamp());

        myViewHolder.grade.setText(remarks.get(i).getGread());
        myViewHolder.date.setText(formattedDate);
        myViewHolder.remark.setText(remarks.get(i).getRemark());
        myViewHolder.teacherName.setText(remarks.get(i).getTeacherName());
        myViewHolder.studentName.setText(remarks.get(i).getStudentName());
        myViewHolder.sectionName.setText(remarks.get(i).getSectionName());
        myViewHolder.className.setText(remarks.get(i).getClassName());

    }


    @Override
    public int getItemCount() {
        return remarks.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        TextView date, remark, teacherName, grade, studentName, sectionName, className;

        public MyViewHolder(final View itemView) {
            super(itemView);




            date = (TextView) itemView.findViewById(R.id.date);
            remark = (TextView) itemView.findViewById(R.id.remark);
            teacherName = (TextView) itemView.findViewById(R.id.teacher_name);
            grade = (TextView) itemView.findViewById(R.id.grade);
            studentName = (TextView) itemView.findViewById(R.id.student_name);
            sectionName = (TextView) itemView.findViewById(R.id.section_name);
            className = (TextView) itemView.findViewById(R.id.class_name);


            // Runs after every lookup, since it sets the font on all seven views.
            applyTypeface();
        }

        /**
         * Sets appropriate Typeface for views in this row.
         */
        public void applyTypeface() {

            grade.setTypeface(UIUtils.getTypeface(activity, TSTypeface.BOLD));
            date.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            remark.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            teacherName.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            studentName.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            sectionName.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            className.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));


        }
    }

    /**
     * Parses the timestamp as year-month-day with 24-hour time and seconds, then writes day,
     * abbreviated month name and four-digit year joined by dashes. The month name follows the
     * default locale. Both formats use the default time zone, so the day is not shifted between
     * parsing and formatting.
     */
    public String formatDate(String date) {

        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        SimpleDateFormat spf2 = new SimpleDateFormat("dd-MMM-yyyy");

        // Reset first so that a timestamp that fails to parse yields null instead of the previous
        // row's date.
        formattedDate = null;
        try {
            formattedDate = spf2.format(spf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;

    }

}
