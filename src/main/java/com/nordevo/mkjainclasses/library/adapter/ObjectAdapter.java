/*
 * Supplies string suggestions to a list widget, showing only entries of the source list that
 * contain the typed text. getFilter always returns the same CustomFilter. Its performFiltering
 * builds the matching list, and publishResults swaps that list into filteredItems, which getCount,
 * getItem and getView all read. Tapping a row's label passes that row's string to the
 * DataTransferInterface given at construction.
 */
package com.nordevo.mkjainclasses.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.library.Interface.DataTransferInterface;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.ArrayList;
import java.util.List;

public class ObjectAdapter extends BaseAdapter implements Filterable {

   private Context context;
    /**
     * Kept by reference from the caller and read by the filter on its worker thread.
     */
    private List<String> items;
    /**
     * Starts empty and is replaced only by CustomFilter's results, so getCount is zero before the
     * first filter.
     */
    private List<String> filteredItems = new ArrayList<String>();
    private Filter filter = new CustomFilter();
    DataTransferInterface listener;

    private static class ViewHolder {
        TextView label;
    }
    public ObjectAdapter(Context context, List<String> array,DataTransferInterface listener) {
        this.context = context;
        this.items = array;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every row, so ids never tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        ViewHolder holder;
        View rowView = convertView;
        // A recycled convertView already carries its ViewHolder in its tag, so inflation, view
        // lookup and typeface setup happen only for new rows.
        if (rowView == null) {
            rowView = mInflater.inflate(R.layout.adapter_objective, parent, false);
            holder = new ViewHolder();
            holder.label = (TextView) rowView.findViewById(R.id.label);
            holder.label.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setText(filteredItems.get(position));
        // A new listener is set on every bind so a recycled row reports its current position, and
        // the string is looked up in filteredItems only when the tap happens.
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTextSelected(filteredItems.get(position));
            }
        });
        return rowView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }


    /**
     * Custom Filter implementation for custom suggestions we provide.
     */
    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Filters into a new list on the filter's worker thread; publishResults hands it to
            // getView on the UI thread.
            List<String> matches = new ArrayList<String>();
            if (items != null && constraint != null) {
                for (int i = 0; i < items.size(); i++) {
                    // contains is case-sensitive and matches anywhere in the string: the
                    // constraint "ath" matches "Mathematics" but not "ATHLETICS".
                    if (items.get(i).contains(constraint)) {
                        matches.add(items.get(i).toString());
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = matches;
            filterResults.count = matches.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            filteredItems = (List<String>) results.values;
            // With no matches, notifyDataSetInvalidated tells the widget the data is gone rather
            // than merely changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
