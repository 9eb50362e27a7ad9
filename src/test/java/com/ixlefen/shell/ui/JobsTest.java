/*
 * Robolectric tests of the job screens: the home list and its shortcuts, the all-jobs tab, the
 * typed job lists, job details with collecting and signing up, the sign-up list, and failed or
 * empty loads. setUp stores three jobs in a fixed order, and the stubbed store keeps creation
 * order. The list helper calls idle before reading a RecyclerView, assertTitles checks the row
 * count and titles from an offset, and assertOpensJob and assertOpens check the intent a click
 * starts. Collections and sign-ups live in the stubbed store, so a details screen built afresh
 * shows them.
 */
package com.ixlefen.shell.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.ixlefen.shell.Cloud;
import com.ixlefen.shell.R;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.ixlefen.shell.Cloud.click;
import static com.ixlefen.shell.Cloud.dialog;
import static com.ixlefen.shell.Cloud.idle;
import static com.ixlefen.shell.Cloud.next;
import static com.ixlefen.shell.Cloud.text;
import static com.ixlefen.shell.Cloud.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets RecyclerView lay out every row. getChildAt reaches only laid-out rows, and
 * home needs four of them: the header plus three jobs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class JobsTest {
    private AVObject older;
    private AVObject nearby;
    private AVObject newer;

    @Before
    public void setUp() {
        Cloud.reset();
        // The jobs are created in this order, so newest first reads newer, nearby, older. The
        // tests read the second argument as the job type (type 2 lists older and newer, type 3
        // only nearby) and the third as the count in nums (nearby 2, newer 8).
        older = Cloud.job("older", "2", "5");
        nearby = Cloud.job("nearby", "3", "2");
        newer = Cloud.job("newer", "2", "8");
    }

    private static RecyclerView list(View root, int id) {
        // Every list these tests read is looked up only after idle(), never straight after the
        // action that loads it.
        idle();
        return (RecyclerView) root.findViewById(id);
    }

    private static void assertOpensJob(Activity activity, AVObject job) {
        Intent intent = next(activity);
        assertEquals(JobdetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(job.getObjectId(), intent.getStringExtra("objectId"));
    }

    private static void assertOpens(Activity activity, Class<?> screen, int type) {
        Intent intent = next(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // getIntExtra falls back to -1, so an expected -1 means the intent carries no type extra,
        // as for LoginActivity and MyEnrollActivity.
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    private static void assertTitles(RecyclerView list, int first, String... titles) {
        // first skips leading rows such as the home header, and the count must be exactly first
        // plus the titles, so one extra job fails. For example, home with three jobs has 1 + 3 = 4
        // items.
        assertEquals(first + titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(list.getChildAt(first + i), R.id.title));
        }
    }

    @Test
    public void homeShowsTheBannerAndJobsNewestFirst() {
        MainActivity activity = Cloud.launch();
        RecyclerView home = list(activity.getWindow().getDecorView(), R.id.job_recycle);
        // With three jobs stored the banner has three children; failedAndEmptyLoads expects none
        // when no jobs are stored.
        assertEquals(3, ((Banner) home.getChildAt(0).findViewById(R.id.banner)).getChildCount());
        assertTitles(home, 1, "newer", "nearby", "older");
        View row = home.getChildAt(1);
        assertEquals("100元/天", text(row, R.id.price));
        assertEquals("促销", text(row, R.id.style));
        assertTrue(((ImageView) row.findViewById(R.id.img)).getDrawable() != null);
        row.findViewById(R.id.info_layout).performClick();
        assertOpensJob(activity, newer);
    }

    @Test
    public void homeShortcutsOpenTheirScreensBehindLogin() {
        MainActivity activity = Cloud.launch();
        View header = list(activity.getWindow().getDecorView(), R.id.job_recycle).getChildAt(0);
        // The same header view is clicked before and after sign-in, so the login check must happen
        // at click time, not when the header was bound.
        header.findViewById(R.id.hot_job).performClick();
        assertOpens(activity, JobListActivity.class, 2);
        header.findViewById(R.id.near_job).performClick();
        assertOpens(activity, JobListActivity.class, 3);
        header.findViewById(R.id.collect_job).performClick();
        assertOpens(activity, LoginActivity.class, -1);
        header.findViewById(R.id.mysign_up).performClick();
        assertOpens(activity, LoginActivity.class, -1);

        Cloud.user("ann", "pw");
        header.findViewById(R.id.collect_job).performClick();
        // Signed in, collect opens the list with type 4, which
        // jobListShowsOneTypeOrTheCollectedJobs checks as the collected jobs.
        assertOpens(activity, JobListActivity.class, 4);
        header.findViewById(R.id.mysign_up).performClick();
        assertOpens(activity, MyEnrollActivity.class, -1);
    }

    @Test
    public void allTabListsEveryJobNewestFirst() {
        MainActivity activity = Cloud.launch();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_menu);
        tabs.getTabAt(1).select();
        RecyclerView all = null;
        // If no WholeFragment is attached, all stays null and assertTitles fails with
        // NullPointerException.
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WholeFragment) {
                all = list(fragment.getView(), R.id.job_recycle);
            }
        }
        assertTitles(all, 0, "newer", "nearby", "older");
        // This list has no header, so child 2 is the oldest job.
        all.getChildAt(2).findViewById(R.id.info_layout).performClick();
        assertOpensJob(activity, older);
    }

    private static JobListActivity jobList(int type) {
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(JobListActivity.class, intent).setup().get();
    }

    private static JobdetailsActivity details(AVObject job) {
        Intent intent = new Intent().putExtra("objectId", job.getObjectId());
        return Robolectric.buildActivity(JobdetailsActivity.class, intent).setup().get();
    }

    @Test
    public void jobListShowsOneTypeOrTheCollectedJobs() {
        JobListActivity hot = jobList(2);
        assertEquals("热门兼职", text(hot.getWindow().getDecorView(), R.id.title));
        // The hot list expects older before newer, which is creation order, unlike the
        // newest-first home list.
        assertTitles(list(hot.getWindow().getDecorView(), R.id.job_recycle), 0, "older", "newer");
        JobListActivity near = jobList(3);
        assertTitles(list(near.getWindow().getDecorView(), R.id.job_recycle), 0, "nearby");

        Cloud.user("ann", "pw");
        // Collecting nearby while signed in is what puts it in the type 4 list.
        click(details(nearby), R.id.right_icon);
        JobListActivity collected = jobList(4);
        assertEquals("我的收藏", text(collected.getWindow().getDecorView(), R.id.title));
        RecyclerView favorites = list(collected.getWindow().getDecorView(), R.id.job_recycle);
        assertTitles(favorites, 0, "nearby");
        assertEquals("2", text(favorites.getChildAt(0), R.id.nums));
        favorites.getChildAt(0).findViewById(R.id.whole_layout).performClick();
        assertOpensJob(collected, nearby);
        click(collected, R.id.left_icon);
        assertTrue(collected.isFinishing());
    }

    private static int icon(JobdetailsActivity activity) {
        // Reads, through Robolectric's shadow, which drawable resource the icon was last set from,
        // to tell collect_no from collect_already.
        return shadowOf(((ImageView) activity.findViewById(R.id.right_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailsShowTheJobAndGateItsButtonsBehindLogin() {
        JobdetailsActivity activity = details(newer);
        View root = activity.getWindow().getDecorView();
        // The expected texts pair by index with the ids below; date, address and detail follow the
        // job's title.
        String[] shown = {"newer", "100元/天", "8", "newer-date", "newer-address", "newer-detail", "报名"};
        int[] ids = {R.id.title_job, R.id.price, R.id.nums, R.id.date, R.id.address, R.id.detail, R.id.sign_up_text};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(root, ids[i]));
        }
        // Signed out, the icon shows the job as not collected, and both buttons start
        // LoginActivity instead of acting.
        assertEquals(R.drawable.collect_no, icon(activity));
        click(activity, R.id.right_icon);
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.sign_up);
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());

        // An objectId missing from the stubbed store finds nothing, and the screen must report
        // that with a toast.
        Intent unknown = new Intent().putExtra("objectId", "no-such-job");
        Robolectric.buildActivity(JobdetailsActivity.class, unknown).setup();
        assertEquals("没有相关信息", toast());
    }

    @Test
    public void collectSavesAndCancelsThenShowsAgain() {
        Cloud.user("ann", "pw");
        JobdetailsActivity activity = details(newer);
        click(activity, R.id.right_icon);
        // dialog is used to press a button of the latest dialog and read its message; collecting
        // shows the success message straight away.
        assertEquals("收藏成功", dialog(AlertDialog.BUTTON_POSITIVE));
        assertEquals(R.drawable.collect_already, icon(activity));
        // A details screen built afresh shows the same icon, so the collection was stored, not
        // only drawn.
        assertEquals(R.drawable.collect_already, icon(details(newer)));

        click(activity, R.id.right_icon);
        // A second click on a collected job asks whether to cancel. The positive button cancels
        // the collection and a toast reports it.
        assertEquals("是否取消收藏", dialog(AlertDialog.BUTTON_POSITIVE));
        assertEquals("取消成功", toast());
        assertEquals(R.drawable.collect_no, icon(activity));
        assertEquals(R.drawable.collect_no, icon(details(newer)));
    }

    @Test
    public void signUpSavesOnceAndShowsAgain() {
        Cloud.user("ann", "pw");
        JobdetailsActivity activity = details(older);
        click(activity, R.id.sign_up);
        assertEquals("报名成功", dialog(AlertDialog.BUTTON_POSITIVE));
        assertEquals("已报名", text(activity.getWindow().getDecorView(), R.id.sign_up_text));
        // Once the job is signed up, the button is disabled, so it cannot be signed up twice from
        // the screen.
        assertFalse(activity.findViewById(R.id.sign_up).isEnabled());
        JobdetailsActivity again = details(older);
        assertEquals("已报名", text(again.getWindow().getDecorView(), R.id.sign_up_text));
        assertFalse(again.findViewById(R.id.sign_up).isEnabled());
        assertEquals(R.drawable.collect_no, icon(again));
    }

    @Test
    public void myEnrollListsSignUpsNewestFirstAndCancelsOne() {
        Cloud.user("ann", "pw");
        click(details(older), R.id.sign_up);
        click(details(nearby), R.id.sign_up);
        // newer is collected but not signed up, so it must stay out of the sign-up list.
        click(details(newer), R.id.right_icon);
        MyEnrollActivity activity = Robolectric.buildActivity(MyEnrollActivity.class).setup().get();
        RecyclerView enrolls = list(activity.getWindow().getDecorView(), R.id.myenroll_recycle);
        // Sign-ups come newest first: nearby was signed up after older.
        assertTitles(enrolls, 0, "nearby", "older");
        assertEquals("older-date", text(enrolls.getChildAt(1), R.id.date));
        assertEquals("100元/天", text(enrolls.getChildAt(1), R.id.price));
        enrolls.getChildAt(1).findViewById(R.id.item_layout).performClick();
        assertOpensJob(activity, older);

        // Cancelling the top sign-up needs confirmation. Afterwards the list holds only older, and
        // nearby's details offer 报名 again.
        enrolls.getChildAt(0).findViewById(R.id.cancel_sign_up).performClick();
        assertEquals("是否取消报名", dialog(AlertDialog.BUTTON_POSITIVE));
        assertEquals("取消成功", toast());
        assertTitles(list(activity.getWindow().getDecorView(), R.id.myenroll_recycle), 0, "older");
        assertEquals("报名", text(details(nearby).getWindow().getDecorView(), R.id.sign_up_text));
    }

    @Test
    public void leftDialogButtonsKeepTheActions() {
        Cloud.user("ann", "pw");
        JobdetailsActivity job = details(older);
        click(job, R.id.sign_up);
        click(job, R.id.right_icon);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog is the collect success. This success dialog hides its negative button,
        // and pressing the positive one closes it.
        assertEquals(View.GONE, shown.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog(AlertDialog.BUTTON_POSITIVE);
        assertFalse(shown.isShowing());
        click(job, R.id.right_icon);
        // The negative button on a cancel question keeps the collection, as the fresh details
        // screen shows.
        assertEquals("是否取消收藏", dialog(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(R.drawable.collect_already, icon(details(older)));

        MyEnrollActivity activity = Robolectric.buildActivity(MyEnrollActivity.class).setup().get();
        RecyclerView enrolls = list(activity.getWindow().getDecorView(), R.id.myenroll_recycle);
        enrolls.getChildAt(0).findViewById(R.id.cancel_sign_up).performClick();
        assertEquals("是否取消报名", dialog(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTitles(list(activity.getWindow().getDecorView(), R.id.myenroll_recycle), 0, "older");
    }

    @Test
    public void failedAndEmptyLoads() {
        // Each callback below is called directly with a null list and this error, as a failed load
        // would be, and must toast 获取失败.
        AVException offline = new AVException(0, "offline");
        MyEnrollActivity enroll = Robolectric.buildActivity(MyEnrollActivity.class).setup().get();
        // The callbacks are inner classes, so each is created through the screen that owns it.
        enroll.new EnrollFindCallback().done(null, offline);
        assertEquals("获取失败", toast());
        JobListActivity hot = jobList(2);
        toast();
        hot.new JobListFindCallback().done(null, offline);
        assertEquals("获取失败", toast());

        // After a second reset, the home list is expected to hold only its header, with an empty
        // banner.
        Cloud.reset();
        MainActivity activity = Cloud.launch();
        RecyclerView home = list(activity.getWindow().getDecorView(), R.id.job_recycle);
        assertEquals(1, home.getAdapter().getItemCount());
        assertEquals(0, ((Banner) home.getChildAt(0).findViewById(R.id.banner)).getChildCount());
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).new HomeFindCallback().done(null, offline);
                assertEquals("获取失败", toast());
            }
        }
    }
}
