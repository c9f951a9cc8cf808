/*
 * Shows a list of Leaves records in a RecyclerView, one leave_approval_field row per item. Each
 * holder is bound with ButterKnife and then given the medium typeface. onBindViewHolder fills in
 * the name, reason and status, and passes both dates through formatDate first. formatDate leaves
 * its result in the shared formattedDate field, which onBindViewHolder reads right after each
 * call, so each call and its read must stay paired.
 */
package com.nordevo.mkjainclasses.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.leave.Leaves;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaveApproveAdapter extends RecyclerView.Adapter<LeaveApproveAdapter.MyViewHolder> {

    Activity activity;
    /**
     * Scratch output of formatDate. Each call overwrites it, so it only ever holds the most
     * recently converted date.
     */
    String formattedDate;
    List<Leaves> leaves;
    Clicklistener clickListener;

    public LeaveApproveAdapter(Activity activity, List<Leaves> leaves) {
        this.activity = activity;
        this.leaves = leaves;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtStudentName)
        TextView txtStudentName;
        @BindView(R.id.textViewStudentName)
        TextView textViewStudentName;
        @BindView(R.id.txtDateFrom)
        TextView txtDateFrom;
        @BindView(R.id.textViewDateFrom)
        TextView textViewDateFrom;
        @BindView(R.id.textViewStatus)
        TextView textViewStatus;
        @BindView(R.id.txtDateTo)
        TextView txtDateTo;
        @BindView(R.id.textViewDateTo)
        TextView textViewDateTo;
        @BindView(R.id.txtReason)
        TextView txtReason;
        @BindView(R.id.textViewReason)
        TextView textViewReason;
        @BindView(R.id.rlmain)
        RelativeLayout rlmain;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The annotated fields stay null until bind fills them, so setTypefaces must come
            // after this line.
            ButterKnife.bind(this, itemView);
            setTypefaces();
        }

        /**
         * Applies the medium typeface to eight of the text views. textViewStatus and rlmain keep
         * whatever style the layout gives them.
         */
        public void setTypefaces() {

            txtStudentName.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            textViewStudentName.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            textViewDateFrom.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            textViewDateTo.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            txtDateFrom.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            txtDateTo.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            textViewReason.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            txtReason.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
        }
    }

    @Override
    public LeaveApproveAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent so the row gets its layout params, but with attachToRoot false,
        // because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_approval_field, parent, false);
        return new LeaveApproveAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final LeaveApproveAdapter.MyViewHolder holder, final int position) {

        // getRegistration must return non-null for every Leaves item, or this chain throws during
        // binding.
        holder.textViewStudentName.setText(leaves.get(position).getRegistration().getName());

        // formatDate leaves its result in formattedDate, so each setText must follow its own
        // formatDate call. Reordering the pairs would show one date in the other's view.
        formatDate(leaves.get(position).getFromDate());
        holder.textViewDateFrom.setText(formattedDate);

        formatDate(leaves.get(position).getToDate());
        holder.textViewDateTo.setText(formattedDate);

        holder.textViewReason.setText(leaves.get(position).getReason());
        holder.textViewStatus.setText(leaves.get(position).getStatus());
    }

    // Converts "yyyy-MM-dd" to "dd-MM-yyyy"; the result is also kept in formattedDate
    public String formatDate(String inputDate) {

        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd-MM-yyyy");

        // Reset first, so a null input or a parse failure yields null. setText then shows an empty
        // view instead of the previous row's date.
        formattedDate = null;
        if (inputDate == null) {
            return formattedDate;
        }
        try {
            // Parsing reads year, month and day separated by hyphens, and the output writes the
            // same fields as day, month, year. SimpleDateFormat is lenient by default, so an
            // out-of-range field such as month 13 rolls into the next year instead of failing.
            Date date = inputFormatter.parse(inputDate);
            formattedDate = outputFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id follows the slot in the list, not the leave record.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the row at
        // that same position.
        return position;
    }

    public void setClickListener(Clicklistener clickListener) {
        this.clickListener = clickListener;
    }

    public interface Clicklistener {
    }
}
