/*
 * Shows class tests in a RecyclerView, one mkjainclass_test_field row each. Each row shows the
 * test date and type and has two download buttons. onBindViewHolder fills in the text and wires
 * both buttons to the single ClickListener set through setClickListener. The listener receives the
 * pressed view and the row position, which tells the caller which download was asked for. Dates go
 * through formatDate, which also stores its result in formattedDate.
 */
package com.nordevo.mkjainclasses.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.classTestData.ClassTests;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MkJainClassTestAdapter extends RecyclerView.Adapter<MkJainClassTestAdapter.MyViewHolder> {

    String formattedDate;
    /**
     * May be null. Clicks do nothing until setClickListener supplies a listener.
     */
    ClickListener clickListener;
    private Context context;
    private List<ClassTests> classTests;

    public MkJainClassTestAdapter(Context context, List<ClassTests> classTests) {
        this.context = context;
        this.classTests = classTests;
    }

    @NonNull
    @Override
    public MkJainClassTestAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with parent for layout params but without attaching, because RecyclerView
        // attaches the row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mkjainclass_test_field, parent, false);
        return new MkJainClassTestAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MkJainClassTestAdapter.MyViewHolder holder, final int position) {
        // txtdate gets the formatted date and txtsub gets the test type. txtTestType and txtDate
        // are bound but not written here.
        holder.txtdate.setText(formatDate(classTests.get(position).getTestDate()));
        holder.txtsub.setText(classTests.get(position).getTestType());
        // The position is captured at bind time and passed to onItemClick together with the view
        // that was pressed.
        holder.txtDownloadQuesPaper.setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View v) {
                                                               // The null check runs at click time, so a listener
                                                               // set after binding still receives clicks.
                                                               if (clickListener != null)
                                                                   clickListener.onItemClick(holder.txtDownloadQuesPaper, position);
                                                           }
                                                       }
        );
        holder.txtDownloadSolution.setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View v) {
                                                              if (clickListener != null)
                                                                  clickListener.onItemClick(holder.txtDownloadSolution, position);
                                                          }
                                                      }
        );
    }

    // Converts an ISO timestamp to "dd-MM-yyyy"; the result is also kept in formattedDate
    public String formatDate(String s) {
        // Z expects an RFC 822 offset such as +0530. The output keeps only day, month and year,
        // taken in the device's default time zone, so the shown day can differ from the day
        // written in the input.
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd-MM-yyyy");

        formattedDate = null;
        try {
            Date date = inputFormatter.parse(s);
            formattedDate = outputFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    @Override
    public int getItemCount() {
        return classTests.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are never shared between positions.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        /**
         * This adapter ignores the returned boolean.
         */
        boolean onItemClick(View v, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTestType)
        TextView txtTestType;
        @BindView(R.id.txtsub)
        TextView txtsub;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtdate)
        TextView txtdate;
        @BindView(R.id.txtDownloadQuesPaper)
        TextView txtDownloadQuesPaper;
        @BindView(R.id.txtDownloadSolution)
        TextView txtDownloadSolution;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
