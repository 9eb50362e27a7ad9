/*
 * Robolectric tests of the main screen's side menu, its cache row, the message tab and the two
 * help screens. Each test starts from Cloud.reset(), signs in with Cloud.user where login matters,
 * and reads the screen a click starts with next(activity). The helpers treat the menu as open
 * while its username label is shown.
 */
package com.ixlefen.shell;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVUser;
import com.ixlefen.shell.ui.CommonProblemActivity;
import com.ixlefen.shell.ui.EvaluateActivity;
import com.ixlefen.shell.ui.LoginActivity;
import com.ixlefen.shell.ui.MainActivity;
import com.ixlefen.shell.ui.PersonalActivity;
import com.maxi.chatdemo.ui.RecyclerViewChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import static com.ixlefen.shell.Cloud.idle;
import static com.ixlefen.shell.Cloud.next;
import static com.ixlefen.shell.Cloud.text;
import static com.ixlefen.shell.Cloud.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        // Each test starts from what Cloud.reset sets up, because the stubbed cloud keeps its
        // store and current user in static fields that outlive a test.
        Cloud.reset();
    }

    private static void tap(MainActivity activity, int id) {
        // performClick runs the listener even on a hidden view, so a tap that works says nothing
        // about whether the menu is open.
        activity.findViewById(id).performClick();
    }

    private static boolean menuShown(MainActivity activity) {
        return activity.findViewById(R.id.username_tv).isShown();
    }

    /**
     * Needs a signed-in user, because signed out the title icon starts LoginActivity instead of
     * opening the menu. A row is expected to close the menu as it starts its screen.
     */
    private static void assertOpens(MainActivity activity, int row, Class<?> screen) {
        tap(activity, R.id.left_icon);
        assertTrue(menuShown(activity));
        tap(activity, row);
        assertEquals(screen.getName(), next(activity).getComponent().getClassName());
        assertFalse(menuShown(activity));
    }

    @Test
    public void titleIconOpensLoginOrTogglesTheMenu() {
        MainActivity activity = Cloud.launch();
        tap(activity, R.id.left_icon);
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        assertFalse(menuShown(activity));

        Cloud.user("ann", "pw");
        // Signed in, the same icon toggles the menu: the first tap opens it and the second closes
        // it.
        tap(activity, R.id.left_icon);
        assertTrue(menuShown(activity));
        tap(activity, R.id.left_icon);
        assertFalse(menuShown(activity));
    }

    @Test
    public void menuShowsTheUserAsOfEachResume() {
        // setup runs create, start and resume. Each pause().resume() afterwards is a new onResume,
        // where the name is expected to be read again.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        assertEquals("", text(root, R.id.username_tv));
        Cloud.user("ann", "pw");
        controller.pause().resume();
        assertEquals("ann", text(root, R.id.username_tv));
        // In the stub, logOut only clears the current user, so the label going empty proves that
        // the name is reread on resume.
        AVUser.logOut();
        controller.pause().resume();
        assertEquals("", text(root, R.id.username_tv));
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        Cloud.user("ann", "pw");
        MainActivity activity = Cloud.launch();
        // The share row is clicked without opening the menu, which works because performClick
        // ignores visibility.
        tap(activity, R.id.friends_layout);
        Intent share = next(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("一起来兼职吧,http://www.jobshare.example/", share.getStringExtra(Intent.EXTRA_TEXT));
        assertOpens(activity, R.id.evaluate_layout, EvaluateActivity.class);
        assertOpens(activity, R.id.problem_layout, CommonProblemActivity.class);
        assertOpens(activity, R.id.person_layout, PersonalActivity.class);
    }

    @Test
    public void clearingTheCacheEmptiesItsFolder() throws Exception {
        // This first launch only supplies the cache directory. The file is written before the
        // second launch, whose label must count it.
        File images = new File(Cloud.launch().getCacheDir(), "image_manager_disk_cache");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "image"))) {
            // 1536 bytes / 1024 = 1.5 KB, the figure the label must show.
            out.write(new byte[1536]);
        }
        MainActivity activity = Cloud.launch();
        assertEquals("清理缓存(1.5KB)", text(activity.getWindow().getDecorView(), R.id.clear_tv));
        tap(activity, R.id.clear_layout);
        assertEquals("清理缓存成功", toast());
        assertEquals("清理缓存(0B)", text(activity.getWindow().getDecorView(), R.id.clear_tv));
        // An empty listing means the image_manager_disk_cache folder itself is gone, not just the
        // file in it.
        assertEquals(0, activity.getCacheDir().list().length);
    }

    @Test
    public void messagesKeepTheirTipsAndOpenTheChat() {
        MainActivity activity = Cloud.launch();
        ((TabLayout) activity.findViewById(R.id.tab_menu)).getTabAt(2).select();
        idle();
        ((SmartRefreshLayout) activity.findViewById(R.id.message_Refresh)).autoRefresh();
        idle();
        RecyclerView tips = (RecyclerView) activity.findViewById(R.id.message_recycle);
        assertEquals(3, tips.getChildCount());
        assertEquals("温馨提示", text(tips.getChildAt(2), R.id.title_tv));
        tap(activity, R.id.contact_customer);
        Intent chat = next(activity);
        assertEquals(RecyclerViewChatActivity.class.getName(), chat.getComponent().getClassName());
        // Building the chat screen from the captured intent checks only that it gets through setup
        // without throwing.
        Robolectric.buildActivity(RecyclerViewChatActivity.class, chat).setup();
    }

    @Test
    public void helpScreensShowTheirTextAndClose() {
        Class<?>[] screens = {EvaluateActivity.class, CommonProblemActivity.class};
        String[] titles = {"评价我们", "常见问题"};
        int[] texts = {R.string.evaluate_text, R.string.problem_text};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass throws ClassCastException unless the screen is EvaluateActivity or a
            // subclass of it, so CommonProblemActivity must extend EvaluateActivity for this test
            // to pass.
            EvaluateActivity activity = (EvaluateActivity) Robolectric.buildActivity(screens[i].asSubclass(EvaluateActivity.class)).setup().get();
            View root = activity.getWindow().getDecorView();
            assertEquals(titles[i], text(root, R.id.title));
            assertEquals(activity.getString(texts[i]), text(root, R.id.content));
            activity.findViewById(R.id.left_icon).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
