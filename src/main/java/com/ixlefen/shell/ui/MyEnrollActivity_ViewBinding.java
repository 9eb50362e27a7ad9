/*
 * Fills the five view fields of a MyEnrollActivity from its root view, and on unbind nulls them
 * again along with the stored activity reference. Each lookup is required, so a layout without one
 * of these ids, or with a view of another class under it, throws during construction. A second
 * unbind throws because target is already null.
 */
package com.ixlefen.shell.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlefen.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEnrollActivity_ViewBinding<T extends MyEnrollActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyEnrollActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.myenrollRecycle = Utils.findRequiredViewAsType(source, R.id.myenroll_recycle, "field 'myenrollRecycle'", RecyclerView.class);
    target.myenrollRefresh = Utils.findRequiredViewAsType(source, R.id.myenroll_Refresh, "field 'myenrollRefresh'", SmartRefreshLayout.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIcon = null;
    target.myenrollRecycle = null;
    target.myenrollRefresh = null;
    target.rightIcon = null;
    target.title = null;

    // Nulling target last is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
