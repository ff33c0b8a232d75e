/*
 * Shows a web page in a WebView with a progress bar, loading the url taken from the launching
 * intent. startActivity starts this screen for a result with the caller's request code. onCreate
 * sets up the WebView, its progress callback and its settings, picks a toolbar title, then loads
 * the url. The back key first steps back through the page history and only leaves the screen when
 * there is no page to return to.
 */
package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.StringDecoder;

public class WebViewActivity extends BaseActivity {
    public static final int STRIP_CODE = 182;
    public static final String WEB_URL = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Same key as WEB_URL, so either constant reads the url extra.
     */
    public static final String BUNDLE_URL = WEB_URL;
    public static final String WEB_TITLE = StringDecoder.decode(new byte[]{},new byte[]{});

    @BindView(R.id.dkas) WebView webView;
    @BindView(R.id.dCac) ProgressBar seek_bar;

    /**
     * Puts only the url, so screens opened this way fall back to the app name as their title.
     */
    public static void startActivity(Activity context,String url,int request) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        context.startActivityForResult(intent,request);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g11quartile_suspended;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(WEB_URL);
        String title = getIntent().getStringExtra(WEB_TITLE);
        webView.requestFocus();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.requestFocusFromTouch();

        webView.setWebViewClient(new WebViewClient());
        // Hides the bar once progress reaches 100 and shows it otherwise. The null check covers
        // callbacks that arrive after the views are unbound.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                if (seek_bar != null) {
                    if (newProgress == 100) {
                        seek_bar.setVisibility(View.GONE);
                    } else {
                        seek_bar.setVisibility(View.VISIBLE);
                    }
                    seek_bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // On API 21 and up, an https page may not load http resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //如果访问的页面中有JavaScript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);//设置显示缩放按钮
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);// 保存表单数据
        // This second layout call wins, so SINGLE_COLUMN is the algorithm in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        // A null or empty title falls back to the app name.
        if (!TextUtils.isEmpty(title)){
            initToolBar(title);
        } else {
            initToolBar(AppContext.getString(R.string.app_name));
        }
        // With a null or empty url nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /*处理web界面的返回：
     网页可以后退时，返回键先回到web的上一个界面，而不是直接关闭本界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while the WebView still
        // has history.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
            webView.goBack();//后退
            return true;//已处理
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override protected void setViewText() {

    }

}
