/*
 * Inflates getLayoutId, binds views with ButterKnife and starts an optional Rx subscription for
 * each created view. lazyLoad runs only when the view is ready and the fragment is visible to the
 * user. The viewReady flag links onActivityCreated and setUserVisibleHint: whichever of the two
 * happens second triggers the load. onDestroyView resets the flag and releases the subscription
 * and the binding, so a re-created view goes through the same steps again.
 */
package com.norritra.ani.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;

public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private Unbinder unbinder;
    private Subscription subscription;
    private boolean viewReady;

    protected int getLayoutId() {
        return 0;
    }

    protected abstract void lazyLoad();

    protected abstract void setViewText();

    protected Subscription subscribeEvents() {
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike BaseActivity there is no check for 0 here, so every subclass must return a real
        // layout id or inflation fails.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViewText();
        // Subscribed after setViewText for each new view, and released again in onDestroyView.
        subscription = subscribeEvents();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewReady = true;
        // Handles the case where the visible hint was set to true before the view existed, for
        // example the page a pager shows first.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires on every true hint after the view is ready, so returning to the page calls
        // lazyLoad again; implementations must cope with repeated calls.
        if (isVisibleToUser && viewReady) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first so a visibility change during teardown cannot call lazyLoad against views
        // that are about to be unbound.
        viewReady = false;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
