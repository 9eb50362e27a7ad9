/*
 * Shows one job record, loaded by the id passed in the starting intent, and lets the signed-in
 * user bookmark it, remove the bookmark, or sign up for it. Each resume fetches the job and fills
 * the text views. If a user is signed in, it then queries the jobaction table twice for this user
 * and job, once per action type, to set the collected and signedUp flags. Bookmarking and signing
 * up each save a new jobaction row whose type is "1" or "2". Removing a bookmark deletes that row
 * by its id through a cloud query. Every result path ends in refreshButtons, which redraws the
 * star icon and the sign-up button from the two flags.
 */
package com.ixlefen.shell.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVCloudQueryResult;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.CloudQueryCallback;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.ixlefen.shell.R;
import com.ixlefen.shell.comm.BaseActivity;
import com.ixlefen.shell.utils.ConfirmDialog;
import com.ixlefen.shell.utils.ImageLoadUtils;
import com.ixlefen.shell.utils.ToastUtils;

import java.util.List;

/**
 * 工作详情
 *
 */

public class JobdetailsActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.address)
    TextView  address;
    @BindView(R.id.date)
    TextView  date;
    @BindView(R.id.detail)
    TextView  detail;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.left_icon)
    ImageView  leftIcon;
    @BindView(R.id.nums)
    TextView  nums;
    @BindView(R.id.price)
    TextView  price;
    @BindView(R.id.right_icon)
    ImageView  rightIcon;
    @BindView(R.id.rigth)
    TextView  rigth;
    @BindView(R.id.sign_up)
    LinearLayout  signUp;
    @BindView(R.id.sign_up_text)
    TextView  signUpText;
    @BindView(R.id.title)
    TextView  title;
    @BindView(R.id.title_job)
    TextView  titleJob;

    /**
     * Id of the job record, replaced in onCreate by the intent extra. The extra is null when
     * absent, and onResume then skips loading because TextUtils.isEmpty treats null as empty.
     */
    private String objectId="";
    /**
     * Id of this user's bookmark row in jobaction, set from a save result or a query result;
     * cancelCollect deletes the row by this id.
     */
    private String collectId;
    private ConfirmDialog dialogHelper;
    /**
     * Both flags start false and are set only by save, query or delete callbacks; refreshButtons
     * is the only reader that draws from them.
     */
    private boolean collected;
    private boolean signedUp;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jobdetails_layout);
        ButterKnife.bind(this);
        objectId = getIntent().getStringExtra("objectId");
        init();
        // Created after init, but before any click can reach saveAction or cancelCollect, both of
        // which use it.
        dialogHelper = new ConfirmDialog();
    }

    private void init(){
        title.setText("工作详情");
        leftIcon.setImageResource(R.drawable.chat_back);
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        signUp.setOnClickListener(this);
    }

    @Override public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_icon:
                // Without a signed-in user the star opens login. Otherwise it toggles: it saves a
                // bookmark when not collected, or asks to delete the known bookmark row. When
                // collected is true but collectId is empty, nothing happens.
                if (AVUser.getCurrentUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (!collected) {
                        saveAction(1);
                    } else {
                        if (!TextUtils.isEmpty(collectId)) {
                            cancelCollect(collectId);
                        }
                    }
                }
                break;
            case R.id.sign_up:
                // Once signedUp is true, refreshButtons disables this button, so an enabled tap is
                // the only way to reach saveAction(2).
                if (AVUser.getCurrentUser() != null) {
                    saveAction(2);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Loading on every resume also re-runs the action queries after a return from
        // LoginActivity, because showJobDetail queries only when a user exists.
        if (!TextUtils.isEmpty(objectId)) {
            loadJob(objectId);
        }
    }

    /**
     * Saves a jobaction row that points to the current user and job, with type 1 for a bookmark or
     * 2 for a sign-up, stored as a string. No existing row of the same type is looked up first. On
     * success the matching flag is set, and for a bookmark the new row's id becomes collectId. On
     * failure the flags stay as they were.
     */
    private void saveAction(final int type)
    {
        if (AVUser.getCurrentUser() != null) {
            // createWithoutData builds id-only references to the user and job records, so nothing
            // is fetched before the save.
            final AVObject user = AVObject.createWithoutData("_User", AVUser.getCurrentUser().getObjectId());
            AVObject job = AVObject.createWithoutData("job", objectId);
            final AVObject action = new AVObject("jobaction");
            action.put("user_id", user);
            action.put("job_id", job);
            action.put("type", String.valueOf(type));
            showProgress(true);
            action.saveInBackground(new SaveCallback() {
                @Override public void done(AVException e)
                {
                    showProgress(false);
                    if (e == null) {
                        if (type == 1) {
                            collected = true;
                            // The row's object id is read inside the callback because it is
                            // assigned only once the save has completed.
                            collectId=action.getObjectId();
                            dialogHelper.show(JobdetailsActivity.this,"","收藏成功","","知道了");
                        } else {
                            signedUp = true;
                            dialogHelper.show(JobdetailsActivity.this,"","报名成功","","知道了");
                        }
                    } else {
                        if (type == 1) {
                            ToastUtils.showToast(JobdetailsActivity.this, "收藏失败");
                        } else {
                            ToastUtils.showToast(JobdetailsActivity.this, "报名失败");
                        }
                    }
                    // Runs on success and on failure alike, so the buttons always reflect the
                    // current flags.
                    refreshButtons();
                }
            });
        }
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(final String objectId)
    {
        // The listener given to the confirm dialog runs the delete. The cql binds the row id to
        // the ? placeholder instead of joining it into the statement text.
        dialogHelper.show(this, "", "是否取消收藏", "取消", "确认", new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                showProgress(true);
                String cql = "delete from jobaction where objectId=?";
                AVQuery.doCloudQueryInBackground(cql, new CancelCollectCallback(), objectId);
            }

            class CancelCollectCallback extends CloudQueryCallback<AVCloudQueryResult> {
                @Override public void done(AVCloudQueryResult avCloudQueryResult, AVException e)
                {
                    showProgress(false);
                    if (e == null) {
                        ToastUtils.showToast(JobdetailsActivity.this, "取消成功");
                        // Only collected is cleared. collectId still holds the deleted id, but
                        // onClick reads it only while collected is true.
                        collected = false;
                    } else {
                        ToastUtils.showToast(JobdetailsActivity.this, "取消失败");
                    }
                    refreshButtons();
                }
            }

        }, null);
    }

    /**
     * Finds rows matching this user, job and type, then hands the result to onActionQueried.
     * Without a signed-in user it does nothing, so no redraw comes from here.
     */
    private void queryAction(final int type)
    {
        if (AVUser.getCurrentUser() != null) {
            AVObject user = AVObject.createWithoutData("_User", AVUser.getCurrentUser().getObjectId());
            AVObject job = AVObject.createWithoutData("job", objectId);
            AVQuery query = new AVQuery("jobaction");
            query.whereEqualTo("user_id", user);
            query.whereEqualTo("job_id", job);
            query.whereEqualTo("type", String.valueOf(type));
            query.findInBackground(new FindCallback<AVObject>() {
                @Override public void done(List<AVObject> list, AVException e)
                {
                    onActionQueried(type, list, e);
                }
            });
        }
    }

    /**
     * Sets the type's flag only when the query succeeded and returned at least one row. A null
     * list, an empty list or an error leaves both flags unchanged. For type 1 the first row's id
     * becomes collectId; with two matching bookmark rows, the one first in the list wins.
     */
    private void onActionQueried(int type, List<AVObject> list, AVException e)
    {
        if (list != null && e == null&&!list.isEmpty()) {
            if (type == 1) {
                if (list.get(0) != null) {
                    collectId=list.get(0).getObjectId();
                }
                collected = true;
            } else {
                signedUp = true;
            }
        }
        // Called once per query, so when both queries run the buttons are redrawn twice, in
        // whatever order the callbacks arrive.
        refreshButtons();
    }

    private void refreshButtons()
    {
        if (collected) {
            rightIcon.setImageResource(R.drawable.collect_already);
        } else {
            rightIcon.setImageResource(R.drawable.collect_no);
        }
        if (signedUp) {
            signUpText.setText("已报名");
            // Disabling the layout stops further sign-up taps after a successful save or query.
            signUp.setEnabled(false);
        } else {
            signUpText.setText("报名");
            signUp.setEnabled(true);
        }
    }

    private void loadJob(String objectId)
    {
        // getInBackground fetches the job by id; JobLoadCallback hides the progress indicator and
        // passes the result to showJobDetail.
        AVQuery<AVObject> queryObject = new AVQuery<>("job");
        showProgress(true);
        queryObject.getInBackground(objectId, new JobLoadCallback());
    }

    class JobLoadCallback extends GetCallback<AVObject> {
        @Override public void done(AVObject avObject, AVException e)
        {
            showProgress(false);
            showJobDetail(avObject, e);
        }
    }

    private void showJobDetail(AVObject avObject, AVException e)
    {
        // A null object or an error shows a no-information toast and leaves every view untouched.
        if (avObject != null && e == null) {
            String jobTitle = avObject.getString("title");
            String jobPrice = avObject.getString("price");
            String jobType = avObject.getString("style");
            String jobDate = avObject.getString("date");
            String jobPeopleCount = avObject.getString("nums");
            String address = avObject.getString("address");
            String jobDetail = avObject.getString("detail");
            AVFile file = avObject.getAVFile("image");
            // When the record has no image file, a fixed literal string is passed to the loader in
            // place of a URL.
            ImageLoadUtils.loadImage(img, file == null ? "www" : file.getUrl());
            titleJob.setText(jobTitle);
            price.setText(jobPrice);
            nums.setText(jobPeopleCount);
            date.setText(jobDate);
            this.address.setText(address);
            detail.setText(jobDetail);
            // Without a user, the buttons are drawn straight from the current flags. With one,
            // both action queries run, and each redraws when it returns.
            if (AVUser.getCurrentUser() == null) {
                refreshButtons();
            } else {
                queryAction(2);
                queryAction(1);
            }
        } else {
            ToastUtils.showToast(this, "没有相关信息");
        }
    }
}
