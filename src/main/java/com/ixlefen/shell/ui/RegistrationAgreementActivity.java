/*
 * Reuses EvaluateActivity's layout with the registration-agreement title and the agreement_text
 * string, both of which AccountTest checks.
 */
package com.ixlefen.shell.ui;

import com.ixlefen.shell.R;

/**
 * 注册协议
 */
public class RegistrationAgreementActivity extends EvaluateActivity {

    @Override
    protected String getTitleText() {
        return "注册协议";
    }

    @Override
    protected int getContentText() {
        return R.string.agreement_text;
    }
}
