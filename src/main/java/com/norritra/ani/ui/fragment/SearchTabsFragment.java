/*
 * Hosts a one-page tab strip for a search. newInstance packs the query word, search type and page
 * number into arguments, onCreate unpacks them, and onViewCreated reads a source code from the
 * host activity's intent before building the views. initViews creates one
 * SearchMovieDetailFragment from the source, word and type, passes it whatever SearchMovieFragment
 * was given through setFragment, and places it in a ViewPager linked to a hidden TabLayout.
 * setFragment must therefore be called before the view is created, or the detail page receives
 * null. The header text is built from the contents of the host activity's search box.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.ui.adapter.TabPagerAdapter;
import com.norritra.ani.ui.widget.SearchEditText;
import com.norritra.ani.util.TextFormatter;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.StringDecoder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchTabsFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance and onCreate; both sides use the same constants, so writer
     * and reader always agree on the keys.
     */
    public static final String ARG_WORD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ARG_WORD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String gopageNum = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String word;
    private int mSource;
    /**
     * Keeps its default of 1 only when the fragment has no arguments; with arguments onCreate
     * overwrites it, and Bundle.getInt yields 0 if the key is absent.
     */
    private int search_type = 1;
    private int mPageNum;//页码
    @BindView(R.id.dfIi)
    TabLayout mTabLayout;
    @BindView(R.id.dgjN)
    public ViewPager mViewPager;
    /**
     * Set from outside through setFragment and only handed on to the detail page in initViews.
     */
    public SearchMovieFragment searchMovieFragment;
    public SearchMovieDetailFragment searchMovieDetailFragment;
    @BindView(R.id.dIkw)
    LinearLayout ly_go_youtube;

    @BindView(R.id.dFnn)
    TextView tv_search_context;
    private SearchEditText mEtSearch;
    private String[] titles;
    /**
     * Backing list for the pager adapter; initViews clears it before adding the single page so
     * pages do not stack up.
     */
    ArrayList<Fragment> frags = new ArrayList<>(4);

    @Override
    protected int getLayoutId() {
        return R.layout.c4request_atlanta;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {

    }

    /**
     * Reads the bound views at once, so it may run only after they are set; it is called from
     * onViewCreated once mSource is known.
     */
    private void initViews() {
        // Only one page is ever added below, so the tab strip is hidden.
        mTabLayout.setVisibility(View.GONE);
        // Looked up in the host activity's layout, not this fragment's view, so the activity must
        // contain a SearchEditText with this id or the cast fails.
        mEtSearch = (SearchEditText) getActivity().findViewById(R.id.dFBK);
        // Combines a string from the decoder table with whatever the user has typed into the
        // activity's search box at this moment.
        String search_context = TextFormatter.format(StringDecoder.getTable().lookup(145), mEtSearch.getText().toString());
        tv_search_context.setText(search_context);
        ly_go_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only reports an event with the current word and search type.
                EventReporter.reportSearchAction(9, "", "", word, search_type);
            }
        });

        final String title = StringDecoder.getTable().lookup(30);
        // The source is passed as text, e.g. a source of 3 becomes "3".
        searchMovieDetailFragment = SearchMovieDetailFragment.newInstance("" + mSource, word, search_type);

        titles = new String[]{title};
        frags.clear();
        frags.add(searchMovieDetailFragment);
        // Receives the fragment stored by setFragment, which is still null if setFragment has not
        // been called yet.
        searchMovieDetailFragment.setFragment(searchMovieFragment);
        //setting viewpager
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), frags, Arrays.asList(titles));
        //添加Table的选项卡标签
        for (int i = 0; i < titles.length; i++) {
            //关联TabLayout，作用：设置Tab的文本
            mTabLayout.addTab(mTabLayout.newTab().setText(titles[i]));
        }
        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the tabs added in the loop
        // above are replaced by ones taken from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The values come back in onCreate through the same keys; because they live in the arguments,
     * Android restores them when it re-creates the fragment.
     */
    public static SearchTabsFragment newInstance(String word, int search_type, int mPageNum) {
        final Bundle args = new Bundle();
        args.putString(ARG_WORD, word);
        args.putInt(ARG_WORD_TYPE, search_type);
        args.putInt(gopageNum, mPageNum);
        final SearchTabsFragment fragment = new SearchTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments keeps a null word and the default search type.
        if (getArguments() != null) {
            word = getArguments().getString(ARG_WORD);
            search_type = getArguments().getInt(ARG_WORD_TYPE);
            mPageNum = getArguments().getInt(gopageNum);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults to 0 when the intent lacks the extra; it has to be read before initViews, which
        // passes it to the detail page.
        mSource = getActivity().getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        initViews();
    }

    public void setFragment(SearchMovieFragment searchMovieFragment) {
        this.searchMovieFragment = searchMovieFragment;
    }
}
