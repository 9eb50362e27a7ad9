/*
 * Binds job listings to rows showing image, title, price and style, where each JobData's data is
 * the job AVObject. Every item gets a JobViewHolder whatever its view type. Tapping a row opens
 * JobdetailsActivity with the job's object id, provided a Context was given through the
 * two-argument constructor.
 */
package com.ixlefen.shell.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.ixlefen.shell.R;
import com.ixlefen.shell.data.model.JobData;
import com.ixlefen.shell.ui.JobdetailsActivity;
import com.ixlefen.shell.utils.ImageLoadUtils;

import java.util.List;

public class JobAdapter extends BaseJobAdapter {

    /**
     * Null when the one-argument constructor is used, which makes row taps do nothing.
     */
    private Context context;

    public JobAdapter(List<JobData> jobs) {
        super(jobs);
    }

    public JobAdapter(List<JobData> jobs, Context context) {
        this(jobs);
        this.context = context;
    }


    @Override
    public void bindItem(int position, RecyclerView.ViewHolder holder) {
        // Any holder of another class is ignored.
        if (holder == null || !(holder instanceof JobViewHolder)) {
            return;
        }
        JobViewHolder jobHolder = (JobViewHolder) holder;
        List<JobData> jobs = getJobs();
        // Positions at or past the list size bind nothing.
        if (jobs != null && jobs.size() > position) {
            JobData jobData = jobs.get(position);
            if (jobData != null) {
                // Only AVObject data is bound; null or other data leaves the row untouched.
                AVObject jobItem = jobData.getData() != null && jobData.getData() instanceof AVObject ? (AVObject) jobData.getData() : null;
                if (jobItem != null) {
                    String title = jobItem.getString("title");
                    String price = jobItem.getString("price");
                    // The job's style field fills the style view.
                    String type = jobItem.getString("style");
                    AVFile avFile = jobItem.getAVFile("image");
                    // A missing image file sends the placeholder www to the loader instead of
                    // null.
                    String url = avFile == null ? "www" : avFile.getUrl();
                    ImageLoadUtils.loadImage(jobHolder.img, url);
                    jobHolder.title.setText(title);
                    jobHolder.price.setText(price);
                    jobHolder.style.setText(type);
                    jobHolder.infoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Taps are ignored when no context was given.
                            if (context == null) {
                                return;
                            }
                            Intent intent = new Intent(context, JobdetailsActivity.class);
                            intent.putExtra("objectId", jobItem.getObjectId());
                            context.startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType, View view) {
        // All view types share one holder class, so every layout used must contain the ids read
        // below.
        return new JobViewHolder(view);
    }


    /**
     * Public fields let the adapter set text and listeners directly.
     */
    public class JobViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView title;
        public TextView price;
        public TextView style;
        public LinearLayout infoLayout;

        public JobViewHolder(View view) {
            super(view);
            this.infoLayout = (LinearLayout) view.findViewById(R.id.info_layout);
            this.img = (ImageView) view.findViewById(R.id.img);
            this.title = (TextView) view.findViewById(R.id.title);
            this.price = (TextView) view.findViewById(R.id.price);
            this.style = (TextView) view.findViewById(R.id.style);
        }
    }
}
