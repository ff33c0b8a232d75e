/*
 * Shows a search field over a two-column grid of six entry groups, backed by SearchGroupAdapter.
 * Every edit of the field's text is checked against AccountManager's password. On a match, the
 * fragment hands the host activity's own launch extras and data to Navigator, then closes the
 * host. A remove-ad icon opens the subscription screen. The views exist only after ButterKnife
 * binding, so setup waits for onActivityCreated, and onResume refreshes the grid so the per-group
 * counts are re-read from the database.
 */
package com.norritra.ani.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.ui.activity.SubscriptionActivity;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.Navigator;

public class SearchFragment extends BaseFragment {

    @BindView(R.id.dFgn)
    DrawableImageView iv_remove_ad;
    @BindView(R.id.dDtx)
    EditText edit_search;

    @BindView(R.id.deNX)
    RecyclerView rcyv;
/**
 * Created in initView, which runs from onActivityCreated before the first onResume that calls
 * notifyDataSetChanged on it.
 */
private SearchGroupAdapter radioAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.d5skip_layer;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {

    }

    private void initView() {
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher can fire while the fragment is detached, and every later step needs
                // the host activity.
                if(getActivity()==null){
                    return;
                }
               // Runs on every change, so the whole current text is tested each time, not just the
               // typed character.
               boolean hitPwd= AccountManager.getInstance().matchesPassword(s.toString(), getActivity());
               if(hitPwd){
                   // Forwards the extras and data the host was launched with, so whatever intent
                   // opened this screen reaches the next one unchanged.
                   Navigator.startWithIntentData(SearchFragment.this.getActivity(),getActivity().getIntent().getExtras(),getActivity().getIntent().getData());
                   // Finishing the host removes this screen from the back stack after a match.
                   getActivity().finish();
               }
            }
        });

        iv_remove_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscriptionActivity.startActivity(mActivity,-1);
            }
        });

        rcyv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        radioAdapter=new SearchGroupAdapter(mActivity);
        rcyv.setAdapter(radioAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView dereferences the bound views, so it must run after binding has filled them in.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every cell re-runs the per-group database query, so counts changed on another
        // screen show here on return.
        radioAdapter.notifyDataSetChanged();
    }
}
