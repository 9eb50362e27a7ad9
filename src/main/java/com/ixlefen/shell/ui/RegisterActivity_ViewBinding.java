/*
 * Connects RegisterActivity's view fields to its inflated layout. The constructor looks up each id
 * in the source view and assigns it to the target, and unbind clears the same fields. Binding
 * needs the layout to exist already, and unbind may be called only once.
 */
package com.ixlefen.shell.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlefen.shell.R;

/**
 * Binds RegisterActivity's nine views. A missing id or a view of another class throws when bound.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Touches views, so it is meant to run on the UI thread.
   */
  @UiThread
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so the failure message can say which field's view was
    // absent or of the wrong class.
    target.againPasswd = Utils.findRequiredViewAsType(source, R.id.again_passwd, "field 'againPasswd'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.passwd = Utils.findRequiredViewAsType(source, R.id.passwd, "field 'passwd'", EditText.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", Button.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.againPasswd = null;
    target.checkbox = null;
    target.leftIcon = null;
    target.passwd = null;
    target.register = null;
    target.rightIcon = null;
    target.rigth = null;
    target.title = null;
    target.username = null;

    // Dropping the target marks the binding as cleared for the check above.
    this.target = null;
  }
}
