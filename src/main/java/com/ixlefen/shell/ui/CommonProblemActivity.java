/*
 * Reuses EvaluateActivity's title-over-text screen, swapping in the common-problems title and the
 * problem_text string.
 */
package com.ixlefen.shell.ui;

import com.ixlefen.shell.R;

/**
 * 常见问题
 */
public class CommonProblemActivity extends EvaluateActivity {

    @Override
    protected String getTitleText() {
        return "常见问题";
    }

    @Override
    protected int getContentText() {
        return R.string.problem_text;
    }
}
