/*
 * Lists Notification records as item_notice rows in a RecyclerView. Each bind sets the title, the
 * time text unchanged, and a publish date that formatDate rewrites from dashed year-month-day to
 * day, short month name and year. Taps on the master layout or the action button go to the
 * ClickListener, if one is set, with the bound position. A tap on the master layout reports the
 * row view, and a tap on the action button reports the button.
 */
package com.nordevo.mkjainclasses.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.notice.Notification;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<Notification> notices;

    ClickListener clickListener;
    /**
     * formatDate writes this field and bindViewHolder reads it back, so it only holds the date of
     * the row bound most recently.
     */
    String formattedDate;

    public interface ClickListener {
        void onItemClick(View view, int position);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title, date, time, subtitle, note;
        LinearLayout actionButton;
        ImageView iconImage;
        LinearLayout itemLayout;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.text_notice_title);
            date = (TextView) view.findViewById(R.id.text_notice_date);
            time = (TextView) view.findViewById(R.id.text_notice_time);
            itemLayout = (LinearLayout) view.findViewById(R.id.master_layout);
            iconImage = (ImageView) view.findViewById(R.id.icon_image);
            subtitle = (TextView) view.findViewById(R.id.text_notice_sub);
            note = (TextView) view.findViewById(R.id.text_note);
            actionButton = (LinearLayout) view.findViewById(R.id.action_button);
            applyTypefaces();
        }

        /**
         * The title uses the medium typeface; the subtitle, date, time and note use the light one,
         * each loaded through the adapter's activity.
         */
        private void applyTypefaces() {
            subtitle.setTypeface(UIUtils.getTypeface(activity, TSTypeface.LIGHT));
            title.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            date.setTypeface(UIUtils.getTypeface(activity, TSTypeface.LIGHT));
            time.setTypeface(UIUtils.getTypeface(activity, TSTypeface.LIGHT));
            note.setTypeface(UIUtils.getTypeface(activity, TSTypeface.LIGHT));

        }

    }

    public NoticeAdapter(Activity activity, List<Notification> notices) {
        this.activity=activity;
        this.notices=notices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notice, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public  void  onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {
        bindViewHolder((MyViewHolder) holder, position);
    }

    public void bindViewHolder(final MyViewHolder holder, final int position) {
        holder.title.setText(notices.get(position).getTitle());
        // The return value is not used; the next line reads the shared field, so this call has to
        // come first.
        formatDate(notices.get(position).getDateofpublish());
        holder.date.setText(formattedDate);
        holder.time.setText(notices.get(position).getTime());

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // holder.itemView is the whole inflated row, passed in place of the tapped
                    // master layout.
                    clickListener.onItemClick(holder.itemView, position);
                }

            }
        });
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // view is the action button that received the tap.
                    clickListener.onItemClick(view, position);
                }

            }
        });

    }

    /**
     * Expects dashed year-month-day input and writes the month name in the default locale. On a
     * ParseException the trace is printed and null is stored and returned, so the row's date view
     * is given null.
     */
    public String formatDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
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
        return notices.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when notices are inserted or removed before
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
