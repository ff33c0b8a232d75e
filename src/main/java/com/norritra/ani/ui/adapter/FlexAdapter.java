/*
 * Binds ListQuery.DataBean.FlexBean items into the e4memory_animation layout through BaseAdapter's
 * convert hook, showing each title with a background that reflects its isSelect flag. Clicks on
 * R.id.deNv go to an ItemClickCallback. The adapter itself never changes isSelect, so the callback
 * must update the flags and refresh the view.
 */
package com.norritra.ani.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.ListQuery;
import com.norritra.ani.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.norritra.ani.ui.widget.refreshrecyclerview.adapter.ViewHolder;

import java.util.List;

public class FlexAdapter extends BaseAdapter<ListQuery.DataBean.FlexBean> {

    public FlexAdapter(Context context, List<ListQuery.DataBean.FlexBean> mDatas) {
        super(context, R.layout.e4memory_animation, mDatas);
    }

    ItemClickCallback<ListQuery.DataBean.FlexBean> listener ;
    public void setListener(ItemClickCallback<ListQuery.DataBean.FlexBean> callback){
        listener = callback  ;
    }

    @Override
    public void convert(final ViewHolder holder, final ListQuery.DataBean.FlexBean t, final int position) {

        holder.setText(R.id.disM, t.getTitle());



        TextView txtView= (TextView) holder.getView(R.id.disM);
        // Both branches set a background, so a recycled view always matches the current item's
        // selection.
        if(t.isSelect()){

            txtView.setBackground(context.getResources().getDrawable(R.drawable.d25slider_available));
        }else{

            txtView.setBackground(context.getResources().getDrawable(R.drawable.w1fade_filter));
        }


        holder.setOnclickListener(R.id.deNv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while no callback is set.
                if (listener != null)
                    listener.onItemClick(position, t, v);

            }
        });
    }
}
