/*
 * Static helpers the Robolectric tests share. reset and the job and user builders write through
 * the AVOS SDK's own asynchronous calls, and their callbacks assert success. The remaining helpers
 * find views, type text, click, press dialog buttons and read the latest toast or started intent.
 * Tests call reset in setUp, then build data, then launch screens.
 */
package com.ixlefen.shell;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVCloudQueryResult;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.CloudQueryCallback;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.avos.avoscloud.SignUpCallback;
import com.ixlefen.shell.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the stand-in cloud emptied and filled through its own calls, and a few screen
 * look-ups.
 */
public final class Cloud {

    /** Deletes every job, jobaction and user and logs out. */
    public static void reset() {
        // Logging out first makes every test start with no current user, which
        // personalSignedOutOpensLogin relies on.
        AVUser.logOut();
        // _User is the SDK's user class, so registered accounts are removed as well.
        for (final String className : new String[]{"job", "jobaction", "_User"}) {
            new AVQuery<AVObject>(className).findInBackground(new FindCallback<AVObject>() {
                @Override
                public void done(List<AVObject> list, AVException e) {
                    for (AVObject row : list) {
                        // Each row is deleted by its objectId through a bound CQL parameter; the
                        // delete callback ignores its result.
                        AVQuery.doCloudQueryInBackground("delete from " + className + " where objectId=?",
                                new CloudQueryCallback<AVCloudQueryResult>() {
                                    @Override
                                    public void done(AVCloudQueryResult result, AVException e) {
                                    }
                                }, row.getObjectId());
                    }
                }
            });
        }
    }

    /** Saves a job; its date, address and detail are derived from the title. */
    public static AVObject job(String title, String type, String nums) {
        // Every job gets the same price and style, while date, address and detail append a suffix
        // to the title: a title of a gives a-date, a-address and a-detail.
        AVObject job = new AVObject("job");
        job.put("title", title);
        job.put("price", "100元/天");
        job.put("style", "促销");
        job.put("date", title + "-date");
        job.put("nums", nums);
        job.put("address", title + "-address");
        job.put("detail", title + "-detail");
        job.put("type", type);
        // Every job's image is the file URI of the app's placeholder drawable on disk.
        job.put("image", new AVFile(title + ".png", new File("src/main/res/drawable/job_placeholder.png").toURI().toString()));
        // Checked fails the test if the save reports an error.
        job.saveInBackground(new Checked());
        return job;
    }

    /** Signs a user up, which makes it the current user. */
    public static AVUser user(String name, String password) {
        AVUser user = new AVUser();
        user.setUsername(name);
        user.setPassword(password);
        // The callback fails the test if sign-up reports an error, for example when the name is
        // already taken.
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(AVException e) {
                assertNull(e);
            }
        });
        return user;
    }

    /** MainActivity as Android starts it, through the manifest's launcher intent. */
    public static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Asserting the launcher target keeps the manifest's launcher pointing at MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    public static void idle() {
        // Runs the tasks queued on the main looper, which dialog presses and tab switches may
        // post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The latest dialog's message, after a press on the given button (0 for none). */
    public static String dialog(int button) {
        // button is a DialogInterface code such as BUTTON_POSITIVE; the message is read before the
        // press, because the press can dismiss the dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = String.valueOf(shadowOf(dialog).getMessage());
        if (button != 0) {
            dialog.getButton(button).performClick();
            idle();
        }
        return message;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Intent next(Activity activity) {
        // Takes the next started intent off the queue, so consecutive calls return successive
        // starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    static class Checked extends SaveCallback {
        @Override
        public void done(AVException e) {
            assertNull(e);
        }
    }
}
