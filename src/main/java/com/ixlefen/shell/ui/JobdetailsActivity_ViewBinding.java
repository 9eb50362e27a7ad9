/*
 * Binds the view fields of JobdetailsActivity to the views in its layout and clears them again.
 * The constructor looks up each id in the source view with Utils.findRequiredViewAsType, which
 * throws when a view is missing or of another type and names the quoted field in its message.
 * unbind sets every bound field back to null and then drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.ixlefen.shell.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlefen.shell.R;

public class JobdetailsActivity_ViewBinding<T extends JobdetailsActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public JobdetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every id must exist in the source layout; for example, a layout without R.id.rigth fails
    // here, before the activity's init runs.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.signUp = Utils.findRequiredViewAsType(source, R.id.sign_up, "field 'signUp'", LinearLayout.class);
    target.signUpText = Utils.findRequiredViewAsType(source, R.id.sign_up_text, "field 'signUpText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleJob = Utils.findRequiredViewAsType(source, R.id.title_job, "field 'titleJob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields by the activity throws NullPointerException.
    target.address = null;
    target.date = null;
    target.detail = null;
    target.img = null;
    target.leftIcon = null;
    target.nums = null;
    target.price = null;
    target.rightIcon = null;
    target.rigth = null;
    target.signUp = null;
    target.signUpText = null;
    target.title = null;
    target.titleJob = null;

    this.target = null;
  }
}
