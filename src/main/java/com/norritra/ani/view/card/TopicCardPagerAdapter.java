package com.norritra.ani.view.card;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TopicCardPagerAdapter extends PagerAdapter {

    private static final int LOOPS = 100;

    private final Activity context;
    private final List<MovieListResponse.DataBeanX> datas = new ArrayList<>();

    public TopicCardPagerAdapter(Activity context, String tabName) {
        this.context = context;
    }

    public void setImgUrlsAndBindViewPager(ViewPager viewPager, List<MovieListResponse.DataBeanX> list, int offscreenLimit) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        viewPager.setOffscreenPageLimit(offscreenLimit);
        notifyDataSetChanged();
        if (datas.size() > 1) {
            viewPager.setCurrentItem(datas.size() * LOOPS / 2, false);
        }
    }

    @Override
    public int getCount() {
        return datas.size() > 1 ? datas.size() * LOOPS : datas.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MovieListResponse.DataBeanX bean = datas.get(position % datas.size());
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(context, imageView, bean.getCover(), R.drawable.r15items_timestamp);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
