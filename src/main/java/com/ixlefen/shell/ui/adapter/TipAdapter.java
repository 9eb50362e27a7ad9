/*
 * Shows tip rows whose text depends only on position. Every row gets the same title and one of
 * three fixed messages: the first for position 0, the second for position 1, and the third for
 * every later position. The JobData items only set the row count and layout.
 */
package com.ixlefen.shell.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlefen.shell.R;
import com.ixlefen.shell.data.model.JobData;

import java.util.List;

public class TipAdapter extends BaseJobAdapter {


    public TipAdapter(List<JobData> jobs) {
        super(jobs);
    }

    @Override
    public void bindItem(int position, RecyclerView.ViewHolder holder) {
        // Holders of other classes are left unbound.
        if (holder == null || !(holder instanceof TipViewHolder)) {
            return;
        }
        TipViewHolder tipViewHolder = (TipViewHolder) holder;

        String details;
        // For example, a list of five items shows the third message at positions 2 to 4.
        if (position == 0) {
            details = "一大波新职位已经来袭，赶快加入吧！";
        }else if (position== 1) {
            details = "小伙伴们选择职位来擦亮眼睛！";
        }else{
            details = "兼职小管家欢饮您！";
        }
        tipViewHolder.title.setText("温馨提示");
        tipViewHolder.details.setText(details);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType, View view) {

        // The same holder class serves every view type, so each layout must contain title_tv and
        // details.
        return new TipViewHolder(view);
    }

    public class TipViewHolder extends RecyclerView.ViewHolder{

        private TextView title;
        private TextView details;

        public TipViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title_tv);
            this.details = (TextView) itemView.findViewById(R.id.details);

        }
    }
}
