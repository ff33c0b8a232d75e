/*
 * Shows a title and a one-line summary from a MovieDetailBean passed in the fragment arguments,
 * plus a close control that hides the container the fragment was inflated into.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.MovieDetailBean;

public class MovieDetailFragment extends Fragment {

    private static final String ARG_DETAIL = "detail";

    public static MovieDetailFragment newInstance(MovieDetailBean bean) {
        MovieDetailFragment fragment = new MovieDetailFragment();
        Bundle args = new Bundle();
        // The bean travels as a Serializable, so it is restored with the arguments when the
        // fragment is recreated.
        args.putSerializable(ARG_DETAIL, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_detail, container, false);
        MovieDetailBean bean = getArguments() == null ? null : (MovieDetailBean) getArguments().getSerializable(ARG_DETAIL);
        // With no bean or no data, the labels keep their layout text. Otherwise the info line
        // joins ep, pub_date, genres and z_type with slashes in that order, and a null field
        // appears as the word null.
        if (bean != null && bean.data != null) {
            ((TextView) view.findViewById(R.id.tv_detail_title)).setText(bean.data.title);
            ((TextView) view.findViewById(R.id.tv_detail_info)).setText(bean.data.ep + "/" + bean.data.pub_date + "/"
                    + bean.data.genres + "/" + bean.data.z_type);
        }
        view.findViewById(R.id.tv_detail_close).setOnClickListener(v -> {
            // Hiding the parent leaves the fragment attached, and when there is no container the
            // close tap does nothing.
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        });
        return view;
    }
}
