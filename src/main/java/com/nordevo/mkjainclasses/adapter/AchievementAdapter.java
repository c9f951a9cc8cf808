/*
 * Shows a list of Year records in a RecyclerView, one card per year with its rank, achievement
 * text and an image taken from the year's first achievement row. RecyclerView calls
 * onCreateViewHolder, which inflates the row through createItemView, and onBindViewHolder, which
 * hands the cast holder to bindItem. Each holder sets its fonts once, when it is built. The nested
 * RecyclerTouchListener is attached to a RecyclerView on its own and turns single taps on a row
 * into ClickListener.onItemClick calls carrying that row's view and position.
 */
package com.nordevo.mkjainclasses.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordevo.mkjainclasses.activity.BaseActivity;
import com.nordevo.mkjainclasses.model.achievement.Year;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.squareup.picasso.Picasso;
import com.nordevo.mkjainclasses.R;

import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter {


    Activity activity;

    /**
     * The adapter keeps the caller's list reference, not a copy, so later changes to it only show
     * once the adapter is notified.
     */
    List<Year> years;

    public AchievementAdapter(Activity activity, List<Year> years) {
        this.activity = activity;
        this.years = years;

    }

    public MyViewHolder createItemView(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_achievement_item, parent, false);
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
     * Reads every value from years.get(position) on each bind, so a holder carries no item state
     * from one bind to the next.
     */
    public void bindItem(final MyViewHolder holder,final int position) {


        holder.rankView.setText(years.get(position).getAchivementRank());
        // Only the first entry of getAchievementRows() is used, and a year without rows gets an
        // empty URL.
        String url = years.get(position).getAchievementRows().isEmpty() ? "" : BaseActivity.baseUrl + years.get(position).getAchievementRows().get(0).getImage();
        // Otherwise the URL starts with baseUrl, so this is empty for a year without rows or when
        // baseUrl is empty; a null or empty image name still goes down the Picasso branch.
        if (TextUtils.isEmpty(url)) {

            // Used directly when there is no URL, because Picasso gets no request in that case.
            holder.thumbnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.placeholder));
        } else {
            // fit() scales the download to the ImageView's measured size, and the placeholder
            // shows while the image loads.
            Picasso.with(activity).load(url).fit().placeholder(R.drawable.placeholder).into(holder.thumbnail);
        }

        holder.achievementView.setText(years.get(position).getAchivement());


    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With the position as view type, the recycled pool only returns a holder to the same position
     * index, so holders are never shared between different rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView descriptionView, rankView;
        TextView detailView, achievementView;
        ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            descriptionView =  view.findViewById(R.id.txtSubmissionDate);
            detailView =  view.findViewById(R.id.detailView);
            achievementView =  view.findViewById(R.id.achievementView);
            thumbnail =  view.findViewById(R.id.image);
            rankView = view.findViewById(R.id.rankView);
            applyTypefaces();
        }

        /**
         * Called once from the constructor through the outer adapter's activity, so rebinding a
         * holder does not reapply fonts.
         */
        public void applyTypefaces() {


            descriptionView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.LIGHT));
            achievementView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            detailView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.BOLD));
            rankView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.BOLD));
        }
    }

    /**
     * Works as a RecyclerView.OnItemTouchListener: it watches touches on the list and reports taps
     * without consuming them.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private AchievementAdapter.ClickListener listener;

        public RecyclerTouchListener(final Context context, final RecyclerView recyclerView,
                                     final AchievementAdapter.ClickListener listener) {
            this.listener = listener;
            // Returning true here makes onTouchEvent report true for the up event that ends a
            // single tap, and not for scrolls or flings.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && listener != null) {
                        // long presses are not handled
                    }
                }
            });
        }

        /**
         * Because of the short-circuit order, the gesture detector only sees events that land on a
         * child while a listener is set. The click fires on the tap's up event with the position
         * of the child under it, and returning false leaves the event stream with the
         * RecyclerView, so scrolling and the rows' own touch handling keep working.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());

            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(child, rv.getChildPosition(child));
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Receives the tapped row's view and the position the RecyclerView reports for it.
     */
    public interface ClickListener {
        void onItemClick(View view, int position);
    }

}
