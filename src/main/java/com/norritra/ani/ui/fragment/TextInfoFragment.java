/*
 * Shows four text lines whose strings come from StringDecoder's text table by index, set in
 * setViewText. The fragment loads no data: lazyLoad and initView do nothing, so the lines are
 * filled only when setViewText runs.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.util.StringDecoder;

public class TextInfoFragment extends BaseFragment {

    /**
     * The four lines are bound by TextInfoFragment_ViewBinding before setViewText writes to them.
     */
    @BindView(R.id.daaa)
    TextView tv_context1;
    @BindView(R.id.dabS)
    TextView tv_context2;
    @BindView(R.id.daAt)
    TextView tv_context3;
    @BindView(R.id.dAQe)
    TextView tv_context4;

    @Override
    protected int getLayoutId() {
        return R.layout.k5loading_reachable;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    protected void lazyLoad() {

    }

    private void initView() {

    }

    @Override
    protected void setViewText() {
        tv_context1.setText(StringDecoder.getInstance().getText(816));
        tv_context2.setText(StringDecoder.getInstance().getText(861));
        tv_context3.setText(StringDecoder.getInstance().getText(846));
        tv_context4.setText(StringDecoder.getInstance().getText(853));
    }
}
