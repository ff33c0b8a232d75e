/*
 * Loads and saves all DownloadItem rows through the LiteOrmHelper singleton. load never returns
 * null, and save skips a null or empty list rather than calling the database.
 */
package com.norritra.ani.http.store;

import com.norritra.ani.data.bean.DownloadItem;
import com.norritra.ani.data.db.LiteOrmHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {

    public static List<DownloadItem> load() {
        ArrayList<DownloadItem> items = LiteOrmHelper.getInstance().query(DownloadItem.class);
        return items != null ? items : new ArrayList<DownloadItem>();
    }

    public static void save(List<DownloadItem> items) {
        if (items != null && items.size() > 0) {
            LiteOrmHelper.getInstance().save(items);
        }
    }
}
