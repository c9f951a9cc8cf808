/*
 * Shows a student's class test results in a RecyclerView. Each row gives the obtained and maximum
 * marks, the test date reformatted for display, the exam type and the subject. RecyclerView's
 * create and bind callbacks pass on to createItemView and bindItem, and bindItem converts the date
 * through formatDate. Holders set their fonts once when built, using the owning ClassTestActivity
 * as context.
 */
package com.nordevo.mkjainclasses.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.ClassTestActivity;
import com.nordevo.mkjainclasses.model.classtest.Classtest;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ClassTestAdapter extends RecyclerView.Adapter {


    ClassTestActivity activity;
    /**
     * Scratch result for formatDate. It is reset to null on each call and only holds the last date
     * formatted.
     */
    String formattedDate;
    List<Classtest> tests;

    public ClassTestAdapter(ClassTestActivity activity, List<Classtest> tests) {
        this.activity = activity;
        this.tests = tests;

    }

    public MyViewHolder createItemView(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_class_test_item, parent, false);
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


    public void bindItem(final MyViewHolder holder, final int position) {


        // Joins the two marks values into text such as "18 / 25".
        holder.marksView.setText(tests.get(position).getObtainedMarks() + " / " + tests.get(position).getMaxMarks());
        holder.dateView.setText(formatDate(tests.get(position).getTestDate()));
        holder.examTypeView.setText(tests.get(position).getExamType());
        holder.maxMarksView.setText(tests.get(position).getMaxMarks());
        holder.subjectView.setText(tests.get(position).getSubjectName());
    }

    /**
     * Parses a year-month-day string and rewrites it as day-month-year with the same digits. On a
     * ParseException the stack trace is printed and null is returned, which the TextView shows as
     * empty text. SimpleDateFormat is lenient by default, so an out-of-range month rolls over into
     * the next year instead of failing, and any text after the date, such as a time, is ignored.
     */
    public String formatDate(String date) {
        // Both formatters are built fresh on each call and use the device's default locale.
        SimpleDateFormat ori_format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat target_format = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = null;
        try {
            formattedDate = target_format.format(ori_format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With the position as view type, a holder is only reused for the same index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView dateView, subjectLabel, subjectView, examTypeView, maxMarksView;
        TextView examLabel, marksView, marksLabel, remarksView;

        public MyViewHolder(View view) {
            super(view);

            dateView = view.findViewById(R.id.test_date);
            subjectLabel = view.findViewById(R.id.subject_label);
            subjectView = view.findViewById(R.id.subject_name);
            examTypeView = view.findViewById(R.id.exam_type);
            examLabel = view.findViewById(R.id.exam_label);
            marksView = view.findViewById(R.id.marks);
            marksLabel = view.findViewById(R.id.marks_label);
            maxMarksView = view.findViewById(R.id.max_marks);
            remarksView = view.findViewById(R.id.remarks);

            applyTypefaces();
        }

        /**
         * Gives the medium typeface to every label and value view except remarksView, once per
         * holder.
         */
        public void applyTypefaces() {
            marksView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            maxMarksView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            dateView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            examTypeView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            marksLabel.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            examLabel.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            subjectLabel.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            subjectView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
        }
    }
}
