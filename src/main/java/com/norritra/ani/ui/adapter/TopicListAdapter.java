/*
 * Lists topics as rows with a cover, a title and a VIP badge, with dividers arranged by position
 * and a footer shown only on the last row. Tapping the last row reports code 23 and opens a video
 * list for the topic ID and title stored by setDatas. Tapping any other row opens the player,
 * unless the topic is VIP-only and the account is not VIP; then a VipDialog is shown and its
 * confirm or cancel outcome is reported instead. setDatas replaces the items and refreshes the
 * whole list.
 */
package com.norritra.ani.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.data.bean.TopicResponse;
import com.norritra.ani.listener.TopicClickListener;
import com.norritra.ani.ui.activity.VideoListActivity;
import com.norritra.ani.ui.dialogs.VipDialog;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TopicResponse.TopicItem> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private CategoryCallbacks.CategoryClickCallback lister;
    private TopicClickListener topicClickLister;
    private final int screenWidth;
    /**
     * Set by setDatas and read only by the last row's click, which opens the list for the whole
     * topic group rather than for one item.
     */
    public String topicTitle;
    public String topic_ID;
    public TopicListAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicItemHolder) {
            setHolder_SearHolder((TopicItemHolder) holder, position);
        }
    }


    private void setHolder_SearHolder(TopicItemHolder holder, int position) {
        TopicResponse.TopicItem topic = datas.get(position);
        // Reset on every bind because holders are recycled. Only the last row turns it back on
        // below.
        holder.lastDivider.setVisibility(View.GONE);
        // The first row shows only the top divider, and every later row shows only the bottom one.
        if (position == 0){
            holder.topDivider.setVisibility(View.VISIBLE);
            holder.bottomDivider.setVisibility(View.GONE);
        }else {
            holder.topDivider.setVisibility(View.GONE);
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }

        // In a one-item list, position 0 is also the last, so it gets the top divider, the footer
        // and the last divider.
        if (position == datas.size() - 1) {
            holder.footerLayout.setVisibility(View.VISIBLE);
            holder.lastDivider.setVisibility(View.VISIBLE);
        }else {
            holder.footerLayout.setVisibility(View.GONE);
        }

        // vp equal to 1 marks a VIP-only topic. The same test gates the player on click.
        if (topic.vp == 1) {
            holder.vipBadge.setVisibility(View.VISIBLE);
        }else {
            holder.vipBadge.setVisibility(View.GONE);
        }

        ImageLoader.loadImage(context,
                holder.coverImage,
                topic.cover,
                R.drawable.x19items_bottom);

        holder.titleText.setText(topic.title);

        // The click compares the position captured at bind time with the list size at click time
        // to decide whether this is the last row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == datas.size() - 1){
                    if (topicClickLister != null) {
                        topicClickLister.clickTopic(topic, 23);
                    }
                    // Uses the ID and title stored by setDatas, not the fields of the tapped item.
                    VideoListActivity.startMyActivity(context, topic_ID, topicTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), "1", "9", "zoro_Search");
                }else {
                    // A VIP topic opened by a non-VIP account shows the dialog and returns, so the
                    // player is not opened here. Confirm reports code 20 and cancel reports 21.
                    if (topic.vp == 1 && !AccountManager.getInstance().isVip()){
                        new VipDialog(context, new VipDialog.VipDialogListener(){
                            @Override
                            public void onConfirm() {
                                if (topicClickLister != null) {
                                    topicClickLister.clickTopic(topic, 20);
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (topicClickLister != null) {
                                    topicClickLister.clickTopic(topic, 21);
                                }
                            }
                        }, 32).show();
                        return;
                    }
                    // The numeric topic id is turned into a string by concatenation with "".
                    Navigator.openVideoPlayer(context, "" + topic.id, "", "", 15, 2, topic.title, 4, "", "", false);
                }
            }
        });
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null context.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view;
        view = inflater.inflate(R.layout.i9never_operation, parent, false);
        return new TopicItemHolder(view);
    }

    private class TopicItemHolder extends RecyclerView.ViewHolder {
        View itemView;
        View topDivider;
        View bottomDivider;
        View lastDivider;
        ImageView coverImage;
        DrawableImageView vipBadge;
        TextView titleText;
        LinearLayout footerLayout;
        TextView moreText;
        public TopicItemHolder(View view) {
            super(view);
            // Stores the same view that the inherited itemView field already holds.
            itemView = view;

            topDivider = view.findViewById(R.id.dkPa);
            bottomDivider = view.findViewById(R.id.dkru);
            lastDivider = view.findViewById(R.id.dagE);
            coverImage = (ImageView) view.findViewById(R.id.dEuJ);
            vipBadge = (DrawableImageView) view.findViewById(R.id.demI);
            titleText = (TextView) view.findViewById(R.id.disM);
            footerLayout = (LinearLayout) view.findViewById(R.id.difu);
            moreText = (TextView) view.findViewById(R.id.dGDA);

            vipBadge.setMyImageDrawable(109);
            moreText.setText(StringDecoder.getInstance().getString(811));
        }
    }
    /**
     * Returns the adapter's own list, so changes made through it show up without any notify.
     */
    public List<TopicResponse.TopicItem> getDatas() {
        return datas;
    }

    /**
     * A null list keeps the current items, but the title and ID are still replaced and the whole
     * list is refreshed.
     */
    public void setDatas(List<TopicResponse.TopicItem> datas, String title, String ID) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
        this.topicTitle = title;
        this.topic_ID = ID;
        notifyDataSetChanged();
    }

    public void setOnItemClick(CategoryCallbacks.CategoryClickCallback lister) {
        this.lister = lister;
    }
    /**
     * This listener receives the click codes 20, 21 and 23. The callback set through
     * setOnItemClick is stored but not called here.
     */
    public void setTopicClickListener(TopicClickListener lister) {
        this.topicClickLister = lister;
    }
}
