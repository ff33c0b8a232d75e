package com.norritra.ani.dservice.mservice;

import android.content.Context;

import com.norritra.ani.data.bean.BigCardBean;
import com.norritra.ani.data.bean.ConcernItem;
import com.norritra.ani.data.bean.DownloadItem;
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.data.db.LiteOrmHelper;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FavoriteManager {

    private static FavoriteManager instance;

    private final Map<String, Integer> tasks = new HashMap<>();

    public static synchronized FavoriteManager getInstance() {
        if (instance == null) {
            instance = new FavoriteManager();
        }
        return instance;
    }

    private LiteOrm db() {
        return LiteOrmHelper.getInstance();
    }

    public boolean isFavorite(String movieId) {
        return VideoRecordManager.getInstance().isFavorite(movieId);
    }

    public boolean contains(String movieId) {
        return isFavorite(movieId);
    }

    public boolean isSubscribed(String movieId) {
        return isFavorite(movieId);
    }

    public void toggleFavorite(SavedMovie movie, boolean isUpdateApi, boolean showTip) {
        VideoRecordManager.getInstance().toggleFavorite(movie);
    }

    public void save(SavedMovie movie, boolean isUpdateApi, boolean showTip) {
        toggleFavorite(movie, isUpdateApi, showTip);
    }

    public void addFavorite(SavedMovie movie, boolean isUpdateApi, boolean showTip) {
        toggleFavorite(movie, isUpdateApi, showTip);
    }

    public void saveFavorite(SavedMovie movie, boolean isUpdateApi, boolean showTip) {
        toggleFavorite(movie, isUpdateApi, showTip);
    }

    public void updateFavorite(SavedMovie movie, boolean isUpdateApi, boolean showTip) {
        toggleFavorite(movie, isUpdateApi, showTip);
    }

    public void subscribe(SavedMovie movie) {
        toggleFavorite(movie, false, false);
    }

    public void addSubscription(SavedMovie movie) {
        toggleFavorite(movie, false, false);
    }

    public void save(BigCardBean card) {
        SavedMovie movie = new SavedMovie();
        movie.movieId = card.getFid();
        movie.title = card.getTitle();
        movie.postUrl = card.getCover();
        toggleFavorite(movie, false, false);
    }

    public void removeItem(SavedMovie movie, boolean isUpdateApi, boolean showTip) {
        db().delete(movie);
    }

    public ArrayList<SavedMovie> getCollectedList() {
        ArrayList<SavedMovie> list = new ArrayList<>();
        for (SavedMovie movie : VideoRecordManager.getInstance().getFavorites()) {
            if (movie.videofrom != 2) {
                list.add(movie);
            }
        }
        return list;
    }

    public ArrayList<SavedMovie> getSubscribeList() {
        ArrayList<SavedMovie> list = new ArrayList<>();
        for (SavedMovie movie : VideoRecordManager.getInstance().getFavorites()) {
            if (movie.videofrom == 2) {
                list.add(movie);
            }
        }
        return list;
    }

    public ArrayList<ConcernItem> getItems() {
        return db().query(QueryBuilder.create(ConcernItem.class).appendOrderDescBy("savedate"));
    }

    public ArrayList<ConcernItem> getConcernList() {
        return getItems();
    }

    public ArrayList<ConcernItem> getHistory() {
        return getItems();
    }

    public void removeItems(ArrayList<ConcernItem> items, boolean isUpdateApi) {
        db().delete(items);
    }

    public boolean hasPendingDownload() {
        return VideoRecordManager.getInstance().hasPendingDownload();
    }

    public void addItem(DownloadItem item, Context context) {
        MovieDownloadManager.getInstance().addDownload(item, context);
    }

    public String getTaskName(String name) {
        return name.replaceAll("[\\\\:*?\"<>|]", " ");
    }

    public void setCurrentTask(String name, int state) {
        tasks.put(name, state);
    }
}
