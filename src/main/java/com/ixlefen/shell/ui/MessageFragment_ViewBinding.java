/*
 * Fills the six view fields of a MessageFragment from its inflated root view, by id and expected
 * class. unbind sets all six back to null and drops the reference to the fragment. unbind may run
 * only once per binding, because a repeat call sees the null target and throws
 * IllegalStateException.
 */
package com.ixlefen.shell.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlefen.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws, so the
    // fragment's layout must hold all six views.
    target.contactCustomer = Utils.findRequiredViewAsType(source, R.id.contact_customer, "field 'contactCustomer'", LinearLayout.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.messageRecycle = Utils.findRequiredViewAsType(source, R.id.message_recycle, "field 'messageRecycle'", RecyclerView.class);
    target.messageRefresh = Utils.findRequiredViewAsType(source, R.id.message_Refresh, "field 'messageRefresh'", SmartRefreshLayout.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contactCustomer = null;
    target.leftIcon = null;
    target.messageRecycle = null;
    target.messageRefresh = null;
    target.rightIcon = null;
    target.title = null;

    // Clearing target last is what lets the null check above detect a second unbind.
    this.target = null;
  }
}
