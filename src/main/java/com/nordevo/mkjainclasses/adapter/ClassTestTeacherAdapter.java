/*
 * Lists class tests for a teacher in a RecyclerView, each row showing the class id, test date,
 * subject and exam type, plus an action button. RecyclerView's callbacks pass on to createItemView
 * and bindItem. bindItem wires the button so that it calls the ClickListener set through
 * setClickListener with the row's position. When no listener is set, button taps do nothing.
 * Holders set their fonts once at construction from the owning ClassTestTeacherActivity.
 */
package com.nordevo.mkjainclasses.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.ClassTestTeacherActivity;
import com.nordevo.mkjainclasses.model.classTestTeacher.Classtest;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.List;

public class ClassTestTeacherAdapter extends RecyclerView.Adapter {

    /**
     * Null until setClickListener is called. It can be set or replaced after rows are bound,
     * because the button handler reads this field when it is tapped, not when the row is bound.
     */
    ClassTestTeacherAdapter.ClickListener clickListener;

    ClassTestTeacherActivity activity;

    List<Classtest> tests;

    public ClassTestTeacherAdapter(ClassTestTeacherActivity activity, List<Classtest> tests) {
        this.activity = activity;
        this.tests = tests;

    }

    public MyViewHolder createItemView(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_class_test_teacher_item, parent, false);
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

        holder.classIdView.setText(tests.get(position).getClassId());
        // The date string is shown exactly as received, with no reformatting.
        holder.dateView.setText(tests.get(position).getTestDate());
        holder.subjectView.setText(tests.get(position).getSubjectName());
        holder.examTypeView.setText(tests.get(position).getExamType());
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, and the listener's
                // boolean result is ignored.
                if (clickListener != null)
                    clickListener.onItemClick(v, position);


            }
        });

    }

    /**
     * Can be called before or after the list is shown; passing null turns button taps off.
     */
    public void setClickListener(ClassTestTeacherAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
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

    /**
     * Receives the tapped button, not the whole row, along with the row's position.
     */
    public interface ClickListener {
        boolean onItemClick(View view, int position);

    }

    /**
     * titleView, codeView and dateLabel are only styled; bindItem sets no text on them, so they
     * keep whatever the layout gives them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, classIdView, codeView, subjectView, dateLabel, dateView, examTypeView;
        Button actionButton;

        public MyViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.title);
            classIdView = view.findViewById(R.id.class_id);
            codeView = view.findViewById(R.id.code);
            subjectView = view.findViewById(R.id.subject);
            dateLabel = view.findViewById(R.id.subject_label);
            dateView = view.findViewById(R.id.test_date);
            examTypeView = view.findViewById(R.id.test_type);
            actionButton = view.findViewById(R.id.add_marks_action);

            applyTypefaces();
        }

        /**
         * Applies the medium typeface to the row's views and its button, once per holder.
         */
        public void applyTypefaces() {
            titleView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            classIdView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            titleView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            codeView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            subjectView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            dateLabel.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            dateView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            examTypeView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            actionButton.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));


        }
    }
}
