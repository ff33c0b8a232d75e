/*
 * Binds a list of episodes to RecyclerView rows and shows the local download state of each one,
 * which it looks up through VideoRecordManager. setDatas fills the adapter's own list and, for
 * schedule screens, adds a footer row with view type -100. onCreateViewHolder picks the row layout
 * from that type, and onBindViewHolder fills item rows through setHolder_Holder. Binding finds a
 * download record by the episode's yid, chooses which of the more, priority, progress and complete
 * views to show, and wires the clicks. A row tap marks the episode as playing, the more button
 * reports to the MoreClickListener, and the priority button sends the record to
 * VideoDownloadService.
 */
package com.norritra.ani.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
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
import com.norritra.ani.data.bean.VideoDownload;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.MovieDetailBean;
import com.norritra.ani.dservice.mservice.DownloadEvent;
import com.norritra.ani.dservice.mservice.VideoDownloadService;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.activity.VideoPlayerActivity;
import com.norritra.ani.ui.activity.SubscriptionActivity;
import com.norritra.ani.ui.widget.CircularProgressView;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.Cinit;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class EpisodeDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list and never replaces it: setDatas clears and refills it, so
     * getDatas hands callers the live list.
     */
    private List<EpisodeBean> datas = new ArrayList<>();

    private Context context;

    private final MovieDetailBean ttallDetail;

    private final String movId;

    private final int screenWidth;

    private ItemClickListener mOnItemClickListener;
    private MoreClickListener mOnMoreClickListener;

    private LayoutInflater inflater;

    /**
     * When true, setDatas appends a footer bean with view type -100, which onCreateViewHolder
     * inflates as a MoreHolder.
     */
    private boolean isSchedule;

    /**
     * Season value passed to VideoRecordManager when a download is added; setDatas overwrites it
     * with each new data set.
     */
    private String seasonData;

    public EpisodeDownloadAdapter(Context context,
                  MovieDetailBean ttallDetail, String movId, String seasonData, boolean isSchedule) {
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
        this.movId = movId;
        this.ttallDetail = ttallDetail;
        this.isSchedule = isSchedule;
        this.seasonData = seasonData;
    }



    /**
     * 判断数据库中缓存信息
     */
    private VideoDownload downStatus(String yid) {
        // Records are stored under the yid with a suffix, so two keys are tried, for example yid
        // "abc" gives "abc1" and then "abc2".
        List<VideoDownload> localList1 = VideoRecordManager.getInstance()
                .findItemsByKeyAlt(yid + "1");

        List<VideoDownload> localList2 = VideoRecordManager.getInstance()
                .findItemsByKeyAlt(yid + "2");

        // The "1" key wins when both exist, and only the first record of the matching list is
        // used; no match returns null, which the caller treats as never downloaded.
        if (localList1 != null && localList1.size() > 0) {
            return localList1.get(0);
        } else if(localList2 != null && localList2.size() > 0) {
            return localList2.get(0);
        } else {
            return null;
        }

    }

    private DownloadEvent getFileMovieInfo(final VideoDownload tmpUniqueData){
        DownloadEvent eventInfo = new DownloadEvent();
        eventInfo.status = tmpUniqueData.downStatus; //状态
        // The name joins list id, tv id, list title and file name with "&&", and a decoded suffix
        // is appended after the file name.
        eventInfo.name = tmpUniqueData.getList_id()+"&&"
                +tmpUniqueData.getTvId()+"&&"
                +tmpUniqueData.listTitle+"&&"
                +tmpUniqueData.fileName+StringDecoder.decode(new byte[]{}, new byte[]{});
        eventInfo.url= tmpUniqueData.downUrl;
        eventInfo.movieId = tmpUniqueData.getTvId();
        eventInfo.path = tmpUniqueData.path;
        // Every event built here carries videoFrom 2, whatever the record holds.
        eventInfo.videoFrom = 2;
        return eventInfo;
    }

    private void goDownload(EpisodeBean videoServerData){
        // The stored task count defaults to 0 when unset, so users without a stored value are
        // never sent to the subscription screen.
        int maxDownloadTask = (int)PrefsUtil.get(context, Cinit.key_maxDownloadTask, 0);
        boolean isVip;
        isVip = AccountManager.getInstance().isVip();
        // Non-VIP users at 10 or more tasks are sent to SubscriptionActivity with argument 10
        // instead of adding a download.
        if (maxDownloadTask >= 10 && !isVip) {
            SubscriptionActivity.startActivity(context, 10);
        }else{
            VideoRecordManager.getInstance().addDownloadItem(
                    context, movId, seasonData, videoServerData.id+"",
                    ttallDetail.data.cover, ttallDetail.data.title,
                    seasonData,videoServerData.title, VideoPlayerActivity.selectPlayingServerType);
        }
    }

    private void setHolder_Holder(final ItemHolder holder, final int position) {
        final EpisodeBean videoServerData = datas.get(position);
        // Rows whose bean or itemBean is null are left as the recycled view last drew them, since
        // binding returns before any view is touched.
        if (videoServerData == null || videoServerData.itemBean == null) return;
        holder.title.setText(videoServerData.title);
        if (videoServerData.isPlaying) {
            holder.title.setTextColor(context.getResources().getColor(R.color.agE));
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.afj));
        }
        // The more button is shown by default here; the download-state branches below hide it
        // again whenever a record exists.
        holder.moreButton.setVisibility(View.VISIBLE);

        boolean isActive;
        // The badge shows only when the stored task count is at least 10 and the account is
        // active; the state branches below hide it again whenever a record exists.
        int maxDownloadTask = (int) PrefsUtil.get(context, Cinit.key_maxDownloadTask, 0);
        if (maxDownloadTask < 10) {
            holder.vipBadge.setVisibility(View.INVISIBLE);
        }else {
            isActive = AccountManager.getInstance().isActive();
            if (isActive) {
                holder.vipBadge.setVisibility(View.VISIBLE);
            }else {
                holder.vipBadge.setVisibility(View.INVISIBLE);
            }
        }

        final long totalSize = videoServerData.itemBean.getTotalSize();
        // Looked up on every bind, so the shown state follows the database each time
        // notifyDataSetChanged runs.
        final VideoDownload downloadInfo = downStatus(videoServerData.itemBean.yid);
        if (downloadInfo != null) {
            // Branches run in order, so status 8 is checked before the type checks; a record of
            // type 7 with status 1 takes the status-1 branch.
            if (downloadInfo.getDownStatus() == 8) {

                holder.progressView.setVisibility(View.GONE);
                holder.priorityButton.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
                holder.vipBadge.setVisibility(View.INVISIBLE);
                holder.completeIcon.setVisibility(View.VISIBLE);
            } else if (downloadInfo.getDownStatus() == 1) {
                holder.progressView.setVisibility(View.GONE);
                holder.priorityButton.setVisibility(View.VISIBLE);
                holder.moreButton.setVisibility(View.GONE);
                holder.vipBadge.setVisibility(View.INVISIBLE);
                holder.completeIcon.setVisibility(View.GONE);
            } else if (downloadInfo.getDownStatus() == 300) {
                holder.priorityButton.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                holder.completeIcon.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
                holder.vipBadge.setVisibility(View.INVISIBLE);
            }else if(downloadInfo.type == 7) {
                holder.priorityButton.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                holder.completeIcon.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
                holder.vipBadge.setVisibility(View.INVISIBLE);
            } else if (downloadInfo.getDownStatus() == 8) {
                holder.priorityButton.setVisibility(View.GONE);
                holder.progressView.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
                holder.vipBadge.setVisibility(View.INVISIBLE);
                holder.completeIcon.setVisibility(View.VISIBLE);
            } else if (downloadInfo.getType() == 3) {
                if (downloadInfo.getDownStatus() == 2 && totalSize > 0) {
                    holder.moreButton.setVisibility(View.GONE);
                    holder.vipBadge.setVisibility(View.INVISIBLE);
                    holder.priorityButton.setVisibility(View.GONE);
                    holder.completeIcon.setVisibility(View.GONE);
                    holder.progressView.setVisibility(View.VISIBLE);
                    // Percent is scaled to 0-360 with integer math, for example 50 gives 180 and
                    // 33 gives 118.
                    final int progress = videoServerData.itemBean.getProgress() * 360 / 100;
                    holder.progressView.setProgress(progress);
                }   else if(downloadInfo.getDownStatus() == 8) {
                    holder.moreButton.setVisibility(View.GONE);
                    holder.vipBadge.setVisibility(View.INVISIBLE);
                    holder.priorityButton.setVisibility(View.GONE);
                    holder.completeIcon.setVisibility(View.VISIBLE);
                    holder.progressView.setVisibility(View.GONE);
                } else {
                    holder.priorityButton.setVisibility(View.VISIBLE);
                    holder.progressView.setVisibility(View.GONE);
                    holder.moreButton.setVisibility(View.GONE);
                    holder.vipBadge.setVisibility(View.INVISIBLE);
                    holder.completeIcon.setVisibility(View.GONE);
                }
            } else {
                holder.priorityButton.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
                holder.vipBadge.setVisibility(View.INVISIBLE);
                holder.completeIcon.setVisibility(View.GONE);
            }
        } else {
            // No record: only the more button is shown, and its image is set again because a
            // recycled view may have held another row's state.
            holder.priorityButton.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.GONE);
            holder.moreButton.setMyImageDrawable(74);
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.completeIcon.setVisibility(View.GONE);
        }
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so setOnMoreClick must be set before any more
                // button is tapped.
                mOnMoreClickListener.onMoreClick(videoServerData, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every row first keeps at most one episode flagged as playing; the full
                // refresh then rebinds every title colour.
                for(int i = 0 ; i < datas.size() ; i++) {
                    datas.get(i).isPlaying = false;
                }
                videoServerData.isPlaying = true;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

        holder.priorityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // downloadInfo is the record captured at bind time; it is null only in the
                // no-record case, where this button is hidden.
                sendPriority_D(downloadInfo, position);
            }
        });

    }

    public int getCount() {
        // Unlike getItemCount, this guards against a null list, though the field is never set to
        // null here.
        return datas == null ? 0 : datas.size();
    }

    public List<EpisodeBean> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean carries its own view type; -100 marks the footer that setDatas adds.
        return datas.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            setHolder_Holder((ItemHolder)holder, position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created lazily on the first row and then reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        if (viewType == -100) {
            View v = inflater.inflate(R.layout.z8timeout_blur, parent, false);
            return new MoreHolder(v);
        } else {
            View v = inflater.inflate(R.layout.f7upload_simples, parent, false);
            return new ItemHolder(v);
        }
    }

    public void sendPriority_D(final VideoDownload downloadInfo, int position) {
        DownloadEvent event = getFileMovieInfo(downloadInfo);
        // An empty URL means no real download address was obtained yet, so the record is queued
        // before the priority request is still sent.
        if(TextUtils.isEmpty(event.url)){
            //未获取真实下载地址
            VideoRecordManager.getInstance().queueDownload(context, downloadInfo);
        }
        Intent intent = new Intent(context, VideoDownloadService.class);
        intent.setAction("Priority_D");
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        // From Android O, a service started while the app may be in the background must be started
        // as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        // Rebinds all rows so their buttons reflect the state after the request.
        notifyDataSetChanged();
    }

    public void setDatas(List<EpisodeBean> datas, String season) {
        // The footer bean is added to the caller's list itself before copying, so the caller's
        // list also grows by one.
        if (isSchedule && datas != null) {
            EpisodeBean fkbean = new EpisodeBean();
            fkbean.viewType = -100;
            datas.add(fkbean);
        }
        this.datas.clear();
        // datas must not be null, since addAll throws on null; callers must also call a notify
        // method afterwards, because this method does not.
        this.datas.addAll(datas);
        this.seasonData = season;
    }

    /**
     * Holds the views of one episode row; only item rows get one, so footer rows never reach
     * setHolder_Holder.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout container;
        DrawableImageView moreButton;
        DrawableImageView priorityButton;
        DrawableImageView completeIcon;
        CircularProgressView progressView;
        ImageView vipBadge;
        View itemView;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = itemView.findViewById(R.id.disM);
            container =  itemView.findViewById(R.id.dgSn);
            moreButton = itemView.findViewById(R.id.deCq);
            priorityButton = itemView.findViewById(R.id.dAIC);
            completeIcon = itemView.findViewById(R.id.dght);
            progressView = itemView.findViewById(R.id.damS);
            vipBadge = itemView.findViewById(R.id.dbMx);
            // The images are set once at creation; binding later resets only the more button's
            // image.
            moreButton.setMyImageDrawable(74);
            completeIcon.setMyImageDrawable(149);
            priorityButton.setMyImageDrawable(87);
        }
    }

    /**
     * Footer row with no views to bind, so onBindViewHolder skips it.
     */
    private class MoreHolder extends RecyclerView.ViewHolder {
        public MoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
    public interface MoreClickListener {
        /**
         * Receives the bound episode bean and the position captured when the row was bound.
         */
        void onMoreClick(EpisodeBean ttallDetail, int position);
    }
    public void setOnItemClickListener(ItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    public void setOnMoreClick(MoreClickListener listener) {
        mOnMoreClickListener = listener;
    }
}
