/*
 * Lists jobs for one shortcut type read from the intent. Types other than 4 query the "job" class
 * by its string type field, while type 4 queries the current user's collect actions with their
 * jobs included. The adapter is chosen once from the type and shares the jobs list that
 * JobListFindCallback clears and refills before notifying it.
 */
package com.ixlefen.shell.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.ixlefen.shell.R;
import com.ixlefen.shell.comm.BaseActivity;
import com.ixlefen.shell.data.model.JobData;
import com.ixlefen.shell.ui.adapter.FavoriteAdapter;
import com.ixlefen.shell.ui.adapter.JobAdapter;
import com.ixlefen.shell.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened from the home shortcuts with the int extra "type": 2 hot jobs and 3 nearby jobs, the jobs
 * of that type; 4 the jobs the current user collected.
 */
public class JobListActivity extends BaseActivity implements View.OnClickListener {
    private int type;
    private List<JobData> jobs;
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joblist_act);
        // A missing extra falls back to 2; a value other than 2, 3 or 4 still queries jobs of that
        // type but is titled as favorites.
        type = getIntent().getIntExtra("type", 2);

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(type == 2 ? "热门兼职" : type == 3 ? "附近兼职" : "我的收藏");
        ImageView leftIcon = (ImageView) findViewById(R.id.left_icon);
        leftIcon.setImageResource(R.drawable.chat_back);
        leftIcon.setOnClickListener(this);

        RecyclerView jobRecycle = (RecyclerView) findViewById(R.id.job_recycle);
        jobRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        jobs = new ArrayList<JobData>();
        // FavoriteAdapter is used only for type 4; the row types the callback assigns match this
        // choice.
        adapter = type == 4 ? new FavoriteAdapter(jobs, this) : new JobAdapter(jobs, this);
        jobRecycle.setAdapter(adapter);
        queryJobs();
    }

    private void queryJobs() {
        // With type 4 and no signed-in user nothing is queried, so the list stays empty and no
        // toast shows.
        if (type != 4) {
            AVQuery<AVObject> query = new AVQuery<AVObject>("job");
            // The type column is compared as a string, so the int 3 matches a stored value of "3".
            query.whereEqualTo("type", String.valueOf(type));
            query.findInBackground(new JobListFindCallback());
        } else if (AVUser.getCurrentUser() != null) {
            // the user's collect actions (type "1"), each with its job
            AVObject user = AVObject.createWithoutData("_User", AVUser.getCurrentUser().getObjectId());
            AVQuery<AVObject> query = new AVQuery<AVObject>("jobaction");
            query.whereEqualTo("user_id", user);
            query.whereEqualTo("type", "1");
            // Including job_id loads each referenced job together with its action, so the callback
            // can read it through getAVObject without another request.
            query.include("job_id");
            query.findInBackground(new JobListFindCallback());
        }
    }

    class JobListFindCallback extends FindCallback<AVObject> {

        @Override
        public void done(List<AVObject> list, AVException e) {
            if (e == null) {
                jobs.clear();
                for (AVObject item : list) {
                    if (type == 4) {
                        // Favorite rows carry the included job, not the action itself, and use
                        // favorite_item as their type.
                        jobs.add(new JobData(item.getAVObject("job_id"), R.layout.favorite_item));
                    } else {
                        jobs.add(new JobData(item, R.layout.home_info_item));
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(JobListActivity.this, "获取失败");
            }
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
