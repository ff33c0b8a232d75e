package com.norritra.ani.ui.fragment;

// The "remove ads" page: SubscriptionFragment built by newInstance(int, String[, boolean]).
public class RemoveAdFragment extends SubscriptionFragment {
}
