/*
 * Shows the terms text on a screen whose only control closes it; setViewText fills the title and
 * body from StringDecoder.
 */
package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.util.StringDecoder;

public class TermsActivity extends BaseActivity {

    @BindView(R.id.disM)
    TextView tv_title;
    @BindView(R.id.dgCu)
    TextView tv_sub_terms;

    /**
     * Uses plain startActivity, so no result or request code comes back to the caller.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, TermsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.daZZ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // daZZ is the only bound click id, and it simply finishes the screen.
            case R.id.daZZ:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t25known_extension;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        tv_title.setText(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        tv_sub_terms.setText(StringDecoder.getInstance().getText(1025));
    }
}
