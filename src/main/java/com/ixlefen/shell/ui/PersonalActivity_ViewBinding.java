/*
 * Fills the nine view fields of a PersonalActivity from its root view, by id and class: five edit
 * boxes, two icons, the title and the logout row. On unbind it sets all nine back to null and
 * forgets the activity. The constructor must run before unbind, and unbind works once, because a
 * repeated call meets a null target and throws IllegalStateException.
 */
package com.ixlefen.shell.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlefen.shell.R;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups are required, so a layout that lacks any of these ids, or holds a view of another
    // class under one, throws here.
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", EditText.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", EditText.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", EditText.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addr = null;
    target.age = null;
    target.education = null;
    target.leftIcon = null;
    target.logout = null;
    target.name = null;
    target.phone = null;
    target.rightIcon = null;
    target.title = null;

    this.target = null;
  }
}
