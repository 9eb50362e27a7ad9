/*
 * Binds favorite jobs to rows showing an image, title, price, style and count, where each
 * JobData's data is the job AVObject itself. The image comes from the job's image file. Tapping a
 * row opens JobdetailsActivity with the job's object id when a Context is present.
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

public class FavoriteAdapter extends BaseJobAdapter {

    private Context context;

    public FavoriteAdapter(List<JobData> jobs, Context context) {
        super(jobs);
        this.context = context;
    }


    @Override
    public void bindItem(int position, RecyclerView.ViewHolder holder) {
        // Holders of other classes are ignored.
        if (holder == null || !(holder instanceof FavoriteViewHolder)) {
            return;
        }
        FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;
        List<JobData> jobs = getJobs();
        // A position at or beyond the list size leaves the row unbound.
        if (jobs != null && jobs.size() > position) {
            JobData jobData = jobs.get(position);
            if (jobData != null) {
                // The instanceof check makes data that is not an AVObject bind nothing instead of
                // failing on the cast.
                AVObject jobItem = jobData.getData() != null && jobData.getData() instanceof AVObject ? (AVObject) jobData.getData() : null;
                if (jobItem != null) {
                    String title = jobItem.getString("title");
                    String price = jobItem.getString("price");
                    String style = jobItem.getString("style");
                    String nums = jobItem.getString("nums");
                    AVFile avFile = jobItem.getAVFile("image");
                    // With no image file, the loader is given the placeholder string www rather
                    // than null.
                    String url = avFile == null ? "www" : avFile.getUrl();
                    ImageLoadUtils.loadImage(viewHolder.img, url);

                    viewHolder.title.setText(title);
                    viewHolder.price.setText(price);
                    viewHolder.style.setText(style);
                    viewHolder.nums.setText(nums);

                    // The listener captures jobItem, so each bind replaces the previous listener
                    // with one for the current job.
                    viewHolder.wholeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The context can still be null if the caller passed null, and then
                            // the tap is ignored.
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
        return new FavoriteViewHolder(view);
    }

    /**
     * Fields are public so the outer adapter can fill them; each id must exist in the inflated
     * layout or that field stays null.
     */
    public class FavoriteViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout wholeLayout;
        public ImageView img;
        public TextView title;
        public TextView price;
        public TextView style;
        public TextView nums;

        public FavoriteViewHolder(View view) {
            super(view);
            this.wholeLayout = (LinearLayout) view.findViewById(R.id.whole_layout);
            this.img = (ImageView) view.findViewById(R.id.img);
            this.title = (TextView) view.findViewById(R.id.title);
            this.price = (TextView) view.findViewById(R.id.price);
            this.style = (TextView) view.findViewById(R.id.style);
            this.nums = (TextView) view.findViewById(R.id.nums);
        }
    }
}
