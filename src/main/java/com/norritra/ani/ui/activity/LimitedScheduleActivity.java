/*
 * Shows a ranking screen with a collapsing header holding a large cover image above tabs of
 * ChartTabsFragment pages. startActivity passes two ids and a source through the Intent, and
 * onCreate reads them back, wires the back, search and retry buttons, and calls loadData. loadData
 * requests the ranking. On success it loads the cover and hands the tab configs and the first
 * movie list to initTabView, which builds the pages and selects the tab whose id matches
 * primaryId. The selected tab's name and id sit in static fields that the search report reads and
 * onDestroy clears.
 */
package com.norritra.ani.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.ChannelResponse2;
import com.norritra.ani.ui.adapter.TabPagerAdapter;
import com.norritra.ani.ui.fragment.ChartTabsFragment;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.StringDecoder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LimitedScheduleActivity extends BaseActivity {

	@BindView(R.id.dGav) ImageView iv_big_cover;
	@BindView(R.id.dCgb) ImageView iv_back;
	@BindView(R.id.diFN) ImageView iv_search;
	@BindView(R.id.dLDR) TextView tv_bar_title;
	@BindView(R.id.dImx) TabLayout mTabLayout;
	@BindView(R.id.dgjN) ViewPager mViewPager;
	@BindView(R.id.dKmQ) AppBarLayout mAppbarLayout;
	@BindView(R.id.dBiX) FrameLayout fl_loading;
	@BindView(R.id.dBzz) LinearLayout ly_progress;
	@BindView(R.id.dEuD) Button btn_retry;

	/**
	 * Filled in step by index in initTabView, so page i and title i always belong to the same
	 * conf.
	 */
	private  ArrayList<Fragment> frags = new ArrayList<>();
	private List<String> titles = new ArrayList<>();
	/**
	 * Static, so every instance shares them. They are set on the initial selection and on each
	 * page change, read by the search click report, and reset to empty in onDestroy.
	 */
	public static String tabName;
	public static String tabId;

	String primaryId;
	String secondaryId;
	String source;

	public String getId1() {
		return primaryId;
	}

	/**
	 * The extras keys come from StringDecoder, and onCreate reads them in the same order: id into
	 * primaryId, id2 into secondaryId, source into source.
	 */
	public static void startActivity(Context context, String source, String id, String id2) {
		Intent intent = new Intent(context, LimitedScheduleActivity.class);
		intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id2);
		intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.s7days_limited;
	}

	@Override
	protected void setViewText() {

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		primaryId = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
		secondaryId = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
		source = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		iv_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EventReporter.reportChartAction("4", tabId, tabName, "","", "");
				Navigator.openSearch(LimitedScheduleActivity.this, 11);
			}
		});

		btn_retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    loadData();
			}
		});
		loadData();
	}

	private void loadData(){
		NorritraApi.getRanking(primaryId,secondaryId,new ResponseCallback(){

			/**
			 * 请求失败
			 */
			@Override
			public void onFailure(int code, String message) {
				fl_loading.setVisibility(View.VISIBLE);
				ly_progress.setVisibility(View.GONE);
				btn_retry.setVisibility(View.VISIBLE);
			}

			/**
			 * 请求成功
			 */
			@Override
			public void onSuccess(int code, String result) {
				ChannelResponse2 channelResponse = JsonParser.fromJson(result, ChannelResponse2.class);
				// A response missing its data or conf hides the spinner and shows retry without
				// changing fl_loading, and initTabView is not reached, so it never receives a null
				// conf from here.
				if (channelResponse==null||channelResponse.getData()==null || channelResponse.getConf() == null) {
					ly_progress.setVisibility(View.GONE);
					btn_retry.setVisibility(View.VISIBLE);
					return;
				}
				fl_loading.setVisibility(View.GONE);
				ImageLoader.loadImage(LimitedScheduleActivity.this,iv_big_cover,channelResponse.getBgcover(),R.drawable.r15items_timestamp);
				initTabView(channelResponse.getConf(),channelResponse.getData());
			}});

		// 动态改变 title 和封面图的透明度
		mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				// offset is the collapsed fraction, from 0 when fully expanded to 1 when fully
				// collapsed. For example, verticalOffset -150 with a scroll range of 300 gives
				// 0.5, so the cover and the title are each half opaque as one fades out and the
				// other fades in.
				float offset = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
				iv_big_cover.setAlpha(1 -  offset);
				tv_bar_title.setAlpha(offset);
			}
		});
	}

	private void initTabView(List<ChannelResponse2.ConfBean> confs, ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies){
		int selectPosition = 0;
		// The tab whose id equals primaryId gets secondaryId and the movies already loaded, and
		// becomes the selected one. Every other tab gets its own id, an empty secondary id and no
		// movies, with the flag true only at index 0. For example, with ids a, b, c and primaryId
		// b, tab 1 gets the movies and selectPosition becomes 1.
		if(confs != null && confs.size() > 0) {
			for (int i = 0; i < confs.size(); i++) {
				titles.add(confs.get(i).getTitle());
				if (TextUtils.equals(primaryId, confs.get(i).getId())) {
					frags.add(ChartTabsFragment.newInstance(source, confs.get(i).getTitle(), primaryId, secondaryId, true, movies, confs.get(i).getSub()));
					selectPosition = i;
				}else{
					frags.add(ChartTabsFragment.newInstance(source, confs.get(i).getTitle(), confs.get(i).getId(), "", i == 0, null, confs.get(i).getSub()));
				}
			}
		}
		TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), frags, titles);

		for (int i = 0; i< titles.size(); i++) {
			mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
		}

		mViewPager.setAdapter(mAdapter);
		mTabLayout.setupWithViewPager(mViewPager);

		// A limit equal to the tab count keeps every page's fragment alive while the user swipes,
		// instead of recreating it.
		mViewPager.setOffscreenPageLimit(titles.size());
		// Seeds the shared tab fields from the selected tab before any page change, so an early
		// search click reports it.
		tabName = confs.get(selectPosition).getTitle();
		tabId = confs.get(selectPosition).getId();

		mViewPager.setCurrentItem(selectPosition);

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				try {
					// tabName and tabId are updated before the first sub entry is read. If that
					// lookup throws, for example when a tab has no sub entries, the report is
					// skipped.
					if (confs != null && confs.size() >= i) {
						tabName = confs.get(i).getTitle();
						EventReporter.reportChartAction("1", tabId = confs.get(i).getId(), tabName, confs.get(i).getSub().get(0).getSid(), confs.get(i).getSub().get(0).getTitle(),"");
					}
				}catch (Exception e){

				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});

	}

	@Override
	protected String pageName() {
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared tab fields so that a later screen does not report this screen's tab.
		tabName = "";
		tabId = "";
	}
}
