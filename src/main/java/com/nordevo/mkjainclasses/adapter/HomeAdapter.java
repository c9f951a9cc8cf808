/*
 * Fills a RecyclerView with a fixed fifteen rows of the my_list_item layout. Binding leaves each
 * row as inflated, and the holder keeps no view references. Item id and view type equal the
 * position, so each row gets its own view type.
 */
package com.nordevo.mkjainclasses.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordevo.mkjainclasses.R;

public class HomeAdapter extends RecyclerView.Adapter {
    Activity activity;
    ClickListener clickListener;
    int count;
    public HomeAdapter(Activity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        populateHolder((MyViewHolder) holder, position);
    }


    public void populateHolder(final MyViewHolder holder, int position) {

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Always 15 rows, whatever count was passed to the constructor.
        return 15;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public MyViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Declares no methods, so the adapter has nothing to call on a listener set through
     * setClickListener.
     */
    public interface ClickListener {
    }
}
