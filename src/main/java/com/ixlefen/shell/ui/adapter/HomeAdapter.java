/*
 * Drives a mixed list holding a header row, made of a banner and four shortcut buttons, and job
 * rows. The kind of row is chosen by each JobData's data type, which is also its layout id. The
 * header's data is a list of AVObjects whose image files feed the banner, while job rows show
 * image, title, price and style and open JobdetailsActivity. The shortcuts open JobListActivity
 * with type 2, 3 or 4, or open MyEnrollActivity. The favorites and enrollment shortcuts send
 * anyone without a current AVUser to LoginActivity instead. All navigation needs the Context from
 * the two-argument constructor.
 */
package com.ixlefen.shell.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.ixlefen.shell.R;
import com.ixlefen.shell.data.model.JobData;
import com.ixlefen.shell.ui.JobListActivity;
import com.ixlefen.shell.ui.JobdetailsActivity;
import com.ixlefen.shell.ui.LoginActivity;
import com.ixlefen.shell.ui.MyEnrollActivity;
import com.ixlefen.shell.utils.GlideImageLoader;
import com.ixlefen.shell.utils.ImageLoadUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseJobAdapter {

    /**
     * Null with the one-argument constructor; every click handler then returns without navigating.
     */
    private Context context;

    public HomeAdapter(List<JobData> jobs) {
        super(jobs);
    }

    public HomeAdapter(List<JobData> jobs, Context context) {
        this(jobs);
        this.context = context;
    }

    @Override
    public void bindItem(int position, RecyclerView.ViewHolder holder) {
        if (holder == null) {
            return;
        }
        JobData jobData;
        // The holder's class, chosen in createItemHolder from the layout id, decides which branch
        // binds this position.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            Banner banner = headerHolder.banner;
            // The loader and images are set again on each bind, and start runs with whatever was
            // collected, even an empty list.
            banner.setImageLoader(new GlideImageLoader());

            List<String> bannerUrls = new ArrayList<>();

            List<JobData> jobs = getJobs();
            if (jobs != null && jobs.size() > position) {
                jobData = jobs.get(position);
                // Header data is cast unchecked to a List of AVObject; a null list leaves the
                // banner with no images.
                List<AVObject> bannerObjects = jobData.getData() != null ? (List<AVObject>) jobData.getData() : null;
                if (bannerObjects != null) {
                    for (int i = 0; i < bannerObjects.size(); i++) {
                        AVObject avObject = bannerObjects.get(i);
                        // Null entries are skipped, so they add no url.
                        if (avObject != null) {
                            AVFile avFile = avObject.getAVFile("image");
                            String url = avFile == null ? "www" : avFile.getUrl();
                            bannerUrls.add(url);
                        }
                    }
                }
            }

            banner.setImages(bannerUrls);
            banner.start();
            // Fresh listener objects are attached each bind; they read the adapter's context only
            // when clicked.
            headerHolder.hotJob.setOnClickListener(new HotJobClickListener());
            headerHolder.nearJob.setOnClickListener(new NearJobClickListener());
            headerHolder.collectJob.setOnClickListener(new CollectJobClickListener());
            headerHolder.mySignUp.setOnClickListener(new MySignUpClickListener());
        } else if (holder instanceof InfoViewHolder) {
            InfoViewHolder infoHolder = (InfoViewHolder) holder;

            List<JobData> jobs = getJobs();
            if (jobs != null && jobs.size() > position) {
                jobData = jobs.get(position);
                if (jobData != null) {
                    // The instanceof check keeps non-AVObject data from being cast, and such rows
                    // stay unbound.
                    AVObject jobItem = jobData.getData() != null && jobData.getData() instanceof AVObject ? (AVObject) jobData.getData() : null;
                    if (jobItem != null) {

                        String title = jobItem.getString("title");
                        String price = jobItem.getString("price");
                        String type = jobItem.getString("style");
                        AVFile avFile = jobItem.getAVFile("image");
                        // A job without an image file passes the placeholder www to the loader.
                        String url = avFile == null ? "www" : avFile.getUrl();
                        ImageLoadUtils.loadImage(infoHolder.img, url);
                        infoHolder.title.setText(title);
                        infoHolder.price.setText(price);
                        infoHolder.style.setText(type);
                        infoHolder.infoLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType, View view) {
        // Stays null for any layout id other than the two home layouts.
        RecyclerView.ViewHolder viewHolder = null;
        // Debug log of each view type for which a holder is built.
        Log.d("-----------", "createItemHolder: =======" + viewType);
        // The layout id is compared with viewType because onCreateViewHolder passes the layout
        // resource as the type.
        if (viewType == R.layout.home_header_item) {
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == R.layout.home_info_item) {
            viewHolder = new InfoViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Holds the banner and the four shortcut containers of the header layout.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public Banner banner;
        public LinearLayout hotJob;
        public LinearLayout nearJob;
        public LinearLayout collectJob;
        public LinearLayout mySignUp;

        public HeaderViewHolder(View view) {
            super(view);
            this.banner = (Banner) view.findViewById(R.id.banner);
            this.hotJob = (LinearLayout) view.findViewById(R.id.hot_job);
            this.nearJob = (LinearLayout) view.findViewById(R.id.near_job);
            this.collectJob = (LinearLayout) view.findViewById(R.id.collect_job);
            this.mySignUp = (LinearLayout) view.findViewById(R.id.mysign_up);
        }
    }

    class HotJobClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (context != null) {
                Intent intent = new Intent(context, JobListActivity.class);
                // The type extra is read by JobListActivity; this shortcut sends 2, the near
                // shortcut 3, and the favorites shortcut 4.
                intent.putExtra("type", 2);
                context.startActivity(intent);
            }
        }
    }

    class NearJobClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (context != null) {
                Intent intent = new Intent(context, JobListActivity.class);
                intent.putExtra("type", 3);
                context.startActivity(intent);
            }
        }
    }

    class CollectJobClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (context == null) {
                return;
            }
            // Favorites need a signed-in user; without one, LoginActivity opens and the list is
            // not shown.
            AVUser user = AVUser.getCurrentUser();
            if (user != null) {
                Intent intent = new Intent(context, JobListActivity.class);
                intent.putExtra("type", 4);//收藏
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent(context, LoginActivity.class));
            }

        }
    }

    class MySignUpClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (context == null) {
                return;
            }
            // Same sign-in check as favorites: a current user opens MyEnrollActivity, otherwise
            // LoginActivity opens.
            AVUser user = AVUser.getCurrentUser();
            if (user != null) {
                context.startActivity(new Intent(context, MyEnrollActivity.class));
            } else {
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        }
    }


    /**
     * Holder for job rows, filled from the home_info_item layout with the same view ids as
     * JobAdapter's holder.
     */
    public class InfoViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView title;
        public TextView price;
        public TextView style;
        public LinearLayout infoLayout;

        public InfoViewHolder(View view) {
            super(view);
            this.infoLayout = (LinearLayout) view.findViewById(R.id.info_layout);
            this.img = (ImageView) view.findViewById(R.id.img);
            this.title = (TextView) view.findViewById(R.id.title);
            this.price = (TextView) view.findViewById(R.id.price);
            this.style = (TextView) view.findViewById(R.id.style);
        }
    }
}
