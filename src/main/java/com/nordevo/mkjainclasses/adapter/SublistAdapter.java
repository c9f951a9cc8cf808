/*
 * Shows one card per Syllabus entry with its subject name, and opens SyllabusActivity for that
 * entry's file when the card is tapped. The adapter reads the list passed to its constructor
 * directly, so item count and contents follow that list. An optional ClickListener set through
 * setClickListener is told of each tap after the activity has been started. Holders bind their
 * views and set the subject font in their constructor, so binding only sets the text and the click
 * handler.
 */
package com.nordevo.mkjainclasses.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.SyllabusActivity;
import com.nordevo.mkjainclasses.model.syllabus.Syllabus;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.List;

public class SublistAdapter extends RecyclerView.Adapter<SublistAdapter.MyViewHolder> {


    List<Syllabus> syllabuses;
    private Activity activity;
    ClickListener clickListener;

    public SublistAdapter(Activity activity, List<Syllabus> syllabuses) {
        this.activity = activity;
        this.syllabuses = syllabuses;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rowView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_subject, viewGroup, false);

        return new MyViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        // The text comes from the subject nested in each Syllabus, so getMasterSubject must return
        // an object for every item.
        myViewHolder.txtSubject.setText(syllabuses.get(position).getMasterSubject().getSubjectName());

        myViewHolder.rlDirectorMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped entry's file goes to SyllabusActivity as the "url" extra; position is
                // the value captured when the row was bound.
                activity.startActivity(new Intent(activity, SyllabusActivity.class).
                        putExtra("url", syllabuses.get(position).getSyllabusFile()));
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }
        });


    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return syllabuses.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder made for one position is only reused at
        // that same position, and onCreateViewHolder receives the position as its type.
        return position;
    }

    public interface ClickListener {
        void onItemClick(View view, int position);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSubject)
        TextView txtSubject;
        @BindView(R.id.rlimgmenu1)
        RelativeLayout rlimgmenu1;
        @BindView(R.id.rlDirectorMsg)
        CardView rlDirectorMsg;


        public MyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Binding has to run first, since applyTypeface reads txtSubject.
            applyTypeface();
        }

        /**
         * Sets appropriate Typeface for views in this row.
         */
        public void applyTypeface() {
            txtSubject.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
        }


    }

}
