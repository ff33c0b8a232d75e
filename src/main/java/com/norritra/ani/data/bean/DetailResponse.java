/*
 * Wraps a DataBean with an int total and four lists that all use the shared Movies20Bean record:
 * ainfo, movies_info, stars_info and tvshow_info. The getters return the stored lists directly. A
 * list that was never set comes back null, and an unset total reads 0.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class DetailResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored as received and not computed from the sizes of the lists below.
         */
        private int total;
        private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> ainfo;
        private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies_info;
        private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> stars_info;
        private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> tvshow_info;

        public int getTotal() {
            return total;
        }

        public List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> getAinfo() {
            return ainfo;
        }

        public List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> getMovies_info() {
            return movies_info;
        }

        public List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> getStars_info() {
            return stars_info;
        }

        public List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> getTvshow_info() {
            return tvshow_info;
        }
    }
}
