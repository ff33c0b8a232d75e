/*
 * Butter Knife binding for FilterBrowseFragment: the constructor looks up the required views in
 * the inflated layout and assigns them to the fragment's fields. It also attaches a debounced
 * click listener to the retry button that calls retryClick. unbind reverses both steps and can be
 * used once per binding.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FilterBrowseFragment_ViewBinding implements Unbinder {
    private FilterBrowseFragment target;

    /**
     * Kept so unbind can detach the click listener from the retry button.
     */
    private View retryView;

    @UiThread
    public FilterBrowseFragment_ViewBinding(final FilterBrowseFragment target, View view) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.dcGl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rcyv = Utils.findRequiredViewAsType(view, R.id.dDMJ, "", RecyclerView.class);
        target.ly_progress = Utils.findRequiredView(view, R.id.dBzz, "field 'ly_progress'");

        // One lookup serves both the btnRetry field and the retryClick handler.
        View view_dEuD = Utils.findRequiredView(view, R.id.dEuD, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view_dEuD, R.id.dEuD, "field 'btnRetry'", Button.class);
        this.retryView = view_dEuD;
        // DebouncingOnClickListener drops clicks that arrive too quickly after the last one, so a
        // double tap starts one retry.
        view_dEuD.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });

        target.ly_no_data = Utils.findRequiredView(view, R.id.dcJV, "field 'ly_no_data'");
        target.tv_f_show = Utils.findRequiredViewAsType(view, R.id.dhue, "field 'tv_f_show'", TextView.class);
        target.tv_f_show_v = Utils.findRequiredView(view, R.id.dhSS, "field 'tv_f_show_v'");
        target.ll_filter_new = Utils.findRequiredViewAsType(view, R.id.djfl, "field 'll_filter_new'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterBrowseFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;


        target.smartRefreshLayout = null;
        target.rcyv = null;
        target.ly_progress = null;
        target.btnRetry = null;

        target.ly_no_data = null;
        target.tv_f_show = null;
        target.tv_f_show_v = null;
        target.ll_filter_new = null;

        // Detaching the listener drops the reference it holds to the fragment through target.
        this.retryView.setOnClickListener(null);
        this.retryView = null;
    }
}
