/*
 * Base RecyclerView adapter over a list of JobData. Each item's data type is used as the view
 * type, and onCreateViewHolder inflates that value as a layout resource. Building and binding
 * holders is left to subclasses through createItemHolder and bindItem.
 */
package com.ixlefen.shell.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlefen.shell.data.model.JobData;

import java.util.List;

public abstract class BaseJobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is held as given, not copied, so outside changes show up in the counts and
     * rows.
     */
    private List<JobData> jobs;

    public BaseJobAdapter(List<JobData> jobs) {
        this.jobs = jobs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the view type is the layout resource id
        return createItemHolder(viewType, LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(position, holder);
    }

    public List<JobData> getJobs() {
        return jobs;
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here becomes the layout id in onCreateViewHolder, so getDataType must
        // return a valid layout resource.
        return jobs.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }


    public abstract void bindItem(int position, RecyclerView.ViewHolder holder);

    public abstract RecyclerView.ViewHolder createItemHolder(int viewType, View view);

}
