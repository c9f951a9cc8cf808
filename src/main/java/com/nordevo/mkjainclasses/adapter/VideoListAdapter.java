/*
 * Lists videos, each with its title and a thumbnail that Picasso fetches from YouTube's image host
 * using the entry's video id. Tapping the thumbnail starts YouTubeActivity in a new task through
 * the application context, passing the id and the title as extras. Rows are inflated from
 * adapter_videos_view and hold their views in a static holder.
 */
package com.nordevo.mkjainclasses.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.YouTubeActivity;
import com.nordevo.mkjainclasses.application.MyApplication;
import com.nordevo.mkjainclasses.model.Youtube.Videoes;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyVideoHolder> {

    private Context context;

    private Map<View, YouTubeThumbnailLoader> loaders;
    List<Videoes> videos;

    public VideoListAdapter(Context context, List<Videoes> videos) {

        this.context = context;
        loaders = new HashMap<>();
        this.videos = videos;
    }

    @Override
    public MyVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_videos_view, parent, false);
        return new MyVideoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyVideoHolder holder, final int position) {


        holder.title.setText(videos.get(position).getTitle());
        final YouTubeThumbnailLoader loader = loaders.get(holder.thumbnail);
        // The value from getVideoUrl is treated as a bare video id: it is inserted into the image
        // path and passed on as KEY_VIDEO_ID.
        final String videoUrl = videos.get(position).getVideoUrl();


        holder.thumbnail.setTag(videoUrl);
        // With an id of abc, the image path ends in vi/abc/hqdefault.jpg.
        String url = "https://img.youtube.com/vi/" + videoUrl + "/hqdefault.jpg";
        // The same progress animation drawable is used both while loading and on error, so a
        // failed fetch keeps looking like a load in progress.
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.progress_animation)
                .error(R.drawable.progress_animation)
                .into(holder.image);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is not an Activity, so starting an Activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(MyApplication.appContext, YouTubeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // These extra keys have to match what YouTubeActivity reads; the title is sent
                // under both description and title.
                intent.putExtra("KEY_VIDEO_ID", videoUrl);
                intent.putExtra("description", videos.get(position).getTitle());
                intent.putExtra("title", videos.get(position).getTitle());

                MyApplication.appContext.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }





    /**
     * Being static, the holder keeps no reference to the adapter; the layout must provide
     * textTitle, youtube_thumbnail and imageViewThumb.
     */
    static class MyVideoHolder extends RecyclerView.ViewHolder {



        YouTubeThumbnailView thumbnail;
        TextView title;
        ImageView image;
        public MyVideoHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.textTitle);
            thumbnail = (YouTubeThumbnailView)view.findViewById(R.id.youtube_thumbnail);
            image = (ImageView) view.findViewById(R.id.imageViewThumb);
        }
    }




}
