/*
 * Shows a message screen as a fragment. onCreateView inflates the layout, binds its views and
 * calls init, which sets the title, fills a vertical list with three JobData rows and starts a
 * pull-to-refresh. The refresh listener ends each refresh at once without loading anything.
 * Tapping the contact-customer row opens RecyclerViewChatActivity. The whole root view is hidden
 * or shown to follow the menu visibility, and the binder kept from onCreateView is released in
 * onDestroyView.
 */
package com.ixlefen.shell.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.maxi.chatdemo.ui.RecyclerViewChatActivity;
import com.ixlefen.shell.R;
import com.ixlefen.shell.comm.BaseFragment;
import com.ixlefen.shell.data.model.JobData;
import com.ixlefen.shell.ui.adapter.TipAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment   extends BaseFragment  implements View.OnClickListener{
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls the bound view
     * fields, so they must not be used once the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.message_recycle)
    RecyclerView messageRecycle;
    @BindView(R.id.message_Refresh)
    SmartRefreshLayout messageRefresh;
    @BindView(R.id.contact_customer)
    LinearLayout contactCustomer;

    private List<JobData> messages;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View view=inflater.inflate(R.layout.message_fragment,container,false);

        // Binding must come before init, since init reads the bound views.
        unbinder= ButterKnife.bind(this,view);

         init();
        return view;
    }
    private void  init(){
        title.setText("消息");

        contactCustomer.setOnClickListener(this);

        messageRecycle.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        messages=new ArrayList<JobData>();
         // Three entries, each pairing a new empty Object with the message_item layout, form the
         // list handed to TipAdapter.
         for(int i=0;i<3;i++){
             messages.add(new JobData(new Object(),R.layout.message_item));
         }

        messageRecycle.setAdapter(new TipAdapter(messages));
        messageRefresh.setOnRefreshListener(new MessageRefreshListener());
        messageRefresh.autoRefresh();
    }
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // getView is null before onCreateView returns or after the view is destroyed, so the check
        // skips those states.
        View view = getView();
        if (view != null) {
            view.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    class MessageRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            messageRefresh.finishRefresh();

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.contact_customer:
                startActivity(new Intent(getActivity(),RecyclerViewChatActivity.class));
                break;
            default:

                break;

        }
    }
}
