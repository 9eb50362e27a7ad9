/*
 * Stand-in for the chat screen library: a plain Activity that shows a chat title. It sends and
 * receives no messages.
 */
package com.maxi.chatdemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class RecyclerViewChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Chat");
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextSize(20);
        setContentView(title);
    }
}
