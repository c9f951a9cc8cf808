/*
 * Backs a Spinner of Details records. The closed spinner shows only the selected student's name.
 * The open dropdown shows each student's name and photo, or a separate layout for entries flagged
 * by isAddAccount. Photos load through Picasso from BaseActivity.baseUrl followed by the student's
 * image path.
 */
package com.nordevo.mkjainclasses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.BaseActivity;
import com.nordevo.mkjainclasses.support.Details;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomSpinnerAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List<Details> students;

    public CustomSpinnerAdapter(Context context, List<Details> students) {

        this.context = context;
        this.students = students;
        inflater = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return students.size();
    }

    /**
     * Returns null here and 0 from getItemId for every position, so a selection can only be mapped
     * back to students by its index.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Inflates a new layout on every call without a parent and does not reuse the view passed in.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.dropdown_student_selected, null);
        TextView nameView = view.findViewById(R.id.name);
        nameView.setText(students.get(i).getStudentName());
        return view;

    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {

        // Add-account entries get their own layout with nothing bound to it, so no name or image
        // appears for them.
        if (students.get(i).isAddAccount()) {
            view = inflater.inflate(R.layout.custom_add_account_item, null);


        } else {
            view = inflater.inflate(R.layout.dropdown_student_item, null);
            ImageView imageView = view.findViewById(R.id.student_image);
            TextView nameView = view.findViewById(R.id.name);
            nameView.setText(students.get(i).getStudentName());
            // The URL is always baseUrl followed by the student's image path, with no check for an
            // empty path.
            String url = BaseActivity.baseUrl + students.get(i).getStudentImage();
            Picasso.with(context).load((url)).into(imageView);
        }

        return view;
    }
}
