/*
 * Lists student names in a RecyclerView, each row with a serial number and a marks EditText, and
 * forwards every edit to the OnEditTextChanged listener with the row's position and the field's
 * full text. RecyclerView's create and bind calls are passed on to createItemView and bindItem.
 * bindItem also reads the stored student JSON from the "PREFS" shared preferences and parses it
 * with Gson to fill userId. Tapping a marks field asks UIUtils to show the keyboard for it.
 */
package com.nordevo.mkjainclasses.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.ClassMarksActivity;
import com.nordevo.mkjainclasses.listener.OnEditTextChanged;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.List;

public class ClassMarksAdapter extends RecyclerView.Adapter implements ClassMarksActivity.ClickListener {

    Context context;

    List<String> values;

    int userId;

    SharedPreferences preferences;

    OnEditTextChanged listener;

    public ClassMarksAdapter(ClassMarksActivity activity, List<String> values, OnEditTextChanged listener) {
        this.context = activity;
        this.values = values;
        this.listener = listener;
    }

    public MyViewHolder createItemView(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_class_marks_item, parent, false);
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
     * Runs on every bind. The "student_data" entry must already hold Details JSON, because Gson
     * returns null for the "" default and getUserID() would then throw.
     */
    public void bindItem(final MyViewHolder holder, final int position) {

        preferences = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        String studentData = preferences.getString("student_data", "");

        userId = new Gson().fromJson(studentData, Details.class).getUserID();


        holder.nameView.setText(values.get(position).toString());
        // Numbering starts at 1: position 0 shows "1" and position 4 shows "5".
        holder.numberView.setText("" + (position + 1));
        holder.marksInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // position is the one captured at bind time, and s is the field's whole current
                // text rather than just the change. Typing 8 and then 5 sends "8" and then "85".
                listener.onTextChanged(position, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
        // UIUtils.showKeyboard is given the tapped EditText as its view.
        holder.marksInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showKeyboard(context, v);

            }
        });


    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With the position as view type, a holder only ever returns to its own index, so text typed
     * into one student's marks field is never rebound to another student's row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onItemClick(View view, int position) {


    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView numberView, nameView;
        EditText marksInput;

        public MyViewHolder(View view) {
            super(view);

            numberView = view.findViewById(R.id.number);
            nameView = view.findViewById(R.id.student_name);
            marksInput = view.findViewById(R.id.marks_input);
            applyTypefaces();

        }


        /**
         * marksInput gets no typeface here and keeps the layout's font.
         */
        public void applyTypefaces() {
            numberView.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));
            nameView.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));
        }

    }
}
