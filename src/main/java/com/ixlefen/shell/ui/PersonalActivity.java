/*
 * Shows and edits the signed-in user's profile: name, age, phone, address and education, kept as
 * string attributes on the AVUser. loadUserInfo fills the edit boxes from the current user on
 * create and on every resume. When nobody is signed in, it opens LoginActivity and closes this
 * screen instead. The save icon validates phone and age, writes all five values onto the current
 * user and saves it in the background, reporting the outcome in a toast. The logout row signs the
 * user out and closes the screen.
 */
package com.ixlefen.shell.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.ixlefen.shell.R;
import com.ixlefen.shell.comm.BaseActivity;
import com.ixlefen.shell.utils.ImageLoadUtils;
import com.ixlefen.shell.utils.ToastUtils;

public class PersonalActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.age)
    EditText age;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.addr)
    EditText addr;
    @BindView(R.id.education)
    EditText education;
    @BindView(R.id.logout)
    LinearLayout logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_act);

        ButterKnife.bind(this);

        init();
    }

    private void init() {

        title.setText("个人资料");
        leftIcon.setImageResource(R.drawable.chat_back);
        // The right icon serves as the save button; its click goes to saveUserInfo.
        rightIcon.setImageResource(R.drawable.save);

        leftIcon.setOnClickListener(this);
        logout.setOnClickListener(this);
        rightIcon.setOnClickListener(this);


        loadUserInfo();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // On first start this runs right after init's own load. On later resumes it rewrites the
        // boxes from the stored user, so unsaved edits are replaced.
        loadUserInfo();

    }
    private void loadUserInfo(){
        if(AVUser.getCurrentUser()==null){
            startActivity(new Intent(PersonalActivity.this,LoginActivity.class));
            finish();
        }else {

            try {
                // Each attribute key, e.g. nameStr, must match the key saveUserInfo writes.
                name.setText(AVUser.getCurrentUser().getString("nameStr"));
                age.setText(AVUser.getCurrentUser().getString("ageStr"));
                phone.setText(AVUser.getCurrentUser().getString("phoneStr"));
                addr.setText(AVUser.getCurrentUser().getString("addrStr"));
                education.setText(AVUser.getCurrentUser().getString("educationStr"));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_icon:

                finish();
                break;
                case R.id.logout:
                 AVUser.logOut();
                    ToastUtils.showToast(PersonalActivity.this,"退出登录");
                    finish();
                break;
                case R.id.right_icon:
                    saveUserInfo();
                break;
            default:
                break;
        }

    }
    private  void saveUserInfo(){
        // A null Editable counts as empty text, so none of the five values is ever null.
        String nameStr=name.getText()!=null?name.getText().toString():"";
        String ageStr=age.getText()!=null?age.getText().toString():"";
        String phoneStr=phone.getText()!=null?phone.getText().toString():"";
        String addrStr=addr.getText()!=null?addr.getText().toString():"";
        String educationStr=education.getText()!=null?education.getText().toString():"";
        // Phone and age are checked only when non-empty, so blank fields pass and are saved as
        // empty strings. The first failing check returns before anything is put on the user.
        if(!TextUtils.isEmpty(phoneStr)&& !ImageLoadUtils.isValidPhone(phoneStr)){
            ToastUtils.showToast(PersonalActivity.this,"输入手机格式不正确");
            return;
        }
        if(!TextUtils.isEmpty(ageStr)&& !ImageLoadUtils.isValidAge(ageStr)){
            ToastUtils.showToast(PersonalActivity.this,"输入年龄不正确");
            return;
        }
        // All five values are put before the single save call, so they go to the server in one
        // save.
        AVUser.getCurrentUser().put("nameStr",nameStr);
        AVUser.getCurrentUser().put("ageStr",ageStr);
        AVUser.getCurrentUser().put("phoneStr",phoneStr);
        AVUser.getCurrentUser().put("addrStr",addrStr);
        AVUser.getCurrentUser().put("educationStr",educationStr);
        AVUser.getCurrentUser().saveInBackground(new PersonalSaveCallback());

    }
       class PersonalSaveCallback extends SaveCallback{

           @Override
           public void done(AVException e) {
               if (e == null){
                   ToastUtils.showToast(PersonalActivity.this,"保存成功");
               } else {
                   ToastUtils.showToast(PersonalActivity.this,"保存失败");
               }
           }
       }

}
