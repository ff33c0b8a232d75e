/*
 * Hosts one WebFragment under a header bar with a title, a back button, a play icon and a red
 * badge. The static startActivity overloads put their arguments into Intent extras whose keys come
 * from StringDecoder. initView then reads the title and an int flag back, sets up the header and
 * commits the fragment into container dDXj. initView uses the @BindView fields, so it runs only
 * after super.onCreate. The hardware back key goes to the fragment, while the header back button
 * finishes the activity. subscribeEvents watches the RxBus on the main thread and only ever makes
 * the badge visible; nothing in this class hides it again.
 */
package com.norritra.ani.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.data.bean.RedPointBean;
import com.norritra.ani.data.event.UpdateEvent;
import com.norritra.ani.data.event.CountEvent;
import com.norritra.ani.ui.fragment.WebFragment;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.StringDecoder;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FragmentHostActivity extends BaseActivity {
    @BindView(R.id.dfRc)
    public TextView tv_title;
    /**
     * Created in initView and used by onKeyUp, so it is null until onCreate has run initView.
     */
    private WebFragment fragment;
    @BindView(R.id.dCgb)
    public ImageView iv_back;
    @BindView(R.id.dGyf)
    public ImageView iv_icon_play;
    @BindView(R.id.dFmi)
    public ImageView my_music;
    @BindView(R.id.dGgc)
    public LinearLayout ly_header_all;
    /**
     * Badge that subscribeEvents switches to VISIBLE; no code in this class sets it back to GONE.
     */
    @BindView(R.id.dBZw)
    public TextView red_point;


    /**
     * Puts only the title extra; initView shows it in the header when it is non-empty.
     */
    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        context.startActivity(intent);
    }

    /**
     * Adds the URL extra alongside the title, with title first in the argument list.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }

    /**
     * The argument order differs from the three-argument overload: url comes before title here.
     * Passing arguments in the other overload's order swaps what is stored under each key.
     */
    public static void startActivity(Context context, String url, String title, String jzvd) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jzvd);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        context.startActivity(intent);
    }

    /**
     * webview_play is stored as an int extra, which initView reads back with getIntExtra rather
     * than as a string.
     */
    public static void startActivity(Context context, String url, String title, int webview_play, String title_url) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title_url);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), webview_play);
        context.startActivity(intent);
    }

    private void initView() {
        String title = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing extra reads as 0. Only the exact value 1 hides the play icon; 0, 2 or any
        // other value leaves it shown. The same number is also handed to WebFragment.newInstance.
        int webview_player = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // A null or empty title leaves the header with whatever text the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        my_music.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        if (webview_player==1){
            iv_icon_play.setVisibility(View.GONE);
        }
        // setWebviewonResume is called on the fresh instance before the transaction is committed,
        // so it runs before the fragment is attached.
        fragment = WebFragment.newInstance(webview_player);
        fragment.setWebviewonResume();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in container dDXj, so fragments do not stack in it.
        ft.replace(R.id.dDXj, fragment);
        // commitAllowingStateLoss does not throw when state is already saved. The commit is
        // asynchronous, so the fragment is not yet attached when initView returns.
        ft.commitAllowingStateLoss();

        // Finishes the activity directly without consulting the web fragment, unlike the hardware
        // back key handled in onKeyUp.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i7redirect_background;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected String pageName() {
        return null;
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only BACK key releases are taken over; every other key, and any non-up action, falls
        // through to the default handling below.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The back key is always consumed here and handed to the web fragment.
                fragment.getCanGoBack();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected Subscription subscribeEvents() {
        // observeOn moves delivery to the main thread because the handler changes red_point's
        // visibility.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).
                doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        // UpdateEvent is matched first and does nothing, so such events never
                        // reach the later checks.
                        if (object instanceof UpdateEvent) {


                        } else if (object instanceof CountEvent) {
                            // A count of zero or below leaves the badge as it was; it does not
                            // hide it.
                            if (((CountEvent) object).mCount > 0) {
                                red_point.setVisibility(View.VISIBLE);

                            }
                        } else if (object.equals(EncodedStrings.RED_POINT_EVENT)) {
                            red_point.setVisibility(View.VISIBLE);

                        } else if (object instanceof RedPointBean) {
                            // A RedPointBean reporting no point leaves the badge unchanged.
                            if (((RedPointBean) object).isHasPoint()) {
                                red_point.setVisibility(View.VISIBLE);


                            }
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());


    }


}
