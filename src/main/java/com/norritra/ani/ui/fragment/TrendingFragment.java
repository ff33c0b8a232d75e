/*
 * Shows a list whose second row holds download entries taken from local history and kept current
 * by download events. initData loads the history on a background thread, then on the main thread
 * saves it and passes it to setData. setData builds Datalist with at most one leading non-6 item
 * followed by each entry of type 6, and loadData wraps that list in a header row and a download
 * row for the adapter. Download Messages from EventBus either reload everything or update the
 * leading item in place, while RxBus events refresh the adapter or open an unlock dialog for a
 * chosen movie.
 */
package com.norritra.ani.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.store.HistoryStore;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.core.common.ThreadUtil;
import com.norritra.ani.data.bean.DownloadItem;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.DisplayItem;
import com.norritra.ani.data.bean.ListItem;
import com.norritra.ani.data.bean.DetailResponse;
import com.norritra.ani.data.bean.VideoDownload;
import com.norritra.ani.data.event.MovieSelectedEvent;
import com.norritra.ani.dservice.mservice.DownloadEvent;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.adapter.MovieListAdapter;
import com.norritra.ani.ui.dialogs.UnlockVideoDialog;
import com.norritra.ani.ui.popwindow.SharePopup;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TrendingFragment extends BaseFragment {
    @BindView(R.id.dbNw)
    RecyclerView recyclerView;
    private MovieListAdapter madapter;
    private Context context;
    /**
     * Rows given to the adapter; loadData rebuilds them as a header row of type 0 and one row of
     * type 1 wrapping Datalist.
     */
    private final List<DisplayItem> dataList = new ArrayList<>();
    /**
     * Download entries shown in the type-1 row; that row holds this same list object, so changes
     * to its items reach the adapter without rebuilding the rows.
     */
    private final List<DownloadItem> Datalist = new ArrayList<>();
    private boolean isCheck = false;
    /**
     * Null until a trending request succeeds; once set, loadTrendingData makes no further request
     * and only reloads history.
     */
    private DetailResponse trendingResponse;
    private SharePopup unlockPopup;
    private UnlockVideoDialog unLockVideoDialog;
    /**
     * Movie from the most recent MovieSelectedEvent; onActivityResult uses it to add a favorite.
     */
    private MovieListResponse.DataBeanX.DataBean.Movies20Bean currentDBean;


    /**
     * Loading runs off the main thread, while saving and setData are posted back to the main
     * thread because setData ends by refreshing the adapter.
     */
    private void initData() {
        ThreadUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                List<DownloadItem> historyDatas = HistoryStore.load();
                ThreadUtil.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        HistoryStore.save(historyDatas);
                        setData(historyDatas);
                    }
                });
            }
        });

    }

    private void initview() {
        // Focus is turned off so the list does not take focus, nested scrolling is disabled so an
        // enclosing scroll parent handles scrolling, and a cache of 300 keeps off-screen rows
        // built instead of rebinding them.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        // Built with the context stored in onViewCreated, which must already be set when initview
        // runs.
        madapter = new MovieListAdapter(context);
        madapter.setOnMoreClick(new MovieListAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick() {
                // The adapter's more action restarts the trending and history load.
                loadTrendingData();
            }

            @Override
            public void onClick(ListItem listItem, int positon) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(madapter);
        // Fills the list from history straight away instead of waiting for onResume.
        initData();

    }

    /**
     * Each call rebuilds both rows and notifies the whole adapter, so every change redraws the
     * full list.
     */
    private void loadData() {
        dataList.clear();
        DisplayItem headBean = new DisplayItem();
        headBean.type = 0;
        DisplayItem displayItem = new DisplayItem();
        displayItem.type = 1;
        displayItem.dlData = Datalist;
        dataList.add(headBean);
        dataList.add(displayItem);
        if (Datalist.size() < 1 && trendingResponse != null && trendingResponse.getData().getMovies_info() != null) {
            trendingResponse.getData().getMovies_info().size();
        }
        madapter.setDatas(dataList);
        madapter.notifyDataSetChanged();
    }

    /**
     * Without a stored session token it only reloads history. With a token it requests trending
     * data once per fragment instance, and every outcome, including failure, ends by reloading
     * history, so the list is filled even when the request fails.
     */
    private void loadTrendingData() {
        String sessionToken =
                PrefUtils.getStringPref(
                        AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(sessionToken)) {
            initData();
            return;
        }
        final String typeGet;
        if (TextUtils.equals(sessionToken, "")) typeGet = "2";
        else typeGet = "1";
        // A response from an earlier call is kept, so no second request is made.
        if (trendingResponse != null) {
            initData();
            return;
        }
        NorritraApi.getTrending(typeGet, 1, 20, new ResponseCallback() {
            @Override
            public void onFailure(int code, String e) {
                initData();
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String response) {
                // Stored before initData runs so the next call to loadTrendingData skips the
                // request.
                trendingResponse = JsonParser.fromJson(response, DetailResponse.class);
                initData();
            }
        });
    }

    /**
     * Runs two passes over the history. The first pass stops at the first entry that yields a
     * non-6 item: a local entry (videofrom 0) is copied, and for any other entry its records from
     * VideoRecordManager are checked and the first non-6 record is copied. The second pass
     * appends, uncopied, each local entry of type 6 and each other entry that has a type-6 record.
     * Example: [A local type 3, B local type 6, C with records of types 3 and 6] gives [copy of A,
     * B, C].
     */
    private void setData(List<DownloadItem> data) {
        Datalist.clear();
        for (DownloadItem bean : data) {
            if (Datalist.size() > 0) {
                break;
            }
            if (bean.videofrom == 0) {
                if (bean.type != 6 && Datalist.size() == 0) {

                    // A new item gets no movie id here; upDataUi and upDateProgress treat a
                    // leading item with an empty id as the slot to update in place.
                    DownloadItem dbean = new DownloadItem();
                    dbean.title = bean.title;
                    dbean.downPosterUrl = bean.downPosterUrl;
                    dbean.setProgress(bean.getProgress());
                    dbean.setDownStatus(bean.getDownStatus());
                    dbean.type = bean.type;
                    Datalist.add(dbean);
                }


            } else {
                List<VideoDownload> items = VideoRecordManager.getInstance().findItemsByKey(bean.getMovie_id());
                for (VideoDownload item : items) {

                    if (Datalist.size() > 0) {
                        break;
                    }
                    if (item.type != 6) {
                        if (Datalist.size() == 0) {
                            DownloadItem dbean = new DownloadItem();
                            dbean.title = item.title;
                            dbean.downPosterUrl = item.downPosterUrl;
                            dbean.setProgress(item.getProgress());
                            dbean.setDownStatus(item.getDownStatus());
                            Datalist.add(dbean);
                        }

                    }


                }
            }
        }
        for (DownloadItem bean : data) {
            if (bean.videofrom == 0) {
                if (bean.type == 6) {
                    Datalist.add(bean);
                }


            } else {
                List<VideoDownload> items = VideoRecordManager.getInstance().findItemsByKey(bean.getMovie_id());
                for (VideoDownload item : items) {

                    if (item.type == 6) {
                        // Adds the history entry itself, not the record, and stops at the first
                        // type-6 record so the entry appears only once.
                        Datalist.add(bean);
                        break;
                    }

                }
            }
        }
        loadData();


    }


    /**
     * If the list is empty or starts with an item that has a movie id, history is reloaded; that
     * reload is asynchronous, so the update below acts on the list as it stands now. Otherwise the
     * leading item takes type 3 and the event's sizes, progress, status, speed and poster, and
     * only that item is redrawn.
     */
    private void upDataUi(DownloadEvent event) {
        if (event == null) return;
        if (Datalist.size() == 0 || !TextUtils.isEmpty(Datalist.get(0).getMovie_id())) {
            initData();
        }
        if (Datalist.size() > 0 && TextUtils.isEmpty(Datalist.get(0).getMovie_id())) {
            final DownloadItem item = Datalist.get(0);

            item.setType(3);

            item.setTotalSize(event.totalSize);
            item.setProgress(event.progress);
            item.setDownStatus(event.status);
            item.loadingLength = event.loadingLength;
            item.speed = event.speed;
            item.downPosterUrl = event.posterUrl;
            try {


                if (event.videoFrom == 0) {
                    // For videoFrom 0 the last part of the split becomes the title; otherwise the
                    // last two parts of an "&&" split are joined, e.g. "x&&Show&&E01" gives
                    // "ShowE01". A null name, or one with too few parts, throws, and the catch
                    // leaves the title empty.
                    String show[] = event.name.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item.title = show[show.length - 1];
                } else {
                    String show[] = event.name.split("&&");
                    item.title = show[show.length - 2] + show[show.length - 1];
                }
            } catch (Exception e) {
                item.title = "";
            }
            // Posted so the item update runs on a later turn of the main thread's queue rather
            // than inside this event call.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {

                    madapter.upItemData(item);
                }
            });

        }

    }

    /**
     * Follows the same flow as upDataUi, but always sets status 2, joins the last two name parts
     * with a dash (e.g. "Show-E01"), and updates the adapter directly instead of posting.
     */
    private void upDateProgress(DownloadEvent event) {
        if (event == null) return;
        if (Datalist.size() == 0 || !TextUtils.isEmpty(Datalist.get(0).getMovie_id())) {
            initData();
        }
        if (Datalist.size() > 0 && TextUtils.isEmpty(Datalist.get(0).getMovie_id())) {
            final DownloadItem item = Datalist.get(0);
            item.setType(3);
            item.setTotalSize(event.totalSize);
            item.setProgress(event.progress);
            item.setDownStatus(2);
            item.loadingLength = event.loadingLength;
            item.speed = event.speed;
            item.downPosterUrl = event.posterUrl;
            try {

                if (event.videoFrom == 0) {
                    String show[] = event.name.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item.title = show[show.length - 1];
                } else {
                    String show[] = event.name.split("&&");
                    item.title = show[show.length - 2] + "-" + show[show.length - 1];
                }
            } catch (Exception e) {
                item.title = "";
            }
            madapter.upItemData(item);

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Adds the last selected movie to favorites. Every colon in the title becomes a space
            // in the file name, e.g. "A:B:C" becomes "A B C", while the stored title keeps the
            // colons.
            case 256:

                if (currentDBean != null) {
                    DownloadItem fbean = new DownloadItem();
                    fbean.setMovie_id(currentDBean.getId());
                    fbean.videofrom = 0;
                    fbean.setVideoType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fbean.downPosterUrl = currentDBean.getCover();
                    String name = currentDBean.getTitle();
                    if (name.contains(":")) {
                        name = name.replace(":", " ");
                    }
                    fbean.setFileName(name);
                    fbean.setTitle(currentDBean.getTitle());
                    FavoriteManager.getInstance().addItem(fbean, context);
                }
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onViewCreated, whose guard stops a re-created view from
        // registering this instance twice.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Message message) {
        // Acts only on messages with arg1 1002 while the activity is alive: what -2, -1 and 5
        // reload history, 16 updates progress, and 6, 7, 8, 17 and 18 update the leading item.
        // Those updates need obj to be a DownloadEvent, and a null obj is ignored.
        if (AppContext.isActivityAlive(getActivity()) && message != null && message.arg1 == 1002)
            switch (message.what) {
                case -2:
                    initData();
                    break;
                case -1:
                    initData();
                    break;
                case 5:
                    initData();
                    break;
                case 16:
                    upDateProgress((DownloadEvent) message.obj);
                    break;
                case 6:
                    upDataUi((DownloadEvent) message.obj);
                    break;
                case 7:
                    upDataUi((DownloadEvent) message.obj);
                    break;
                case 8:
                    upDataUi((DownloadEvent) message.obj);
                    break;
                case 17:
                    upDataUi((DownloadEvent) message.obj);
                    break;
                case 18:
                    upDataUi((DownloadEvent) message.obj);
                    break;

            }
    }

    @Override
    protected void setViewText() {

    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so history is reloaded each time the fragment comes back.
        loadTrendingData();
        // Read as a boolean that is false when the preference is absent; only a true value tells
        // the adapter it is resuming.
        final boolean isunlocklockDialog = (boolean) PrefsUtil.get(context, EncodedStrings.encodedText69, false);
        if (isunlocklockDialog) {
            if (madapter != null) {
                madapter.setisonResume(true);
            }
        }

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.q10attributed_preview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for an instance that is still registered, and registering
        // twice is not allowed, so it checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        context = getActivity();
        initview();
    }

    /**
     * Returns at once if the dialog or the share popup is already showing, so repeated selection
     * events open only one dialog. Unlocking fetches share texts and builds a SharePopup from
     * them; cancelling reports the action with the movie's id and title.
     */
    public void showLockDialog(MovieListResponse.DataBeanX.DataBean.Movies20Bean movieHomeBean) {
        if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) return;
        if (unlockPopup != null && unlockPopup.isShowing()) return;

        unLockVideoDialog = new UnlockVideoDialog(mActivity, "2", movieHomeBean.getTitle(), movieHomeBean.getId(), new UnlockVideoDialog.UnlockDialogListener() {
            @Override
            public void onUnlock() {
                ShareUtils.fetchShareTexts(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), movieHomeBean.getId(), movieHomeBean.getTitle(), new ShareUtils.ShareTextCallback() {
                    @Override
                    public void onTextReady(String shareText, String shareLink) {
                        unlockPopup = new SharePopup(
                                mActivity,
                                shareText,
                                shareLink
                        );
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        }, getResources().getConfiguration().orientation);

        unLockVideoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventReporter.reportUnlockDialogAction("2", movieHomeBean.getId(), movieHomeBean.getTitle(), "3");
            }
        });
        unLockVideoDialog.show();
    }

    @Override
    protected Subscription subscribeEvents() {
        // Events are observed on the main thread so the adapter and dialogs can be used directly.
        // An event equal to the encoded string refreshes the whole adapter, and a
        // MovieSelectedEvent stores the movie and opens the unlock dialog for it.
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {

                        if (event.equals(EncodedStrings.encodedText34)) {
                            madapter.notifyDataSetChanged();
                        } else if (event instanceof MovieSelectedEvent) {
                            currentDBean = ((MovieSelectedEvent) event).movieHomeBean;
                            showLockDialog(currentDBean);
                        }
                    }
                })

                .subscribe(RxBus.ioScheduler());
    }
}
