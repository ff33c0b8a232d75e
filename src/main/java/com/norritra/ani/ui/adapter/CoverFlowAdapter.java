/*
 * Builds pages for a cover-flow pager, each an ImageView with one entry's cover and 6 dp of side
 * padding. Taps go to an optional listener along with the page position and the tapped view.
 * Entries are copied once in the constructor, and no setter exists to replace them. Because
 * getItemPosition returns POSITION_NONE, every notifyDataSetChanged makes the pager destroy and
 * rebuild all of its pages.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CoverFlowAdapter extends PagerAdapter {

    private final Activity context;
    private final List<MovieListResponse.DataBeanX.DataBean> datas = new ArrayList<>();
    private OnCoverClickListener onCoverClickListener;

    public CoverFlowAdapter(Activity context, List<MovieListResponse.DataBeanX.DataBean> datas) {
        this.context = context;
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    public void setOnCoverClickListener(OnCoverClickListener listener) {
        this.onCoverClickListener = listener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Converts dp to pixels, and the cast truncates: at density 2.625, 6 × 2.625 = 15.75 gives
        // 15 px.
        int margin = (int) (6 * context.getResources().getDisplayMetrics().density);
        // Padding inside a MATCH_PARENT page leaves a gap between neighbouring covers.
        imageView.setPadding(margin, 0, margin, 0);
        ImageLoader.load(context, imageView, datas.get(position).getCover(), R.drawable.r15items_timestamp);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCoverClickListener != null) {
                    // Passes the position captured when the page was built.
                    onCoverClickListener.onCoverClick(position, v);
                }
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reports no page as kept, so the pager drops its current pages on each data change.
        return POSITION_NONE;
    }

    public interface OnCoverClickListener {
        void onCoverClick(int position, View view);
    }
}
