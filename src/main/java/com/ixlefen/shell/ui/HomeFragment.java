/*
 * Shows the cloud "job" records in a pull-to-refresh list. onCreateView builds the list, lets init
 * pick the title bar and adapter, and triggers an automatic refresh. Each refresh queries all jobs
 * ordered by createdAt descending. The callback rebuilds the shared rows list through addRows and
 * then notifies the adapter, so the fragment and the adapter must keep one list instance.
 * WholeFragment overrides init and addRows to reuse the same flow without the header.
 */
package com.ixlefen.shell.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.ixlefen.shell.R;
import com.ixlefen.shell.comm.BaseFragment;
import com.ixlefen.shell.data.model.JobData;
import com.ixlefen.shell.ui.adapter.HomeAdapter;
import com.ixlefen.shell.ui.callback.Refresher;
import com.ixlefen.shell.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: a banner header with four shortcuts, then every job, newest first.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private SmartRefreshLayout homeRefresh;
    /**
     * Owned by this fragment and handed to the adapter; refreshes change it in place rather than
     * replace it, so the adapter keeps reading the same list.
     */
    private List<JobData> rows;
    private RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.job_fragment, container, false);
        RecyclerView homeRecycle = (RecyclerView) view.findViewById(R.id.job_recycle);
        homeRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Created before init is called so that the adapter receives this exact instance.
        rows = new ArrayList<JobData>();
        adapter = init(view, rows);
        homeRecycle.setAdapter(adapter);
        homeRefresh = (SmartRefreshLayout) view.findViewById(R.id.job_Refresh);
        homeRefresh.setOnRefreshListener(new HomeRefreshListener());
        // autoRefresh fires HomeRefreshListener, so the first load needs no pull gesture from the
        // user.
        homeRefresh.autoRefresh();
        return view;
    }

    /**
     * Sets up the title bar and gives the adapter over the rows.
     */
    protected RecyclerView.Adapter init(View view, List<JobData> rows) {
        ((TextView) view.findViewById(R.id.title)).setText("首页");
        ImageView leftIcon = (ImageView) view.findViewById(R.id.left_icon);
        leftIcon.setImageResource(R.drawable.menu);
        leftIcon.setOnClickListener(this);
        return new HomeAdapter(rows, getActivity());
    }

    /**
     * The header's banner shows every job, then one row per job.
     */
    protected void addRows(List<JobData> rows, List<AVObject> jobs) {
        // The header row carries the whole job list as its payload, and its layout id as data type
        // lets the adapter pick the header view; three jobs therefore give four rows.
        rows.add(new JobData(jobs, R.layout.home_header_item));
        for (AVObject job : jobs) {
            rows.add(new JobData(job, R.layout.home_info_item));
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Hides the page's root view when the fragment is not the current menu page, so only the
        // selected tab's page shows; getView is null before onCreateView, hence the check.
        super.setMenuVisibility(menuVisible);
        View view = getView();
        if (view != null) {
            view.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The left icon asks the activity to refresh: MainActivity opens login or its side menu.
     */
    @Override
    public void onClick(View v) {
        if (getActivity() instanceof Refresher) {
            ((Refresher) getActivity()).refresh();
        }
    }

    class HomeRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            AVQuery<AVObject> query = new AVQuery<AVObject>("job");
            query.orderByDescending("createdAt");
            query.findInBackground(new HomeFindCallback());
        }
    }

    class HomeFindCallback extends FindCallback<AVObject> {

        @Override
        public void done(List<AVObject> list, AVException e) {
            // Stops the refresh spinner on success and on failure alike.
            homeRefresh.finishRefresh();
            if (e == null) {
                // Clearing first keeps repeated refreshes from duplicating rows.
                rows.clear();
                addRows(rows, list);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(getActivity(), "获取失败");
            }
        }
    }
}
