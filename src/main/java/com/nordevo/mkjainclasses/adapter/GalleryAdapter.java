/*
 * Shows a gallery list in which each row has the media date, the title, the number of items in the
 * gallery and a cover image. Picasso loads that image from the app's base URL plus the gallery's
 * relative image path. Only a tap on the image reaches the ClickListener, along with the row
 * position. Item id and view type equal the position, as in the other list adapters.
 */
package com.nordevo.mkjainclasses.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.BaseActivity;
import com.nordevo.mkjainclasses.model.gallery.Galleries;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter{
    Context context;
    List<Galleries> galleries;
    private LayoutInflater inflater;
    ClickListener clickListener;

    public GalleryAdapter(Context context, List<Galleries> galleries) {
        this.context = context;
        this.galleries = galleries;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_gallery_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        populateHolder((MyViewHolder) holder, position);
    }


    public void populateHolder(final MyViewHolder holder, final int position) {
        holder.dateView.setText(galleries.get(position).getMediaDate());
        holder.titleView.setText(galleries.get(position).getTitle());
        // Prepending "" turns the count into a String; passing the int directly would call
        // setText(int) and treat it as a string resource id.
        holder.countView.setText("" + galleries.get(position).getGalleryRows().size());

        // BaseActivity.baseUrl is a static prefix shared across the app; the gallery supplies only
        // the path.
        String url = BaseActivity.baseUrl + galleries.get(position).getImageUrl();
        if (TextUtils.isEmpty(url)) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.imgnotfound));
        } else {
            Picasso.with(context).load(url).into(holder.imageView);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener !=null){
                    // The listener receives the tapped ImageView and the position captured at bind
                    // time.
                    clickListener.onItemClick(v,position);
                }
            }
        });
    }



    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is recycled only for the same row.
        return position;
    }

    @Override
    public int getItemCount() {
        return galleries.size();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView dateView, titleView, countView;
        ImageView imageView;
        public MyViewHolder(View itemView) {
            super(itemView);

            dateView =(TextView)itemView.findViewById(R.id.galleryDate);
            titleView =(TextView)itemView.findViewById(R.id.galleryTitle);
            imageView =(ImageView)itemView.findViewById(R.id.galleryImage);
            countView =(TextView)itemView.findViewById(R.id.galleryTotal);

            // Typefaces are set once, when the holder is created, not on every bind.
            dateView.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));
            titleView.setTypeface(UIUtils.getTypeface(context, TSTypeface.MEDIUM));
            countView.setTypeface(UIUtils.getTypeface(context, TSTypeface.LIGHT));
            
            
        }
    }

    public interface ClickListener {
         void onItemClick(View view, int position);
    }
}
