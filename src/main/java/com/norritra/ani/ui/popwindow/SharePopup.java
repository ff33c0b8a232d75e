/*
 * Bottom share sheet: the constructor binds the layout, shows the popup, then fills a four-column
 * grid. The grid gets one entry for each installed target app, plus two entries that are always
 * added. Each entry carries a code, an index, and the source and tag strings as its title and
 * text. A tap dismisses the sheet and asks ShareHandlerFactory for a handler by the entry's index.
 * If one exists, the click is reported and the handler gets the stored activity and the entry.
 * Cancel or the root layout only dismiss.
 */
package com.norritra.ani.ui.popwindow;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritra.ani.R;
import com.norritra.ani.share.ShareApps;
import com.norritra.ani.share.ShareContent;
import com.norritra.ani.share.ShareHandler;
import com.norritra.ani.share.ShareHandlerFactory;
import com.norritra.ani.ui.adapter.ItemClickCallback;
import com.norritra.ani.ui.adapter.SelectionAdapter;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class SharePopup extends PopupWindow implements ItemClickCallback<ShareContent> {
    /**
     * Created in initView before the adapter and filled by loadItems. It stays null, like the
     * adapter, when the constructor receives a null activity.
     */
    private   List<ShareContent> items;
    private String tag;
    private String source;
    private SelectionAdapter adapter;

    @BindView(R.id.dDxj)
    RecyclerView rv;
    @BindView(R.id.dHNV )
    TextView tv_cancel;
    @BindView(R.id.dbcw)
    LinearLayout root_view;

     /**
      * The activity passed to the chosen share handler when an entry is tapped.
      */
     public Activity activity;


    public SharePopup(Activity context,String source,String tag) {
        //参数为PopupWindow的宽高
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.tag = tag;
        this.source = source;
        activity = context;
        initView(context);
    }


    /**
     * The order of the checks fixes the grid order: each installed app adds one entry in this
     * sequence, and the two fixed entries always come last. If none of the checked apps is
     * installed, the grid holds just those two.
     */
    private void loadItems(Activity context) {

        if (ShareApps.isAppInstalled(context,ShareApps.sharePackageE) ){
            ShareContent item = new ShareContent();
            item.setSubject(StringDecoder.decode(  new byte[] {},new byte[]{}));
            item.setCode(56);
            // The index, not the code, is what onItemClick passes to ShareHandlerFactory to pick
            // how the entry is shared.
            item.setIndex(4);
            items.add(item);
        }

        if (ShareApps.isAppInstalled(context,ShareApps.sharePackageG) ){
            ShareContent  item = new ShareContent();
            item.setSubject(StringDecoder.decode(  new byte[] {},new byte[]{}));
            item.setCode(112);
            item.setIndex(11);
            items.add(item);
        }
        if (ShareApps.isAppInstalled(context,ShareApps.sharePackageC) ){
            ShareContent item = new ShareContent();
            item.setSubject(StringDecoder.decode(  new byte[] {},new byte[]{}));
            item.setCode(128);
            item.setIndex(6);
            items.add(item);
        }

        if (ShareApps.isAppInstalled(context,ShareApps.sharePackageD) ){
            ShareContent item = new ShareContent();
            item.setSubject(StringDecoder.decode(  new byte[] {},new byte[]{}));
            item.setCode(164);
            item.setIndex(9);
            items.add(item);
        }
        if (ShareApps.isAppInstalled(context,ShareApps.sharePackageA) ){
            ShareContent item = new ShareContent();
            item.setSubject(StringDecoder.decode(  new byte[] {},new byte[]{}));
            item.setCode(143);
            item.setIndex(2);
            items.add(item);
        }

        if (ShareApps.isAppInstalled(context,ShareApps.sharePackageJ) ){
            ShareContent item = new ShareContent();
            item.setSubject(StringDecoder.decode(  new byte[] {},new byte[]{}));
             item.setCode(177);
            item.setIndex(8);
            items.add(item);
        }


        if (ShareApps.isAppInstalled(context,ShareApps.sharePackageB) ){
            ShareContent item = new ShareContent();
            item.setSubject(StringDecoder.decode(  new byte[] {},new byte[]{}));
            item.setCode(100);
            item.setIndex(1);
            items.add(item);
        }

        if (ShareApps.isAppInstalled(context,ShareApps.sharePackageI) ){
            ShareContent item = new ShareContent();
            item.setSubject(StringDecoder.decode(  new byte[] {},new byte[]{}));
            item.setCode(85);
            item.setIndex(10);
            items.add(item);
        }
        if (ShareApps.isAppInstalled(context,ShareApps.sharePackageF) ){
            ShareContent item = new ShareContent();
            item.setSubject(StringDecoder.decode(  new byte[] {},new byte[]{}));
            item.setCode(84);
            item.setIndex(7);
            items.add(item);
        }
        if (ShareApps.isAppInstalled(context,ShareApps.sharePackageH) ){
            ShareContent item = new ShareContent();
            item.setSubject(StringDecoder.decode(  new byte[] {},new byte[]{}));
            item.setCode(38);
            item.setIndex(12);
            items.add(item);
        }

        // These two entries are added whatever apps are installed.
        ShareContent item = new ShareContent();
        item.setSubject(StringDecoder.decode(  new byte[] {},new byte[]{}));
        item.setCode(13);
        item.setIndex(3);
        items.add(item);
        ShareContent item2 = new ShareContent();
        item2.setSubject(StringDecoder.decode(  new byte[] {},new byte[]{}));
        item2.setCode(49);
        item2.setIndex(13);
        items.add(item2);

        // Every entry gets the same title (source) and text (tag), so the content shared does not
        // depend on the chosen target.
        for (ShareContent shareContent : items) {
            shareContent.setTitle(source);
            shareContent.setText(tag);
        }
        // One refresh after all entries are added, because the adapter was attached in initView
        // while the list was still empty.
        adapter.notifyDataSetChanged();

    }


    /**
     * A null activity skips everything, leaving the popup unbound, unshown and empty.
     */
    private void initView(Activity context) {
        if (context != null) {
            EventReporter.reportSharePopupShow( "8");
            //获取LayoutInflater实例
            LayoutInflater inflater = LayoutInflater.from(context);
            //这里调用inflate方法
            View view = inflater.inflate(R.layout.o21publish_location, null,false);
            //初始化视图
            ButterKnife.bind(this, view);
            //设置contentView
            setContentView(view);
            setTouchable(true);
            setOutsideTouchable(true);
            // The popup becomes visible before any entries exist; they appear when loadItems
            // refreshes the adapter at the end of this method.
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            items = new ArrayList<>();
            adapter = new SelectionAdapter(context, items);
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            rv.setLayoutManager(manager);
            rv.setAdapter(adapter);
            adapter.setListener(this);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Taps on the root layout that no child handles close the sheet, like the cancel text.
            root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // The grid's width comes from ScreenUtil for the current orientation. The same params
            // object is then given to the cancel text, so both share that width and a wrap-content
            // height.
            android.view.ViewGroup.LayoutParams rvLp = rv.getLayoutParams();
            Configuration mConfiguration = context.getResources().getConfiguration(); //获取设置的配置信息
            int ori = mConfiguration.orientation; //获取屏幕方向
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                rvLp.width = ScreenUtil.getLandscapeWidth(context);
            } else {
                rvLp.width = ScreenUtil.getPortraitWidth(context);
            }
            rvLp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            rv.setLayoutParams(rvLp);
            tv_cancel.setLayoutParams(rvLp);
            loadItems(context);
        }
    }

    @Override
    public void onItemClick(int position, ShareContent item, View view) {
        dismiss();
        ShareHandler handler = ShareHandlerFactory.createHandler(item.getIndex());
        if (handler != null){
            EventReporter.reportShareChannelClick( 8, item.getSubject(),1);
            handler.share(activity,item);
        }
    }

    @Override
    public void dismiss() {
       super.dismiss();

    }

}
