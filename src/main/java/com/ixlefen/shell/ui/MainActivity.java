/*
 * Hosts three tab pages under a custom TabLayout, plus a left slide-out menu whose rows share
 * text, open screens or clear the cache. init builds the menu in code, wires its rows to onClick
 * and creates the fragment list and adapter. setupTabs then builds one custom tab view per
 * fragment and shows page 0. Pages are swapped by driving the adapter by hand into tabContent,
 * with no ViewPager. refresh, from the Refresher interface, opens login when no user is signed in
 * and otherwise toggles the menu.
 */
package com.ixlefen.shell.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVUser;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.ixlefen.shell.R;
import com.ixlefen.shell.comm.BaseFragment;
import com.ixlefen.shell.comm.BaseActivity;
import com.ixlefen.shell.ui.adapter.TabPagerAdapter;
import com.ixlefen.shell.ui.callback.Refresher;
import com.ixlefen.shell.utils.CacheUtils;
import com.ixlefen.shell.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页界面
 *
 */

public class MainActivity extends BaseActivity implements View.OnClickListener,Refresher{
    @BindView(R.id.tab_content)
    RelativeLayout tabContent;
    @BindView(R.id.tab_menu)
    TabLayout tabMenu;
    @BindView(R.id.slidingmenulayout)
    SlidingMenu slidingmenulayout;

    /**
     * Supplies the fragments in list order; selectPage drives it directly against tabContent.
     */
    private TabPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments;
    private LinearLayout friendsLayout;
    private LinearLayout evaluateLayout;
    private LinearLayout problemLayout;
    private LinearLayout clearLayout;
    private LinearLayout personLayout;
    private TextView clearText;
    private TextView usernameText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_act);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        // Replaces the instance bound by ButterKnife with a new menu attached to the activity
        // content; the field now points to this new menu.
        slidingmenulayout = new SlidingMenu(this);
        slidingmenulayout.setMode(SlidingMenu.LEFT);
        slidingmenulayout.setBehindOffsetRes(R.dimen.sliding_menu_offset);
        slidingmenulayout.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // TOUCHMODE_NONE turns off swiping the menu open over the content, so it opens only
        // through toggle in refresh.
        slidingmenulayout.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        View view = LayoutInflater.from(this).inflate(R.layout.slidingmenu,null);
        friendsLayout = (LinearLayout) view.findViewById(R.id.friends_layout);
        evaluateLayout = (LinearLayout) view.findViewById(R.id.evaluate_layout);
        problemLayout = (LinearLayout) view.findViewById(R.id.problem_layout);
        clearLayout =  (LinearLayout) view.findViewById(R.id.clear_layout);
        personLayout = (LinearLayout) view.findViewById(R.id.person_layout);
        clearText=(TextView) view.findViewById(R.id.clear_tv);
        // The label embeds the current cache size and is recomputed after each clear in onClick.
        clearText.setText("清理缓存"+"("+ CacheUtils.getCacheSize(this)+")");
        friendsLayout.setOnClickListener(this);
        personLayout.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);
        problemLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        usernameText = (TextView) view.findViewById(R.id.username_tv);
        slidingmenulayout.setMenu(view);
        // Fragment order fixes tab order: indexes 0, 1 and 2 match the cases in setupTabs, and a
        // fourth fragment would get a tab with no text or icon set.
        fragments=new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new WholeFragment());
        fragments.add(new MessageFragment());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),fragments);
        setupTabs();
    }

    private void setupTabs(){
        int count = fragments.size();
        for (int i=0;i<count;i++){
            View customView = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null);
            TextView tvTab = (TextView) customView.findViewById(R.id.tab_menu_text);
            ImageView tabIcon = (ImageView) customView.findViewById(R.id.tab_menu_img);
            switch (i){
                case 0:
                    tvTab.setText(getString(R.string.tab_home));
                    tabIcon.setImageResource(R.drawable.home_tab_img_homepage_selector);
                    break;
                case 1:
                    tvTab.setText(getString(R.string.tab_all));
                    tabIcon.setImageResource(R.drawable.all_tab_img_homepage_selector);
                    break;
                case 2:
                    tvTab.setText(getString(R.string.tab_message));
                    tabIcon.setImageResource(R.drawable.message_tab_img_homepage_selector);
                    break;
            }
            TabLayout.Tab tab = tabMenu.newTab();
            tab.setCustomView(customView);
            // Only the first tab is added as selected. The listener is attached after the loop, so
            // that initial selection reaches no listener, which is why page 0 is shown by the
            // explicit selectPage call.
            tabMenu.addTab(tab,i==0);
        }
        selectPage(0);
        tabMenu.addOnTabSelectedListener(new TabSelectedListener());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (AVUser.getCurrentUser() != null) {
            // Shows the current user's name, falling back to an empty label when the name is empty
            // or nobody is signed in.
            usernameText.setText(TextUtils.isEmpty(AVUser.getCurrentUser().getUsername()) ? "" : AVUser.getCurrentUser().getUsername());
        } else {
            usernameText.setText("");
        }
    }

    class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override public void onTabSelected(TabLayout.Tab tab)
        {
            selectTab(tab);
            // The tab position equals the fragment index, because tabs were added in fragment
            // order.
            selectPage(tab.getPosition());
        }

        @Override public void onTabUnselected(TabLayout.Tab tab)
        {
            unSelectTab(tab);
        }

        /**
         * Reselecting keeps the tab's selected look and its page shown.
         */
        @Override public void onTabReselected(TabLayout.Tab tab)
        {
            selectTab(tab);
        }
    }

    /**
     * Sets selected state on the icon and text inside the custom view, so selector resources such
     * as the tab icons switch state; every tab made in setupTabs has a custom view.
     */
    private void selectTab(TabLayout.Tab tab)
    {
        tab.getCustomView().findViewById(R.id.tab_menu_img).setSelected(true);
        tab.getCustomView().findViewById(R.id.tab_menu_text).setSelected(true);
    }

    private void unSelectTab(TabLayout.Tab tab)
    {
        tab.getCustomView().findViewById(R.id.tab_menu_img).setSelected(false);
        tab.getCustomView().findViewById(R.id.tab_menu_text).setSelected(false);
    }

    /**
     * Runs the adapter's page steps by hand: instantiateItem returns the fragment for the position
     * in tabContent, setPrimaryItem marks it as the current page, and finishUpdate closes the
     * update, as the PagerAdapter contract expects after instantiateItem.
     */
    private void selectPage(int position)
    {
        Fragment currentFragment = (Fragment) pagerAdapter.instantiateItem(tabContent, position);
        pagerAdapter.setPrimaryItem(tabContent, position, currentFragment);
        pagerAdapter.finishUpdate(tabContent);
    }

    @Override
    public void refresh(){
        // With no user, login opens; with one, the menu toggles, which closes it when it is open.
        if(AVUser.getCurrentUser()==null){
            startActivity(new Intent(this,LoginActivity.class));
        }else {
            if(slidingmenulayout!=null)
            {
                slidingmenulayout.toggle();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.friends_layout:
                //友情分享
                Intent intent = new Intent();
                // Sends plain text through ACTION_SEND with no chooser set, so the system resolves
                // the target app.
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT,"一起来兼职吧,http://www.jobshare.example/");
                intent.setType("text/plain");
                startActivity(intent);
                break;
            case R.id.evaluate_layout:
                //评价我们
                startActivity(new Intent(this,EvaluateActivity.class));
                // Starts the target screen, then calls refresh. With a user, this toggles the menu
                // closed behind it; without one, LoginActivity is also started on top.
                refresh();
                break;
            case R.id.problem_layout:
                //常见问题
                startActivity(new Intent(this,CommonProblemActivity.class));
                // Same order as above: the help screen starts first, then refresh toggles the menu
                // or also starts login.
                refresh();
                break;
            case R.id.clear_layout:
                //清理缓存
                CacheUtils.clearCache(this);
                // Recomputed after clearing so the label shows the size that remains.
                clearText.setText("清理缓存"+"("+ CacheUtils.getCacheSize(this)+")");
                ToastUtils.showToast(this, "清理缓存成功");
                break;
            case R.id.person_layout:
                //个人中心
                startActivity(new Intent(this,PersonalActivity.class));
                // The profile screen starts first, then refresh toggles the menu or also starts
                // login when nobody is signed in.
                refresh();
                break;
        }
    }
}
