/*
 * Lists the signed-in user's enrollments, stored as jobaction records in the AVOS cloud backend,
 * and lets the user cancel one. onCreate binds views and calls init. init hands enrollItems to an
 * EnrollAdapter and starts an automatic refresh, and every refresh queries records of type 2. The
 * query callback stops the spinner and then either refills enrollItems in place and notifies the
 * adapter, or shows a failure toast. cancelEnroll shows a confirm dialog; its click handler
 * deletes the record by objectId through a cloud query and reloads the list on success.
 */
package com.ixlefen.shell.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVCloudQueryResult;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.CloudQueryCallback;
import com.avos.avoscloud.FindCallback;
import com.ixlefen.shell.R;
import com.ixlefen.shell.comm.BaseActivity;
import com.ixlefen.shell.data.model.JobData;
import com.ixlefen.shell.ui.adapter.EnrollAdapter;
import com.ixlefen.shell.utils.ConfirmDialog;
import com.ixlefen.shell.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyEnrollActivity  extends BaseActivity   implements View.OnClickListener{

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.myenroll_recycle)
    RecyclerView myenrollRecycle;
    @BindView(R.id.myenroll_Refresh)
    SmartRefreshLayout myenrollRefresh;

    private List<JobData> enrollItems;
    private EnrollAdapter enrollAdapter;
    private ConfirmDialog confirmDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myenroll_act);
        ButterKnife.bind(this);
        confirmDialog=new ConfirmDialog();
        init();
    }

    private void init(){
        title.setText("我的报名");
        leftIcon.setImageResource(R.drawable.chat_back);
        leftIcon.setOnClickListener(this);

        myenrollRecycle.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        enrollItems=new ArrayList<JobData>();
        enrollAdapter=new EnrollAdapter(enrollItems,this);
        myenrollRecycle.setAdapter(enrollAdapter);

        myenrollRefresh.setOnRefreshListener(new EnrollRefreshListener());
        // autoRefresh triggers the listener below, so the first load takes the same path as a
        // pull-to-refresh.
        myenrollRefresh.autoRefresh();
    }

     class EnrollRefreshListener implements OnRefreshListener {

         @Override
         public void onRefresh(RefreshLayout refreshlayout) {
             // 2 is the only type this class ever queries, here and after a cancel, so the screen
             // shows only records whose type field is the string "2".
             queryEnrollments(2);
         }

     }

    // Loads the current user's job actions of the given type, newest first
    private void queryEnrollments(int type) {
        // With no signed-in user no query runs, but the refresh must still be finished or the
        // spinner would keep spinning.
        if (AVUser.getCurrentUser() != null) {
            // A pointer built from the user's objectId alone, so the user_id filter can match the
            // _User record without fetching it first.
            AVObject avObject = AVObject.createWithoutData("_User", AVUser.getCurrentUser().getObjectId());
            AVQuery<AVObject> query = new AVQuery<AVObject>("jobaction");
            query.orderByDescending("createdAt");
            query.whereEqualTo("user_id", avObject);
            query.whereEqualTo("type", String.valueOf(type));
            // include asks the server to return the object behind the job_id pointer with its
            // fields, not only its id.
            query.include("job_id");
            query.findInBackground(new EnrollFindCallback());
        } else {
            myenrollRefresh.finishRefresh();
        }
    }
       class EnrollFindCallback extends FindCallback<AVObject>{

           @Override
           public void done(List<AVObject> list, AVException e) {
               // Finished before the error check, so the spinner stops on both success and
               // failure.
               myenrollRefresh.finishRefresh();
               if (e == null) {
                   // 数据获取成功，展示数据
                   showEnrollments(list);
               } else {
                   ToastUtils.showToast(MyEnrollActivity.this, "获取失败");
                  
               }
           }
       }
    private void showEnrollments(List<AVObject> list){
        enrollItems.clear();
        // A null or empty result, or null entries, leave fewer or no rows, but the adapter is
        // still notified, so the old rows are cleared.
        if(list!=null&&!list.isEmpty()){

            for (int i = 0;i<list.size(); i++) {
                AVObject item=list.get(i);
                if(item!=null){
                    enrollItems.add(new JobData(item, R.layout.myenroll_item));
                }

            }
        }
        enrollAdapter.notifyDataSetChanged();
    }

    public void cancelEnroll(final String enrollId){
        confirmDialog.show(this, "", "是否取消报名", "取消", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              showProgress(true);
               // The objectId is bound to the ? marker from the trailing argument, not joined into
               // the SQL text.
               String sql = "delete from jobaction where objectId=?";
                AVQuery.doCloudQueryInBackground(sql,new EnrollCancelCallback(),enrollId);

            }

            class EnrollCancelCallback extends CloudQueryCallback<AVCloudQueryResult> {
                @Override
                public void done(AVCloudQueryResult result, AVException e) {
                    // Progress is hidden first so it closes whatever the outcome; on success the
                    // list is reloaded so the deleted record disappears.
                    showProgress(false);
                    if (e == null) {
                       ToastUtils.showToast(MyEnrollActivity.this,"取消成功");
                        queryEnrollments(2);
                    } else {
                        ToastUtils.showToast(MyEnrollActivity.this,"取消失败");
                    }
                }
            }
        },null);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_icon:
                finish();
                break;
            default:
                break;
        }

    }
}
