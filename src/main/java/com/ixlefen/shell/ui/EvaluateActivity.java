/*
 * Shows a fixed title above a text resource, with a back arrow that closes the screen. Subclasses
 * change only the two hook methods, which onCreate reads once while building the view.
 */
package com.ixlefen.shell.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlefen.shell.R;
import com.ixlefen.shell.comm.BaseActivity;

/**
 * 评价我们: a title bar over a text. The other help screens show their own title and text the same
 * way.
 */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_act);
        ((TextView) findViewById(R.id.title)).setText(getTitleText());
        ((TextView) findViewById(R.id.content)).setText(getContentText());
        ImageView leftIcon = (ImageView) findViewById(R.id.left_icon);
        leftIcon.setImageResource(R.drawable.chat_back);
        leftIcon.setOnClickListener(this);
    }

    /**
     * Hook read once in onCreate; overriding it is how CommonProblemActivity and
     * RegistrationAgreementActivity retitle the same layout.
     */
    protected String getTitleText() {
        return "评价我们";
    }

    /**
     * Must return a string resource id, because setText(int) resolves it as a resource rather than
     * printing the number.
     */
    protected int getContentText() {
        return R.string.evaluate_text;
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
