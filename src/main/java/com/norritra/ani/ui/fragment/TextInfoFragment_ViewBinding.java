/*
 * Connects TextInfoFragment's four TextView fields to views found by id in the inflated layout,
 * and drops them on unbind. The constructor must run before setViewText writes to those fields.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norritra.ani.R;

public class TextInfoFragment_ViewBinding implements Unbinder {
    private TextInfoFragment target;

    /**
     * Each lookup throws when the id is absent or the view is not a TextView, and the message
     * names the field.
     */
    @UiThread
    public TextInfoFragment_ViewBinding(TextInfoFragment target, View source) {
        this.target = target;

        target.tv_context1 = Utils.findRequiredViewAsType(source, R.id.daaa, "field 'tv_context1'", TextView.class);
        target.tv_context2 = Utils.findRequiredViewAsType(source, R.id.dabS, "field 'tv_context2'", TextView.class);
        target.tv_context3 = Utils.findRequiredViewAsType(source, R.id.daAt, "field 'tv_context3'", TextView.class);
        target.tv_context4 = Utils.findRequiredViewAsType(source, R.id.dAQe, "field 'tv_context4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextInfoFragment target = this.target;
        // target is cleared on the first unbind, so a second unbind fails at once.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulled fields let the fragment outlive its view without holding on to the TextViews.
        target.tv_context1 = null;
        target.tv_context2 = null;
        target.tv_context3 = null;
        target.tv_context4 = null;
    }
}
