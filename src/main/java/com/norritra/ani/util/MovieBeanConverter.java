/*
 * Maps network and storage beans onto the types that list and history code uses, copying field by
 * field, and orders history lists newest first. Search results become ListItem rows and trailer
 * entries become TrailerItem.TrailerBean objects. ConcernItem and VideoHistory convert in both
 * directions, with listId switching between long and String. The conversion methods build new
 * objects and leave their inputs unchanged. The two sort methods reorder the list they are given
 * in place and return that same list.
 */
package com.norritra.ani.util;

import android.text.TextUtils;

import com.norritra.ani.data.bean.ConcernItem;
import com.norritra.ani.data.bean.ListItem;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.SearchResponse;
import com.norritra.ani.data.bean.VideoHistory;
import com.norritra.ani.data.bean.TrailerItem;

import java.util.ArrayList;
import java.util.List;

public class MovieBeanConverter {

    /**
     * Returns an empty list, never null, for null or empty input. Each result is tagged data_type
     * "100" and type 0, and the source's own data_type moves to display_type2.
     */
    public static ArrayList<ListItem> toSearchItems(List<SearchResponse.SearchMovieDetailBean2> featuredDataBeans) {

        ArrayList<ListItem> items = new ArrayList<>();
        if (featuredDataBeans != null && featuredDataBeans.size() > 0) {
            for (SearchResponse.SearchMovieDetailBean2 resdata : featuredDataBeans) {
                ListItem featuredMovieDetail = new ListItem();
                featuredMovieDetail.data_type = "100";
                featuredMovieDetail.display_type2 = resdata.data_type;
                featuredMovieDetail.title = resdata.title;
                featuredMovieDetail.rate = resdata.rate;
                featuredMovieDetail.eps_cnts = resdata.eps_cnts;
                featuredMovieDetail.id = resdata.id;
                featuredMovieDetail.m_type_2 = resdata.m_type_2;
                featuredMovieDetail.pub_date = resdata.pub_date;
                featuredMovieDetail.ss_eps = resdata.ss_eps;
                featuredMovieDetail.new_flag = resdata.new_flag;
                featuredMovieDetail.board = resdata.board;
                featuredMovieDetail.quality = resdata.quality;
                featuredMovieDetail.best = resdata.best;
                featuredMovieDetail.cover = resdata.cover;
                featuredMovieDetail.type = 0;
                featuredMovieDetail.sub = resdata.sub;
                featuredMovieDetail.dub = resdata.dub;
                featuredMovieDetail.ep = resdata.ep;
                featuredMovieDetail.age_rate = resdata.age_rate;
                featuredMovieDetail.age = resdata.age;
                featuredMovieDetail.finished = resdata.finished;
                items.add(featuredMovieDetail);
            }

        }
        return items;
    }



    /**
     * Null or empty input yields an empty list rather than null.
     */
    public static ArrayList<TrailerItem.TrailerBean> toTrailers(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> trailers) {
        ArrayList<TrailerItem.TrailerBean> items = new ArrayList<>();
        if (trailers != null && trailers.size() > 0) {
            for (MovieListResponse.DataBeanX.DataBean.Movies20Bean item : trailers) {
                TrailerItem.TrailerBean featuredTrailer = new TrailerItem.TrailerBean();
                // Views arrive as a string. An empty or null value maps to 0; otherwise
                // Integer.parseInt runs, so non-numeric text or a value outside the int range
                // throws NumberFormatException and stops the whole conversion.
                featuredTrailer.setBrowser_count(TextUtils.isEmpty(item.getViews()) ? 0 : Integer.parseInt(item.getViews()));
                featuredTrailer.setCover(item.getCover());
                featuredTrailer.setName(item.getTitle());
                featuredTrailer.setYid(item.getYid());
                items.add(featuredTrailer);
            }
        }
        return items;
    }


    /**
     * Exchange sort, O(n²): for each slot x, any later item whose savedate is after the current
     * one is swapped in, leaving the list ordered newest to oldest. Example: [Mon, Wed, Tue]
     * becomes [Wed, Mon, Tue] at x=0, then [Wed, Tue, Mon] at x=1. Equal dates are never swapped.
     * Every compared item needs a non-null savedate.
     */
    public static ArrayList<ConcernItem> sortHistoryByDateDesc(ArrayList<ConcernItem> historyItems) {

        ConcernItem temp = new ConcernItem();
        for (int x = 0; x < historyItems.size() - 1; x++) {
            for (int y = x + 1; y < historyItems.size(); y++) {
                if (historyItems.get(x).savedate.before(historyItems.get(y).savedate)) {
                    temp = historyItems.get(x);
                    historyItems.set(x, historyItems.get(y));
                    historyItems.set(y, temp);
                }
            }
        }

        return historyItems;
    }

    /**
     * Same in-place, newest-first ordering as sortHistoryByDateDesc, applied to VideoHistory
     * items.
     */
    public static ArrayList<VideoHistory> sortSimpleHistoryByDateDesc(ArrayList<VideoHistory> historyItems) {

        VideoHistory temp = new VideoHistory();
        for (int x = 0; x < historyItems.size() - 1; x++) {
            for (int y = x + 1; y < historyItems.size(); y++) {
                if (historyItems.get(x).savedate.before(historyItems.get(y).savedate)) {
                    temp = historyItems.get(x);
                    historyItems.set(x, historyItems.get(y));
                    historyItems.set(y, temp);
                }
            }
        }
        return historyItems;
    }

    /**
     * Copies one ConcernItem into a new VideoHistory. The numeric listId becomes its decimal
     * string, so 42 becomes "42".
     */
    public static VideoHistory toSimpleHistory(ConcernItem historyItem) {
        VideoHistory temp = new VideoHistory();
        temp.isSelect = historyItem.isSelect;
        temp.listId = "" + historyItem.listId;
        temp.movieId = historyItem.movieId;
        temp.path = historyItem.path;
        temp.playProgress = historyItem.playProgress;
        temp.totalPlayProgress = historyItem.totalPlayProgress;
        temp.postUrl = historyItem.postUrl;
        temp.title = historyItem.title;
        temp.sName = historyItem.sName;
        temp.eName = historyItem.eName;
        temp.eps_cnts = historyItem.eps_cnts;
        temp.videofrom = historyItem.videofrom;
        temp.rate = historyItem.rate;
        temp.savedate = historyItem.savedate;
        return temp;
    }

    /**
     * Null or empty input returns null rather than an empty list, so callers must check for null.
     * Otherwise each item is copied with the same fields as toSimpleHistory.
     */
    public static ArrayList<VideoHistory> toSimpleHistoryList(ArrayList<ConcernItem> historyItems) {
        if (historyItems != null && historyItems.size() > 0) {
            ArrayList<VideoHistory> temps = new ArrayList<>();
            for (ConcernItem item : historyItems) {
                VideoHistory temp = new VideoHistory();
                temp.isSelect = item.isSelect;
                temp.listId = "" + item.listId;
                temp.movieId = item.movieId;
                temp.path = item.path;
                temp.playProgress = item.playProgress;
                temp.totalPlayProgress = item.totalPlayProgress;
                temp.postUrl = item.postUrl;
                temp.title = item.title;
                temp.sName = item.sName;
                temp.eName = item.eName;
                temp.eps_cnts = item.eps_cnts;
                temp.videofrom = item.videofrom;
                temp.rate = item.rate;
                temp.savedate = item.savedate;
                temps.add(temp);
            }

            return temps;
        }

        return null;
    }

    /**
     * Copies only status, star_name, cover, detail, imdb_id, id and order into each new DataBean;
     * every other DataBean field keeps its default. Null or empty input returns null.
     */
    public static List<MovieListResponse.DataBeanX.DataBean> toDataBeans(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies) {
        if (movies != null && movies.size() > 0) {
            List<MovieListResponse.DataBeanX.DataBean> temps = new ArrayList<>();
            for (MovieListResponse.DataBeanX.DataBean.Movies20Bean item : movies) {

                MovieListResponse.DataBeanX.DataBean temp = new MovieListResponse.DataBeanX.DataBean();
                temp.setStatus(item.getStatus());
                temp.setStar_name(item.getStar_name());
                temp.setCover(item.getCover());
                temp.setDetail(item.getDetail());
                temp.setImdb_id(item.getImdb_id());
                temp.setId(item.getId());
                temp.setOrder(item.getOrder());
                temps.add(temp);

            }
            return temps;
        }

        return null;
    }

    /**
     * Reverse of toSimpleHistoryList, and it likewise returns null for null or empty input.
     */
    public static ArrayList<ConcernItem> toHistoryList(ArrayList<VideoHistory> historyItems) {
        if (historyItems != null && historyItems.size() > 0) {
            ArrayList<ConcernItem> temps = new ArrayList<>();
            for (VideoHistory item : historyItems) {
                ConcernItem temp = new ConcernItem();
                temp.isSelect = item.isSelect;
                // A null or empty listId becomes 0. Any other text must parse as a long, or
                // Long.parseLong throws NumberFormatException. Example: "42" gives 42L.
                temp.listId = Long.parseLong(TextUtils.isEmpty(item.listId) ? "0" : item.listId);
                temp.movieId = item.movieId;
                temp.path = item.path;
                temp.playProgress = item.playProgress;
                temp.totalPlayProgress = item.totalPlayProgress;
                temp.postUrl = item.postUrl;
                temp.title = item.title;
                temp.sName = item.sName;
                temp.eName = item.eName;
                temp.videofrom = item.videofrom;
                temp.rate = item.rate;
                temp.savedate = item.savedate;
                temp.eps_cnts = item.eps_cnts;
                temps.add(temp);
            }
            return temps;
        }
        return null;
    }



}
