/*
 * Looks up the sliding menu, the tab content container and the tab bar of a MainActivity inside
 * the given root view, and stores them in the activity's fields. unbind sets them back to null and
 * drops the activity. unbind works only once, because a second call finds target already null and
 * throws.
 */
package com.ixlefen.shell.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.ixlefen.shell.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: an absent id, or a view of another class under it, throws here and
    // stops construction.
    target.slidingmenulayout = Utils.findRequiredViewAsType(source, R.id.slidingmenulayout, "field 'slidingmenulayout'", SlidingMenu.class);
    target.tabContent = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tabContent'", RelativeLayout.class);
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slidingmenulayout = null;
    target.tabContent = null;
    target.tabMenu = null;

    this.target = null;
  }
}
