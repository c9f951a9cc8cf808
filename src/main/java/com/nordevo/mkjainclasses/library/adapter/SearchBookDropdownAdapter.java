/*
 * Shows a list of strings as dropdown rows, one per entry, each in a TextView with a medium
 * typeface. getView inflates a row only when no recycled view is passed, and it keeps the row's
 * ViewHolder in the view's tag so later binds only reset the text.
 */
package com.nordevo.mkjainclasses.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.List;

public class SearchBookDropdownAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<String> items;

    public SearchBookDropdownAdapter(Context context, List<String> lst) {
        this.context = context;
        this.items = lst;
        // Fetched once here and reused for every inflated row.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    class ViewHolder {
        TextView label;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay tied to entries only while the list order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        ViewHolder holder;
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = inflater.inflate(R.layout.adapter_autocomplete_search_dropdown_view, viewGroup, false);
            // The custom layout must contain a view with the platform id android.R.id.text1.
            holder.label = (TextView)rowView.findViewById(android.R.id.text1);
            holder.label.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));
            rowView.setTag(holder);
        }else {
            holder=(ViewHolder)view.getTag();
        }

        holder.label.setText(items.get(i).toString());

        return rowView;
    }
}
