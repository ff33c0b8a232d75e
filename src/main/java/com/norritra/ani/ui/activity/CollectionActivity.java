/*
 * Hosts a FilterListFragment for one list id and tab name under a toolbar; tapping the toolbar
 * closes the screen. onCreate sets up the window before super.onCreate, then reads the two extras,
 * reports the show event and builds the view. The title depends on whether AccountManager reports
 * a logged-in user.
 */
package com.norritra.ani.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.ui.fragment.FilterListFragment;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.StringDecoder;

public class CollectionActivity extends BaseActivity{
    @BindView(R.id.dfRc)
    TextView tv_title;
    @BindView(R.id.dbIQ)
    Toolbar toolbar;
    private String tabName;

    @Override
    protected int getLayoutId() {
        return R.layout.a20frontiers_edge;
    }

    @Override
    protected String pageName() {
        return null;
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestFeature has to run before any content view is set, which is why the window setup
        // comes ahead of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //透明状态栏，布局延伸至状态栏下方
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//取消状态栏半透明
            // Layout-fullscreen with layout-stable lets the content draw under the status bar
            // while keeping stable insets. setStatusBarColor only takes effect when
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 由窗口绘制系统栏背景
            window.setStatusBarColor(Color.TRANSPARENT);// 设置状态栏背景为透明
        }
        super.onCreate(savedInstanceState);
        tabName = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
        listID = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Reports after both extras are read, so it sees the same listID and tabName that initView
        // passes to the fragment.
        EventReporter.reportCollectionShow("5","8",listID,tabName);
        initView();

    }

    private String listID;

    private void initView() {
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Logged-in users get text 30 as the title; everyone else gets text 124.
        if (AccountManager.getInstance().isLoggedIn()){
            tv_title.setText(StringDecoder.getInstance().getText(30));
        }else {
            tv_title.setText(StringDecoder.getInstance().getText(124));
        }

        // The final true argument is passed to the fragment along with the list id and tab name.
        FilterListFragment mycollection = FilterListFragment.newInstance(listID,tabName,true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.replace(R.id.dDXj,mycollection);
        // commitAllowingStateLoss does not throw if the activity state has already been saved; in
        // that case the transaction may be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }


    @Override
    protected void setViewText() {

    }


    /**
     * 启动
     * @param context
     */
    public static void startMyActivity(Context context, String listID, String tabName) {
        // The two keys must match the ones onCreate decodes, listID first and tabName second.
        Intent intent = new Intent(context, CollectionActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),listID);
        intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),tabName);
        context.startActivity(intent);
    }
}
