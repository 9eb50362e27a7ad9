/*
 * Runs HomeFragment's refresh flow, but titles the page 全部, uses JobAdapter and adds one row per
 * job without a header row.
 */
package com.ixlefen.shell.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.ixlefen.shell.R;
import com.ixlefen.shell.data.model.JobData;
import com.ixlefen.shell.ui.adapter.JobAdapter;

import java.util.List;

/**
 * All tab: the home list of every job, newest first, without the header.
 */
public class WholeFragment extends HomeFragment {

    /**
     * Unlike the parent, this sets no left icon and no click listener.
     */
    @Override
    protected RecyclerView.Adapter init(View view, List<JobData> rows) {
        ((TextView) view.findViewById(R.id.title)).setText("全部");
        return new JobAdapter(rows, getActivity());
    }

    @Override
    protected void addRows(List<JobData> rows, List<AVObject> jobs) {
        // Three jobs give three rows here, one fewer than on the home list.
        for (AVObject job : jobs) {
            rows.add(new JobData(job, R.layout.home_info_item));
        }
    }
}
