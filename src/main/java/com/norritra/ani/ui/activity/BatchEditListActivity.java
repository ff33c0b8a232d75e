/*
 * Shows the saved records of one list that have type 6 and lets the user switch into an edit mode
 * to select them and delete them in a batch. onCreate reads the list id and title from the
 * launching intent and refreshes VideoRecordManager. It then calls initView before initData,
 * because initData ends with mAdapter.notifyDataSetChanged and the adapter is only created in
 * initView. The activity and ListAdapter share dataList and each item's isSelect flag: the adapter
 * changes selections and reports back, while the select-all button and setSelectType read every
 * flag to decide both the action and the button label.
 */
package com.norritra.ani.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.data.bean.VideoDownload;
import com.norritra.ani.dservice.mservice.DownloadService;
import com.norritra.ani.dservice.mservice.DownloadEvent;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.adapter.ListAdapter;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BatchEditListActivity extends BaseActivity {
    private Context context = this;
    /**
     * Filled only by initData, which clears and refills this same object instead of replacing it,
     * so the list handed to the adapter through setDatas in initView stays the one this activity
     * changes.
     */
    private List<VideoDownload> dataList = new ArrayList<>();
    @BindView(R.id.dCgb)   ImageView iv_back;
    @BindView(R.id.dfRc)    TextView toolbar_title;
    private ListAdapter mAdapter;

    @BindView(R.id.dGyf) DrawableImageView iv_icon_play;
    @BindView(R.id.dDMJ)   RecyclerView rcyv;
    @BindView(R.id.dFSE) TextView tv_done;
    @BindView(R.id.dCtU) LinearLayout ly_button_view;
    @BindView(R.id.dkoV) TextView tv_select_all;
    @BindView(R.id.dEbJ) TextView tv_delete;
    /**
     * True between a tap on iv_icon_play and a tap on tv_done; the adapter's selection callback
     * only refreshes the select-all label while this is set.
     */
    private boolean isEdit = false;
    /**
     * Returns true only when no item has isSelect false, so an empty list also counts as all
     * selected. Example: three items with one unselected give false. The loop keeps going after
     * the first miss, but the result is the same.
     */
    private boolean getEditSelectType(){
        boolean isAll=true;
        for (VideoDownload data : dataList){
            if (!data.isSelect){
                isAll=false;
            }
        }
        return isAll;
    }
    /**
     * Rebuilds the rows from findItemsByKey(list_id), keeping only records of type 6. Example:
     * records of types 6, 2, 6, 6, 1 give three rows.
     */
    private void initData() {
        dataList.clear();
        List<VideoDownload> list = VideoRecordManager.getInstance().findItemsByKey(list_id);
        for (int i = 0; i < list.size(); i++) {
            VideoDownload item = list.get(i);
            if (item.type == 6) {
                dataList.add(item);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        iv_icon_play.setVisibility(View.VISIBLE);
        tv_done.setVisibility(View.GONE);
        iv_icon_play.setMyImageDrawable(101);
        // Enters edit mode: swaps the icon for the done button, puts the adapter into edit mode,
        // redraws every row and shows the bottom button bar.
        iv_icon_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportBatchEditAction(4);
                iv_icon_play.setVisibility(View.GONE);
                tv_done.setVisibility(View.VISIBLE);
                isEdit = true;
                mAdapter.setEditType(isEdit);
                mAdapter.notifyDataSetChanged();
                ly_button_view.setVisibility(View.VISIBLE);
            }
        });
        // Leaves edit mode by undoing each step of the icon handler above. Both handlers report
        // action 4.
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportBatchEditAction(4);
                iv_icon_play.setVisibility(View.VISIBLE);
                tv_done.setVisibility(View.GONE);
                isEdit = false;
                mAdapter.setEditType(isEdit);
                mAdapter.notifyDataSetChanged();
                ly_button_view.setVisibility(View.GONE);
            }
        });
        tv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between all and none. Any partial selection goes to all selected, so
                // with 2 of 3 selected one tap selects all 3 and the next tap clears them. The
                // label is then recomputed and the rows redrawn so their checkboxes match.
                if(getEditSelectType()){
                    for (VideoDownload data : dataList){
                        data.isSelect=false;
                    }
                }else{
                    for (VideoDownload data : dataList){
                        data.isSelect=true;
                    }
                }
                setSelectType();
                mAdapter.notifyDataSetChanged();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportBatchEditAction(3);
                // Hands each selected item to the adapter one at a time. This loop does not remove
                // anything from dataList itself or refresh the list.
                for (VideoDownload data : dataList){
                    if (data.isSelect){
                        mAdapter.sendDeleteFileInfo(data);
                    }
                }
            }
        });

        toolbar_title.setText(mtitle);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the saved-list action after starting the back navigation.
                BatchEditListActivity.this.onBackPressed();
                EventReporter.reportSavedListAction(1,0,"");
            }
        });
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置为垂直布局，这也是默认的
        rcyv.setLayoutManager(layoutManager);
        // 创建Adapter，并指定数据集
        mAdapter = new ListAdapter(this);
        mAdapter.setDatas(dataList);
        // Selection changes made inside the adapter come back here; outside edit mode the label is
        // left as it is.
        mAdapter.setItemClickListener(new ListAdapter.OnItemClickListener() {
            @Override
            public void onSelectionChanged() {
                if (isEdit) {
                    setSelectType();
                }

            }
        });
        ((SimpleItemAnimator) rcyv.getItemAnimator()).setSupportsChangeAnimations(false);
        // 设置Adapter
        rcyv.setAdapter(mAdapter);
    }

    /**
     * Runs a second lookup with the same type 6 filter as initData and reports only the count,
     * without touching dataList.
     */
    private void sendPoint() {
        List<VideoDownload> list = VideoRecordManager.getInstance().findItemsByKey(list_id);
        int _num = 0;
        for (int i = 0; i < list.size(); i++) {
            VideoDownload item = list.get(i);
            switch (item.type) {
                case 6:
                    _num++;
                    break;
                default:
                    break;
            }
        }
        EventReporter.reportDownloadedCount(_num);
    }

    private String list_id;
    private String mtitle;

    /**
     * The extra keys come from StringDecoder.decode and must be the same ones onCreate decodes.
     * onCreate reads back the list id and the title but not sub.
     */
    public static void startMyActivity(Context context, String _listID, String title, int sub) {
        Intent intent = new Intent(context, BatchEditListActivity.class);
        intent.putExtra( StringDecoder.decode(new byte[]{},new byte[]{}), _listID);

        intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),sub);
        intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),title);

        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list_id = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
        mtitle = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Order: refresh the records, build the views and the adapter, load the rows into it, then
        // report the count.
        VideoRecordManager.getInstance().refreshList();
        initView();
        initData();
        sendPoint();
    }

    /**
     * Uses text 589 when every item is selected and 540 otherwise; 540 is also the starting label
     * set in setViewText.
     */
    private void setSelectType(){
        if (getEditSelectType()){
            tv_select_all.setText(StringDecoder.getInstance().getText(589));
        }else {
            tv_select_all.setText(StringDecoder.getInstance().getText(540));
        }
    }

    private Messenger mServiceMessenger;
    /**
     * True from onResume until the next onPause.
     */
    boolean isOnResume;
    private Handler mHandler;

    @Override
    protected void setViewText() {
        
        tv_select_all.setText(StringDecoder.getInstance().getText(540));
        tv_delete.setText(StringDecoder.getInstance().getText(661));
        tv_done.setText(StringDecoder.getInstance().getText(756));
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected String pageName() {
        return null;
    }

    private boolean isConnected = false;
    /**
     * On connect, wraps the service binder in a Messenger and sends a message with what set to 2.
     * Its replyTo is a Messenger on mHandler, so the service has a channel to answer on. A
     * RemoteException is only printed.
     */
    private ServiceConnection sc = new ServiceConnection() {
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {

            mServiceMessenger = new Messenger(service);
            Messenger messenger = new Messenger(mHandler);
            Message msg = new Message();
            msg.what = 2;
            msg.replyTo = messenger;
            try {
                mServiceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        public void onServiceDisconnected(ComponentName className) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.j13redirect_requires;
    }

    @Override protected void onPause() {
        super.onPause();
        isOnResume = false;
    }

    @Override protected void onResume() {
        super.onResume();
        isOnResume = true;
    }

    /**
     * Sends the DownloadEvent to DownloadService under the stop-or-start action. From API 26,
     * background apps may not call startService, so startForegroundService is used there instead.
     */
    public void sendTryStart(DownloadEvent model) {
        Intent intent = new Intent(this, DownloadService.class);
        intent.setAction("ACTION_STOP_OR_START_TRY");
        intent.putExtra( StringDecoder.decode(new byte[]{},new byte[]{}),model);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

}
