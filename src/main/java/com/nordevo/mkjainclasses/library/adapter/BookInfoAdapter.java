/*
 * Binds a list of SearchDatum book records to RecyclerView rows, one row per list entry.
 * RecyclerView calls onCreateViewHolder, which goes through inflateItemView to inflate
 * adapter_book_info and build a MyViewHolder, whose constructor finds the row's text views and
 * gives them a medium typeface using the adapter's activity. onBindViewHolder casts the holder and
 * hands it to populateHolder, which copies eight string fields of the record at that position into
 * the views. The constructor keeps the caller's list reference, so counting and binding read
 * whatever that list holds at the time of the call.
 */
package com.nordevo.mkjainclasses.library.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.library.model.searchBook.SearchDatum;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.List;

public class BookInfoAdapter extends RecyclerView.Adapter  {
    /**
     * Its size is the row count, and each index maps to one row.
     */
    private List<SearchDatum> searchData;
    /**
     * Read by MyViewHolder.applyTypeface, which can reach it because MyViewHolder is an inner
     * class of this adapter.
     */
    private Activity activity;
    String keyword;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder; viewType is
        // ignored, so every row uses the same layout.
        populateHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }

    public BookInfoAdapter(Activity activity, List<SearchDatum> searchData, String keyword) {
        this.activity = activity;
        this.searchData = searchData;
        this.keyword = keyword;
    }

    public MyViewHolder inflateItemView(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself, while passing
            // parent still applies the parent's layout params.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_book_info, parent, false);
            return new BookInfoAdapter.MyViewHolder(itemView);
    }

    /**
     * Calls searchData.get(position) again for each field, so position must be in 0..size-1 or
     * List.get throws. The rating, price, stock, category, availability and note views are never
     * written here and keep the layout's text.
     */
    public void populateHolder(MyViewHolder holder, int position) {
            holder.titleView.setText(searchData.get(position).getTitle());
            holder.authorView.setText(searchData.get(position).getAuthor());
            holder.publisherView.setText(searchData.get(position).getPublisher());
            holder.editionView.setText(searchData.get(position).getEdition());
            holder.yearView.setText(searchData.get(position).getYear());
            holder.languageView.setText(searchData.get(position).getLanguage());
            holder.pagesView.setText(searchData.get(position).getPages());
            holder.isbnView.setText(searchData.get(position).getIsbn());
    }

    @Override
    public int getItemCount() {
        // Counts straight from the shared list, so the caller's changes appear only after it
        // notifies the adapter.
        return searchData.size();

    }


    /**
     * Non-static so applyTypeface can read the outer activity; one instance is built per inflated
     * row and reused across binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, ratingView, authorView, priceView, publisherView, stockView;
        public TextView editionView, categoryView, yearView, availabilityView, languageView, noteView;
        public TextView pagesView, isbnView;

        /**
         * Each id must exist in adapter_book_info, or the field stays null and applyTypeface
         * throws on it.
         */
        public MyViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.book_title);
            authorView = (TextView) view.findViewById(R.id.author);
            publisherView = (TextView) view.findViewById(R.id.publisher);
            editionView = (TextView) view.findViewById(R.id.edition);
            yearView = (TextView) view.findViewById(R.id.year);
            languageView = (TextView) view.findViewById(R.id.language);
            pagesView = (TextView) view.findViewById(R.id.pages);
            isbnView = (TextView) view.findViewById(R.id.isbn_number);

            ratingView = (TextView) view.findViewById(R.id.rating_value);
            priceView = (TextView) view.findViewById(R.id.price_value);
            stockView = (TextView) view.findViewById(R.id.total_stock);
            categoryView = (TextView) view.findViewById(R.id.category);
            availabilityView = (TextView) view.findViewById(R.id.availability);
            noteView = (TextView) view.findViewById(R.id.note);
            applyTypeface();
        }

        /**
         * Runs only from the constructor, so fonts are set once per row rather than on every bind.
         */
        public void applyTypeface() {
            titleView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            authorView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            publisherView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            editionView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            yearView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            languageView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            pagesView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            isbnView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));

            ratingView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            priceView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            stockView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            categoryView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            availabilityView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            noteView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));

        }

    }
}
