/*
 * Builds and shows an AlertDialog, mapping the left text to the negative button and the right text
 * to the positive button. Each button is wrapped in a ButtonListener that adapts the dialog click
 * to a View.OnClickListener.
 */
package com.ixlefen.shell.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * A message with one or two buttons. An empty title or left text is not shown; each button closes
 * the dialog and then runs its listener, if it has one.
 */
public class ConfirmDialog {

    public void show(Activity activity, String title, String message, String leftText, String rightText) {
        // With no listeners, the buttons only close the dialog.
        show(activity, title, message, leftText, rightText, null, null);
    }

    public void show(Activity activity, String title, String message, String leftText, String rightText,
                     final View.OnClickListener onRight, final View.OnClickListener onLeft) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(leftText)) {
            builder.setNegativeButton(leftText, new ButtonListener(onLeft));
        }
        // The right button is added in every case, even when its text is empty.
        builder.setPositiveButton(rightText, new ButtonListener(onRight));
        builder.show();
    }

    static class ButtonListener implements DialogInterface.OnClickListener {
        private final View.OnClickListener listener;

        ButtonListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (listener != null) {
                // The listener receives the pressed Button view, looked up from the which code,
                // because View.OnClickListener expects a view.
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        }
    }
}
