/*
 * Shows assignments as cards with topic, description, class name, subject name and a reformatted
 * date, and forwards attachment taps to an optional ClickListener. Rows are inflated from
 * adapter_notices, and their views are bound through ButterKnife in the holder, which also applies
 * typefaces once per holder. Dates go through formatDate, which writes into a shared field that
 * binding then reads, so those two steps must stay in that order.
 */
package com.nordevo.mkjainclasses.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.assignmentlist.Assignments;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ViewAssignmentAdapter extends RecyclerView.Adapter<ViewAssignmentAdapter.MyViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    List<Assignments> assignments;
    /**
     * Scratch value written by formatDate and read straight after by onBindViewHolder; it holds
     * only the most recently formatted date.
     */
    String date;
    ClickListener clickListener;

    public ViewAssignmentAdapter(Activity activity, List<Assignments> assignments) {
        this.activity = activity;
        this.assignments = assignments;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_notices, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.textDescription.setText(assignments.get(position).getDescription());
        holder.txtTopic.setText(assignments.get(position).getTopic());
        // The return value is ignored here; the result is picked up from the date field on the
        // next line, so these two lines must stay together.
        formatDate(assignments.get(position).getAssignmentDate());
        holder.txtdate.setText(date);
        // getMasterClass and getMasterSubject are dereferenced directly, so each assignment needs
        // both, or binding throws NullPointerException.
        holder.textClass.setText(assignments.get(position).getMasterClass().getClassName());
        holder.txtSub.setText(assignments.get(position).getMasterSubject().getSubjectName());


        holder.rlcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The attachment area is hidden when the assignment has no file.
        if (assignments.get(position).getAssignmentFile()==null)
        {
            holder.rlAttach.setVisibility(View.GONE);
        }

        holder.rlAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, attachment taps are ignored; the boolean the listener
                // returns is not used.
                if (clickListener != null) {
                    clickListener.onAttachClicked(holder.rlAttach, position);
                }
            }
        });

    }

    // Converts yyyy-MM-dd to dd-MMM-yyyy; the result is also kept in the date field.
    public String formatDate(String date) {
        // New formatters are built on each call, and both use the default locale, so the month
        // abbreviation follows the device language.
        SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfDestination = new SimpleDateFormat("dd-MMM-yyyy");
        // Reset first so that a failed parse leaves null rather than the previous row's date.
        this.date = null;
        try {
            this.date = sdfDestination.format(sdfSource.parse(date));
        } catch (ParseException pe) {
            pe.printStackTrace();

        }
        return this.date;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return assignments.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the attachment layout and the row position when that layout is tapped.
     */
    public interface ClickListener {
        boolean onAttachClicked(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgnotes)
        ImageView imgnotes;
        @BindView(R.id.txtTopic)
        TextView txtTopic;
        @BindView(R.id.rlimage)
        RelativeLayout rlimage;
        @BindView(R.id.txtSub)
        TextView txtSub;
        @BindView(R.id.txtsub)
        TextView txtsub;
        @BindView(R.id.textClass)
        TextView textClass;
        @BindView(R.id.txtClass)
        TextView txtClass;
        @BindView(R.id.textDescription)
        TextView textDescription;
        @BindView(R.id.txtdescription)
        TextView txtdescription;
        @BindView(R.id.rlcontent)
        RelativeLayout rlcontent;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.AssignedBy)
        TextView AssignedBy;
        @BindView(R.id.Assigner)
        TextView Assigner;
        @BindView(R.id.txtdate)
        TextView txtdate;
        @BindView(R.id.imgAttach)
        ImageView imgAttach;
        @BindView(R.id.txtDownloadPdf)
        TextView txtDownloadPdf;
        @BindView(R.id.rlAttach)
        RelativeLayout rlAttach;
        @BindView(R.id.rlmain)
        RelativeLayout rlmain;

        /**
         * ButterKnife.bind has to run before setTypefaces, because the fields stay null until they
         * are bound.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setTypefaces();
        }

        /**
         * Reads the outer adapter's activity, which is reachable because the holder is a
         * non-static inner class.
         */
        public void setTypefaces() {

            // The subject name uses the medium face; every other text here uses the light face.
            txtSub.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            txtTopic.setTypeface(UIUtils.getTypeface(activity, TSTypeface.LIGHT));
            textDescription.setTypeface(UIUtils.getTypeface(activity, TSTypeface.LIGHT));
            textClass.setTypeface(UIUtils.getTypeface(activity, TSTypeface.LIGHT));
            txtdate.setTypeface(UIUtils.getTypeface(activity, TSTypeface.LIGHT));
            txtdescription.setTypeface(UIUtils.getTypeface(activity, TSTypeface.LIGHT));
            txtDownloadPdf.setTypeface(UIUtils.getTypeface(activity, TSTypeface.LIGHT));
        }
    }
}
