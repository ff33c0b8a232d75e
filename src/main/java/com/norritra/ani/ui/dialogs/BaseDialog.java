/*
 * Base for dialogs that supply a layout and then fill it. onCreate sets the content view from
 * getLayoutId, binds the subclass's ButterKnife-annotated fields, and only then calls
 * populateViews. That order lets populateViews use the bound views.
 */
package com.norritra.ani.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void populateViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        populateViews();
    }
}
