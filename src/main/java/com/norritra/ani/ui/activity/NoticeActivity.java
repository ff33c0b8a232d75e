/*
 * Lists notices in a RecyclerView and lets the user mark them read or delete them in bulk.
 * loadData fetches the list from AppRepository on the io scheduler and refills mNotices on the
 * main thread. A visible cbEditParent is the edit-mode flag: resetUI flips it, item taps are
 * ignored while it is on, and back leaves edit mode before closing. onResume shows a banner ad,
 * plus a prompt when notifications are off; that prompt's buttons open the system settings or hide
 * it.
 */
package com.norritra.ani.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.manager.ad.AdManager;
import com.norritra.ani.data.AppRepository;
import com.norritra.ani.data.bean.NoticeListBean;
import com.norritra.ani.ui.adapter.MessageNewAdapter;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.AppExitUtil;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.PushActionHandler;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeActivity extends BaseActivity implements MessageNewAdapter.MessageItemListener {
  /**
   * Select-all state for the ll_nb toggle; only that click handler writes it.
   */
  boolean isCheck = true;
  @BindView(R.id.dCgb)
  ImageView ivBack;
  @BindView(R.id.dfRc)
  TextView toolbarTitle;
  @BindView(R.id.dGyf)
  DrawableImageView ivIconPlay;
  @BindView(R.id.dGgc)
  LinearLayout lyHeaderAll;
  @BindView(R.id.dFbR)
  LinearLayout llManager;
  @BindView(R.id.dFSk)
  RecyclerView rcyView;
  @BindView(R.id.ddUJ)
  DrawableImageView cbEditParent;
  @BindView(R.id.dkMA)
  TextView tvDeleteLl;
  @BindView(R.id.dhiL)
  TextView tvReadLl;
  @BindView(R.id.dkVz)
  TextView tvNotifyOpen;
  @BindView(R.id.dkXG)
  TextView tvNotifyTxt;
  @BindView(R.id.dfiv)
  ImageView ivNotifyClose;
  @BindView(R.id.dkRP)
  RelativeLayout rlNotice;
  @BindView(R.id.dAVJ)
  LinearLayout banner_container;
  @BindView(R.id.dEFJ)
  TextView tv_nb;
  @BindView(R.id.dilu)
  LinearLayout ll_nb;
  @BindView(R.id.dKQY)
  DrawableImageView iv_s_icon_notify_ring;
  private MessageNewAdapter messageNewAdapter;
  /**
   * Holds the notices shown by the adapter; iniView creates it and loadData clears and refills it.
   */
  private List<NoticeListBean.DataBean> mNotices;

  /**
   * Deletes the checked notices; with nothing checked, no request is made and edit mode stays on.
   * onCompleted, which RxJava 1 does not call after onError, reloads the list and calls resetUI,
   * which from edit mode returns to the normal view. If the request fails, nothing on screen
   * changes.
   */
  private void deleteData() {
    if (messageNewAdapter != null) {
      EventReporter.trackEvent("", 5);
      List<NoticeListBean.DataBean> checkedResources = messageNewAdapter.getCheckedResources();
      if (checkedResources.size() > 0) {
          AppRepository.getInstance().deleteNotice(checkedResources)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber<List<NoticeListBean.DataBean>>() {
                    @Override
                    public void onCompleted() {
                      loadData();
                      resetUI();
                    }

                    @Override
                    public void onNext(List<NoticeListBean.DataBean> list) {
                    }

                    @Override
                    public void onError(Throwable e1) {
                    }
                  });
      }
    }
  }


  private void iniView() {
    // Vertical list. The adapter reports row taps and check changes back through this activity as
    // its MessageItemListener.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rcyView.setLayoutManager(layoutManager);
    mNotices = new ArrayList<>();
    messageNewAdapter = new MessageNewAdapter(this, mNotices);
    messageNewAdapter.setItemOnClickListener(this);
    rcyView.setAdapter(messageNewAdapter);
    ll_nb.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Assigns, then tests. With isCheck true, a tap sets it to false, shows drawable 167 and
        // unchecks every item. The next tap sets it back to true, shows 129 and checks them all.
        if (isCheck = !isCheck) {
          cbEditParent.setMyImageDrawable(129);
        } else {
          cbEditParent.setMyImageDrawable(167);
        }
        if (messageNewAdapter != null) {
          messageNewAdapter.setCheckAlls(isCheck);
        }
      }
    });

  }

  private void loadData() {
    AppRepository.getInstance().noticeList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<List<NoticeListBean.DataBean>>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
              }

              @Override
              public void onNext(List<NoticeListBean.DataBean> datas) {
                // A null or empty result goes to clearDatas on the adapter and leaves mNotices
                // untouched; otherwise mNotices is replaced in full and redrawn. onError does
                // nothing, so the current list stays.
                if (datas != null && datas.size() > 0) {
                  mNotices.clear();
                  mNotices.addAll(datas);
                  if (messageNewAdapter != null) {
                    messageNewAdapter.notifyDataSetChanged();
                  }
                } else {
                  if (messageNewAdapter != null) {
                    messageNewAdapter.clearDatas();
                  }
                }
              }
            });
  }

  /**
   * Toggles edit mode, using cbEditParent's visibility as the state. Entering shows the checkbox
   * and the llManager bar, puts every row in edit state and checks all of them. Leaving hides
   * both, unchecks everything and resets the drawable to 167. Assumes iniView has already created
   * messageNewAdapter.
   */
  private void resetUI() {
    if (cbEditParent.getVisibility() == View.VISIBLE) {
      cbEditParent.setVisibility(View.GONE);
      llManager.setVisibility(View.GONE);
      messageNewAdapter.setEditAll(false);
      messageNewAdapter.setCheckAlls(false);
      cbEditParent.setMyImageDrawable(167);
    } else {
      cbEditParent.setVisibility(View.VISIBLE);
      llManager.setVisibility(View.VISIBLE);
      messageNewAdapter.setEditAll(true);
      messageNewAdapter.setCheckAlls(true);
      cbEditParent.setMyImageDrawable(129);
    }
  }

  /**
   * Same flow as deleteData, but reports event 6 and sends the checked notices to updateNotices.
   */
  private void updateData() {
    if (messageNewAdapter != null) {
      EventReporter.trackEvent("", 6);
      List<NoticeListBean.DataBean> checkedResources = messageNewAdapter.getCheckedResources();
      if (checkedResources.size() > 0) {
          AppRepository.getInstance().updateNotices(checkedResources)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber<List<NoticeListBean.DataBean>>() {
                    @Override
                    public void onCompleted() {
                      loadData();
                      resetUI();
                    }

                    @Override
                    public void onNext(List<NoticeListBean.DataBean> list) {
                    }

                    @Override
                    public void onError(Throwable e1) {
                    }
                  });
      }
    }
  }

  @Override
  public void checkItemOnClickListener() {
    if (messageNewAdapter != null) {
      List<NoticeListBean.DataBean> checkedResources = messageNewAdapter.getCheckedResources();
      if (checkedResources.size() <= 0) {
        tvDeleteLl.setTextColor(getResources().getColor(R.color.aGW));
        tvReadLl.setTextColor(getResources().getColor(R.color.aGW));
      } else {
        tvDeleteLl.setTextColor(getResources().getColor(R.color.adG));
        tvReadLl.setTextColor(getResources().getColor(R.color.adG));
      }
    }
  }

  @Override
  public void itemOnClickListener(NoticeListBean.DataBean dataBean, int position) {
    // In edit mode a tap does not open the notice.
    if (cbEditParent.getVisibility() == View.VISIBLE) {
      return;
    }
      // The result and any error of this update are ignored; the row is changed locally below
      // without waiting for it.
      AppRepository.getInstance().updateNotice(dataBean)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Subscriber<NoticeListBean.DataBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(NoticeListBean.DataBean dataBean) {
                }

                @Override
                public void onError(Throwable e1) {
                }
              });
    // Sets the unread field to 1 and redraws only this row, then PushActionHandler acts on the
    // notice.
    dataBean.setUnread(1);
    if (messageNewAdapter != null) {
      messageNewAdapter.notifyItemChanged(position);
    }
    PushActionHandler.handlePushMessage(this, dataBean);
  }

  @Override
  public void onBackPressed() {
    // Back first leaves edit mode; only a back press outside edit mode closes the screen.
    if (cbEditParent.getVisibility() == View.VISIBLE) {
      resetUI();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reports 0 when notifications are enabled and 1 otherwise.
    EventReporter.trackNotificationStatus(AppExitUtil.isNotificationEnabled(this) ? 0 : 1);
    // iniView must run before loadData so that mNotices and the adapter exist when results arrive.
    iniView();
    loadData();
  }

  @Override
  protected void onResume() {
    super.onResume();
    AdManager.getInstance().showBanner(banner_container,this);
    // Only ever shows the prompt; the dfiv handler is the only code that hides it. Because this
    // runs on every resume, coming back from the settings screen checks again.
    if (!AppExitUtil.isNotificationEnabled(this)) {
      rlNotice.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({R.id.dCgb, R.id.dGyf, R.id.dkMA,R.id.dhiL,R.id.dkVz,R.id.dfiv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.dfiv:
        // Closing the prompt reports event 8; onResume shows it again while notifications are
        // still off.
        EventReporter.trackEvent("", 8);
        rlNotice.setVisibility(View.GONE);
        break;
      case R.id.dCgb:
        finish();
        break;
      // The edit icon toggles edit mode in both directions through resetUI.
      case R.id.dGyf:
        resetUI();
        break;
      case R.id.dkVz:
        EventReporter.trackEvent("", 7);
        AppExitUtil.openNotificationSettings(this);
        break;
      case R.id.dkMA:
        deleteData();
        break;
      case R.id.dhiL:
        updateData();
        break;

    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.k15rosary_incense;
  }

  @Override
  protected String pageName() {
    return null;
  }

  @Override
  protected void setViewText() {
    // Labels come from StringDecoder and icons from DrawableImageView by number. cbEditParent
    // starts on 129, the same image resetUI sets when entering edit mode.
    toolbarTitle.setText(StringDecoder.getInstance().getText(582));
    tvReadLl.setText(StringDecoder.getInstance().getText(369));
    tvDeleteLl.setText(StringDecoder.getInstance().getText(661));
    tv_nb.setText(StringDecoder.getInstance().getText(540));
    ivIconPlay.setMyImageDrawable(101);
    cbEditParent.setMyImageDrawable(129);
    iv_s_icon_notify_ring.setMyImageDrawable(102);
    tvDeleteLl.setText(StringDecoder.getInstance().getText(661));
    tvNotifyTxt.setText(StringDecoder.getInstance().getText(708));
    tvNotifyOpen.setText(StringDecoder.getInstance().getText(701));
  }
}
