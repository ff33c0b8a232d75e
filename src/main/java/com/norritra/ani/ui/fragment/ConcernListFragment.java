/*
 * Shows the items held by FavoriteManager in a three-column grid and lets the user select and
 * delete them. onCreateView inflates and binds the views. onActivityCreated then runs initview,
 * which sets up the grid, adapter and click handlers, before loadData copies FavoriteManager's
 * items into dataList for the adapter. Selection state lives in each ConcernItem's isSelect flag.
 * setSelect switches selection mode, clearing flags and showing the button row, while the
 * select-all and delete handlers act on the adapter's list. Deleting finishes the activity once no
 * items remain, and otherwise reloads.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.ConcernItem;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.ui.adapter.SearchResultAdapter2;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ConcernListFragment extends BaseFragment {
    @BindView(R.id.dDMJ)
    RecyclerView rcyv;
    Unbinder unBind;
    @BindView(R.id.dBzz)
    View ly_progress;
    @BindView(R.id.dEuD)
    Button btnRetry;
    @BindView(R.id.dkoV)
    TextView tv_select_all;
    @BindView(R.id.dEbJ)
    TextView tv_delete;
    @BindView(R.id.dbBo)
    LinearLayout ly_button;
    /**
     * Created in initview, refilled by loadData and passed to the adapter on each load.
     */
    private List<ConcernItem> dataList;
    private int page = 1;
    private int pagesize = 30;
    private SearchResultAdapter2 radioAdapter;

    /**
     * Must run before loadData, which needs dataList and radioAdapter to exist.
     */
    private void initview() {
        tv_select_all.setText(StringDecoder.getInstance().getString(540));
        tv_delete.setText(StringDecoder.getInstance().getString(661));
        dataList = new ArrayList<>();
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 item views cached off-screen so that scrolling back to them does not
        // rebind them.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        rcyv.setLayoutManager(gridLayoutManager);
        radioAdapter = new SearchResultAdapter2(mActivity);
        rcyv.setAdapter(radioAdapter);
        radioAdapter.setClickCallBack(new SearchResultAdapter2.SelectChangeCallback() {
            @Override
            public void onSelectChanged(boolean isselect) {
                if (isselect) {
                    List<ConcernItem> list = radioAdapter.getDatas();
                    if (list != null && list.size() > 0) {
                        // "Select all" stays offered while any item is still unselected
                        boolean canSelectAll = false;
                        for (ConcernItem data : list) {
                            if (!data.isSelect) {
                                canSelectAll = true;
                            }
                        }
                        if (canSelectAll) {
                            tv_select_all.setText(StringDecoder.getInstance().getString(540));
                        } else {
                            tv_select_all.setText(StringDecoder.getInstance().getString(246));
                        }
                    }
                }
            }
        });

        tv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the whole list. With 3 items of which 2 are selected, one is unselected,
                // so all 3 become selected and the label switches to 246. A second tap finds none
                // unselected and clears all 3.
                List<ConcernItem> list = radioAdapter.getDatas();
                if (list != null && list.size() > 0) {
                    boolean canSelectAll = false;
                    for (ConcernItem ifvPlayInfo : list) {
                        if (!ifvPlayInfo.isSelect) {
                            canSelectAll = true;
                        }
                    }
                    if (canSelectAll) {
                        for (ConcernItem ifvPlayInfo : list) {
                            ifvPlayInfo.isSelect = true;
                        }
                        radioAdapter.notifyDataSetChanged();
                        tv_select_all.setText(StringDecoder.getInstance().getString(246));
                    } else {
                        for (ConcernItem ifvPlayInfo : list) {
                            ifvPlayInfo.isSelect = false;
                        }
                        radioAdapter.notifyDataSetChanged();
                        tv_select_all.setText(StringDecoder.getInstance().getString(540));
                    }
                }
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ConcernItem> list = radioAdapter.getDatas();
                if (list != null && list.size() > 0) {
                    //过滤出被选择的
                    ArrayList<ConcernItem> waitDel = new ArrayList<>();
                    for (ConcernItem ifvPlayInfo : list) {
                        if (ifvPlayInfo.isSelect) {
                            waitDel.add(ifvPlayInfo);
                        }
                    }
                    //删除后进行刷新
                    FavoriteManager.getInstance().removeItems(waitDel, true);
                }
                // Counts FavoriteManager's items, not the adapter's list: at zero the host
                // activity finishes, and otherwise the grid reloads so the removed items
                // disappear. This check runs even when the adapter list was empty.
                if (FavoriteManager.getInstance().getItems().size() < 1) {
                    getActivity().finish();
                } else {
                    loadData();
                }
            }
        });
    }

    @Override
    public void setViewText() {

    }

    /**
     * Clears before refilling, so repeated calls show FavoriteManager's current items without
     * duplicates.
     */
    private void loadData() {
        dataList.clear();
        ArrayList<ConcernItem> consernList = FavoriteManager.getInstance().getItems();
        dataList.addAll(consernList);
        setDataNotify();
    }

    public static ConcernListFragment newInstance(String param) {
        Bundle bundle = new Bundle();
        // The value is stored under the key "param".
        bundle.putString("param", param);
        ConcernListFragment fragment = new ConcernListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * lazyLoad is empty here, so this is where the grid is set up and first filled.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
        loadData();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses its own layout instead of getLayoutId, and keeps the unbinder in unBind.
        View rootView = inflater.inflate(R.layout.c6concern_suspended, container, false);
        unBind = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.dEuD)
    public void retryClick() {
        page = 1;
        loadData();
    }

    /**
     * Switches the adapter into or out of selection mode. Flags are cleared in both directions, so
     * entering the mode starts with nothing selected and leaving it keeps no hidden selections.
     * The button row is shown only while the mode is on.
     */
    public void setSelect(boolean isselect) {
        List<ConcernItem> list = radioAdapter.getDatas();
        radioAdapter.setSelectType(isselect);
        if (list != null && list.size() > 0) {
            for (ConcernItem ifvPlayInfo : list) {
                ifvPlayInfo.isSelect = false;
            }
            radioAdapter.notifyDataSetChanged();
        }
        tv_select_all.setText(StringDecoder.getInstance().getString(540));
        if (isselect) {
            ly_button.setVisibility(View.VISIBLE);
        } else {
            ly_button.setVisibility(View.GONE);
        }
    }
}
