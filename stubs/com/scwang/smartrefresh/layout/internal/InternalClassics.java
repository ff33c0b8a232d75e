// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): 1.x facade handing on to the served 2.x
// io.github.scwang90:refresh-footer-classics ClassicsAbstract (title, arrow, progress, colours, finish delay); the 2.x
// callbacks are handed on to the 1.x ones, with the 1.x layout and states.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class InternalClassics<T extends InternalClassics<?>> extends ClassicsAbstract<T> {

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onStartAnimator(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (refreshLayout instanceof RefreshLayout) {
            onStartAnimator((RefreshLayout) refreshLayout, height, maxDragHeight);
        } else {
            super.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, boolean success) {
        if (refreshLayout instanceof RefreshLayout) {
            return onFinish((RefreshLayout) refreshLayout, success);
        }
        return super.onFinish(refreshLayout, success);
    }

    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout,
                               @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                               @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        if (refreshLayout instanceof RefreshLayout) {
            onStateChanged((RefreshLayout) refreshLayout, RefreshState.from(oldState), RefreshState.from(newState));
        }
    }
}
