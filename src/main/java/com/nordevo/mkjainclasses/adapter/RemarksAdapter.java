/*
 * Lists Remark records as item_remark rows in a RecyclerView. Binding shows the grade, the remark
 * text, the teacher and student names, and a date that formatDate takes from the timestamp. It
 * also loads the teacher's photo with Picasso from the remark's own URL. No click listener is
 * attached, so the rows only display data.
 */
package com.nordevo.mkjainclasses.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.remarks.Remark;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RemarksAdapter extends RecyclerView.Adapter {

    private Activity activity;
    List<Remark> remarks;
    /**
     * formatDate sets this field and bindViewHolder reads it right after, so it reflects only the
     * most recent row bound.
     */
    String formattedDate;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView date, grade, remark, teacherName, studentName;
        ImageView teacherImage;

        public  MyViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.text_date_time);
            remark = (TextView) view.findViewById(R.id.text_remark);
            teacherName = (TextView) view.findViewById(R.id.text_teacher_name);
            grade = (TextView) view.findViewById(R.id.grade);
            studentName = (TextView) view.findViewById(R.id.text_student_name);
            teacherImage = (ImageView) view.findViewById(R.id.image_teacher);
            applyTypefaces();
        }

        public void applyTypefaces() {
            // The grade is the only bold field; the others use the medium typeface from the
            // adapter's activity.
            grade.setTypeface(UIUtils.getTypeface(activity, TSTypeface.BOLD));
            date.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            remark.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            teacherName.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            studentName.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
        }

    }
    public RemarksAdapter(Activity activity, List<Remark> remarks) {
        this.activity=activity;
        this.remarks=remarks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_remark, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyViewHolder) holder, position);
    }

    public void bindViewHolder(final MyViewHolder holder, int position) {
        // Must run before the date is set below, because the date text comes from the
        // formattedDate field, not from this call's return.
        formatDate(remarks.get(position).getTimestamp());
        holder.grade.setText(remarks.get(position).getGread());
        holder.date.setText(formattedDate);
        holder.remark.setText(remarks.get(position).getRemark());
        holder.teacherName.setText(remarks.get(position).getTeacherName());
        holder.studentName.setText(remarks.get(position).getStudentName());
        // This URL is used as given, with no base prefix added.
        String urlTeacher= remarks.get(position).getTeacherImage();
        // Picasso is called only for a non-null, non-empty URL; otherwise the ImageView is left as
        // it is.
        if(urlTeacher!=null && !urlTeacher.isEmpty()) {
            Picasso.with(activity).load(urlTeacher).into(holder.teacherImage);
        }

    }

    /**
     * Input is year-month-day, a space, and a 24-hour time with seconds. The time is dropped and
     * the output is day, month abbreviated in the default locale, and year. A ParseException
     * prints its trace and leaves null in formattedDate.
     */
    public String formatDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date parsedDate = null;
        formattedDate = null;

        try {
            parsedDate = inputFormat.parse(date);
            formattedDate = outputFormat.format(parsedDate);

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return formattedDate;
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
        // Each position is its own view type, so holders are not shared between positions.
        return position;
    }


}
