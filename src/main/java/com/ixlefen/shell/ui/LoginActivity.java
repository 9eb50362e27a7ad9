/*
 * Signs a user in with a username and password, and links to registration. attemptLogin reads both
 * fields and stops with a toast if either is empty. Otherwise it starts a background login whose
 * callback closes this screen on success. Registration is started for a result, and when it
 * returns result code 1001 for request 1000, this screen closes as well.
 */
package com.ixlefen.shell.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.ixlefen.shell.R;
import com.ixlefen.shell.comm.BaseActivity;
import com.ixlefen.shell.utils.ToastUtils;

/**
 * 登陆界面
 *
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.login)
    Button  login;
    @BindView(R.id.passwd)
    EditText  passwd;
    @BindView(R.id.right_icon)
    ImageView  rightIcon;
    @BindView(R.id.rigth)
    TextView  rigth;
    @BindView(R.id.title)
    TextView  title;
    @BindView(R.id.username)
    EditText  username;
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act);
        ButterKnife.bind(this);
        init();
    }
    private void init(){
        title.setText("登录");
        rigth.setText("注册");
        leftIcon.setImageResource(R.drawable.chat_back);
        leftIcon.setOnClickListener(this);
        rigth.setOnClickListener(this);
        login.setOnClickListener(this);
    }
    @Override public void onClick(View v)
    {
        switch (v.getId()){
            case R.id.left_icon:
                finish();
                break;
            // The title bar's right text serves as the register entry; request code 1000 is
            // matched in onActivityResult.
            case R.id.rigth:
                Intent intent =  new Intent(this,RegisterActivity.class);
                startActivityForResult(intent,1000);
                break;

            case R.id.login:
                attemptLogin();
                break;

        }

    }
    private void attemptLogin()
    {
        // Both strings start empty, so a null getText falls through to the emptiness checks below.
        String strUsername="";
        String strPasswd="";
        if (username.getText()!=null){
            strUsername = username.getText().toString();
        }

        if (passwd.getText()!=null){
            strPasswd = passwd.getText().toString();
        }
        // The username is checked first, so when both fields are empty only the username prompt
        // appears.
        if (TextUtils.isEmpty(strUsername)){
            ToastUtils.showToast(this,"请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(strPasswd)){
            ToastUtils.showToast(this,"请输入密码");
            return;
        }
        showProgress(true);
        AVUser.logInInBackground(strUsername, strPasswd, new LoginCallback());
    }
    class LoginCallback extends LogInCallback<AVUser>{
        @Override public void done(AVUser avUser, AVException e)
        {
            showProgress(false);
            if (e==null){
                // finish() does not end the activity at once, so the toast after it still runs
                // with this context.
                LoginActivity.this.finish();
                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1001 from request 1000 closes login. Any other result leaves it open; for
        // example, backing out of registration returns here.
        if (requestCode==1000&&resultCode==1001){
            finish();
        }
    }
}
