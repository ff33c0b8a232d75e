/*
 * Shows a toolbar titled from the launch intent and one list fragment chosen by a type string.
 * startActivity puts the type, title, URL and a serializable list of ListQuery.Params into extras.
 * onCreate reads them back after super.onCreate and calls initFragment. For type "5" or "6" it
 * adds a TabFragment to container dbcw, and for "8" a TabListFragment. Any other or missing type
 * leaves the container empty. The ly_all section is hidden on every create.
 */
package com.norritra.ani.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.data.bean.ListQuery;
import com.norritra.ani.ui.fragment.TabListFragment;
import com.norritra.ani.ui.fragment.TabFragment;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;

public class SectionActivity extends BaseActivity {

    @BindView(R.id.dCgb)
    ImageView ivBack;
    @BindView(R.id.dfRc)
    TextView toolbar_title;
    @BindView(R.id.djYc)
    LinearLayout ly_all;

    private TabFragment featureFragment;
    private String mUrl;
    private String mType;
    private String mTitle;
    private TabListFragment screen9Fragment;
    /**
     * Read back from the intent with an unchecked cast, so the extra must hold an ArrayList or a
     * ClassCastException occurs.
     */
    private ArrayList<ListQuery.Params> mParams;

    @Override
    protected int getLayoutId() {
        return R.layout.p25declined_truncation;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses a bound view, so it must come after super.onCreate.
        ly_all.setVisibility(View.GONE);
        mType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mTitle = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mUrl = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mParams = (ArrayList<ListQuery.Params>) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        initFragment();
    }

    private void initFragment() {
        // A null title makes the TextView show empty text.
        toolbar_title.setText(mTitle);
        // TextUtils.equals returns false for a null mType, so a missing type matches no branch and
        // no fragment is added.
        if (TextUtils.equals("5", mType) || TextUtils.equals("6", mType)) {
            // The tag is "Sec_" plus the title; for example, "Drama" gives "Sec_Drama", and a null
            // title gives "Sec_null".
            featureFragment = TabFragment.newInstance(mUrl, true, "Sec_" + mTitle, mParams, "");
            setFragment(featureFragment, R.id.dbcw);
        } else if (TextUtils.equals("8", mType)) {
            screen9Fragment = TabListFragment.newInstance(mUrl, true, "Sec_" + mTitle, mParams);
            setFragment(screen9Fragment, R.id.dbcw);
        }
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Delegates to onBackPressed, so the toolbar icon acts like the system back key.
     */
    @OnClick({R.id.dCgb})
    public void onViewClicked(View view) {
        onBackPressed();
    }

    public static void startActivity(Context context, String type, String title, String url, ArrayList<ListQuery.Params> list) {
        Intent intent = new Intent(context, SectionActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        // The list travels as a Serializable extra, so every ListQuery.Params in it must be
        // serializable when the intent is delivered.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), list);
        context.startActivity(intent);
    }
}
