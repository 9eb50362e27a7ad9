/*
 * Binds enrollment records to rows that show the enrolled job's title, date and price. Each
 * record's data is an AVObject whose job_id field points to the job. Tapping the row opens
 * JobdetailsActivity with that job's object id. Tapping the cancel control asks the hosting
 * MyEnrollActivity to cancel using the enrollment record's own object id. Both taps do something
 * only when a Context was passed to the two-argument constructor.
 */
package com.ixlefen.shell.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.ixlefen.shell.R;
import com.ixlefen.shell.data.model.JobData;
import com.ixlefen.shell.ui.JobdetailsActivity;
import com.ixlefen.shell.ui.MyEnrollActivity;

import java.util.List;

public class EnrollAdapter extends BaseJobAdapter {


    /**
     * Stays null when the one-argument constructor is used, and then both click handlers do
     * nothing.
     */
    private Context context;

    public EnrollAdapter(List<JobData> jobs) {
        super(jobs);
    }

    public EnrollAdapter(List<JobData> jobs, Context context) {
        this(jobs);
        this.context = context;
    }

    @Override
    public void bindItem(int position, RecyclerView.ViewHolder holder) {
        // Holders of any other class are left unbound.
        if (holder == null || !(holder instanceof EnrollViewHolder)) {
            return;
        }
        EnrollViewHolder viewHolder = (EnrollViewHolder) holder;
        List<JobData> jobs = getJobs();
        // Skips positions past the end of the list; for example, with three items, position 3
        // binds nothing.
        if (jobs != null && jobs.size() > position) {
            JobData jobData = jobs.get(position);
            if (jobData != null) {
                // The data is cast straight to AVObject as the enrollment record; the record
                // itself is used again later for the cancel id.
                AVObject jobItem = jobData.getData() != null ? (AVObject) jobData.getData() : null;
                if (jobItem != null) {
                    // The job linked through job_id supplies every displayed field; if it is
                    // absent, no text or listeners are set for this row.
                    final AVObject jobObject = jobItem.getAVObject("job_id");
                    if (jobObject != null) {
                        String title = jobObject.getString("title");
                        String date = jobObject.getString("date");
                        String price = jobObject.getString("price");
                        viewHolder.title.setText(title);
                        viewHolder.date.setText(date);
                        viewHolder.price.setText(price);

                        // A new listener is set on every bind, so a recycled holder always points
                        // at the job of its current position.
                        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Navigates by the linked job's object id, not the enrollment
                                // record's.
                                if (context != null) {
                                    Intent intent = new Intent(context, JobdetailsActivity.class);
                                    intent.putExtra("objectId", jobObject.getObjectId());
                                    context.startActivity(intent);
                                }
                            }
                        });

                        viewHolder.cancelSignUp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancellation is handed to the host only when the context is a
                                // MyEnrollActivity, otherwise the tap is ignored; the id sent is
                                // the enrollment record's, not the job's.
                                if (context != null && context instanceof MyEnrollActivity) {
                                    ((MyEnrollActivity) context).cancelEnroll(jobItem.getObjectId());
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType, View view) {
        return new EnrollViewHolder(view);
    }

    /**
     * Looks up the row's views once per inflated layout so that later binds reuse them.
     */
    public class EnrollViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        private TextView date;

        private TextView price;

        private LinearLayout itemLayout;
        private TextView cancelSignUp;

        public EnrollViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.title);
            this.price = (TextView) view.findViewById(R.id.price);
            this.date = (TextView) view.findViewById(R.id.date);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
            this.cancelSignUp = (TextView) view.findViewById(R.id.cancel_sign_up);
        }
    }
}
