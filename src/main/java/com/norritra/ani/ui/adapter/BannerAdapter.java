/*
 * Turns a list of entries into ViewPager banner pages, each a full-size, center-cropped ImageView
 * showing one entry's cover. Tapping a page first reports a content click. It then routes on the
 * entry's new_conf_type to a detail screen, to the player, or to an ACTION_VIEW intent. The pager
 * calls instantiateItem and destroyItem as pages come into and out of range. Because
 * isViewFromObject compares by identity, the ImageView returned for a page also serves as its key.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private final Activity context;
    /**
     * Filled once from the constructor argument, so later changes to the caller's list do not
     * reach the pager; a null argument leaves it empty and getCount returns 0.
     */
    private final List<MovieListResponse.DataBeanX.DataBean> datas = new ArrayList<>();
    private final String dataType;
    private final String secname;
    private final String secdisplayname;
    private final int adapterType;
    private final String tabName;

    public BannerAdapter(Activity context, List<MovieListResponse.DataBeanX.DataBean> datas, String dataType,
                         String secname, String secdisplayname, int adapterType, String tabName) {
        this.context = context;
        if (datas != null) {
            this.datas.addAll(datas);
        }
        this.dataType = dataType;
        this.secname = secname;
        this.secdisplayname = secdisplayname;
        this.adapterType = adapterType;
        this.tabName = tabName;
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
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final MovieListResponse.DataBeanX.DataBean data = datas.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(context, imageView, data.getCover(), R.drawable.r15items_timestamp);
        // The listener holds the bound entry rather than the position, so a tap always acts on the
        // entry this page was built for.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBannerClick(data);
            }
        });
        // The pager only keeps the returned key, so the view has to be added to the container here
        // to be seen at all.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    private void onBannerClick(MovieListResponse.DataBeanX.DataBean data) {
        // adapterType 0 gives videoFrom 3 and any other value gives 4; only the two detail
        // branches pass it, while the player branch passes 5.
        int videoFrom = adapterType == 0 ? 3 : 4;
        // Reporting comes before the type check, so every tap is recorded, including taps on types
        // that match no branch.
        EventReporter.reportContentClick(tabName, "4", data.getNew_conf_value(), data.getNew_conf_name(), "", secname, data.getNew_conf_value(), secdisplayname);
        int type = data.getNew_conf_type();
        // Types 6 and 7 differ only in the sixth openDetail argument (1 or 2); a type other than
        // 6, 7, 10 or 11 does nothing after the report.
        if (type == 6) {
            Navigator.openDetail(context, data.getNew_conf_value(), data.getT_sid(), data.getT_eid(), 9, 1, data.getNew_conf_name(), videoFrom, "", "", false);
        } else if (type == 7) {
            Navigator.openDetail(context, data.getNew_conf_value(), data.getT_sid(), data.getT_eid(), 9, 2, data.getNew_conf_name(), videoFrom, "", "", false);
        } else if (type == 10) {
            // The entry's value is parsed as a URI and handed to the system to view.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getNew_conf_value())));
        } else if (type == 11) {
            Navigator.openPlayer(context, data.getNew_conf_value(), data.getT_sid(), data.getT_eid(), 9, 1, data.getNew_conf_name(), 5, "", "", false);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added, using the key it returned.
        container.removeView((View) object);
    }
}
