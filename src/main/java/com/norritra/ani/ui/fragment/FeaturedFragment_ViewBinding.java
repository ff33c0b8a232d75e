/*
 * Binds FeaturedFragment's view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor must run before the fragment touches those fields, and
 * unbind may run only once per binding.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.google.android.material.tabs.TabLayout;

public class FeaturedFragment_ViewBinding implements Unbinder {
    private FeaturedFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type; the quoted text names
     * the field in that error.
     */
    @UiThread
    public FeaturedFragment_ViewBinding(FeaturedFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfIi, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dgjN, "field 'mViewPager'", ViewPager.class);
        target.fl_loading = Utils.findRequiredViewAsType(source, R.id.dBiX, "field 'fl_loading'", FrameLayout.class);
        target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dBzz, "field 'ly_progress'", LinearLayout.class);
        target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEuD, "field 'btn_retry'", Button.class);
        target.iv_show_all_tab = Utils.findRequiredViewAsType(source, R.id.dhCD, "field 'iv_show_all_tab'", DrawableImageView.class);
        target.iv_bg_pro = Utils.findRequiredViewAsType(source, R.id.dBQv, "", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeaturedFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulls every bound field so the fragment keeps no view references once its view is gone.
        target.mTabLayout = null;
        target.mViewPager = null;
        target.fl_loading = null;
        target.ly_progress = null;
        target.btn_retry = null;
        target.iv_show_all_tab = null;
        target.iv_bg_pro = null;
    }
}
