/*
 * Connects FeedbackActivity's view fields to its layout and sends clicks on three ids to
 * onViewClicked. The constructor looks up each id under the source view and stores the result in
 * the activity's field. It also keeps each clickable view so that unbind can detach its listener
 * and clear the fields. unbind can run only once.
 */
package com.norritra.ani.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which treats null as the already-released state.
     */
    private FeedbackActivity target;

    /**
     * Views that carry click listeners, held only so unbind can remove them.
     */
    private View continueView;
    private View cancelView;
    private View backView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Lookups start at the window's decor view, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_desc = null;
        target.tv_continue = null;
        target.tv_title = null;
        target.tv_cancel_des = null;

        // Removing the listeners stops later clicks from reaching the released activity.
        continueView.setOnClickListener(null);
        continueView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // The required-view helpers throw if the id is absent or the view has another type; the
        // string only names the field in that error.
        target.et_desc = Utils.findRequiredViewAsType(source, R.id.dksI, "field 'et_desc'", EditText.class);

        //继续按钮
        view = Utils.findRequiredView(source, R.id.ddPy, "field 'tv_continue' and method 'onViewClicked'");
        target.tv_continue = Utils.castView(view, R.id.ddPy, "field 'tv_continue'", TextView.class);
        continueView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, then forwards to onViewClicked, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.disM, "field 'tv_title'", TextView.class);
        target.tv_cancel_des = Utils.findRequiredViewAsType(source, R.id.diXb, "field 'tv_cancel_des'", TextView.class);

        // daZZ and dbjp have no field; they only receive the shared click handler.
        view = Utils.findRequiredView(source, R.id.daZZ, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.dbjp, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }
}
