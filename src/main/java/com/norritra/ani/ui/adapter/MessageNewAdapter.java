/*
 * Binds notices into cards with a title and a push time, and hides the card's cover. Ticks are
 * kept in a set of beans separate from the list, so they survive rebinding. setEditAll(false) and
 * clearDatas empty that set, and setCheckAlls either fills it with every notice or clears it.
 * getCheckedResources returns the ticked notices in list order. In edit mode a tap toggles the
 * notice's tick and pings the listener; otherwise the tap passes the notice and its position to
 * the listener.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.NoticeListBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The notice list; unread notices are bold, and in edit mode notices are ticked for reading or deleting. */
public class MessageNewAdapter extends RecyclerView.Adapter<MessageNewAdapter.NoticeHolder> {

    private final Activity context;
    private final List<NoticeListBean.DataBean> datas;
    /**
     * Membership depends on DataBean's equals and hashCode.
     */
    private final Set<NoticeListBean.DataBean> checked = new HashSet<>();
    private boolean editAll;
    private MessageItemListener itemListener;

    public MessageNewAdapter(Activity context, List<NoticeListBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setItemOnClickListener(MessageItemListener listener) {
        this.itemListener = listener;
    }

    public void setEditAll(boolean editAll) {
        this.editAll = editAll;
        // Leaving edit mode drops every tick, so entering it again starts with nothing ticked.
        if (!editAll) {
            checked.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Select-all is a snapshot, so notices added later start unticked.
     */
    public void setCheckAlls(boolean checkAll) {
        checked.clear();
        if (checkAll) {
            checked.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Walks datas rather than the set, so the result follows list order and leaves out ticked
     * beans that are no longer in the list.
     */
    public List<NoticeListBean.DataBean> getCheckedResources() {
        List<NoticeListBean.DataBean> result = new ArrayList<>();
        for (NoticeListBean.DataBean bean : datas) {
            if (checked.contains(bean)) {
                result.add(bean);
            }
        }
        return result;
    }

    public void clearDatas() {
        datas.clear();
        checked.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeHolder holder, final int position) {
        final NoticeListBean.DataBean bean = datas.get(position);
        holder.titleText.setText(bean.getTitle());
        // An unread value of 0 shows bold, and any other value shows in the normal weight.
        holder.titleText.setTypeface(bean.getUnread() == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The push time is multiplied by 1000 before formatting, and a value of 0 or less leaves
        // the time blank.
        holder.timeText.setText(bean.getPush_time() > 0 ? DateFormat.format("yyyy-MM-dd HH:mm", bean.getPush_time() * 1000) : "");
        holder.checkBox.setVisibility(editAll ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(checked.contains(bean));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editAll) {
                    // remove returns false when the bean was not ticked, so this single call both
                    // unticks a ticked notice and decides when to add one.
                    if (!checked.remove(bean)) {
                        checked.add(bean);
                    }
                    // Only this row is redrawn, using the position captured at bind time.
                    notifyItemChanged(position);
                    if (itemListener != null) {
                        itemListener.checkItemOnClickListener();
                    }
                } else if (itemListener != null) {
                    itemListener.itemOnClickListener(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView titleText;
        final TextView timeText;

        NoticeHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_check);
            titleText = itemView.findViewById(R.id.item_title);
            timeText = itemView.findViewById(R.id.item_subtitle);
            // Notice cards hide the cover image view.
            itemView.findViewById(R.id.item_cover).setVisibility(View.GONE);
        }
    }

    public interface MessageItemListener {
        void checkItemOnClickListener();

        void itemOnClickListener(NoticeListBean.DataBean dataBean, int position);
    }
}
