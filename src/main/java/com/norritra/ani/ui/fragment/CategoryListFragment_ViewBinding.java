/*
 * Binds CategoryListFragment's view fields to views found by ID in the inflated layout and sends
 * retry-button clicks to retryClick; unbind clears them again. The Utils find calls fail when a
 * view is missing or has the wrong type, and the debouncing listener filters out rapid repeat
 * clicks.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryListFragment_ViewBinding implements Unbinder {
    private CategoryListFragment target;

    /**
     * Kept so unbind can remove the click listener from the retry button.
     */
    private View clickedView;

    @UiThread
    public CategoryListFragment_ViewBinding(final CategoryListFragment target, View source) {
        this.target = target;

        target.ll_filter = Utils.findRequiredViewAsType(source, R.id.dkTw, "field 'll_filter'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dcGl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dDMJ, "", RecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.dBzz, "field 'ly_progress'");
        View view;
        // The retry button is fetched once as a View for the listener, then cast to Button for the
        // field.
        view = Utils.findRequiredView(source, R.id.dEuD, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dEuD, "field 'btnRetry'", Button.class);
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
        target.ly_no_data = Utils.findRequiredView(source, R.id.dcJV, "field 'ly_no_data'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryListFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These fields are nulled, which is why the fragment checks smartRefreshLayout, btnRetry
        // and ly_progress for null in late callbacks.
        target.ll_filter = null;
        target.smartRefreshLayout = null;
        target.rcyv = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.ly_no_data = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
