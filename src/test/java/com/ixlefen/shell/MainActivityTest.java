/*
 * Launches MainActivity through the launcher intent and checks its three tabs. Each tab has a
 * label and an icon, and selecting one shows that tab's page and hides the others. The message
 * page lists three fixed tips. page finds a tab's root view among the activity's fragments by
 * exact class.
 */
package com.ixlefen.shell;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixlefen.shell.ui.HomeFragment;
import com.ixlefen.shell.ui.MainActivity;
import com.ixlefen.shell.ui.MessageFragment;
import com.ixlefen.shell.ui.WholeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixlefen.shell.Cloud.idle;
import static com.ixlefen.shell.Cloud.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Cloud.reset();
    }

    /**
     * Matches the exact class, so WholeFragment's view is not returned when looking for
     * HomeFragment; returns null if no such fragment is attached.
     */
    static View page(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchTheShownPage() {
        MainActivity activity = Cloud.launch();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_menu);
        String[] names = {"首页", "全部", "消息"};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(names[i], text(tab, R.id.tab_menu_text));
            assertNotNull(((ImageView) tab.findViewById(R.id.tab_menu_img)).getDrawable());
        }
        assertEquals(View.VISIBLE, page(activity, HomeFragment.class).getVisibility());

        tabs.getTabAt(1).select();
        assertEquals("全部", text(page(activity, WholeFragment.class), R.id.title));
        assertEquals(View.VISIBLE, page(activity, WholeFragment.class).getVisibility());
        // HomeFragment hides its root view when it stops being the menu page, so the first tab's
        // page goes GONE.
        assertEquals(View.GONE, page(activity, HomeFragment.class).getVisibility());

        // Selecting the same tab twice must leave it selected rather than toggle its custom view's
        // state.
        tabs.getTabAt(2).select();
        tabs.getTabAt(2).select();
        assertTrue(tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_menu_img).isSelected());
        assertFalse(tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_menu_text).isSelected());
        // Drains the main looper before the message page and its list are read.
        idle();
        View messages = page(activity, MessageFragment.class);
        assertEquals(View.VISIBLE, messages.getVisibility());
        assertEquals(View.GONE, page(activity, WholeFragment.class).getVisibility());
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.message_recycle);
        String[] tips = {"一大波新职位已经来袭，赶快加入吧！", "小伙伴们选择职位来擦亮眼睛！", "兼职小管家欢饮您！"};
        // Three tip rows, each titled 温馨提示, in this order.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("温馨提示", text(list.getChildAt(i), R.id.title_tv));
            assertEquals(tips[i], text(list.getChildAt(i), R.id.details));
        }
    }
}
