/*
 * Binds LoginActivity's seven view fields to views found by id in the given source view, and
 * clears them on unbind. findRequiredViewAsType throws if an id is absent or the view has another
 * type, naming the field in the message. unbind nulls every field, then the target, so calling it
 * a second time throws IllegalStateException.
 */
package com.ixlefen.shell.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlefen.shell.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
    target.passwd = Utils.findRequiredViewAsType(source, R.id.passwd, "field 'passwd'", EditText.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIcon = null;
    target.login = null;
    target.passwd = null;
    target.rightIcon = null;
    target.rigth = null;
    target.title = null;
    target.username = null;

    this.target = null;
  }
}
