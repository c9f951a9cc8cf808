/*
 * Shows one row per student with the student's name and an editable marks field, seeded from each
 * Datum's obtained marks. Every change to a field is reported to the OnEditTextChanged listener
 * with the row position and the field's full current text, so the caller is the one that collects
 * edited marks. Tapping the field asks UIUtils to show the keyboard. Each position is given its
 * own view type, so a holder is only reused for the same row.
 */
package com.nordevo.mkjainclasses.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.listener.OnEditTextChanged;
import com.nordevo.mkjainclasses.model.updateMarks.Datum;
import com.nordevo.mkjainclasses.support.UIUtils;

import java.util.List;

public class UpdateMarksAdapter extends RecyclerView.Adapter<UpdateMarksAdapter.MyViewHolder> {

    /**
     * Kept as passed in; rows are read from it by index on each bind and for the item count.
     */
    List<Datum> marks;
    Context context;
    OnEditTextChanged editListener;

    public UpdateMarksAdapter(Context context, List<Datum> marks, OnEditTextChanged editTextChanged) {
        this.context = context;
        this.marks = marks;
        this.editListener=editTextChanged;



    }

    @Override
    public UpdateMarksAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_update_marks, parent, false);

        return new UpdateMarksAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final UpdateMarksAdapter.MyViewHolder holder, final int position) {

        // The text is set before this bind's watcher is attached, so the seeded value is not
        // reported through this watcher.
        holder.marksField.setText(marks.get(position).getObtainedMarks());
        holder.marksField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the whole field text, not just the changed span: typing 7 after an
                // existing 8 reports "87", with the position captured when the row was bound.
                editListener.onTextChanged(position,s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.marksField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UIUtils.showKeyboard(context,v);
            }
        });
        holder.studentName.setText(marks.get(position).getStudentName());
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return marks.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView studentName;
        EditText marksField;

        /**
         * Both views are looked up once per holder, so the row layout must contain textSNo and
         * editMarks.
         */
        public MyViewHolder(View view) {
            super(view);
            studentName = (TextView) view.findViewById(R.id.textSNo);
            marksField = (EditText) view.findViewById(R.id.editMarks);

        }
    }


}
