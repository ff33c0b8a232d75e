package com.norritra.ani.ui.fragment;

import androidx.fragment.app.Fragment;

// Companion page SearchTabsFragment hands to SearchMovieDetailFragment (none is built there yet).
public class SearchMovieFragment extends Fragment {
}
