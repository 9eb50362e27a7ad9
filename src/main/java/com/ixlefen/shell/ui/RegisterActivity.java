/*
 * Signs up a new AVUser from a username and a password typed twice. attemptRegister runs its
 * checks in order and stops at the first failure with a toast: username present, password present,
 * repeat present, both equal, agreement box ticked. Only then does it show progress and start a
 * background sign-up. The sign-up callback hides progress; on success it sets result code 1001 and
 * closes, and on failure it shows a toast. The rigth text view opens the agreement screen.
 */
package com.ixlefen.shell.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.ixlefen.shell.R;
import com.ixlefen.shell.comm.BaseActivity;
import com.ixlefen.shell.utils.ToastUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.rigth)
    TextView rigth;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.passwd)
    EditText passwd;
    @BindView(R.id.again_passwd)
    EditText againPasswd;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_act);

        ButterKnife.bind(this);

        init();
    }

    private void init(){
        title.setText("注册");
        // rigth gets its label here, and its click opens RegistrationAgreementActivity.
        rigth.setText("协议");
        leftIcon.setImageResource(R.drawable.chat_back);

        leftIcon.setOnClickListener(this);
        rigth.setOnClickListener(this);
        register.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_icon:
               finish();
                break;
            case R.id.rigth:
                 startActivity(new Intent(RegisterActivity.this,RegistrationAgreementActivity.class));
                break;

            case R.id.register:
            attemptRegister();
                break;
            default:
                break;
        }
    }

    private  void  attemptRegister(){
      // Missing text becomes an empty string, so the isEmpty checks below treat blank and absent
      // fields alike.
      String usernameStr=username.getText()!=null?username.getText().toString():"";
        String pwd=passwd.getText()!=null? passwd.getText().toString():"";
        String   pwdAgain=againPasswd.getText()!=null? againPasswd.getText().toString():"";
        if(TextUtils.isEmpty(usernameStr)){
            ToastUtils.showToast(RegisterActivity.this,"请输入用户名");
            return;
        }
        if( TextUtils.isEmpty(pwd)){
            ToastUtils.showToast(RegisterActivity.this,"请输入密码");
            return;
        }
        if( TextUtils.isEmpty(pwdAgain)){
            ToastUtils.showToast(RegisterActivity.this,"请输入密码");
            return;
        }
        // equals compares exactly, so case and spaces count: e.g. "abc" and "abc " do not match.
        if(!TextUtils.isEmpty(pwd)&&!pwd.equals(pwdAgain)){
            ToastUtils.showToast(RegisterActivity.this,"密码不一致，请重新输入");
            return;
        }
        if(!checkbox.isChecked()){
            ToastUtils.showToast(RegisterActivity.this,"请先同意注册协议");
            return;
        }
        // Progress is shown only after every check passes, so no early return leaves a dialog to
        // hide.
        showProgress(true);
        AVUser user = new AVUser();
        user.setUsername(usernameStr);
        user.setPassword(pwd);
        user.signUpInBackground(new RegisterSignUpCallback());

    }

     class RegisterSignUpCallback extends SignUpCallback{

         @Override
         public void done(AVException e) {
             showProgress(false);
             if (e == null){
                 // Result code 1001 is returned to the caller only on success; a failure keeps the
                 // screen open for another try.
                 setResult(1001);
                 finish();

             } else {
                 Toast.makeText(RegisterActivity.this,"注册失败",Toast.LENGTH_SHORT).show();
             }
         }
     }



}
