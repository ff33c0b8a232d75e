/*
 * Lazily created singleton that wraps LiteOrm access to stored notices, deferring each operation
 * in an Rx Observable built with fromCallable. Nothing touches the database until a caller
 * subscribes, and the work runs on whatever scheduler that subscription uses. Each observable
 * emits the list or item it was given or read, so callers can chain UI updates onto the result.
 */
package com.norritra.ani.data;

import com.norritra.ani.data.bean.NoticeListBean;
import com.norritra.ani.data.db.LiteOrmHelper;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class AppRepository {

    private static AppRepository instance;

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AppRepository getInstance() {
        if (instance == null) {
            instance = new AppRepository();
        }
        return instance;
    }

    private LiteOrm db() {
        return LiteOrmHelper.getInstance();
    }

    public Observable<List<NoticeListBean.DataBean>> insertNotices(final List<NoticeListBean.DataBean> notices) {
        return Observable.fromCallable(new Callable<List<NoticeListBean.DataBean>>() {
            @Override
            public List<NoticeListBean.DataBean> call() {
                // With the Ignore conflict rule, rows that clash with stored ones are skipped and
                // the stored copy stays unchanged. The emitted list is still the full input,
                // including the skipped rows.
                db().insert(notices, ConflictAlgorithm.Ignore);
                return notices;
            }
        });
    }

    public Observable<List<NoticeListBean.DataBean>> noticeList() {
        return Observable.fromCallable(new Callable<List<NoticeListBean.DataBean>>() {
            @Override
            public List<NoticeListBean.DataBean> call() {
                // Copied into a new list so the sort does not change the list that query returned.
                // Sorting is newest first: push times 100, 300 and 200 come out as 300, 200, 100.
                List<NoticeListBean.DataBean> notices = new ArrayList<>(db().query(NoticeListBean.DataBean.class));
                Collections.sort(notices, (a, b) -> Long.compare(b.getPush_time(), a.getPush_time()));
                return notices;
            }
        });
    }

    public Observable<List<NoticeListBean.DataBean>> deleteNotice(final List<NoticeListBean.DataBean> notices) {
        return Observable.fromCallable(new Callable<List<NoticeListBean.DataBean>>() {
            @Override
            public List<NoticeListBean.DataBean> call() {
                db().delete(notices);
                return notices;
            }
        });
    }

    public Observable<NoticeListBean.DataBean> updateNotice(final NoticeListBean.DataBean notice) {
        return Observable.fromCallable(new Callable<NoticeListBean.DataBean>() {
            @Override
            public NoticeListBean.DataBean call() {
                // The caller's object is changed before the write, and the Replace rule overwrites
                // the stored row with it.
                notice.setUnread(1);
                db().update(notice, ConflictAlgorithm.Replace);
                return notice;
            }
        });
    }

    public Observable<List<NoticeListBean.DataBean>> updateNotices(final List<NoticeListBean.DataBean> notices) {
        return Observable.fromCallable(new Callable<List<NoticeListBean.DataBean>>() {
            @Override
            public List<NoticeListBean.DataBean> call() {
                // Changes each of the caller's objects in place before a single batch update, so
                // the emitted list already carries the new value.
                for (NoticeListBean.DataBean notice : notices) {
                    notice.setUnread(1);
                }
                db().update(notices, ConflictAlgorithm.Replace);
                return notices;
            }
        });
    }
}
